/*
 * Drives the dynamics page of the discovery screen: the hot, nearby and attention feeds, search,
 * and the controls on a single post row. Most tests publish as WRITER with a nanoTime-tagged text
 * and then find that post from READER's side in the nearby feed through feedRow. An action that
 * leaves the screen is checked through the Intent it starts. An action that changes server state
 * is confirmed through api calls. Each test that follows an author undoes the follow before it
 * ends, through the API or through the row's menu.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.DiscoveryMapActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.ReportActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity;
import com.belvabex.xindi.ui.activity.group.EstablishGroupActivity;
import com.belvabex.xindi.ui.fragment.discovery.EcommerceX5Fragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.AttentionFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.HotFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.NearByFragment;

/** The dynamics page of the discovery screen: its feeds, the search field and the actions on a post. */
public class DiscoveryFeedTest extends DiscoveryTestBase {
    /**
     * Index of the dynamics page among the discovery screen's pages. mallPageAndItsPublishButton
     * opens index 2 as the mall, and the headline tests open index 3.
     */
    static final int DYNAMICS = 1;

    /** The dynamics page showing its nearby feed, newest first, for the user signed in as phone. */
    static Fragment nearby(String phone) throws Exception {
        Fragment dynamic = discovery(phone, DYNAMICS);
        // The nearby tab is tapped explicitly and given time to load, so callers always search the
        // nearby feed.
        dynamic.getView().findViewById(R.id.tv_nearby).performClick();
        settle(300);
        return dynamic;
    }

