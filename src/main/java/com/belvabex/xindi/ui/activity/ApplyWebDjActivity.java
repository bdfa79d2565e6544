/*
 * Shows a titled screen whose confirm button just closes the activity and returns to whatever
 * launched it.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class ApplyWebDjActivity extends BaseActivity {

    @BindView(R.id.bt_certain)
    Button btCertain;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("申请", "", View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * ButterKnife binds the button by id; finishing here sends no result back to the caller.
     */
    @OnClick({R.id.bt_certain})
    public void onClick() {
        finish();
    }
}
