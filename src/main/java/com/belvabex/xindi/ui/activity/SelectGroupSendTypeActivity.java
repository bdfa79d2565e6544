/*
 * Lets the user choose whether a shared message goes to groups or to individual contacts. It
 * forwards the sendMsg extra to JoinGroupListActivity with type 2 or to
 * SelectGroupSendPeopleActivity with type 1. Both are started for result with the same request
 * code, and a RESULT_OK coming back closes this chooser too.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.ui.activity.group.JoinGroupListActivity;

public class SelectGroupSendTypeActivity extends BaseActivity {


    /**
     * Request code shared by both targets so that onActivityResult recognizes either one.
     */
    public static final int requestCode = 99;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_group_type;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("选择类型","",0,View.GONE);
    }

    @OnClick({R.id.act_select_group_type_tv_group, R.id.act_select_group_type_tv_single})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_select_group_type_tv_group:
                startActivityForResult(new Intent(SelectGroupSendTypeActivity.this, JoinGroupListActivity.class)
                        .putExtra("type", 2).putExtra("sendMsg",getIntent().getStringExtra("sendMsg")), requestCode);
                break;
            case R.id.act_select_group_type_tv_single:
                startActivityForResult(new Intent(SelectGroupSendTypeActivity.this, SelectGroupSendPeopleActivity.class)
                        .putExtra("type", 1).putExtra("sendMsg",getIntent().getStringExtra("sendMsg")), requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the static constant, since the parameter hides it. Any RESULT_OK
        // from a child started here, such as after a successful send, finishes this screen.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }
}
