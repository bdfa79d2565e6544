/*
 * Drives the basic-info screen reached from the Mine tab through each of its rows and checks both
 * the screen labels and the account fields read back with field(...). Each test builds the
 * signed-in Mine tab with mine(...), which, as the calls show, takes alternating field names and
 * values for the account. The tests then navigate with go, type and click, and wait until the
 * change lands. Region picking uses three local helpers that open the popup, find a row by its
 * text and perform the item click on it.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.PersonalUpdateIntroductionActivity;
import com.belvabex.xindi.ui.activity.QCodeActivity;
import com.belvabex.xindi.ui.activity.RegionalManagerActivity;
import com.belvabex.xindi.ui.activity.SexActivity;
import com.belvabex.xindi.ui.activity.UpdateNicknameActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.SpUtils;

/** Mine → basic info: statuses, avatar, nickname, sex, region, introduction, QR code, regional manager. */
public class PersonalBasicInfoTest extends PersonalTestBase {

    /**
     * Opens Mine with the given account state and then taps the first row (rl_1); go returns the
     * BasicInfoActivity that the click starts.
     */
    private BasicInfoActivity basicInfo(Object... state) throws Exception {
        MainActivity main = mine(state);
        return go(main, R.id.rl_1, BasicInfoActivity.class);
    }

