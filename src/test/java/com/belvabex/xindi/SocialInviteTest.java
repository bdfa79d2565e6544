/*
 * Checks the two ways of inviting by link. The invite screen shares a text and a download link,
 * and the test reads them back from the log the share call writes. The promotion QR page shows the
 * user's nick and loads HTML with the share-page link, which the test reads from the WebView's
 * shadow. Both carry the signed-in phone as the invite code.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.InviteFriendsActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.QCodeActivity;

/** Inviting friends by a shared link, and the promotion QR code. */
public class SocialInviteTest extends SocialTestBase {

    @Test
    public void inviteSharesALinkWithTheOwnPhoneAsCode() throws Exception {
        String a = user();
        MainActivity main = signIn(a);
        click(tab(main, R.id.rb_addressBook).getView().findViewById(R.id.iv_title_right));
        popup(R.id.tv_inviteFriends);
        InviteFriendsActivity invite = follow(main, InviteFriendsActivity.class);
        click(invite.findViewById(R.id.tv_download));
        // The share call is read from the first entry under its log tag. That entry holds the text
        // and the url as key=value pairs.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        // The share text carries the user's nick and, as the invite code, the user's own phone.
        assertTrue(shared, shared.contains("text=你的好友" + nick(a) + ",邀请码:" + a + "邀请你注册信的"));
        assertTrue(shared, shared.contains("url=http://share.example/download/sharePage.html?phone=" + a));
    }

    @Test
    public void qrCodePageCarriesTheOwnPhone() throws Exception {
        String a = user();
        MainActivity main = signIn(a);
        // The first row of the mine tab opens the basic-info screen, which leads to the QR page.
        click(tab(main, R.id.rb_mine).getView().findViewById(R.id.rl_1));
        BasicInfoActivity info = follow(main, BasicInfoActivity.class);
        click(info.findViewById(R.id.act_basic_rl_qrcode));
        QCodeActivity qr = follow(info, QCodeActivity.class);
        assertEquals(nick(a), ((TextView) qr.findViewById(R.id.act_qcode_tv_nickname)).getText().toString());
        // The page is loaded through loadDataWithBaseURL, and the shadow keeps the HTML of the
        // last such call.
        String html = shadowOf((WebView) qr.findViewById(R.id.act_qcode_webv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("sharePage.html?phone=" + a + " />"));
        assertTrue(html, html.contains("朋友越多  出行越便利"));
    }
}
