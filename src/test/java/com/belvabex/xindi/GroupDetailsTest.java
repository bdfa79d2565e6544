/*
 * Tests a group's profile screen, using groups and memberships that the base class sets up
 * directly through the server API before anyone signs in. Each test signs in as one user, opens
 * GroupDetailsActivity for a group id, and waits in loaded until the member grid and the count
 * text have arrived. It then drives the title menu, the join button, the invite tile or the
 * contact picker. Results are checked both on screen and against members, which asks the server
 * for the group's member ids. Row lookups go through row, which lays the list out first so that
 * view holders exist.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.activity.group.EditGroupInfoActivity;
import com.belvabex.xindi.ui.activity.group.GroupDetailsActivity;
import com.belvabex.xindi.ui.activity.group.GroupNumberActivity;
import com.belvabex.xindi.ui.activity.group.GroupPickContactsActivity;
import com.belvabex.xindi.ui.activity.group.NearGroupActivity;

/** A group's profile screen and what its owner and members do from it. */
public class GroupDetailsTest extends GroupTestBase {

    private static GroupDetailsActivity details(String groupId) throws Exception {
        // The profile gets the group id plus an empty "id" extra, the same pair of keys that
        // members sends as GroupId and Id.
        return loaded(open(GroupDetailsActivity.class, new Intent().putExtra("groupId", groupId).putExtra("id", "")));
    }

    /** The profile once its details and member grid have arrived. */
    private static GroupDetailsActivity loaded(GroupDetailsActivity screen) throws Exception {
        // The count reads members over capacity, for example "1/200" for a lone owner, because
        // group creates groups with MaxUsers 200. A "/" in it therefore shows the details have
        // loaded.
        until(() -> grid(screen).getAdapter() != null && text(screen.getWindow().getDecorView(), R.id.act_groupdetails_tv_groupmember_count).contains("/"));
        return screen;
    }

    private static RecyclerView grid(GroupDetailsActivity screen) {
        return screen.findViewById(R.id.act_groupdetails_rv_groupmember);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the nearby list that shows the group's name. */
    private static View named(RecyclerView list, String name) {
        // Every position is laid out and read in turn, and null is returned when no row shows the
        // name, which lets the result serve directly as an until condition.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.item_neargroup__tv_groupname).equals(name)) return row(list, i);
        }
        return null;
    }

    /** Taps an item of the title bar's menu. */
    private static void menu(GroupDetailsActivity screen, int item) throws Exception {
        // The item is looked up in the newest popup window, so this only works when the title
        // button's click actually opened the menu popup.
        click(screen.findViewById(R.id.iv_title_right));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    private static void confirm() throws Exception {
        // The cast requires the latest dialog to be a support AlertDialog. Positive is the button
        // that goes ahead with leaving or dismissing.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(500);
    }

    /** Ticks the named rows of the picker the profile started, confirms, and hands the result back. */
    private static void pick(GroupDetailsActivity screen, Intent started, String... nicks) throws Exception {
        // The same started intent both launches the picker and serves as the request key in
        // receiveResult. With no nicks nothing is ticked and the picker is confirmed with an empty
        // choice.
        GroupPickContactsActivity picker = open(GroupPickContactsActivity.class, started);
        ListView list = picker.findViewById(R.id.em_activity_group_pick_contacts_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (String nick : nicks) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows come fresh from getView with no convertView, and every row whose name
                // matches a nick has its checkbox ticked, so a repeated nick simply ticks the same
                // row again.
                View row = list.getAdapter().getView(i, null, list);
                if (text(row, R.id.em_row_contact_with_checkbox_name).equals(nick)) {
                    ((CheckBox) row.findViewById(R.id.em_row_contact_with_checkbox_checkbox)).setChecked(true);
                }
            }
        }
        click(byText(picker, "确定"));
        // The picker's result code and intent, set when its confirm button is pressed, are handed
        // back by hand because Robolectric does not deliver results between activities on its own.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(800);
    }

