package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import stubserver.PersonalRows;

/** Personal area: a fresh user of the 1366 range for each test, and the steps that its screens share. */
public abstract class PersonalTestBase extends AppTestBase {
    private static final AtomicInteger next = new AtomicInteger();
    protected static final String PWD = "pass66";
    protected String phone;

    /** Registers a new user, gives it the state that earlier jobs would have left (key, value, ...), signs in and opens the Mine tab. */
    protected MainActivity mine(Object... state) throws Exception {
        phone = newPhone();
        register(phone, PWD);
        if (state.length > 0) PersonalRows.set(server, phone, state);
        MainActivity main = signIn(phone, PWD);
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    protected static String newPhone() {
        return String.format("1366%07d", next.incrementAndGet());
    }

    /** The fields of a request as the app signs it for the signed-in user: Fuid, the given pairs, Fsbm, Sgin. */
    protected static Map<String, String> signed(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0));
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        map.put("Fsbm", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fsbm", ""));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    protected String field(String key) {
        return PersonalRows.get(server, phone, key);
    }

    protected static void click(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertNotNull(a.getClass().getSimpleName() + " has no view " + id, v);
        v.performClick();
        idle(100);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The next start of the given screen (starts of other things, such as system intents, are passed over). */
    protected static Intent nextOf(Activity from, Class<? extends Activity> cls) throws InterruptedException {
        for (;;) {
            Intent i = next(from);
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
    }

    /** Taps a view and opens the screen that it starts. */
    protected static <T extends Activity> T go(Activity from, int id, Class<T> cls) throws InterruptedException {
        from.findViewById(id).performClick();
        T a = open(cls, nextOf(from, cls));
        idle(300);
        return a;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until done, for at most about ten seconds (the photo uploads are polled once a second). */
    protected static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) idle(50);
        assertTrue(what, done.call());
    }

    /** Taps a view and starts the screen that it opens, through a controller so the test can bring the first one back later. */
    protected static <T extends Activity> ActivityController<T> goBack(Activity from, int id, Class<T> cls) throws InterruptedException {
        from.findViewById(id).performClick();
        ActivityController<T> c = Robolectric.buildActivity(cls, nextOf(from, cls)).setup();
        idle(300);
        return c;
    }

    /** The screen goes to the background while another one shows, then comes back. */
    protected static void away(ActivityController<?> c) {
        c.pause().stop();
    }

    protected static void back(ActivityController<?> c) throws InterruptedException {
        c.restart().resume();
        idle(300);
    }

    /** The first view under root that shows the text. */
    protected static View withText(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for a row that shows the text, laying the list out as a screen would, and taps it. */
    protected static void tapRow(View list, String s) throws Exception {
        waitFor("a row shows " + s, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return withText(list, s) != null;
        });
        View v = withText(list, s);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(200);
    }

    /** The popup window that the screen shows now. */
    protected static View popup(Activity a) throws Exception {
        for (Class<?> c = a.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (PopupWindow.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    PopupWindow p = (PopupWindow) f.get(a);
                    if (p != null && p.isShowing()) return p.getContentView();
                }
        throw new AssertionError("no popup on " + a.getClass().getSimpleName());
    }

    /** A device whose storage is mounted, and the camera and storage permissions granted. */
    protected static void grantCamera() throws Exception {
        mountStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps "take a photo" in the screen's photo popup and answers as the camera does. */
    protected static void takePhoto(Activity a) throws Exception {
        popup(a).findViewById(R.id.tv_camera).performClick();
        idle(100);
        camera(a);
    }
}
