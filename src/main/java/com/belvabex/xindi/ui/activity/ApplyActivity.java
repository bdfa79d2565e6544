/*
 * Confirmation screen for an application whose only action, the confirm button, returns to
 * MainActivity and closes this screen.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class ApplyActivity extends BaseActivity {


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
        titleBarStatus("申请","", View.VISIBLE,View.GONE,View.GONE);

    }

    @OnClick(R.id.bt_certain)
    public void onClick(){
        Intent intent =new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

}
