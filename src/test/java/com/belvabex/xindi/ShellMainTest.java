/*
 * Each test registers its own phone number, signs in with the base-class helpers and then checks
 * what the main screen does after login. It looks at the profile and position kept in shared
 * preferences, the unread-chat badge, the Mine tab's rows and the Trip tab's ride modes. Tabs are
 * reached through tab(), which clicks a bottom radio button and reads whichever fragment then
 * fills R.id.main_fl. Every screen launch is checked by calling next() on the launching activity
 * straight after its click. Several steps poll with idle() because the app answers on its own
 * threads and timers.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.define.BadgeView;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.CitiesActivity;
import com.belvabex.xindi.ui.activity.InviteFriendsActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyJourneyActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;
import com.belvabex.xindi.ui.activity.personal.aboutus.AboutUsActivity;
import com.belvabex.xindi.ui.activity.personal.collection.MyCollectionActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.ui.activity.personal.usercoin.UserCoinActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.PersonalWalletActivity;
import com.belvabex.xindi.ui.fragment.main.TripFragment;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/** What the main screen does after a login: profile and position, chat badge, and the Mine and Trip tabs. */
public class ShellMainTest extends ShellTestBase {

    /**
     * click() idles 300 ms after the tap, so the fragment transaction has run before
     * findFragmentById reads the container. The plain Fragment is returned, so callers cast it or
     * check its type themselves.
     */
    private static Fragment tab(MainActivity main, int radioId) throws Exception {
        click(main, radioId);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }

    @Test
    public void theProfileSummaryAndThePositionAreKeptAfterLogin() throws Exception {
        register("13600000041", "pass41");
        MainActivity main = signIn("13600000041", "pass41");
        // Sex is stored some time after login, so this polls up to 50 times at 100 ms (about 5 s).
        // If the value never arrives, the loop falls through and the assert below reports whatever
        // value is stored.
        for (int i = 0; i < 50 && !"男".equals(SpUtils.get(main, "Sex", "")); i++) idle(100);
        assertEquals("男", SpUtils.get(main, "Sex", ""));
        // The default of -1 tells a missing Fans_Num apart from a stored 0.
        assertEquals(0, SpUtils.get(main, "Fans_Num", -1));
        // The stored value may be a number or a string, so it is joined to "" before parsing. The
        // default "0" makes a missing value parse to 0.0, and the delta of 0 then fails the check
        // exactly.
        assertNotEquals(0.0, Double.parseDouble("" + SpUtils.get(main, "latitude", "0")), 0);
        assertNotEquals(0.0, Double.parseDouble("" + SpUtils.get(main, "longitude", "0")), 0);
        assertNotEquals("", SpUtils.get(main, "city", ""));
    }

