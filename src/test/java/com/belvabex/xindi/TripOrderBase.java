package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyPublishCommentActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TestWallet;
import stubserver.TripUsers;

/** Helpers of the trip order tests: several signed-in users, calls made as one of them, and the screens' common steps. */
abstract class TripOrderBase extends AppTestBase {
    static final String PWD = "abc12345", PAY = "123456";
    private final Map<String, Map<String, ?>> sessions = new HashMap<>();

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers and readies each user, signs each in once on the login screen; the payer, invited by the manager, gets a balance. */
    void users(String manager, String payer, double balance, String... others) throws Exception {
        String[] all = new String[others.length + 2];
        all[0] = manager;
        all[1] = payer;
        System.arraycopy(others, 0, all, 2, others.length);
        for (String phone : all) {
            register(phone, PWD);
            TripUsers.certify(server, phone, EncoderData.EncodeString(PAY));
            signIn(phone, PWD);
            sessions.put(phone, new HashMap<>(app().getSharedPreferences("share_data", 0).getAll()));
        }
        TripUsers.invite(server, manager, payer);
        TestWallet.giveBalance(server, payer, balance);
    }

    /** Switches to a user's stored sign-in state, as the app keeps it after that user's login. */
    void as(String phone) {
        SpUtils.clear(app());
        for (Map.Entry<String, ?> e : sessions.get(phone).entrySet()) SpUtils.put(app(), e.getKey(), e.getValue());
    }

    int fuid(String phone) {
        return (Integer) sessions.get(phone).get("Fuid");
    }

    /** Calls the backend as the current user, signed as HttpUtils' calls are; returns ResultData of a successful answer. */
    static JsonElement api(String path, Object... kv) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(app(), "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(app(), "Fsbm", "") + "");
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i] + "", kv[i + 1] + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) form.add(e.getKey(), e.getValue());
        String body = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("xindi.server") + "API/" + path)
                .post(form.build()).build()).execute().body().string();
        JsonObject answer = new JsonParser().parse(body).getAsJsonObject();
        assertTrue(body, answer.get("Success").getAsBoolean());
        return answer.get("ResultData");
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call() && System.currentTimeMillis() < end; ) idle(50);
        assertTrue(condition.call());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text the screen shows. */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Waits until the button reads the label and can be tapped, then taps it. */
    static void tap(Activity a, int id, String label) throws Exception {
        waitFor(() -> label.equals(text(a, id)) && a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
        idle(100);
    }

    static boolean opens(Intent intent, Class<? extends Activity> cls) {
        return intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }

    /** Waits until a screen of the class is started (trip pushes may start message screens meanwhile). */
    static Intent started(Activity from, Class<? extends Activity> cls) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(50);
            for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; )
                if (opens(started, cls)) return started;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    static <T extends Activity> T opened(Activity from, Class<T> cls) throws Exception {
        return open(cls, started(from, cls));
    }

    /** Opens a trip list of Mine, picks its tab, taps the only row and opens the screen that starts. */
    static <T extends Activity> T openRow(Class<? extends Activity> list, boolean releasesTab, int rowId, Class<T> target) throws Exception {
        Activity a = open(list, null);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        if (releasesTab) {
            // once the first tab has loaded, so that its answer doesn't land after the second's
            RecyclerView.Adapter<?> first = rv.getAdapter();
            a.findViewById(R.id.rb_release).performClick();
            waitFor(() -> rv.getAdapter() != first);
        }
        waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(rowId).performClick();
        return opened(a, target);
    }

    /** The payment screens that a tap opens (started screens are kept across activities, so older ones are dropped first). */
    static List<Intent> paymentsOpenedBy(Activity a, int id, String label) throws Exception {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        tap(a, id, label);
        List<Intent> pays = new ArrayList<>();
        // up to 20 s for the first, then 2 s more for any second one
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle(50);
            for (Intent started; (started = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (opens(started, PayOrderActivity.class) && pays.add(started) && pays.size() == 1) end = System.currentTimeMillis() + 2000;
            }
        }
        return pays;
    }

    /** One tap opens one payment screen, which pays from the balance with the pay password. */
    static void payFromBalance(Activity order, int id, String label) throws Exception {
        List<Intent> pays = paymentsOpenedBy(order, id, label);
        assertEquals(1, pays.size());
        PayOrderActivity p = open(PayOrderActivity.class, pays.get(0));
        waitFor(() -> !text(p, R.id.txt_personal_pay_amount).isEmpty());
        p.findViewById(R.id.root_pay_balance).performClick();
        idle(100);
        p.findViewById(R.id.btn_pay_sure).performClick();
        idle(100);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_wallet_pay_psw)).setText(PAY);
        waitFor(p::isFinishing);
    }

    /** Rates and comments an order from the button that opens the comment screen (already tapped when the label is null). */
    static void comment(Activity from, int id, String label, String words) throws Exception {
        if (label != null) tap(from, id, label);
        MyPublishCommentActivity c = opened(from, MyPublishCommentActivity.class);
        ((ViewGroup) c.findViewById(R.id.starview)).getChildAt(3).performClick();
        ((EditText) c.findViewById(R.id.edit_comment)).setText(words);
        c.findViewById(R.id.act_realname_bt_submit).performClick();
        started(c, MainActivity.class);
    }
}
