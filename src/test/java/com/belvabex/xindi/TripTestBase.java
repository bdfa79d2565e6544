package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;

import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.net.HttpUtils;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;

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
        TripUsers.certify(server, phone);
    }

    /** Signs in through the API, as another device of the user would; gives {Fuid, Fsbm}. */
    protected static String[] session(String phone) throws Exception {
        UserLogin.ResultDataBean u = MyApplication.httpUtils.userLogin(signed("MobilePhone", phone, "LoginPwd",
                EncoderData.EncodeString("pass01"))).execute().body().getResultData();
        return new String[]{"" + u.getFuid(), u.getFsbm()};
    }

    /** Publishes a release of the kind (OtId 1 consign, 2 designated driver, 3 free ride, 4 rental) starting at the spot. */
    protected static void publish(String[] who, int otId, String start, double lat, double lon) throws Exception {
        Map<String, String> m = signed("Fuid", who[0], "Fsbm", who[1], "StartLong", "" + lon, "StartLat", "" + lat, "StartAddress", start,
                "EndLong", "" + (lon + 0.05), "EndLat", "" + (lat + 0.05), "EndAddress", start + "终点", "StartTime", "2030-01-01 10:00:00",
                "Remarks", "", "SeatNum", "3", "OrderName", "书", "TripMode", "1");
        HttpUtils api = MyApplication.httpUtils;
        assertTrue((otId == 1 ? api.consignRelease(m) : otId == 2 ? api.theDrivinPublish(m) : otId == 3 ? api.FreeRideAdd(m) : api.FastCart(m))
                .execute().isSuccessful());
    }

    /** Whether a visible text view under the view shows exactly the text. */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
