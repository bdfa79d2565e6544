/*
 * Covers the 头条 page of the discovery screen: the headline list, search, and an article's detail
 * screen. article() opens an article from the list and waits for its title. Tests then act on
 * HeadlineDetailActivity and check the result in the WebView shadow, in the OnekeyShare log, in
 * toasts or through the API. The commented article is addressed in the API as NewId 2, and
 * comment() seeds comments on it as WRITER.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import com.belvabex.xindi.ui.activity.ImageBrowseActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.CommentDetailActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.HeadlineDetailActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.MoreCommentActivity;

/** The 头条 page of the discovery screen: the headline list and an article with its votes, comments and sharing. */
public class DiscoveryHeadlineTest extends DiscoveryTestBase {
    /**
     * Position of the headline page in the discovery screen. TITLE is the article whose body and
     * sharing are checked. COMMENTED is the article the comment tests use, which the API addresses
     * as NewId 2.
     */
    static final int HEADLINES = 3;
    static final String TITLE = "城市道路限行新规发布", COMMENTED = "节假日高速免费通行提示";

    /** Opens the article with this title from the headline list. */
    static HeadlineDetailActivity article(String phone, String title) throws Exception {
        android.support.v4.app.Fragment list = discovery(phone, HEADLINES);
        row(list.getView(), title).performClick();
        // The row tap only queues an intent, so the intent is checked to target
        // HeadlineDetailActivity and then launched by hand.
        Intent intent = next(list.getActivity());
        assertEquals(HeadlineDetailActivity.class.getName(), intent.getComponent().getClassName());
        HeadlineDetailActivity detail = open(HeadlineDetailActivity.class, intent);
        TextView shown = detail.findViewById(R.id.tv_1);
        // The title fills in after loading, and an empty tv_1 means the article has not arrived
        // yet.
        until(() -> shown.getText().length() > 0);
        return detail;
    }