    @Test
    public void aChatMessageFromAnotherUserShowsOnTheMessageBadge() throws Exception {
        register("13600000045", "pass45");
        MainActivity main = signIn("13600000045", "pass45");
        // Fuid is stored as a number, and "" + turns it into the string recipient that
        // createTxtSendMessage and the later login take.
        String me = "" + SpUtils.get(main, "Fuid", 0);
        // another user, on another device, writes to this one
        EMCallBack done = new EMCallBack() {
            public void onSuccess() {}
            public void onProgress(int progress, String status) {}
            public void onError(int code, String message) {}
        };
        // The chat client signs in as a second account with an empty password. The callback
        // ignores every outcome, so the idle that follows only gives that login time before the
        // send.
        EMClient.getInstance().login("13600000046", "", done);
        idle(100);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", me));
        // Signing back in as the receiving user returns the shared client to the account this main
        // screen belongs to.
        EMClient.getInstance().login(me, "", done);
        // The BadgeView has no id of its own, so it is found as a sibling of the message button
        // inside the same parent. If no sibling is a BadgeView, badge stays null and the polling
        // loop throws a NullPointerException.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bt_message_count).getParent();
        BadgeView badge = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof BadgeView) badge = (BadgeView) bar.getChildAt(i);
        // the badge loop looks at the unread count every half second, in real time
        for (int i = 0; i < 100 && badge.getVisibility() != View.VISIBLE; i++) idle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The single message sent above should make the badge read "1".
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void theMineTabShowsTheNameAndOpensEachPersonalScreen() throws Exception {
        register("13600000042", "pass42");
        MainActivity main = signIn("13600000042", "pass42");
        Fragment mine = tab(main, R.id.rb_mine);
        assertEquals(SpUtils.get(main, "NickName", ""), ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        // rows and screens are parallel arrays of nine: rows[i] must open screens[i], so both must
        // keep the same order and length when a row is added.
        int[] rows = {R.id.tv_title_right, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8};
        Class<?>[] screens = {UserInformationActivity.class, BasicInfoActivity.class, PersonalWalletActivity.class, UserCoinActivity.class,
                MyJourneyActivity.class, MyCollectionActivity.class, AboutUsActivity.class, InviteFriendsActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.getView().findViewById(rows[i]).performClick();
            // next(main) is read after each click, so every launch is matched to the row that
            // caused it.
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        // rl_act is checked on its own because its launch also carries the page address in the
        // webUrl extra.
        mine.getView().findViewById(R.id.rl_act).performClick();
        Intent page = next(main);
        assertEquals(PromotionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.app.example/H5/activity.html", page.getStringExtra("webUrl"));
    }

    @Test
    public void theTripTabSwitchesRideModesAndOpensTheCityChoice() throws Exception {
        register("13600000043", "pass43");
        MainActivity main = signIn("13600000043", "pass43");
        Fragment trip = tab(main, R.id.rb_trip);
        assertTrue(trip instanceof TripFragment);
        // modes and shown are parallel: rb_taxi_1 should show DropByFragment, and so on. Simple
        // class names are compared, so the child fragment classes need not be imported.
        int[] modes = {R.id.rb_taxi_1, R.id.rb_taxi_2, R.id.rb_taxi_3, R.id.rb_taxi_4};
        String[] shown = {"DropByFragment", "DjFragment", "SfFragment", "RentFragment"};
        for (int i = 0; i < modes.length; i++) {
            trip.getView().findViewById(modes[i]).performClick();
            // 100 ms lets the child fragment transaction commit before fl_trip is read.
            idle(100);
            assertEquals(shown[i], trip.getChildFragmentManager().findFragmentById(R.id.fl_trip).getClass().getSimpleName());
        }
        trip.getView().findViewById(R.id.tv_city).performClick();
        Intent cities = next(main);
        assertEquals(CitiesActivity.class.getName(), cities.getComponent().getClassName());
        // The city extra must match the text the tv_city label shows at the moment of the click.
        assertEquals(((TextView) trip.getView().findViewById(R.id.tv_city)).getText().toString(), cities.getStringExtra("city"));
    }

    @Test
    public void signingInOnAnotherDeviceSendsThisOneToTheLoginScreen() throws Exception {
        register("13600000034", "pass34");
        MainActivity main = signIn("13600000034", "pass34");
        // the same account signs in on another device, and the backend hands that device a new Fsbm
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", "13600000034");
        map.put("LoginPwd", EncoderData.EncodeString("pass34"));
        // Sgin is computed from the entries already in the map, so it must be put last; putting it
        // earlier would sign a smaller set.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        assertTrue(MyApplication.httpUtils.userLogin(map).execute().body().isSuccess());

        Fragment trip = tab(main, R.id.rb_trip);
        // rb_taxi_3 shows SfFragment, as the mode test above maps it. Its tv_car button is the
        // action expected to hit the now outdated Fsbm.
        trip.getView().findViewById(R.id.rb_taxi_3).performClick();
        idle(300);
        trip.getChildFragmentManager().findFragmentById(R.id.fl_trip).getView().findViewById(R.id.tv_car).performClick();
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("账号在其他地方登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // The forced sign-out leaves Fsbm empty, so the default "" cannot tell cleared from
        // never-set; the earlier sign-in guarantees it was set.
        assertEquals("", SpUtils.get(main, "Fsbm", ""));
    }
}
