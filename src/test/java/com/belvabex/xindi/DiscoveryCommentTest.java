/*
 * Exercises the comment screens of a dynamic, checking each screen against the server API. Each
 * test first creates its data through publish and api calls, then reaches CommentActivity by
 * tapping the comment button of the post's row in the feed. It then acts on that screen and
 * confirms the outcome by querying the API again. Every post text ends in System.nanoTime(), so a
 * lookup by text matches only the post made by the current test.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.discovery.dynamic.CommentActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.CommentDetailActivity;

/** The comments of a dynamic: reading, writing, replying, praising and a comment's whole thread. */
public class DiscoveryCommentTest extends DiscoveryTestBase {

    /** A dynamic of the writer with one comment of the reader; returns {FindId, comment Id}. */
    static int[] commented(String mark, String comment) throws Exception {
        // The post and the comment come from different accounts, so the writer later sees a
        // comment written by someone else.
        as(WRITER);
        int id = publish(false, mark, null);
        as(READER);
        // ReplyId 0 makes this a top-level comment on the dynamic, and its ResultData is read as
        // the new comment's numeric id.
        Object reply = api("Find/FindReplyAdd", "FindId", id, "ReplyContext", comment, "ReplyId", 0).get("ResultData");
        return new int[] {id, ((Number) reply).intValue()};
    }

    /** Opens the comments of the post with this text from the hot feed. */
    static Activity comments(String phone, String mark) throws Exception {
        View row = DiscoveryFeedTest.feedRow(phone, mark);
        // The host Activity is taken from the row's own Context, because the feed row lives inside
        // the discovery screen and not in an activity of its own.
        Activity comments = open(CommentActivity.class, opens((Activity) row.getContext(), row, R.id.bt_pinglun, CommentActivity.class));
        // Gives the comment list time to load before callers search it for a row.
        settle(800);
        return comments;
    }

    @Test
    public void commentsAreListed() throws Exception {
        String mark = "看评论" + System.nanoTime();
        commented(mark, "第一条评论");
        // The writer opens the list, not the commenter, so the comment has to arrive from the
        // server.
        Activity comments = comments(WRITER, mark);
        row(comments.findViewById(R.id.recyclerView), "第一条评论");
    }

    @Test
    public void commentOnADynamic() throws Exception {
        String mark = "写评论" + System.nanoTime();
        as(WRITER);
        int id = publish(false, mark, null);
        Activity comments = comments(READER, mark);
        // Tapping the dynamic's own header starts a top-level comment rather than a reply to one.
        comments.findViewById(R.id.root_comment_dynamic).performClick();
        settle(50);
        write(comments, 1, "评论内容" + mark);
        // The result is checked through FindReplyList rather than on screen, so a comment that
        // only appears locally does not pass.
        assertTrue(api("Find/FindReplyList", "FindId", id, "page", 1, "pagesize", 10).toString().contains("评论内容" + mark));
    }

    @Test
    public void replyToAComment() throws Exception {
        String mark = "回复" + System.nanoTime();
        int[] ids = commented(mark, "等回复");
        Activity comments = comments(WRITER, mark);
        // Tapping a comment's text starts a reply to that comment, and the reply is then looked up
        // under the comment's id through FindReplyInfo.
        row(comments.findViewById(R.id.recyclerView), "等回复").findViewById(R.id.txt_item_comment_msg).performClick();
        write(comments, 2, "回复内容" + mark);
        assertTrue(api("Find/FindReplyInfo", "FindId", ids[0], "ReplyId", ids[1], "page", 1, "pagesize", 10).toString().contains("回复内容" + mark));
    }

    @Test
    public void praiseAComment() throws Exception {
        String mark = "赞评论" + System.nanoTime();
        int[] ids = commented(mark, "值得赞");
        Activity comments = comments(WRITER, mark);
        row(comments.findViewById(R.id.recyclerView), "值得赞").findViewById(R.id.txt_item_comment_praise).performClick();
        // Waits until the list reports the comment as praised. A second FindSupport on the same
        // comment must then fail, which shows the tap was stored once.
        until(() -> api("Find/FindReplyList", "FindId", ids[0], "page", 1, "pagesize", 10).toString().contains("Rm_IsSupport=true"));
        assertFalse((Boolean) api("Find/FindSupport", "ReplyId", ids[1]).get("Success"));
    }

    @Test
    public void threadShowsEveryReply() throws Exception {
        String mark = "长楼" + System.nanoTime();
        int[] ids = commented(mark, "楼主");
        // All five replies hang under the first comment through ReplyId ids[1].
        for (int i = 1; i <= 5; i++) api("Find/FindReplyAdd", "FindId", ids[0], "ReplyContext", "第" + i + "楼", "ReplyId", ids[1]);
        Activity comments = comments(WRITER, mark);
        View row = row(comments.findViewById(R.id.recyclerView), "楼主");
        RecyclerView replies = row.findViewById(R.id.recyclerView);
        // The nested list holds 4 items although five replies exist. Its item at index 3 carries
        // the link into CommentDetailActivity, where the fifth reply must appear.
        assertEquals(4, replies.getAdapter().getItemCount());
        Activity thread = open(CommentDetailActivity.class, opens(comments, replies.getChildAt(3), R.id.txt_item_comment_reply_more, CommentDetailActivity.class));
        settle(800);
        row(thread.findViewById(R.id.recyclerView), "第5楼");
    }
}
