package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import com.belvabex.xindi.ui.activity.ImageBrowseActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.HeadlineDetailActivity;

/** The 头条 page of the discovery screen: the headline list and an article with its votes, comments and sharing. */
public class DiscoveryHeadlineTest extends DiscoveryTestBase {
    static final int HEADLINES = 3;
    static final String TITLE = "城市道路限行新规发布";

    /** Opens the article with this title from the headline list. */
    static HeadlineDetailActivity article(String phone, String title) throws Exception {
        android.support.v4.app.Fragment list = discovery(phone, HEADLINES);
        row(list.getView(), title).performClick();
        Intent intent = next(list.getActivity());
        assertEquals(HeadlineDetailActivity.class.getName(), intent.getComponent().getClassName());
        HeadlineDetailActivity detail = open(HeadlineDetailActivity.class, intent);
        idle(800);
        return detail;
    }

    @Test
    public void listOpensTheArticle() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        assertEquals(TITLE, ((TextView) detail.findViewById(R.id.tv_1)).getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webview_headlines_detail));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("尾号限行"));
    }

    @Test
    public void articlePictureOpensTheImageViewer() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        WebView view = detail.findViewById(R.id.webview_headlines_detail);
        ShadowWebView web = shadowOf(view);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // What the page's engine does: the page finishes, the client injects the click handlers, a picture is tapped.
        web.getWebViewClient().onPageFinished(view, "about:blank");
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:") && web.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(web.getLastLoadDataWithBaseURL().data);
        assertTrue(img.find());
        Object bridge = web.getJavascriptInterface("imagelistner");
        assertTrue(bridge.getClass().getMethod("openImage", String.class).isAnnotationPresent(android.webkit.JavascriptInterface.class));
        ((HeadlineDetailActivity.JavascriptInterface) bridge).openImage(img.group(1));
        Intent intent = next(detail);
        assertEquals(ImageBrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(img.group(1), intent.getStringExtra("imagelistner"));
    }

    @Test
    public void shareHandsOnTheScreenshotAsAPath() throws Exception {
        HeadlineDetailActivity detail = article(READER, TITLE);
        detail.findViewById(R.id.img_headlines_detail_share).performClick();
        idle(100);
        String shared = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OnekeyShare")) shared = item.msg;
        assertTrue(shared, shared.contains("title=" + TITLE) && shared.matches("(?s).*imagePath=/\\S*screenshot\\.png.*"));
    }
}
