/*
 * Launches the app in Robolectric from WelcomeActivity and follows at most one activity that the
 * welcome screen starts within two simulated seconds. It then writes the visible text of whichever
 * screen ends up in front to target/first-screen.txt, after a header line with the xindi.server
 * system property. The view tree is walked depth-first by print, which shares one StringBuilder
 * with the test method.
 */
package com.belvabex.xindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.belvabex.xindi.ui.activity.WelcomeActivity;

/**
 * Starts the program: the backend replacement, then the app from its launcher activity under the manifest's
 * Application, and writes what the first screen shows to target/first-screen.txt (README).
 */
public class Launch extends AppTestBase {

    /**
     * Appends one "SimpleClassName: text" line for each visible TextView with non-empty text,
     * recursing through ViewGroup children in child order; subclasses of TextView such as Button
     * are reported too.
     */
    private static void print(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children, even if a child is
        // itself marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs main-looper tasks posted within two seconds, so that a delayed hand-off from the
        // welcome screen fires before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed; if the welcome screen starts nothing, it is reported itself as
        // the first screen.
        if (next != null) {
            // The intent must name an explicit component, because its class name is loaded here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        StringBuilder out = new StringBuilder("Backend replacement at " + System.getProperty("xindi.server") + "\n");
        out.append("First screen: ").append(screen.getClass().getName()).append('\n');
        print(screen.getWindow().getDecorView(), out);
        // The target directory must already exist for this write; an existing file is overwritten.
        Files.write(Paths.get("target", "first-screen.txt"), out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
