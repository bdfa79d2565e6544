/*
 * Exercises the rows of the Mine tab: collections, about us with contact details and feedback, and
 * the settings screen with its switches, cache clearing, legal list, password row and sign-out.
 * Server-side state is created through httpUtils or checked through PersonalRows, and local state
 * is read back with SpUtils. confirm() presses the positive button of the latest dialog; both the
 * cache flow and the sign-out flow rely on it.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvabex.xindi.ui.activity.ForgetPasswordActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.HeadlineDetailActivity;
import com.belvabex.xindi.ui.activity.LegalDetailActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.personal.aboutus.AboutUsActivity;
import com.belvabex.xindi.ui.activity.personal.aboutus.ContactWayActivity;
import com.belvabex.xindi.ui.activity.personal.aboutus.OpinionActivity;
import com.belvabex.xindi.ui.activity.personal.collection.MyCollectionActivity;
import com.belvabex.xindi.ui.activity.personal.settings.LegalListActivity;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.util.SpUtils;

import stubserver.PersonalRows;

/** Mine → collections, about us (contact, feedback), settings (switches, cache, legal, password, sign-out). */
public class PersonalSettingsTest extends PersonalTestBase {

    /**
     * Settings is the rl_8 row of the Mine tab.
     */
    private SettingsActivity settings() throws Exception {
        return go(mine(), R.id.rl_8, SettingsActivity.class);
    }

    /**
     * Requires the latest dialog to be an AlertDialog, since it is cast to one; the 300 ms idle
     * lets the work triggered by the click run.
     */
    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
    }

    @Test
    public void myCollectionsOpenTheHeadline() throws Exception {
        MainActivity main = mine();
        // Collects item 2 of type 1 on the server first, so the list has exactly one entry, and
        // tapping its title must pass NewId 2 as an int.
        assertTrue(MyApplication.httpUtils.addCollection(signed("NewId", "2", "Type", "1")).execute().body().isSuccess());
        MyCollectionActivity c = go(main, R.id.rl_5, MyCollectionActivity.class);
        RecyclerView list = c.findViewById(R.id.recyclerView);
        waitFor("the collection shows", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, "节假日高速免费通行提示");
        Intent i = nextOf(c, HeadlineDetailActivity.class);
        assertEquals(2, i.getIntExtra("NewId", 0));
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        AboutUsActivity a = go(mine(), R.id.rl_6, AboutUsActivity.class);
        // Only the prefix "v 2.6.5_" is checked, not what follows the underscore.
        assertTrue(text(a, R.id.ac_about_us_tv_app_version).startsWith("v 2.6.5_"));
    }

    @Test
    public void contactDetailsComeFromTheServer() throws Exception {
        AboutUsActivity a = go(mine(), R.id.rl_6, AboutUsActivity.class);
        ContactWayActivity c = go(a, R.id.root_personal_about_contact_way, ContactWayActivity.class);
        // Waits for the phone number, then checks the email from the same load.
        waitFor("the phone shows", () -> text(c, R.id.tv_contact_phone).contains("13000000000"));
        assertTrue(text(c, R.id.tv_contact_email).contains("service@app.example"));
    }

    @Test
    public void sendFeedback() throws Exception {
        AboutUsActivity a = go(mine(), R.id.rl_6, AboutUsActivity.class);
        OpinionActivity o = go(a, R.id.root_personal_about_opinion_feedback, OpinionActivity.class);
        type(o, R.id.et_personal_about_opinon, "希望增加夜间模式");
        click(o, R.id.btn_personal_about_sure);
        // Exactly one opinions row must exist for this phone, so a double send would fail.
        waitFor("the feedback is stored", () -> PersonalRows.count(server, phone, "opinions") == 1);
        waitFor("the screen closes", o::isFinishing);
    }

    @Test
    public void soundAndVibrationSwitchesAreKept() throws Exception {
        SettingsActivity s = settings();
        ((CompoundButton) s.findViewById(R.id.tb_personal_settings_voice)).setChecked(false);
        ((CompoundButton) s.findViewById(R.id.tb_personal_settings_vibration_alert)).setChecked(false);
        // Each read uses true as its fallback, so a missing key also fails the two false checks;
        // MarkMessageSound, which was not touched, must stay true.
        assertEquals(false, SpUtils.get(s, "MarkRoadSound", true));
        assertEquals(false, SpUtils.get(s, "MarkMessageVibration", true));
        assertEquals(true, SpUtils.get(s, "MarkMessageSound", true));
    }

    @Test
    public void clearTheCache() throws Exception {
        SettingsActivity s = settings();
        File junk = new File(s.getCacheDir(), "junk.bin");
        // Writes 300 KB of zeros into the cache directory so that there is something to clear.
        java.nio.file.Files.write(junk.toPath(), new byte[300 * 1024]);
        click(s, R.id.root_personal_settings_clear_cache);
        confirm();
        assertFalse(junk.exists());
        // After clearing, the size label reads "0KB" with no space.
        assertEquals("0KB", text(s, R.id.txt_personal_settings_memory));
    }

    @Test
    public void legalProvisionsOpenOne() throws Exception {
        LegalListActivity l = go(settings(), R.id.root_personal_settings_legal_provisions, LegalListActivity.class);
        RecyclerView list = l.findViewById(R.id.rc);
        // The server returns four provisions, and 隐私政策 carries the ID "2" as a string extra.
        waitFor("the provisions show", () -> list.getAdapter().getItemCount() == 4);
        tapRow(list, "隐私政策");
        Intent i = nextOf(l, LegalDetailActivity.class);
        assertEquals("2", i.getStringExtra("ID"));
    }

    @Test
    public void changeLoginPasswordRowOpensItsScreen() throws Exception {
        go(settings(), R.id.root_personal_settings_update_psw, ForgetPasswordActivity.class);
    }

    @Test
    public void signOutReturnsToLoginAndKeepsOnlyThePhone() throws Exception {
        MainActivity main = mine();
        SettingsActivity s = go(main, R.id.rl_8, SettingsActivity.class);
        click(s, R.id.root_personal_settings_sign_out);
        confirm();
        // Confirming sign-out finishes settings, and the login start is read through main.
        assertTrue(s.isFinishing());
        nextOf(main, LoginActivity.class);
        // Fuid is reset to 0 while MobilePhone keeps this account's number.
        assertEquals(0, SpUtils.get(s, "Fuid", 0));
        assertEquals(phone, SpUtils.get(s, "MobilePhone", ""));
        // signed out, the same row reads 立即登录 and opens the login screen
        SettingsActivity again = open(SettingsActivity.class, null);
        assertEquals("立即登录", text(again, R.id.act_settings_tv_signout));
        click(again, R.id.root_personal_settings_sign_out);
        nextOf(again, LoginActivity.class);
    }
}
