/*
 * Drives group creation through the app's screens and checks the result both on screen and on the
 * server. Each test registers a fresh user and signs in. It then uses establish to reach the
 * create screen, wait for its address to fill and type a name. After that it presses create with
 * no picture, or visits the map picker, or sets a picture from the album or camera and hands off
 * to create, which waits for the screen to finish and looks the group up by name through the API.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.group.EstablishGroupActivity;
import com.belvabex.xindi.ui.activity.group.GroupChoiseAddressActivity;

/** Creating a group from the discovery tab's publish button on its first page, the group chat. */
public class GroupCreateTest extends GroupTestBase {

    private static EstablishGroupActivity establish(MainActivity main, String name) throws Exception {
        // The publish button belongs to the discovery tab's first pager page, so the tab is
        // selected and the pager moved to item 0 before the button is clicked.
        click(main.findViewById(R.id.rb_discovery));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(0);
        click(main.findViewById(R.id.fg_markdiscov_ll_publish));
        EstablishGroupActivity screen = open(EstablishGroupActivity.class, next(main));
        // until gives up silently after about ten seconds (200 rounds of idle(50)), so the
        // assertion below repeats the check to make a timeout fail the test.
        until(() -> ((TextView) screen.findViewById(R.id.act_establish_tv_address)).getText().length() > 0);
        assertTrue(((TextView) screen.findViewById(R.id.act_establish_tv_address)).getText().length() > 0);
        ((EditText) screen.findViewById(R.id.act_establish_et_name)).setText(name);
        return screen;
    }

    private static boolean dialogShowing() {
        // getLatestDialog is null when no dialog was ever shown, which counts as not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void withoutPictureIsRefusedAndNothingSent() throws Exception {
        MainActivity main = signIn(user(), PWD);
        EstablishGroupActivity screen = establish(main, "无图群");
        click(screen.findViewById(R.id.act_establish_bt_create));
        idle(300);
        assertTrue(ShadowToast.showedToast("图片设置失败,请拍照或从相册中选择重试"));
        assertTrue(!dialogShowing() && !screen.isFinishing());
    }

    @Test
    public void aPlacePickedOnTheMapShowsItsWholeAddress() throws Exception {
        EstablishGroupActivity screen = establish(signIn(user(), PWD), "选址群");
        // Tapping the address opens the map picker, and its right title button confirms the
        // current place; the create screen's address then holds the full street address asserted
        // below.
        click(screen.findViewById(R.id.act_establish_tv_address));
        GroupChoiseAddressActivity map = open(GroupChoiseAddressActivity.class, next(screen));
        idle(500);
        click(map.findViewById(R.id.tv_title_right));
        idle(500);
        assertEquals("深圳市南山区科技南路16号深圳湾科技生态园", ((TextView) screen.findViewById(R.id.act_establish_tv_address)).getText().toString());
    }

    /** Creates the group on the screen, whose picture is set, and checks that the server holds it. */
    private static void create(EstablishGroupActivity screen, String owner, String name) throws Exception {
        click(screen.findViewById(R.id.act_establish_bt_create));
        // create returns as soon as the screen is finishing, so success is judged from the toast,
        // the finished screen, no dialog left showing, and a server-side lookup.
        until(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("创建群成功"));
        assertTrue(screen.isFinishing());
        assertTrue(!dialogShowing());
        // groupId searches the first page of up to 30 groups the owner is in and matches the exact
        // name; null means the server has no such group.
        assertNotNull(groupId(owner, name));
    }

    @Test
    public void withPictureFromTheAlbumCreatesTheGroup() throws Exception {
        String owner = user();
        MainActivity main = signIn(owner, PWD);
        grantMedia();
        EstablishGroupActivity screen = establish(main, "有图群" + owner);
        click(screen.findViewById(R.id.act_establish_iv_icon));
        // The icon opens a popup window, the latest one the application shadow knows, and its
        // album entry is expected to fire an ACTION_PICK intent.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        Intent pick = next(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a file URI to a generated 40×40 PNG, fed in as an OK
        // result for the very intent the screen started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        create(screen, owner, "有图群" + owner);
    }

    @Test
    public void withAPhotoFromTheCameraCreatesTheGroup() throws Exception {
        String owner = user();
        MainActivity main = signIn(owner, PWD);
        grantMedia();
        // Unlike the album path, the camera path also mounts storage before the create screen
        // opens.
        mountStorage();
        EstablishGroupActivity screen = establish(main, "拍照群" + owner);
        click(screen.findViewById(R.id.act_establish_iv_icon));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        camera(screen);
        create(screen, owner, "拍照群" + owner);
    }
}
