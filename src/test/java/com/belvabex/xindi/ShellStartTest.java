/*
 * Covers what WelcomeActivity starts for a user who has signed in before. If the password was
 * reset elsewhere, the refused auto-login leads to the login screen with the server's message. A
 * shared link goes through the main screen to the bargain page. Server-side changes are made
 * directly through the app's HTTP client, with Sgin added last over the other entries.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.WelcomeActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

/** The launcher's routing with stored credentials: a refused auto-login, and a shared link that opens the app. */
public class ShellStartTest extends ShellTestBase {

    @Test
    public void refusedAutoLoginOpensTheLoginScreenWithTheServersMessage() throws Exception {
        register("13600000001", "pass01");
        // Signing in leaves the credentials that the launcher's auto-login uses later.
        signIn("13600000001", "pass01");
        // the password is changed on another device
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", "13600000001");
        map.put("SendType", "2");
        map.put("IsPhone", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // A code is requested first so that smsCode can read it back for the reset. The response
        // itself is not checked here.
        MyApplication.httpUtils.sendPhoneCode(map).execute();
        map.clear();
        map.put("MobilePhone", "13600000001");
        map.put("LoginPwd", EncoderData.EncodeString("pass01new"));
        map.put("Code", smsCode("13600000001"));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // After this reset, the stored password no longer matches the server.
        assertTrue(MyApplication.httpUtils.userLoginPwdRetrieve(map).execute().body().isSuccess());

        // Welcome started with no intent tries auto-login with the old stored credentials.
        Intent intent = next(open(WelcomeActivity.class, null));
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedLinkOpensTheAppAndItsBargainPage() throws Exception {
        register("13600000002", "pass02");
        int fuid = (Integer) SpUtils.get(signIn("13600000002", "pass02"), "Fuid", 0);
        // fuid=12 in the link is the sharing friend, not the signed-in user.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/download/sharePage.html?fuid=12&goods=3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's filters must match exactly one activity for this browsable link.
        List<ResolveInfo> apps = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, apps.size());
        assertEquals(WelcomeActivity.class.getName(), apps.get(0).activityInfo.name);

        // setClassName makes the intent explicit but keeps its data, so the welcome screen still
        // sees the link.
        Intent intent = next(open(WelcomeActivity.class, view.setClassName(RuntimeEnvironment.getApplication(), apps.get(0).activityInfo.name)));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        intent = next(open(MainActivity.class, intent));
        assertEquals(PromotionActivity.class.getName(), intent.getComponent().getClassName());
        // The friend and goods come from the link and fuid from the session: friendfuid=12,
        // goods=3, then the signed-in user's fuid.
        assertEquals("file:///android_asset/kanjia.html?friendfuid=12&goods=3&fuid=" + fuid, intent.getStringExtra("webUrl"));
    }
}
