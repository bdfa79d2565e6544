/*
 * Walks the launch path of a fresh install with a user registered on the stub server. The welcome
 * screen leads to the splash guide, the guide leads to login, and login leads to the main screen.
 * There the five bottom tabs are opened in turn, and the push channel's sign-in is awaited in the
 * server log. Launching again with the stored credentials goes straight to the main screen. A
 * second test sets the guide as already seen and, with nothing stored, expects the launcher to
 * open login.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.belvabex.xindi.ui.SplashActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.WelcomeActivity;
import com.belvabex.xindi.ui.fragment.main.MarkDiscoveryFragment;
import com.belvabex.xindi.ui.fragment.main.MessageFragment;
import com.belvabex.xindi.ui.fragment.main.MineFragment;
import com.belvabex.xindi.ui.fragment.main.TripFragment;
import com.belvabex.xindi.util.SpUtils;

/** From the launcher on a fresh install, through the guide and a login, to the main screen and its tabs. */
public class StartTest extends AppTestBase {

    /**
     * Switches tabs like the base helper, but for any fragment activity, and returns the fragment
     * shown in the main container.
     */
    private static Fragment tab(FragmentActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }

    @Test
    public void guideLoginMainTabsThenAutoLogin() throws Exception {
        // The user must exist on the server before the login form is sent.
        register("13900000001", "pass01");
        Activity welcome = open(WelcomeActivity.class, null);
        // On a fresh install the welcome screen opens the splash guide.
        Intent intent = next(welcome);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        Activity splash = open(SplashActivity.class, intent);
        splash.findViewById(R.id.splash_bt_start).performClick();
        intent = next(splash);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        Activity login = open(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass01");
        login.findViewById(R.id.bt_login).performClick();
        intent = next(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, intent);
        // The stored LoginPwd differs from the typed password.
        assertNotEquals("the password itself is not stored", "pass01", SpUtils.get(main, "LoginPwd", ""));
        assertTrue(tab(main, R.id.rb_trip) instanceof TripFragment);
        assertTrue(tab(main, R.id.rb_mine) instanceof MineFragment);
        assertTrue(tab(main, R.id.rb_message) instanceof MessageFragment);
        // Only the address-book tab is checked for being non-null, not for its class.
        assertNotNull(tab(main, R.id.rb_addressBook));
        assertTrue(tab(main, R.id.rb_discovery) instanceof MarkDiscoveryFragment);
        String signedIn = "PushServer: fuid " + SpUtils.get(main, "Fuid", 0) + " signed in";
        // Polls up to 100 times, idling the main looper for 100 ms and sleeping 20 ms so the
        // server thread can log.
        for (int i = 0; i < 100 && !serverLog().contains(signedIn); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("the socket client signs in to the push channel", serverLog().contains(signedIn));

        // the next start signs in by itself with the stored credentials
        while (shadowOf(main).getNextStartedActivity() != null) continue;
        // The credentials stored by the first login make the launcher open the main screen
        // directly.
        welcome = open(WelcomeActivity.class, null);
        intent = next(welcome);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withoutStoredCredentialsTheLauncherOpensLogin() throws Exception {
        // isFirst set to false skips the guide. With no credentials stored, the launcher must open
        // login.
        RuntimeEnvironment.getApplication().getSharedPreferences("BASESHARE", 0).edit().putBoolean("isFirst", false).commit();
        Intent intent = next(open(WelcomeActivity.class, null));
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
