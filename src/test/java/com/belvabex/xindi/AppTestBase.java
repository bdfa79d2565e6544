package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;

import stubserver.BackendServer;
import stubserver.PushServer;

/** Starts the backend replacement in-process on free ports and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) return;
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (serverLog) { serverLog.write(b); }
            }
        }, true));
        server = BackendServer.start(0);
        System.setProperty("xindi.server", "http://127.0.0.1:" + server.port() + "/");
        // the code's fixed hosts (pictures, QR images) reach the backend replacement through the JVM's HTTP proxy setting
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("xindi.socket.host", "127.0.0.1");
        System.setProperty("xindi.socket.port", String.valueOf(PushServer.start(0)));
    }

    /** Lets answers still on their way land in the test that asked for them, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        idle(500);
    }

    protected static String serverLog() {
        synchronized (serverLog) { return serverLog.toString(); }
    }

    /** The last SMS code that the server printed in its log for this number. */
    protected static String smsCode(String phone) {
        String log = serverLog();
        Matcher m = Pattern.compile("SMS code for " + phone + "\\D.*?: (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Registers a user through the API with the SMS code that the server printed. */
    protected static void register(String phone, String pwd) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", phone);
        map.put("SendType", "1");
        map.put("IsPhone", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.sendPhoneCode(map).execute();
        map.clear();
        map.put("MobilePhone", phone);
        map.put("LoginPwd", EncoderData.EncoderByMd5(pwd).toLowerCase());
        map.put("Code", smsCode(phone));
        map.put("InvitCode", "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        assertTrue(MyApplication.httpUtils.register(map).execute().body().isSuccess());
    }

    /** Runs the main looper for a while; network answers arrive there. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for a while, giving the backend's answers real time to arrive even on a busy machine. */
    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
    }

    /** Pulls the list of a refresh layout down from its top, as a finger does. */
    static void pull(View refreshLayout) throws InterruptedException {
        drag(refreshLayout, 10, 400);
    }

    /** Drags the list up past its end, which asks for the next page. */
    static void pullUp(View refreshLayout) throws InterruptedException {
        drag(refreshLayout, 400, 10);
    }

    private static void drag(View refreshLayout, int fromY, int toY) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
        refreshLayout.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, toY, 0));
        settle(600);
    }

    /** Runs the main looper until the activity starts another screen (network answers arrive there); permission requests pass. */
    protected static Intent next(Activity a) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(a).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
                intent = shadowOf(a).getNextStartedActivity();
            }
            if (intent != null) return intent;
            Thread.sleep(25);
        }
        throw new AssertionError("nothing started from " + a.getClass().getSimpleName());
    }

    /** A device whose storage is mounted. */
    protected static void mountStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each test has its own storage folders, but FileProvider keeps the first ones it saw in this JVM
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The next screen that the activity started for a result, with the given action or class (earlier starts are passed over). */
    protected static ShadowActivity.IntentForResult startedForResult(Activity a, String actionOrClass) {
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (actionOrClass.equals(r.intent.getAction())
                    || r.intent.getComponent() != null && actionOrClass.equals(r.intent.getComponent().getClassName())) return r;
        throw new AssertionError(a.getClass().getSimpleName() + " started no " + actionOrClass + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Answers the camera that the activity started as a camera does: writes a picture where asked, then returns. */
    protected static void camera(Activity a) throws Exception {
        ShadowActivity.IntentForResult r = startedForResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // written through the descriptor: closing the ParcelFileDescriptor itself needs java.io opened to reflection
        try (OutputStream os = new FileOutputStream(a.getContentResolver().openFileDescriptor(out, "w").getFileDescriptor())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        idle(100);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in on the login screen, as a returning user, and opens the main screen it starts. */
    protected static MainActivity signIn(String phone, String pwd) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("BASESHARE", 0).edit().putBoolean("isFirst", false).commit();
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.bt_login).performClick();
        Intent intent = next(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return open(MainActivity.class, intent);
    }
}
