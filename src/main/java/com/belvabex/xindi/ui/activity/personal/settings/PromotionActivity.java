/*
 * BaseActivity drives the screen through its hooks: getContentViewId picks the layout,
 * isFullScreen keeps the normal window, and initView sets up the WebView and loads the page.
 * onBackPressed and onDestroy both use the webView field, so initView must have run before either.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * Shows the web page or packaged page (file:///android_asset/...) named by the "webUrl" extra,
 * titled with the page's own title. Links open in the same view and back steps back through them.
 */
public class PromotionActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("", "", View.VISIBLE, View.GONE, View.GONE);
        // Final so the anonymous WebChromeClient can reach it whenever a page title arrives.
        final TextView title = (TextView) findViewById(R.id.tv_title_bar);
        webView = (WebView) findViewById(R.id.wb);
        // JavaScript and DOM storage are turned on so pages that build their content with scripts
        // or keep data in web storage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
