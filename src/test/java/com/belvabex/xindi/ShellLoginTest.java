/*
 * Exercises the login screen's other paths, each starting from a LoginActivity opened with isFirst
 * already false: signing in with an SMS code, entering as a guest, registering after the agreement
 * and resetting a forgotten password. Codes come from the stub server's log through newCode, which
 * counts earlier log lines for the number so it waits for a new code, not an old one. Each account
 * flow ends by checking where the app goes next or by signing in with the new password.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.ForgetPasswordActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.RegisterActivity;
import com.belvabex.xindi.ui.activity.UserAgreementActivity;
import com.belvabex.xindi.util.SpUtils;

/** The login screen's other ways in: an SMS code, no account, a new account, a forgotten password. */
public class ShellLoginTest extends ShellTestBase {

    private static LoginActivity loginScreen() {
        // commit() writes the flag before the screen is created, so the login screen reads isFirst
        // as false from its first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("BASESHARE", 0).edit().putBoolean("isFirst", false).commit();
        return open(LoginActivity.class, null);
    }

    @Test
    public void signInWithAnSmsCode() throws Exception {
        register("13600000031", "pass31");
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13600000031");
        // This switch makes the password field take an SMS code, so the code is typed into
        // et_password below.
        click(login, R.id.act_login_tv_changelogway);
        type(login, R.id.et_password, newCode(login, "13600000031"));
        click(login, R.id.bt_login);
        Intent intent = next(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertNotEquals(0, SpUtils.get(login, "Fuid", 0));
        // The assertion message gives the reason: code login stores the user id but no password.
        assertEquals("no password is kept, so the next start asks again", "", SpUtils.get(login, "LoginPwd", ""));
    }

    @Test
    public void enterWithoutSigningIn() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.password_free_login);
        MainActivity main = open(MainActivity.class, next(login));
        click(main, R.id.rb_mine);
        // A guest sees the Mine fragment with an empty name, found through the fragment in
        // main_fl.
        assertEquals("", ((TextView) main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void registerANewAccountAfterReadingTheAgreement() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class, next(login));
        click(register, R.id.tv_agreement);
        Activity agreement = open(UserAgreementActivity.class, next(register));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title_bar)).getText().toString());

        type(register, R.id.et_register_phone, "13600000032");
        type(register, R.id.et_vertify_code, newCode(register, "13600000032"));
        type(register, R.id.et_password, "pass32");
        click(register, R.id.bt_confirm);
        // The first confirm is made without the agreement box checked, so the screen must refuse
        // with this toast.
        assertEquals("请先同意用户协议后再注册!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.bt_confirm);
        // A successful registration goes back to the login screen instead of signing in.
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
        // Signing in with the new number and password proves the account was really created.
        signIn("13600000032", "pass32");
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        register("13600000033", "pass33");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, next(login));
        type(forget, R.id.et_phone, "13600000033");
        type(forget, R.id.et_vertify_code, newCode(forget, "13600000033"));
        type(forget, R.id.et_password, "pass33new");
        type(forget, R.id.et_password_again, "pass33new");
        click(forget, R.id.bt_confirm);
        // Polls up to 50 times 100 ms, about five seconds, for the screen to close after a
        // successful reset.
        for (int i = 0; i < 50 && !forget.isFinishing(); i++) idle(100);
        assertTrue(forget.isFinishing());
        // Only the new password is used, so this passes only if the reset reached the server.
        signIn("13600000033", "pass33new");
    }

    /** Taps the screen's send-code button, waits for the code that the server prints for this number, then for its answer. */
    private static String newCode(Activity screen, String phone) throws Exception {
        // Counts earlier codes for this number: a log with two such lines splits into 3 pieces, so
        // the loop below waits until there are 4.
        int sent = serverLog().split("SMS code for " + phone).length;
        click(screen, R.id.bt_vertify_code);
        // Up to 100 waits of 50 ms, about five seconds; after that smsCode may return the previous
        // code.
        for (int i = 0; i < 100 && serverLog().split("SMS code for " + phone).length == sent; i++) idle(50);
        // The extra idle lets the screen handle the server's reply to the send request before the
        // code is typed.
        idle(300);
        return smsCode(phone);
    }
}
