/*
 * Tests the popup entries of another user's profile: remark, shield and report. profileEntry()
 * makes the two users mutual friends, opens the profile and taps an entry. Each test then checks
 * the server through the seed helpers, and checks local state or toasts. The report test also
 * makes a second, refused report with a stale session.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.RemarkInformationActivity;
import com.belvabex.xindi.ui.activity.ReportActivity;
import com.belvabex.xindi.ui.activity.ShieldActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;

import stubserver.SocialSeed;

/** Remark, shield and report: the entries of a profile's popup. */
public class SocialProfileTest extends SocialTestBase {

    /** Signs in as a friend of the other user, opens the other's profile and taps a popup entry. */
    private static OwnerInformationActivity profileEntry(String me, String other, int entry) throws Exception {
        // The two users follow each other before the profile opens, so they are friends.
        SocialSeed.follow(server, me, other);
        SocialSeed.follow(server, other, me);
        signIn(me);
        OwnerInformationActivity profile = open(OwnerInformationActivity.class,
                new Intent().putExtra("other_id", "" + SocialSeed.fuid(server, other)));
        click(profile.findViewById(R.id.iv_title_right));
        popup(entry);
        return profile;
    }

    @Test
    public void remarkIsSavedOnServerAndForChat() throws Exception {
        String a = user(), b = user();
        OwnerInformationActivity profile = profileEntry(a, b, R.id.tv_remark);
        RemarkInformationActivity remark = follow(profile, RemarkInformationActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老李");
        // Saving finishes the screen at once, and the request completes during the idle that
        // follows.
        click(remark.findViewById(R.id.tv_title_right));
        assertTrue(remark.isFinishing());
        idle(500);
        assertEquals("老李", SocialSeed.memo(server, a, b));
        // The remark is also stored locally, keyed by b's fuid as a string, and the chat reads it
        // from there.
        assertEquals("老李", MyApplication.userDao.alterNickName("" + SocialSeed.fuid(server, b)));
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shieldTogglesReachServerAndShowOnReturn() throws Exception {
        String a = user(), b = user();
        OwnerInformationActivity profile = profileEntry(a, b, R.id.tv_shield);
        // The same intent is reused later to reopen the shield screen.
        Intent intent = next(profile);
        ShieldActivity shield = open(ShieldActivity.class, intent);
        idle(500);
        CheckBox hide = shield.findViewById(R.id.cb_1), noLook = shield.findViewById(R.id.cb_2);
        assertFalse(hide.isChecked());
        // Each tap sends one toggle to the server. The first checkbox maps to FriendsState and the
        // second to IsLook.
        click(hide);
        click(noLook);
        idle(500);
        assertTrue(SocialSeed.shield(server, a, b, "FriendsState"));
        assertTrue(SocialSeed.shield(server, a, b, "IsLook"));
        // A second tap turns IsLook off again.
        click(noLook);
        idle(500);
        assertFalse(SocialSeed.shield(server, a, b, "IsLook"));

        // The reopened screen shows the server's state: hidden stays on and no-look is off.
        ShieldActivity again = open(ShieldActivity.class, intent);
        idle(500);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_1)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_2)).isChecked());
    }

    @Test
    public void reportNeedsAReasonThenReachesServer() throws Exception {
        String a = user(), b = user();
        OwnerInformationActivity profile = profileEntry(a, b, R.id.tv_inform);
        ReportActivity report = follow(profile, ReportActivity.class);
        idle(500);
        // Submitting with no reason chosen only shows a toast.
        click(report.findViewById(R.id.act_report_bt_submit));
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = report.findViewById(R.id.rc);
        // At least two reasons exist, so row 1 can be chosen.
        assertTrue(rv.getAdapter().getItemCount() > 1);
        click(row(rv, 1));
        click(report.findViewById(R.id.act_report_bt_submit));
        // An accepted report goes back to the main screen, and the server records exactly one
        // report.
        assertEquals(MainActivity.class.getName(), next(report).getComponent().getClassName());
        assertEquals(1, SocialSeed.reports(server, a, b));

        // a report that the server refuses, here because the account has since signed in on another device, stays on the screen
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", a);
        map.put("LoginPwd", EncoderData.EncodeString(PWD));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // A direct login for a, like a sign-in on another device, leaves the app holding its
        // earlier session.
        MyApplication.httpUtils.userLogin(map).execute();
        report = open(ReportActivity.class, new Intent().putExtra("other_id", "" + SocialSeed.fuid(server, b)));
        idle(500);
        rv = report.findViewById(R.id.rc);
        click(row(rv, 1));
        click(report.findViewById(R.id.act_report_bt_submit));
        idle(500);
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused report starts no screen.
        assertNull(shadowOf(report).getNextStartedActivity());
    }
}
