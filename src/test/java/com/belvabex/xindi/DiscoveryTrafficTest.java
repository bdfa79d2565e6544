/*
 * Each test signs in as WRITER, publishes road posts through the publish API, then opens discovery
 * page TRAFFIC as READER and checks the list or an action on one row. Post texts end in
 * System.nanoTime(), so the row lookups and the search match only the posts this test made.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import com.belvabex.xindi.service.MusicPlayerService;

import stubserver.TestWallet;

/** The 智慧交通 page of the discovery screen: road posts near the user and the actions on them. */
public class DiscoveryTrafficTest extends DiscoveryTestBase {
    /**
     * Index handed to discovery(), which makes it the ViewPager's current item and looks up that
     * page's fragment by the "android:switcher:" tag built from it.
     */
    static final int TRAFFIC = 4;

    @Test
    public void fillsOnFirstOpenAndRefreshDoesNotDouble() throws Exception {
        String mark = "路况" + System.nanoTime();
        // publish() reads Fuid and Fsbm from the stored session, so the writer must be signed in
        // before posting.
        as(WRITER);
        publish(true, mark, null);
        refreshDoesNotDouble(discovery(READER, TRAFFIC).getView(), mark);
    }

    @Test
    public void searchNarrowsTheRoadPosts() throws Exception {
        String mark = "拥堵" + System.nanoTime();
        as(WRITER);
        publish(true, mark, null);
        // A second post gives the list more than one row, which searchNarrowsTo asserts before it
        // searches.
        publish(true, "路面通畅", null);
        searchNarrowsTo(discovery(READER, TRAFFIC).getView(), mark);
    }

    @Test
    public void voiceNotePlays() throws Exception {
        String mark = "语音路况" + System.nanoTime();
        as(WRITER);
        // The part name "voiceFile" makes publish() attach note.amr and send FileTypeId 2, which
        // the .amr check on the service's url relies on.
        publish(true, mark, "voiceFile");
        Fragment traffic = discovery(READER, TRAFFIC);
        row(traffic.getView(), mark).findViewById(R.id.iv_audio).performClick();
        Intent play = shadowOf(traffic.getActivity()).getNextStartedService();
        assertEquals(MusicPlayerService.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("url").matches("http://.*\\.amr"));
    }

    @Test
    public void likeARoadPost() throws Exception {
        String mark = "赞路况" + System.nanoTime();
        as(WRITER);
        int id = publish(true, mark, null);
        // The id from publish() lets likeCountsOnce call the thumbs path once more as READER and
        // expect Success to be false.
        likeCountsOnce(row(discovery(READER, TRAFFIC).getView(), mark), "Find/TrafficGiveThumbs", id);
    }

    @Test
    public void forwardARoadPost() throws Exception {
        String mark = "转发路况" + System.nanoTime();
        as(WRITER);
        publish(true, mark, null);
        Fragment traffic = discovery(READER, TRAFFIC);
        row(traffic.getView(), mark).findViewById(R.id.bt_zhuanfa).performClick();
        // write() checks that the comment screen was started with flag 4, sends the text and waits
        // for that screen to finish; reopening the page then reloads the list.
        write(traffic.getActivity(), 4, "前方注意");
        row(discovery(READER, TRAFFIC).getView(), "前方注意//@");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rewardTheAuthor() throws Exception {
        String mark = "打赏" + System.nanoTime();
        as(WRITER);
        publish(true, mark, null);
        // api() signs each call with the stored Fuid and Fsbm, so READER must be the signed-in
        // user before the wallet calls.
        as(READER);
        TestWallet.giveBalance(server, READER, 5);
        api("User/SetPayPwd", "PayPwd", "246810");
        assertEquals("兑换成功", api("Finance/UserExchange", "TotalAmount", 5, "PayPwd", "246810").get("Msg"));
        // Coin balance after the exchange; the reward of 2 must lower exactly this value.
        double coins = ((Number) ((Map<String, Object>) api("User/MyUserCoin").get("ResultData")).get("UserCoin")).doubleValue();
        row(discovery(READER, TRAFFIC).getView(), mark).findViewById(R.id.bt_dashang).performClick();
        ((EditText) popup().findViewById(R.id.et_reward_amount)).setText("2");
        assertEquals("打赏成功", toastAfter(popup().findViewById(R.id.bt_confirm)));
        // Gson parses JSON numbers as Double, hence the comparison with a small delta.
        assertEquals(coins - 2, ((Number) ((Map<String, Object>) api("User/MyUserCoin").get("ResultData")).get("UserCoin")).doubleValue(), 1e-9);
    }
}