    /** The row of the nearby feed that shows this text. */
    static View feedRow(String phone, String mark) throws Exception {
        // The rows live in the NearByFragment child of the dynamics page, so the search runs
        // inside that child's view.
        return row(child(nearby(phone), NearByFragment.class).getView(), mark);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void hotFeedShowsTheMostDiscussedFirst() throws Exception {
        as(WRITER);
        publish(false, "热门" + System.nanoTime(), null);
        RecyclerView hot = child(discovery(READER, DYNAMICS), HotFragment.class).getView().findViewById(R.id.recyclerView);
        // The first entry of DynamicList page 1 is taken as the top post, and its FContent must
        // appear in the first visible row of the hot feed.
        List<Map<String, Object>> top = (List<Map<String, Object>>) api("Find/DynamicList", "page", 1, "pagesize", 10).get("ResultData");
        // The feed fills asynchronously, so the test waits for a first child before reading its
        // texts.
        until(() -> hot.getChildCount() > 0);
        assertTrue(texts(hot.getChildAt(0)).contains((String) top.get(0).get("FContent")));
    }

    @Test
    public void nearbyFillsOnFirstOpenAndRefreshDoesNotDouble() throws Exception {
        String mark = "附近的动态" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        refreshDoesNotDouble(child(nearby(READER), NearByFragment.class).getView(), mark);
    }

    @Test
    public void attentionShowsOnlyFollowedAuthors() throws Exception {
        // Two texts: READER publishes other, and WRITER publishes mark.
        String mark = "关注的人" + System.nanoTime(), other = "没关注的人" + System.nanoTime();
        as(READER);
        publish(false, other, null);
        as(WRITER);
        publish(false, mark, null);
        String writerId = fuid();
        as(READER);
        // READER follows only the writer, so the attention feed must show mark and must not show
        // READER's own post.
        api("User/AddFollow", "hy_fuid", writerId);
        Fragment dynamic = discovery(READER, DYNAMICS);
        dynamic.getView().findViewById(R.id.tv_attention).performClick();
        settle(800);
        View list = child(dynamic, AttentionFragment.class).getView();
        row(list, mark);
        assertFalse(texts(list).contains(other));
        // Removes the follow so later tests start without it.
        api("User/CancelFollow", "hy_fuid", writerId);
    }

    @Test
    public void searchNarrowsTheFeed() throws Exception {
        String mark = "搜索" + System.nanoTime();
        as(WRITER);
        publish(false, mark + "的一条", null);
        // The second post lacks the mark, so the search has to hide it.
        publish(false, "另一条动态", null);
        Fragment dynamic = nearby(READER);
        searchNarrowsTo(child(dynamic, NearByFragment.class).getView(), mark);
    }

    @Test
    public void longPostExpands() throws Exception {
        StringBuilder text = new StringBuilder("长文" + System.nanoTime());
        while (text.length() < 220) text.append("路上的风景很好。");
        as(WRITER);
        publish(false, text.toString(), null);
        // Only a 12-character prefix is searched for, because the collapsed row need not show the
        // whole text.
        View row = feedRow(READER, text.substring(0, 12));
        TextView full = row.findViewById(R.id.item_text_tv_fulltext);
        assertEquals("全文", full.getText().toString());
        full.performClick();
        assertEquals("收起", full.getText().toString());
        // Once expanded, tv_comment must hold the full padded text exactly.
        assertEquals(text.toString(), ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void likeCountsOnceOnTheServer() throws Exception {
        String mark = "点赞" + System.nanoTime();
        as(WRITER);
        int id = publish(false, mark, null);
        // likeCountsOnce receives the row, the thumbs-up endpoint and the post id.
        likeCountsOnce(feedRow(READER, mark), "Find/FindGiveThumbs", id);
    }

    @Test
    public void forwardPublishesACopy() throws Exception {
        String mark = "转发" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        View row = feedRow(READER, mark);
        row.findViewById(R.id.bt_zhuanfa).performClick();
        write((Activity) row.getContext(), 3, "说得好");
        // The forwarded copy shows on the reader's own dynamics (OtherId 0) as the new text
        // followed by //@.
        assertTrue(api("User/MyDynamics", "page", 1, "OtherId", 0).toString().contains("说得好//@"));
    }

    @Test
    public void videoPlays() throws Exception {
        String mark = "视频" + System.nanoTime();
        as(WRITER);
        // Passing "file" makes the post carry a video, so its row shows a thumbnail whose intent
        // must name an .mp4 URL.
        publish(false, mark, "file");
        View row = feedRow(READER, mark);
        Intent intent = opens((Activity) row.getContext(), row, R.id.img_thumbnail, VideoActivity.class);
        assertTrue(intent.getStringExtra("videoUrl").endsWith(".mp4"));
        open(VideoActivity.class, intent);
    }

    @Test
    public void locationOpensTheMap() throws Exception {
        String mark = "位置" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        View row = feedRow(READER, mark);
        Intent intent = opens((Activity) row.getContext(), row, R.id.tv_location, DiscoveryMapActivity.class);
        // The map intent's LatGps must equal the first stub place's latitude within 1e-6. A
        // missing extra reads as 0.
        assertEquals(amapstub.Place.ALL.get(0).lat, intent.getDoubleExtra("LatGps", 0), 1e-6);
        open(DiscoveryMapActivity.class, intent);
    }

    @Test
    public void avatarOpensTheAuthorsProfile() throws Exception {
        String mark = "头像" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        String writerId = fuid();
        View row = feedRow(READER, mark);
        // The profile intent must carry the author's id, which fuid read while the test was signed
        // in as the writer.
        assertEquals(writerId, opens((Activity) row.getContext(), row, R.id.iv_avatar, OwnerInformationActivity.class).getStringExtra("other_id"));
    }

    @Test
    public void followTheAuthor() throws Exception {
        String mark = "去关注" + System.nanoTime();
        as(WRITER);
        publish(false, mark, null);
        String writerId = fuid();
        View row = feedRow(READER, mark);
        // On an author not yet followed, the first tap on img_more follows them and raises a
        // toast.
        assertEquals("添加关注成功", toastAfter(row.findViewById(R.id.img_more)));
        // the row now counts the author as followed: the next tap opens the menu instead of following again
        row.findViewById(R.id.img_more).performClick();
        // Once the author is followed, the same tap opens a popup that offers tv_cancel.
        assertNotNull(popup().findViewById(R.id.tv_cancel));
        // The follow is cancelled through the API. The success message also confirms that the
        // follow had been stored.
        assertEquals("取消关注成功", api("User/CancelFollow", "hy_fuid", writerId).get("Msg"));
    }

    @Test
    public void unfollowReportAndBlockTheAuthor() throws Exception {
        // The post to be blocked comes from a third account, so the block does not touch WRITER or
        // READER.
        String third = "13630000003", mark = "要屏蔽" + System.nanoTime();
        register(third, PWD);
        signIn(third, PWD);
        publish(false, mark, null);
        String thirdId = fuid();
        as(READER);
        api("User/AddFollow", "hy_fuid", thirdId);
        View row = feedRow(READER, mark);
        row.findViewById(R.id.img_more).performClick();
        // Reporting opens ReportActivity with the author's id as other_id.
        assertEquals(thirdId, opens((Activity) row.getContext(), popup(), R.id.tv_inform, ReportActivity.class).getStringExtra("other_id"));
        row.findViewById(R.id.img_more).performClick();
        assertEquals("取消关注成功", toastAfter(popup().findViewById(R.id.tv_cancel)));
        row.findViewById(R.id.img_more).performClick();
        assertEquals("屏蔽用户成功", toastAfter(popup().findViewById(R.id.tv_shield)));
        // After the block, none of the first 100 hot-feed entries may contain the post.
        assertFalse(api("Find/DynamicList", "page", 1, "pagesize", 100).toString().contains(mark));
    }

    @Test
    public void mallPageAndItsPublishButton() throws Exception {
        Fragment mall = discovery(READER, 2);
        assertTrue(mall instanceof EcommerceX5Fragment);
        // Captures the head of the started-activity queue so it can be compared by identity after
        // the tap.
        Intent last = shadowOf(mall.getActivity()).peekNextStartedActivity();
        mall.getActivity().findViewById(R.id.fg_markdiscov_ll_publish).performClick();
        settle(300);
        assertSame("the mall's publish button opens nothing", last, shadowOf(mall.getActivity()).peekNextStartedActivity());
    }
}