    @Test
    public void nearbyGroupOpensItsProfileAndJoiningRefreshesIt() throws Exception {
        String owner = user(), member = user();
        String groupId = group(owner, "附近群" + owner);
        signIn(member, PWD);
        NearGroupActivity near = open(NearGroupActivity.class, null);
        RecyclerView list = near.findViewById(R.id.act_neargroup_rlv);
        until(() -> named(list, "附近群" + owner) != null);
        View found = named(list, "附近群" + owner);
        // Before joining, the nearby row counts only the owner, so it shows 1.
        assertEquals("1", text(found, R.id.item_neargroup__tv_numbercount));
        click(found);
        Intent intent = next(near);
        assertEquals(groupId, intent.getStringExtra("groupId"));

        GroupDetailsActivity screen = loaded(open(GroupDetailsActivity.class, intent));
        assertEquals("1/200", text(screen.getWindow().getDecorView(), R.id.act_groupdetails_tv_groupmember_count));
        // The grid holds the lone owner plus the trailing invite tile: 1 + 1 = 2 items, with the
        // owner at 0 and the invite tile at 1.
        assertEquals(2, grid(screen).getAdapter().getItemCount());
        assertEquals(nick(owner), text(row(grid(screen), 0), R.id.item_twoline_groupmember_tv_name));
        assertEquals("邀请", text(row(grid(screen), 1), R.id.item_twoline_groupmember_tv_name));

        click(screen.findViewById(R.id.act_groupdetails_bt_join));
        // Joining is complete once the grid has 3 items (owner, new member, invite tile) and the
        // button has changed to its enter-chat label. The count then reads "2/200".
        until(() -> grid(screen).getAdapter().getItemCount() == 3
                && "进入聊天".equals(text(screen.getWindow().getDecorView(), R.id.act_groupdetails_bt_join)));
        assertTrue(ShadowToast.showedToast("加入群成功"));
        assertEquals("进入聊天", text(screen.getWindow().getDecorView(), R.id.act_groupdetails_bt_join));
        assertEquals("2/200", text(screen.getWindow().getDecorView(), R.id.act_groupdetails_tv_groupmember_count));
        assertEquals(3, grid(screen).getAdapter().getItemCount());
        assertTrue(members(groupId).contains(fuid(member)));
    }

    @Test
    public void gridShowsSixMembersAndTheInviteTile() throws Exception {
        String owner = user();
        String groupId = group(owner, "满员群" + owner);
        String last = null;
        // The assignment inside the call keeps the phone of the fifth joiner for the check below.
        for (int i = 0; i < 5; i++) join(last = user(), groupId);
        signIn(owner, PWD);
        GroupDetailsActivity screen = details(groupId);
        // The owner plus five joiners make six members, and the invite tile makes 7 items. The
        // last joiner sits at position 5, right before the tile at 6.
        assertEquals(7, grid(screen).getAdapter().getItemCount());
        assertEquals(nick(last), text(row(grid(screen), 5), R.id.item_twoline_groupmember_tv_name));
        assertEquals("邀请", text(row(grid(screen), 6), R.id.item_twoline_groupmember_tv_name));
    }

    @Test
    public void aMemberWhoNeverOpenedTheChatReceivesAGroupMessage() throws Exception {
        String owner = user(), member = user();
        String groupId = group(owner, "聊天群" + owner, member);
        signIn(owner, PWD);
        GroupDetailsActivity screen = details(groupId);
        // For someone already in the group this button opens the chat instead of joining.
        click(screen.findViewById(R.id.act_groupdetails_bt_join));
        ChatActivity chat = open(ChatActivity.class, next(screen));
        ((EditText) chat.findViewById(R.id.act_chat_et_content)).setText("今晚出发");
        click(chat.findViewById(R.id.act_chat_bt_send));
        // The sleep waits in wall-clock time so the send can finish before the looper is idled and
        // the member signs in.
        Thread.sleep(1500);
        idle(200);

        // The member never opened this chat, so the single message in the list must have come from
        // the server.
        signIn(member, PWD);
        screen = details(groupId);
        click(screen.findViewById(R.id.act_groupdetails_bt_join));
        chat = open(ChatActivity.class, next(screen));
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("今晚出发", text(row(messages, 0), R.id.tv_content));
    }

    @Test
    public void memberStripListsEveryMember() throws Exception {
        String owner = user(), member = user();
        String groupId = group(owner, "成员群" + owner, member);
        signIn(member, PWD);
        GroupDetailsActivity screen = details(groupId);
        click(screen.findViewById(R.id.act_groupdetails_rl_groupmember));
        GroupNumberActivity all = open(GroupNumberActivity.class, next(screen));
        RecyclerView list = all.findViewById(R.id.act_group_number_recyc);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The two names are joined and searched with contains, so the check holds whatever order
        // the list shows them in.
        String names = text(row(list, 0), R.id.item_groupnumber_tv_name) + text(row(list, 1), R.id.item_groupnumber_tv_name);
        assertTrue(names.contains(nick(owner)) && names.contains(nick(member)));
    }

