/*
 * Sends pushes through stubserver.PushServer to a signed-in user and checks what the main screen
 * does with them. The results are read from the started-screen queue (pop-ups) and from the
 * MarkList and MarkFindIded preferences. A push is sent only after awaitPushSignIn has counted the
 * expected number of "signed in" lines for this fuid in the server log. popUps() drains the queue
 * of started screens through started(), so one call before a push discards earlier launches. The
 * next call then counts only what follows.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.TripMessageActivity;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.util.SpUtils;

import stubserver.PushServer;

/** Trip and group pushes over the socket channel reach the main screen as pop-ups, spoken notices and marks. */
public class ShellPushTest extends ShellTestBase {

    /** Signs in on the login screen and starts the main screen it opens, keeping its controller. */
    private static ActivityController<MainActivity> login(Intent loginIntent, String phone, String pwd) throws Exception {
        // A null intent opens the login screen plainly. The sign-out test passes the intent the
        // main screen started instead.
        LoginActivity login = open(LoginActivity.class, loginIntent);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.bt_login).performClick();
        // setup() runs create, start and resume. Keeping the controller lets the test later pause,
        // stop and destroy the screen as a real exit would.
        return Robolectric.buildActivity(MainActivity.class, next(login)).setup();
    }

    /** Waits until the push channel has signed this user in the given number of times in all. */
    private static void awaitPushSignIn(int fuid, int times) throws Exception {
        String line = "PushServer: fuid " + fuid + " signed in";
        // A limit of -1 keeps trailing empty strings, so pieces minus one equals the occurrences.
        // For example, "x L y L" splits into three pieces, giving 2. Up to 100 polls of 100 ms are
        // made.
        for (int i = 0; i < 100 && serverLog().split(line, -1).length - 1 < times; i++) idle(100);
        assertEquals(times, serverLog().split(line, -1).length - 1);
    }

    /** The push pop-ups among the screens that the app has started since the last look. */
    private static int popUps() {
        int n = 0;
        for (Intent i : started()) {
            // Only TripMessageActivity launches count; any other screens in the drained queue are
            // dropped.
            if (TripMessageActivity.class.getName().equals(i.getComponent().getClassName())) n++;
        }
        return n;
    }

    @Test
    public void aPushAfterSigningOutAndInAgainOpensOnePopUp() throws Exception {
        register("13600000011", "pass11");
        // isFirst is set to false in the BASESHARE preferences before the login screen is opened
        // directly.
        RuntimeEnvironment.getApplication().getSharedPreferences("BASESHARE", 0).edit().putBoolean("isFirst", false).commit();
        ActivityController<MainActivity> first = login(null, "13600000011", "pass11");
        // Fuid is stored as an Integer; the cast fails if it was stored in another type.
        int fuid = (Integer) SpUtils.get(first.get(), "Fuid", 0);
        awaitPushSignIn(fuid, 1);

        // Mine → 设置 → 退出登录 → OK
        first.get().findViewById(R.id.rb_mine).performClick();
        idle(100);
        first.get().findViewById(R.id.rl_8).performClick();
        SettingsActivity settings = open(SettingsActivity.class, next(first.get()));
        settings.findViewById(R.id.root_personal_settings_sign_out).performClick();
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-out starts the login screen, and that intent is reused for the second login.
        Intent toLogin = next(first.get());
        assertTrue(first.get().isFinishing());
        // Destroying the first main screen leaves only the second one alive when the push arrives.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = login(toLogin, "13600000011", "pass11");
        // The total is 2 because the log keeps the first sign-in too.
        awaitPushSignIn(fuid, 2);
        // The result is discarded; the call only empties the queue of earlier launches.
        popUps();
        PushServer.push(String.valueOf(fuid), 2001, "{\"Msg\":\"有人申请了您的顺路带\",\"fuid\":\"" + fuid + "\"}");
        idle(1500);
        // Exactly one pop-up shows that only the live main screen reacted to the push.
        assertEquals(1, popUps());
        second.pause().stop().destroy();
    }

    @Test
    public void aGroupPushKeepsItsGroupIdAndTwoRoadNoticesAreBothSpoken() throws Exception {
        register("13600000012", "pass12");
        MainActivity main = signIn("13600000012", "pass12");
        int fuid = (Integer) SpUtils.get(main, "Fuid", 0);
        awaitPushSignIn(fuid, 1);

        // A 9000 push carries a GroupId that must survive into MarkList as groupId.
        PushServer.push(String.valueOf(fuid), 9000, "{\"Msg\":\"您已加入车友群\",\"GroupId\":\"g77\",\"id\":\"5\"}");
        idle(1500);
        String marks = (String) SpUtils.get(main, "MarkList", "");
        // The marks string is the failure message, so a miss shows what was stored.
        assertTrue(marks, marks.contains("\"groupId\":\"g77\""));

        // The speech engine records 8008 under MarkFindIded each time it finishes a notice.
        PushServer.push(String.valueOf(fuid), 8008, "{\"Msg\":\"前方道路拥堵请绕行\"}");
        idle(1500);
        assertEquals(8008, SpUtils.get(main, "MarkFindIded", 0));
        // Resetting to 0 means the next check passes only if the second notice sets 8008 again.
        SpUtils.put(main, "MarkFindIded", 0);
        PushServer.push(String.valueOf(fuid), 8008, "{\"Msg\":\"附近有新的代驾需求\"}");
        idle(1500);
        assertEquals("the second notice is spoken too", 8008, SpUtils.get(main, "MarkFindIded", 0));
        // popUps() was not called earlier in this test, so three pop-ups cover all three pushes:
        // the group push and both notices.
        assertEquals(3, popUps());
    }
}