    @Test
    public void showsProfileAndCertificationStatuses() throws Exception {
        // The statuses IsRname 4 and IsCard 2 are expected to render as 已审核 and 审核中.
        BasicInfoActivity a = basicInfo("IsRname", 4, "IsCard", 2, "Signature", "周末跑长途");
        // Lets the profile load before the labels are read.
        idle(300);
        assertEquals(field("NickName"), text(a, R.id.tv_nickName));
        assertEquals("周末跑长途", text(a, R.id.tv_introduce));
        assertEquals("已审核", text(a, R.id.tv_certification));
        assertEquals("审核中", text(a, R.id.tv_driverLicence));
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedAndTheNextAccountOnThisDeviceDoesNotSeeIt() throws Exception {
        grantCamera();
        BasicInfoActivity a = basicInfo();
        // Tapping the avatar row and taking a photo must start a crop intent whose data URI
        // already points at a non-empty image.
        click(a, R.id.root_personal_basic_head);
        takePhoto(a);
        ShadowActivity.IntentForResult crop = startedForResult(a, "com.android.camera.action.CROP");
        assertTrue(a.getContentResolver().openInputStream(crop.intent.getData()).available() > 0);
        // Returns a 150 × 150 bitmap as the crop result; that width is what the final assertion
        // uses to recognise this account's avatar.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        // Both waits are needed: the first proves that the upload reached the account, and the
        // second that the local copy under BASICAVATRPATH was written before the next account
        // opens Mine.
        waitFor("the avatar is stored", () -> !field("HeadUrl").isEmpty());
        waitFor("the device keeps a copy of the first account's avatar", () -> new File(Constant.BASICAVATRPATH, "head.jpg").exists());
        // the camera and crop starts stay on the shared list of starts, which the next sign-in reads
        shadowOf(a).clearNextStartedActivities();
        MainActivity second = mine();
        ImageView avatar = second.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView().findViewById(R.id.iv_avatar);
        Drawable shown = avatar.getDrawable();
        // Passes when the avatar has no bitmap or has one of another width; only a 150-pixel-wide
        // bitmap fails it.
        assertFalse("the copy that the first account left (150 × 150) is not shown",
                shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 150);
    }

    @Test
    public void changeNickname() throws Exception {
        UpdateNicknameActivity n = go(basicInfo(), R.id.root_personal_basic_name, UpdateNicknameActivity.class);
        type(n, R.id.et_update_nickname, "山路老司机");
        click(n, R.id.tv_title_right);
        waitFor("the nickname is stored", () -> field("NickName").equals("山路老司机"));
        // a name that the server refuses, here because the account has since signed in on another device, is not kept
        MyApplication.httpUtils.userLogin(signed("MobilePhone", phone, "LoginPwd", EncoderData.EncodeString(PWD))).execute();
        // Opened directly with no intent, not through basic info.
        n = open(UpdateNicknameActivity.class, null);
        type(n, R.id.et_update_nickname, "半路新名字");
        click(n, R.id.tv_title_right);
        idle(500);
        // The nickname is read from shared preferences, which shows that the refused name was not
        // written locally either.
        assertEquals("山路老司机", SpUtils.get(n, "NickName", ""));
    }

    @Test
    public void changeSex() throws Exception {
        BasicInfoActivity a = basicInfo();
        SexActivity s = go(a, R.id.root_personal_basic_sex, SexActivity.class);
        click(s, R.id.rl_woman);
        // Choosing woman stores Sex as the string "false".
        waitFor("the sex is stored", () -> field("Sex").equals("false"));
        waitFor("basic info shows it", () -> text(a, R.id.tv_sex).equals("女"));
    }

    @Test
    public void provinceThenCity() throws Exception {
        BasicInfoActivity a = basicInfo();
        ListView[] lists = area(a);
        // Picks Beijing and Beijing, then switches the province to Guangdong without picking a new
        // city before confirming.
        tapItem(lists[0], "北京");
        tapItem(lists[1], "北京");
        tapItem(lists[0], "广东");
        popup(a).findViewById(R.id.txt_confirm).performClick();
        idle(500);
        assertNotEquals("a city of the old province is not sent", "请选择正确的地区", toast());

        // The picker is reopened for a fresh pair; the value that is stored and shown is the
        // province and the city joined by one space.
        lists = area(a);
        tapItem(lists[0], "广东");
        tapItem(lists[1], "东莞");
        popup(a).findViewById(R.id.txt_confirm).performClick();
        waitFor("the pair is stored", () -> field("US_City").equals("广东 东莞"));
        waitFor("and shown", () -> text(a, R.id.tv_area).equals("广东 东莞"));
    }

    /** Opens the region picker: its province and city lists. */
    private static ListView[] area(BasicInfoActivity a) throws Exception {
        click(a, R.id.root_personal_basic_area);
        View pop = popup(a);
        // Index 0 is the province list and index 1 the city list, as the callers use them.
        return new ListView[]{pop.findViewById(R.id.listview), pop.findViewById(R.id.listview_sec)};
    }

    private static void tapItem(ListView list, String s) throws Exception {
        // The city list fills only after a province is tapped, so the row is awaited before its
        // index is taken.
        waitFor("the list shows " + s, () -> row(list, s) >= 0);
        int i = row(list, s);
        // A freshly built row view from the adapter is passed as the clicked view, and the
        // position also serves as the id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle(300);
    }

    /**
     * Linear search on the txt_item_selector label; it returns -1 when no row matches, which keeps
     * tapItem waiting.
     */
    private static int row(ListView list, String s) {
        for (int i = 0; i < list.getCount(); i++)
            if (s.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_item_selector)).getText().toString())) return i;
        return -1;
    }

    @Test
    public void editIntroduction() throws Exception {
        PersonalUpdateIntroductionActivity p = go(basicInfo(), R.id.root_personal_basic_introduction, PersonalUpdateIntroductionActivity.class);
        type(p, R.id.et_personal_update_introduction, "喜欢自驾游");
        click(p, R.id.tv_title_right);
        waitFor("the introduction is stored", () -> field("Signature").equals("喜欢自驾游"));
        // Saving the introduction also closes the editor.
        assertTrue(p.isFinishing());
    }

    @Test
    public void qrCodeCarriesMyPhone() throws Exception {
        BasicInfoActivity a = basicInfo();
        a.findViewById(R.id.act_basic_rl_qrcode).performClick();
        Intent i = nextOf(a, QCodeActivity.class);
        // The QR page URL must end with "phone=" and this account's number; the screen is then
        // started with that intent.
        assertTrue(i.getStringExtra("webUrl").endsWith("phone=" + phone));
        open(QCodeActivity.class, i);
    }

    @Test
    public void regionalManagerRowOpensTheApplication() throws Exception {
        // The test checks only that go reaches RegionalManagerActivity from this row.
        go(basicInfo(), R.id.root_regionalmanager_license, RegionalManagerActivity.class);
    }
}
