package com.belvabex.xindi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/** Helpers of the start and main shell tests: the user has allowed location, as the main screen asks. */
public abstract class ShellTestBase extends AppTestBase {

    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and lets the app answer (ButterKnife takes clicks again only after the looper runs). */
    protected static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        idle(300);
    }

    /** Takes every screen that the app has started so far. */
    protected static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /** Waits until Glide has put a picture that it fetched into the view (not its placeholder or error image). */
    protected static boolean fetched(ImageView view) throws Exception {
        for (int i = 0; i < 60; i++) {
            Drawable d = view.getDrawable();
            if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
            if (d instanceof GlideDrawable) return true;
            idle(100);
        }
        return false;
    }
}
