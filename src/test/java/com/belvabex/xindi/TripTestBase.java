package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.net.HttpUtils;
import com.belvabex.xindi.ui.activity.ConsignDetailsActivity;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;
import com.belvabex.xindi.ui.activity.LocationChoiceActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyJourneyActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import stubserver.TripUsers;

/** Helpers of the trip tests: certified users, releases made by another user, and what a screen shows. */
public abstract class TripTestBase extends AppTestBase {

    @After
    public void clearPosition() {
        System.clearProperty("xindi.location.lat");
        System.clearProperty("xindi.location.lon");
    }

    /** Puts the device at a spot of this test's own, so that its releases come first in lists sorted by distance. */
    protected static void stand(double lat, double lon) {
        System.setProperty("xindi.location.lat", String.valueOf(lat));
        System.setProperty("xindi.location.lon", String.valueOf(lon));
    }

    protected static Map<String, String> signed(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    /** Registers a user whose certifications the trip jobs ask for are done. */
    protected static void certifiedUser(String phone) throws Exception {
        register(phone, "pass01");
        TripUsers.certify(server, phone, "");
    }

    /** Signs in through the API, as another device of the user would; gives {Fuid, Fsbm}. */
    protected static String[] session(String phone) throws Exception {
        UserLogin.ResultDataBean u = MyApplication.httpUtils.userLogin(signed("MobilePhone", phone, "LoginPwd",
                EncoderData.EncodeString("pass01"))).execute().body().getResultData();
        return new String[]{"" + u.getFuid(), u.getFsbm()};
    }

    /** Publishes a release of the kind (OtId 1 consign, 2 designated driver, 3 free ride, 4 rental) starting at the spot. */
    protected static int publish(String[] who, int otId, String start, double lat, double lon) throws Exception {
        Map<String, String> m = signed("Fuid", who[0], "Fsbm", who[1], "StartLong", "" + lon, "StartLat", "" + lat, "StartAddress", start,
                "EndLong", "" + (lon + 0.05), "EndLat", "" + (lat + 0.05), "EndAddress", start + "终点", "StartTime", new SimpleDateFormat("yyyy-MM-dd 23:59:00").format(new Date()),
                "Remarks", "", "SeatNum", "3", "OrderName", "书", "TripMode", "1");
        HttpUtils api = MyApplication.httpUtils;
        assertTrue((otId == 1 ? api.consignRelease(m) : otId == 2 ? api.theDrivinPublish(m) : otId == 3 ? api.FreeRideAdd(m) : api.FastCart(m))
                .execute().isSuccessful());
        return TripUsers.releaseAt(server, start);
    }

    /** Two certified users; the first publishes a release that starts next to the spot, where the device stands. */
    protected static int releaseNear(String publisher, String other, int otId, String start, double lat, double lon) throws Exception {
        certifiedUser(publisher);
        certifiedUser(other);
        stand(lat, lon);
        return publish(session(publisher), otId, start, lat + 0.0001, lon + 0.0001);
    }

    /** The user offers a price on a consign (OtId 1) or designated-driver release, through the API as another device would. */
    protected static void offer(String phone, int otId, int release, String price) throws Exception {
        String[] s = session(phone);
        Map<String, String> m = signed("Fuid", s[0], "Fsbm", s[1], "OfferPrice", price, "ReleaseId", "" + release);
        assertTrue((otId == 1 ? MyApplication.httpUtils.orderApply(m) : MyApplication.httpUtils.TheDrivin(m)).execute().isSuccessful());
    }

    /** Waits until the main screen's socket client has signed in to the push channel, and drops what it started so far. */
    protected static void online(MainActivity main) throws Exception {
        String signedIn = "PushServer: fuid " + SpUtils.get(main, "Fuid", 0) + " signed in";
        for (int i = 0; i < 100 && !serverLog().contains(signedIn); i++) idle(100);
        assertTrue(serverLog().contains(signedIn));
        while (shadowOf(main).getNextStartedActivity() != null) continue;
    }

    /** The next screen of the class that the activity starts, skipping others (trip pushes, permission requests). */
    protected static Intent next(Activity a, Class<?> cls) throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent intent = next(a);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) return intent;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Opens a mode of the trip tab and, unless it is the consign mode, its nearby page. */
    protected static View page(MainActivity main, int modeId) throws Exception {
        View mode = mode(main, modeId);
        if (modeId != R.id.rb_taxi_1) mode.findViewById(R.id.rb_2).performClick();
        idle(1500);
        return mode;
    }

    /** Opens a mode of the trip tab (rb_taxi_1 to 4) on its first page. */
    protected static View mode(MainActivity main, int modeId) throws Exception {
        main.findViewById(R.id.rb_trip).performClick();
        idle(200);
        main.findViewById(modeId).performClick();
        idle(200);
        idle(500);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getChildFragmentManager().findFragmentById(R.id.fl_trip).getView();
    }

    /** Picks a place on the place search screen that the activity opened. */
    protected static void pick(Activity from, String query) throws Exception {
        Activity search = open(LocationChoiceActivity.class, next(from, LocationChoiceActivity.class));
        ((EditText) search.findViewById(R.id.et_location)).setText(query);
        idle(500);
        ListView tips = search.findViewById(R.id.inputlist);
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        idle(500);
    }

    /** Opens the picker of the field and confirms what it offers first. */
    protected static void choose(View screen, int fieldId) throws Exception {
        screen.findViewById(fieldId).performClick();
        idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        idle(200);
    }

    /** Signs in and opens the details of another user's release from the nearby list of its mode. */
    protected static Activity details(String phone, int modeId, String start) throws Exception {
        MainActivity main = signIn(phone, "pass01");
        row(page(main, modeId), start).performClick();
        Class<? extends Activity> cls = modeId == R.id.rb_taxi_1 ? ConsignDetailsActivity.class : DjDetailsActivity.class;
        Activity details = open(cls, next(main, cls));
        idle(1000);
        return details;
    }

    /** The list row under the view that shows the text. */
    protected static View row(View v, String text) {
        View row = find(v, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Signs in and opens a screen of the hub 我的行程 (Mine, rl_4) by its row. */
    protected static <T extends Activity> T journey(String phone, int rowId, Class<T> cls) throws Exception {
        MainActivity main = signIn(phone, "pass01");
        main.findViewById(R.id.rb_mine).performClick();
        idle(200);
        main.findViewById(R.id.rl_4).performClick();
        Activity hub = open(MyJourneyActivity.class, next(main, MyJourneyActivity.class));
        hub.findViewById(rowId).performClick();
        T screen = open(cls, next(hub, cls));
        idle(1000);
        return screen;
    }

    /** A visible text view under the view that shows exactly the text. */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean shows(View v, String text) {
        return find(v, text) != null;
    }
}
