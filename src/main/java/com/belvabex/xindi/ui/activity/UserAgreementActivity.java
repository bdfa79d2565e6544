/*
 * Shows the user agreement layout with a visible back icon and the agreement title, and tapping
 * the back icon closes the screen.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_title_back;
    private TextView tv_title_bar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
        iv_title_back.setVisibility(View.VISIBLE);
        iv_title_back.setOnClickListener(this);
        tv_title_bar = (TextView) findViewById(R.id.tv_title_bar);
        tv_title_bar.setText(R.string.user_agreement_title);
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view given this listener, so any click here closes the screen.
        finish();
    }
}
