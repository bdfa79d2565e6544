package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import com.belvabex.xindi.ui.fragment.discovery.dynamic.HotFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.NearByFragment;

/** The dynamics page of the discovery screen: its feeds, the search field and the actions on a post. */
public class DiscoveryFeedTest extends DiscoveryTestBase {

    @Test
    public void nearbyFillsOnFirstOpenAndRefreshDoesNotDouble() throws Exception {
        String mark = "附近的动态" + System.nanoTime();
        as(WRITER);
        publish(false, mark, false);
        Fragment dynamic = discovery(READER, 1);
        dynamic.getView().findViewById(R.id.tv_nearby).performClick();
        idle(800);
        View list = child(dynamic, NearByFragment.class).getView();
        row(list, mark);
        int before = rows(list);
        pull(list);
        assertEquals(before, rows(list));
        row(list, mark);
    }

    @Test
    public void searchNarrowsTheFeed() throws Exception {
        String mark = "搜索" + System.nanoTime();
        as(WRITER);
        publish(false, mark + "的一条", false);
        publish(false, "另一条动态", false);
        Fragment dynamic = discovery(READER, 1);
        View hot = child(dynamic, HotFragment.class).getView();
        assertTrue(rows(hot) > 1);
        EditText search = dynamic.getActivity().findViewById(R.id.fg_discovery_et_search);
        search.setText(mark);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
        assertEquals(1, rows(hot));
        row(hot, mark);
    }
}
