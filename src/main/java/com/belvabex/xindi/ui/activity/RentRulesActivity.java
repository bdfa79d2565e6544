/*
 * Shows the rent fare rules page in a WebView, with JavaScript on and the page scaled to the
 * screen width; BaseActivity supplies the layout and the title bar through the overrides.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class RentRulesActivity extends BaseActivity {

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
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lets a page laid out wider than the screen zoom out to
        // fit it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wb.loadUrl("http://www.rideshare.example/H5/rent_regular.html");
    }
}
