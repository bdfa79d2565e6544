package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.service.MusicPlayerService;
import com.belvabex.xindi.ui.activity.HisDynamicActivity;

/** 我的动态 / 他的动态: a user's own posts, their voice notes, and deleting them. */
public class DiscoveryHisDynamicTest extends DiscoveryTestBase {

    @Test
    public void voiceNotePlays() throws Exception {
        String mark = "我的语音" + System.nanoTime();
        as(WRITER);
        publish(true, mark, "voiceFile");
        HisDynamicActivity his = myDynamics(WRITER);
        row(his.findViewById(R.id.rc_dynamic), mark).findViewById(R.id.iv_audio).performClick();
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
            his.findViewById(R.id.iv_title_right).performClick();
            idle(300);
            ((CheckBox) row(his.findViewById(R.id.rc_dynamic), mark).findViewById(R.id.cb_del)).setChecked(true);
            his.findViewById(R.id.tv_title_right).performClick();
            idle(800);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertFalse(texts(his.findViewById(R.id.rc_dynamic)).contains(mark));
        }
    }
}
