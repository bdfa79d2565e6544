/*
 * Registers a second account with a known nickname and follows it from the signed-in account
 * through a direct API call. The test then reaches that account's profile through my profile card
 * and the followed list, and unfollows it there. The server's follow record, read with
 * PersonalRows.follows, proves that the unfollow went through, and the profile screen must stay
 * open.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyAttentionActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;

import stubserver.PersonalRows;

/** Another user's profile, reached from the people I follow on my profile card; unfollow there. */
public class PersonalOwnerTest extends PersonalTestBase {

    @Test
    public void anotherUsersProfileAndUnfollow() throws Exception {
        String other = newPhone();
        register(other, PWD);
        PersonalRows.set(server, other, "NickName", "远方的车友");
        MainActivity main = mine();
        // The follow uses the other account's Fuid looked up on the server and bypasses the UI, so
        // only the list and the unfollow are exercised on screen.
        assertTrue(MyApplication.httpUtils.addFollow(signed("hy_fuid", PersonalRows.get(server, other, "Fuid"))).execute().body().isSuccess());
        main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView().findViewById(R.id.tv_title_right).performClick();
        Intent i = nextOf(main, UserInformationActivity.class);
        UserInformationActivity u = open(UserInformationActivity.class, i);
        MyAttentionActivity m = go(u, R.id.act_userinfo_tv_attentions, MyAttentionActivity.class);
        waitFor("the followed user is listed", () -> withText(m.getWindow().getDecorView(), "远方的车友") != null);
        // tapRow on the decor view finds the row by its nickname text.
        tapRow(m.getWindow().getDecorView(), "远方的车友");
        i = nextOf(m, OwnerInformationActivity.class);
        OwnerInformationActivity o = open(OwnerInformationActivity.class, i);
        waitFor("the profile shows", () -> text(o, R.id.tv_owner_name).equals("远方的车友"));
        click(o, R.id.bt_attentions);
        waitFor("no longer followed", () -> !PersonalRows.follows(server, phone, other));
        // Unfollowing keeps the owner screen open.
        assertFalse(o.isFinishing());
    }
}
