/*
 * Shows the fixed platform introduction from activity_about_plaform, not full screen, under a
 * title bar set to "平台介绍". Nothing is loaded at run time.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * The platform introduction: fixed text from the layout.
 */
public class AboutPlaformActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_plaform;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("平台介绍", "", View.VISIBLE, View.GONE, View.GONE);
    }
}