    @Test
    public void inviteTileAddsAFriend() throws Exception {
        String owner = user(), friend = user();
        // The follow goes both ways so the friend can be offered among the picker's contacts.
        befriend(owner, friend);
        String groupId = group(owner, "邀请群" + owner);
        signIn(owner, PWD);
        GroupDetailsActivity screen = details(groupId);
        // With only the owner in the group, position 1 is the invite tile, and its head image
        // starts the contact picker.
        click(row(grid(screen), 1).findViewById(R.id.item_twoline_groupmember_iv_head));
        pick(screen, next(screen), nick(friend));
        until(() -> grid(screen).getAdapter().getItemCount() == 3);
        assertTrue(ShadowToast.showedToast("邀请成功"));
        assertTrue(members(groupId).contains(fuid(friend)));
        assertEquals(3, grid(screen).getAdapter().getItemCount());
    }

    @Test
    public void ownerRemovesAMemberWhoIsNoFriend() throws Exception {
        String owner = user(), member = user();
        String groupId = group(owner, "移除群" + owner, member);
        signIn(owner, PWD);
        GroupDetailsActivity screen = details(groupId);
        menu(screen, R.id.pop_groupdetails_manage_member);
        // Confirming the manage picker with nothing ticked must leave the member in place; only
        // the second pass, which ticks the member, removes them.
        pick(screen, next(screen));
        assertTrue(members(groupId).contains(fuid(member)));

        menu(screen, R.id.pop_groupdetails_manage_member);
        pick(screen, next(screen), nick(member));
        until(() -> ShadowToast.showedToast("移除成功"));
        assertTrue(ShadowToast.showedToast("移除成功"));
        // After removal the server lists exactly the owner's id.
        assertEquals(Collections.singletonList(fuid(owner)), members(groupId));
    }

    @Test
    public void memberLeaves() throws Exception {
        String owner = user(), member = user();
        String groupId = group(owner, "退出群" + owner, member);
        signIn(member, PWD);
        GroupDetailsActivity screen = details(groupId);
        menu(screen, R.id.pop_groupdetails_exit_the_groupchat);
        confirm();
        until(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("已退出群聊"));
        assertTrue(screen.isFinishing());
        // The member has left when the server's list no longer contains their id, even though the
        // group itself still exists.
        assertFalse(members(groupId).contains(fuid(member)));
    }

    @Test
    public void ownerDismissesTheGroup() throws Exception {
        String owner = user();
        String groupId = group(owner, "解散群" + owner);
        signIn(owner, PWD);
        GroupDetailsActivity screen = details(groupId);
        menu(screen, R.id.pop_groupdetails_dismiss_group);
        confirm();
        until(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("群已解散"));
        assertTrue(screen.isFinishing());
        // members turns a missing result list into an empty one, so an empty list here means the
        // server no longer has the group.
        assertTrue(members(groupId).isEmpty());
    }

    @Test
    public void ownerEditsNameAndPicture() throws Exception {
        String owner = user();
        String groupId = group(owner, "旧名群" + owner);
        signIn(owner, PWD);
        grantMedia();
        GroupDetailsActivity screen = details(groupId);
        menu(screen, R.id.pop_groupdetails_edit_groupinfo);
        EditGroupInfoActivity edit = open(EditGroupInfoActivity.class, next(screen));
        idle(300);
        click(edit.findViewById(R.id.act_editgroupinfo_iv_icon));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        Intent pickPicture = next(edit);
        shadowOf(edit).receiveResult(pickPicture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((EditText) edit.findViewById(R.id.act_editgroupinfo_et_name)).setText("新名群" + owner);
        click(edit.findViewById(R.id.act_editgroupinfo_bt_submit));
        until(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
        assertTrue(edit.isFinishing());
        // The lookup by the new name returns the original id, which shows the existing group was
        // renamed rather than a second one created.
        assertEquals(groupId, groupId(owner, "新名群" + owner));
    }
}
