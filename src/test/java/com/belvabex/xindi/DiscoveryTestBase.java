package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import amapstub.Place;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.belvabex.xindi.ui.activity.HisDynamicActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.WriteCommentActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

/** Users of the discovery tests, the way to a page of the discovery screen, and posts made through the publish API. */
public abstract class DiscoveryTestBase extends AppTestBase {
    static final String WRITER = "13630000001", READER = "13630000002", PWD = "pass63";
    private static boolean registered;

    /** Signs in as the given user (both users are registered once per run) and shows the discovery page with this index. */
    static Fragment discovery(String phone, int page) throws Exception {
        MainActivity main = as(phone);
        Fragment mark = main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
        ((ViewPager) mark.getView().findViewById(R.id.viewPager)).setCurrentItem(page);
        settle(600);
        return mark.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
    }

    /** Signs in as the given user; both users are registered once per run. */
    static MainActivity as(String phone) throws Exception {
        if (!registered) {
            register(WRITER, PWD);
            register(READER, PWD);
            registered = true;
        }
        return signIn(phone, PWD);
    }

    /** The signed-in user's own dynamics: Mine, the profile, then its dynamics row. */
    static HisDynamicActivity myDynamics(String phone) throws Exception {
        MainActivity main = as(phone);
        main.findViewById(R.id.rb_mine).performClick();
        settle(300);
        main.findViewById(R.id.tv_title_right).performClick();
        Activity info = open(UserInformationActivity.class, next(main));
        settle(300);
        info.findViewById(R.id.rl_1).performClick();
        HisDynamicActivity his = open(HisDynamicActivity.class, next(info));
        settle(800);
        return his;
    }

    /** The row of a list that shows this text, once the list's answer is in (at most about five seconds). */
    static View row(View list, String text) throws InterruptedException {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) list.findViewById(R.id.recyclerView);
        for (int attempt = 0; attempt < 50; attempt++) {
            for (int p = 0; p <= rv.getAdapter().getItemCount(); p++) {
                for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
                rv.scrollToPosition(p);
                settle(50);
            }
            settle(100);
        }
        throw new AssertionError("no row with " + text + " in\n" + texts(rv));
    }

    /** Searches for the text with the discovery screen's search field; the list then shows that one row alone. */
    static void searchNarrowsTo(View list, String text) throws Exception {
        row(list, text);
        assertTrue(rows(list) > 1);
        EditText search = list.getRootView().findViewById(R.id.fg_discovery_et_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(300);
        assertEquals(1, rows(list));
        row(list, text);
    }

    /** The list shows the post once its page is open, and pulling it down to refresh keeps the same rows. */
    static void refreshDoesNotDouble(View list, String text) throws Exception {
        row(list, text);
        int before = rows(list);
        pull(list);
        row(list, text);
        assertEquals(before, rows(list));
    }

    /** Likes the post of the row; the row counts one like, and the server refuses a second one on its thumbs path. */
    static void likeCountsOnce(View row, String thumbsPath, int id) throws Exception {
        TextView like = row.findViewById(R.id.bt_dianzan);
        like.performClick();
        until(() -> like.getText().toString().equals("1"));
        assertEquals("1", like.getText().toString());
        assertFalse((Boolean) api(thumbsPath, "FindId", id).get("Success"));
    }

    /** Runs the main looper until the condition holds, or about five seconds have passed. */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) settle(50);
    }

    /** Taps the view and returns the text of the toast that the answer shows. */
    static String toastAfter(View v) throws Exception {
        int shown = ShadowToast.shownToastCount();
        v.performClick();
        until(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static int rows(View list) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) list.findViewById(R.id.recyclerView);
        return rv.getAdapter().getItemCount();
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The text of every TextView under the view, one per line. */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Publishes as the signed-in user at the position the location stand-in reports, with a voice note or a video if named. */
    static int publish(boolean road, String text, String part) throws Exception {
        Place here = Place.ALL.get(0);
        Map<String, String> map = new HashMap<>();
        map.put("fuid", SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0) + "");
        map.put("fContent", text);
        map.put("FileTypeId", "file".equals(part) ? "3" : "2");
        map.put("LongGps", here.lon + "");
        map.put("LatGps", here.lat + "");
        map.put("Address", here.formatAddress());
        map.put("Powers", "0");
        map.put("FuidAll", "null");
        map.put("IsRoad", road ? "0" : "1");
        map.put("PromptId", "0");
        map.put("fsbm", SpUtils.get(RuntimeEnvironment.getApplication(), "Fsbm", "") + "");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : map.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        body.addFormDataPart("Sgin", EncryUrl.getEncryptionParams(map));
        if (part != null) body.addFormDataPart(part, part.equals("file") ? "clip.mp4" : "note.amr", RequestBody.create(MediaType.parse("application/octet-stream"), new byte[16]));
        return ((Number) send(road ? "Find/TrafficAdd" : "Find/DynamicAdd", body.build()).get("ResultData")).intValue();
    }

    /** Calls the backend as the signed-in user (Fuid and Fsbm added) and returns its answer. */
    static Map<String, Object> api(String path, Object... kv) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(RuntimeEnvironment.getApplication(), "Fsbm", "") + "");
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], String.valueOf(kv[i + 1]));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) form.add(e.getKey(), e.getValue());
        return send(path, form.build());
    }

    private static Map<String, Object> send(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("xindi.server") + "API/" + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), new TypeToken<Map<String, Object>>() { }.getType());
        }
    }

    /** Taps the view with this id under the given one and returns what the screen starts, which must be cls. */
    static Intent opens(Activity screen, View in, int id, Class<?> cls) throws InterruptedException {
        in.findViewById(id).performClick();
        Intent intent = next(screen);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent opens(Activity screen, int id, Class<?> cls) throws InterruptedException {
        return opens(screen, screen.getWindow().getDecorView(), id, cls);
    }

    /** Fills in the comment screen that the activity opened, with this flag, and sends it; the screen closes on success. */
    static void write(Activity from, int flag, String text) throws Exception {
        Intent intent = next(from);
        assertEquals(WriteCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getIntExtra("flag", 0));
        Activity writer = open(WriteCommentActivity.class, intent);
        ((EditText) writer.findViewById(R.id.et_dynamic_comment_write)).setText(text);
        writer.findViewById(R.id.bt_dynamic_comment_send).performClick();
        until(writer::isFinishing);
        assertTrue(writer.isFinishing());
    }

    /** The Fuid of the signed-in user. */
    static String fuid() {
        return String.valueOf(SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0));
    }

    /** The popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
