/*
 * Checks the lists of a user's own posts and of another user's posts, reached through
 * HisDynamicActivity. It covers voice-note playback, deleting posts, and the evaluation page
 * reached from the profile. Posts are published as WRITER and found by their nanoTime-tagged text.
 * Playback is confirmed through the service intent, deletion through the list's contents, and the
 * rating against the User/GetEvaluate API.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;

import com.belvabex.xindi.service.MusicPlayerService;
import com.belvabex.xindi.ui.activity.HisCommentActivity;
import com.belvabex.xindi.ui.activity.HisDynamicActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;

/** 我的动态 / 他的动态: a user's own posts, their voice notes, and deleting them. */
public class DiscoveryHisDynamicTest extends DiscoveryTestBase {

    @Test
    public void voiceNotePlays() throws Exception {
        String mark = "我的语音" + System.nanoTime();
        as(WRITER);
        // Passing true with "voiceFile" makes the post a voice note, whose row shows iv_audio.
        publish(true, mark, "voiceFile");
        HisDynamicActivity his = myDynamics(WRITER);
        row(his.findViewById(R.id.rc_dynamic), mark).findViewById(R.id.iv_audio).performClick();
        // Playback goes through a started service, so the test reads Robolectric's queue of
        // started services instead of started activities.
        Intent play = shadowOf(his).getNextStartedService();
        assertEquals(MusicPlayerService.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").endsWith(".amr"));
    }

    @Test
    public void twoDeletesInARowBothSucceed() throws Exception {
        String first = "先删" + System.nanoTime(), second = "后删" + System.nanoTime();
        as(WRITER);
        publish(false, first, null);
        publish(false, second, null);
        HisDynamicActivity his = myDynamics(WRITER);
        for (String mark : new String[] {first, second}) {
            // Each pass repeats the full delete sequence: iv_title_right enters edit mode, cb_del
            // marks the row, and tv_title_right confirms. The second pass therefore has to work on
            // a list the first pass just changed.
            his.findViewById(R.id.iv_title_right).performClick();
            settle(300);
            ((CheckBox) row(his.findViewById(R.id.rc_dynamic), mark).findViewById(R.id.cb_del)).setChecked(true);
            assertEquals("删除成功", toastAfter(his.findViewById(R.id.tv_title_right)));
            // Removal shows up asynchronously, so the test waits until the list no longer shows
            // the deleted text.
            until(() -> !texts(his.findViewById(R.id.rc_dynamic)).contains(mark));
            assertFalse(texts(his.findViewById(R.id.rc_dynamic)).contains(mark));
        }
    }

    @Test
    public void someoneElsesDynamics() throws Exception {
        String mark = "他的" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        View row = DiscoveryFeedTest.feedRow(READER, mark);
        // The route runs from the feed avatar to OwnerInformationActivity, then through rl_1 to
        // the author's HisDynamicActivity.
        Activity owner = open(OwnerInformationActivity.class, opens((Activity) row.getContext(), row, R.id.iv_avatar, OwnerInformationActivity.class));
        settle(600);
        HisDynamicActivity his = open(HisDynamicActivity.class, opens(owner, R.id.rl_1, HisDynamicActivity.class));
        settle(800);
        // For another user's posts the title bar must read 他的动态.
        assertEquals("他的动态", ((TextView) his.findViewById(R.id.tv_title_bar)).getText().toString());
        row(his.findViewById(R.id.rc_dynamic), mark);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myEvaluations() throws Exception {
        MainActivity main = as(WRITER);
        main.findViewById(R.id.rb_mine).performClick();
        settle(300);
        // The evaluation page is reached through the mine tab, then the profile opened from
        // tv_title_right, then rl_2.
        Activity info = open(UserInformationActivity.class, opens(main, R.id.tv_title_right, UserInformationActivity.class));
        settle(300);
        Activity evaluations = open(HisCommentActivity.class, opens(info, R.id.rl_2, HisCommentActivity.class));
        settle(800);
        // OtherId 0 asks for the signed-in user's own record, as it does for User/MyDynamics.
        Map<String, Object> data = (Map<String, Object>) api("User/GetEvaluate", "OtherId", 0).get("ResultData");
        TextView rate = evaluations.findViewById(R.id.tv_percentage);
        until(() -> rate.getText().toString().endsWith("%"));
        // intValue drops the fraction, so a PraiseRate of 87.5 must show as "87%".
        assertEquals(((Number) data.get("PraiseRate")).intValue() + "%", rate.getText().toString());
    }
}
