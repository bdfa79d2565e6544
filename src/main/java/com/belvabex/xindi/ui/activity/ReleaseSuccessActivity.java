/*
 * Shows a confirmation screen after a release and sends the user back to MainActivity. The "OTID"
 * intent extra picks the wording: 4 switches the title and button text, and any other value keeps
 * the default title.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * 发布成功页面
 */
public class ReleaseSuccessActivity extends BaseActivity{
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.bt_certain)
    Button btCertain;
    @BindView(R.id.description)
    TextView tv_description;
    private int otid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_success;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0 and falls through to the default case.
        otid = getIntent().getIntExtra("OTID",0);
        titleBarStatus("发布","",0,8,8);
        switch (otid){
            case 4:
                titleBarStatus("租车流程完成","",0,8,8);
                btCertain.setText("订单提交成功，等待乘客支付");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_title_back,R.id.bt_certain})
    public void onClick(View view){
        // Back and confirm do the same thing: open MainActivity and close this page.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

}
