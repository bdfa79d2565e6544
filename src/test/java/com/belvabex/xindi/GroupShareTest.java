/*
 * Shares a text from SelectGroupSendTypeActivity to the only group its owner is in, confirms the
 * send, and checks that the group list finishes with RESULT_OK and that passing this result back
 * closes the type screen as well.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.SelectGroupSendTypeActivity;
import com.belvabex.xindi.ui.activity.group.JoinGroupListActivity;

/** Sharing a text to a group the user is in, from the screen that picks where to send it. */
public class GroupShareTest extends GroupTestBase {

    @Test
    public void sharesATextToAJoinedGroup() throws Exception {
        String owner = user();
        group(owner, "分享群" + owner);
        signIn(owner, PWD);
        // The text to share travels in the "sendMsg" extra.
        SelectGroupSendTypeActivity type = open(SelectGroupSendTypeActivity.class, new Intent().putExtra("sendMsg", "明早七点集合"));
        click(type.findViewById(R.id.act_select_group_type_tv_group));
        Intent toGroups = next(type);
        JoinGroupListActivity groups = open(JoinGroupListActivity.class, toGroups);
        RecyclerView list = groups.findViewById(R.id.act_joingroup_list_rv);
        until(() -> list.getAdapter().getItemCount() > 0);
        // The fresh owner belongs only to the one group created above, so the list has exactly 1
        // row.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        until(groups::isFinishing);
        assertTrue(ShadowToast.showedToast("发送成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(groups).getResultCode());
        // The group list's result is passed back by hand on the intent the type screen started,
        // and an OK result makes that screen finish too.
        shadowOf(type).receiveResult(toGroups, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertTrue(type.isFinishing());
    }
}
