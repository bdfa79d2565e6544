/*
 * Shows a static screen; its only logic is the layout id, the non-fullscreen mode and the title
 * bar text.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class CertainArrivedActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_certain_arrived;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("确认到达", "", View.VISIBLE, View.GONE, View.GONE);
    }
}