    @Test
    public void listOpensTheArticle() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        assertEquals(TITLE, ((TextView) detail.findViewById(R.id.tv_1)).getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webview_headlines_detail));
        // The article body reaches the WebView through loadDataWithBaseURL, and the shadow keeps
        // that data for inspection.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("尾号限行"));
    }

    @Test
    public void searchNarrowsTheHeadlines() throws Exception {
        searchNarrowsTo(discovery(READER, HEADLINES).getView(), "充电桩");
    }

    @Test
    public void articlePictureOpensTheImageViewer() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        WebView view = detail.findViewById(R.id.webview_headlines_detail);
        ShadowWebView web = shadowOf(view);
        // The picture handlers are injected as script, so JavaScript has to be enabled.
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // What the page's engine does: the page finishes, the client injects the click handlers, a picture is tapped.
        web.getWebViewClient().onPageFinished(view, "about:blank");
        // After onPageFinished, the last loaded URL must be a javascript: URL that calls openImage
        // through the imagelistner bridge.
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:") && web.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
        // Captures the first img src of the loaded HTML, up to its closing quote, as the picture
        // to tap.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(web.getLastLoadDataWithBaseURL().data);
        assertTrue(img.find());
        Object bridge = web.getJavascriptInterface("imagelistner");
        // The page can call openImage only if the method carries @JavascriptInterface.
        assertTrue(bridge.getClass().getMethod("openImage", String.class).isAnnotationPresent(android.webkit.JavascriptInterface.class));
        ((HeadlineDetailActivity.JavascriptInterface) bridge).openImage(img.group(1));
        Intent intent = next(detail);
        assertEquals(ImageBrowseActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the tapped picture's src under the extra named imagelistner.
        assertEquals(img.group(1), intent.getStringExtra("imagelistner"));
    }

    @Test
    public void shareHandsOnTheScreenshotAsAPath() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        detail.findViewById(R.id.img_headlines_detail_share).performClick();
        settle(100);
        String shared = "";
        // Keeps the last OnekeyShare log message. If nothing was logged, shared stays empty and
        // the assertion fails with that message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OnekeyShare")) shared = item.msg;
        // (?s) lets .* span line breaks. imagePath must be an absolute path without whitespace
        // that ends in screenshot.png.
        assertTrue(shared, shared.contains("title=" + TITLE) && shared.matches("(?s).*imagePath=/\\S*screenshot\\.png.*"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void likeAndDislikeCountOnce() throws Exception {
        String title = "新能源汽车充电桩建设加速";
        HeadlineDetailActivity detail = article(READER, title);
        TextView praise = detail.findViewById(R.id.btn_headlines_detail_praise);
        // Reads the like count from the button's text before the tap.
        int before = Integer.parseInt(praise.getText().toString());
        assertEquals("点赞成功", toastAfter(praise));
        // before + 1 is computed first and then turned into text, so 7 becomes "8".
        assertEquals(before + 1 + "", praise.getText().toString());
        // WRITER then opens the same article and dislikes it. The server's PraiseNum must stay at
        // before + 1, so the dislike does not lower the like count. NewId 3 is read as this
        // article's id.
        detail = article(WRITER, title);
        TextView bad = detail.findViewById(R.id.btn_headlines_detail_bad);
        assertEquals("踩成功", toastAfter(bad));
        Map<String, Object> info = (Map<String, Object>) api("Find/UserFindNewInfo", "NewId", 3).get("ResultData");
        assertEquals(before + 1, ((Number) info.get("PraiseNum")).intValue());
        assertTrue((Boolean) info.get("IsClick"));
    }

    @Test
    public void collectAndUncollect() throws Exception {
        HeadlineDetailActivity detail = article(READER, "顺风车出行安全指南");
        assertEquals("收藏成功", toastAfter(detail.findViewById(R.id.img_headlines_detail_collection)));
        // The collection list must contain the article after the first tap and lose it after the
        // second.
        assertTrue(api("User/FindNewCollectionList", "page", 1, "pagesize", 10).toString().contains("顺风车出行安全指南"));
        assertEquals("已取消收藏", toastAfter(detail.findViewById(R.id.img_headlines_detail_collection)));
        assertFalse(api("User/FindNewCollectionList", "page", 1, "pagesize", 10).toString().contains("顺风车出行安全指南"));
    }

    @Test
    public void commentOnAnArticle() throws Exception {
        String text = "头条评论" + System.nanoTime();
        HeadlineDetailActivity detail = article(READER, COMMENTED);
        detail.findViewById(R.id.txt_headlines_detail_comment).performClick();
        settle(50);
        ((EditText) popup().findViewById(R.id.et_pop_comment)).setText(text);
        assertEquals("评论成功", toastAfter(popup().findViewById(R.id.btn_pop_comment_send)));
        // The comment is looked up under NewId 2, the id of COMMENTED.
        assertTrue(api("Find/FindNewReplyList", "NewId", 2, "page", 1, "pagesize", 10).toString().contains(text));
    }

    /** A comment of the writer on the commented article, with this many replies; returns its id. */
    static int comment(String text, int replies) throws Exception {
        as(WRITER);
        // ResultData is the new comment's id. Each reply names that id as ReplyId, which nests it
        // under the comment.
        int id = ((Number) api("Find/FindNewReplyAdd", "NewId", 2, "ReplyContext", text).get("ResultData")).intValue();
        for (int i = 1; i <= replies; i++) api("Find/FindNewReplyAdd", "NewId", 2, "ReplyContext", "第" + i + "楼", "ReplyId", id);
        return id;
    }

    @Test
    public void replyToAnArticleComment() throws Exception {
        String text = "等回复" + System.nanoTime();
        int id = comment(text, 0);
        HeadlineDetailActivity detail = article(READER, COMMENTED);
        // Tapping the comment's content starts a reply to that comment rather than a new comment.
        row(detail.findViewById(R.id.recyclerView_headlines_detail_comment), text).findViewById(R.id.txt_item_comment_content).performClick();
        settle(50);
        ((EditText) popup().findViewById(R.id.et_pop_comment)).setText("回复" + text);
        assertEquals("回复成功", toastAfter(popup().findViewById(R.id.btn_pop_comment_send)));
        assertTrue(api("Find/FindNewReplyInfo", "NewId", 2, "ReplyId", id, "page", 1, "pagesize", 10).toString().contains("回复" + text));
    }

    @Test
    public void praiseAnArticleComment() throws Exception {
        String text = "值得赞" + System.nanoTime();
        int id = comment(text, 0);
        HeadlineDetailActivity detail = article(READER, COMMENTED);
        TextView praise = row(detail.findViewById(R.id.recyclerView_headlines_detail_comment), text).findViewById(R.id.txt_item_comment_praise);
        praise.performClick();
        // The comment is new, so one praise turns its count into "1".
        until(() -> praise.getText().toString().equals("1"));
        assertEquals("1", praise.getText().toString());
        // A second Support on the same comment must fail, which shows the praise was stored once.
        assertFalse((Boolean) api("Find/Support", "ReplyId", id).get("Success"));
    }

    @Test
    public void allCommentsOfAnArticle() throws Exception {
        String text = "全部评论" + System.nanoTime();
        comment(text, 0);
        HeadlineDetailActivity detail = article(READER, COMMENTED);
        RecyclerView list = detail.findViewById(R.id.recyclerView_headlines_detail_comment);
        View last = null;
        // Stops at the first row whose "more" control is visible, since the loop condition ends it
        // once last is set.
        for (int i = 0; i < list.getChildCount() && last == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.root_item_comment_more).getVisibility() == View.VISIBLE) last = list.getChildAt(i);
        }
        Activity all = open(MoreCommentActivity.class, opens(detail, last, R.id.root_item_comment_more, MoreCommentActivity.class));
        settle(800);
        row(all.findViewById(R.id.recyclerView), text);
    }

    @Test
    public void threadOfAnArticleComment() throws Exception {
        String text = "长楼" + System.nanoTime();
        comment(text, 5);
        HeadlineDetailActivity detail = article(READER, COMMENTED);
        RecyclerView replies = row(detail.findViewById(R.id.recyclerView_headlines_detail_comment), text).findViewById(R.id.recyclerView);
        // As on dynamics, the nested list stops at 4 items, and the item at index 3 holds the link
        // into the full thread.
        assertEquals(4, replies.getAdapter().getItemCount());
        Activity thread = open(CommentDetailActivity.class, opens(detail, replies.getChildAt(3), R.id.txt_item_comment_reply_more, CommentDetailActivity.class));
        settle(800);
        row(thread.findViewById(R.id.recyclerView), "第5楼");
    }
}
