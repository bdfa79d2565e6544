package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;

import com.belvabex.xindi.service.MusicPlayerService;

/** The 智慧交通 page of the discovery screen: road posts near the user and the actions on them. */
public class DiscoveryTrafficTest extends DiscoveryTestBase {
    static final int TRAFFIC = 4;

    @Test
    public void fillsOnFirstOpenAndRefreshDoesNotDouble() throws Exception {
        String mark = "路况" + System.nanoTime();
        as(WRITER);
        publish(true, mark, null);
        View list = discovery(READER, TRAFFIC).getView();
        row(list, mark);
        int before = rows(list);
        pull(list);
        assertEquals(before, rows(list));
    }

    @Test
    public void voiceNotePlays() throws Exception {
        String mark = "语音路况" + System.nanoTime();
        as(WRITER);
        publish(true, mark, "voiceFile");
        Fragment traffic = discovery(READER, TRAFFIC);
        row(traffic.getView(), mark).findViewById(R.id.iv_audio).performClick();
        Intent play = shadowOf(traffic.getActivity()).getNextStartedService();
        assertEquals(MusicPlayerService.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").matches("http://.*\\.amr"));
    }
}
