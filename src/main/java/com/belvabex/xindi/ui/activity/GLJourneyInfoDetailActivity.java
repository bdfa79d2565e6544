/*
 * Shows a detail screen with a fixed title, filling three text views from the intent extras
 * JTitle, JContent and JAddtime.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class GLJourneyInfoDetailActivity extends BaseActivity {
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.tv3) TextView tv3;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_jpush_model_byid;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("详情", "", View.VISIBLE, View.GONE, View.GONE);
        Intent intent = getIntent();

        // Extras are read as they arrive; a missing extra yields null and the view shows no text.
        tv1.setText(intent.getStringExtra("JTitle"));
        tv2.setText(intent.getStringExtra("JContent"));
        tv3.setText(intent.getStringExtra("JAddtime"));
    }
}
