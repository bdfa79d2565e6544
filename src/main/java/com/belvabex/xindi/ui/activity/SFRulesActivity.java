/*
 * Works like the rent rules screen, with the same layout, title and WebView settings, but loads a
 * different rules page.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class SFRulesActivity extends BaseActivity {

    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rent_rules;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("计价规则", "", 0, View.GONE, View.GONE);
        WebSettings webSettings = wb.getSettings();
        // JavaScript is enabled so the page's scripts run; the wide viewport and overview mode
        // settings fit the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wb.loadUrl("http://www.rideshare.example/H5/hitchhiking.html");
    }
}
