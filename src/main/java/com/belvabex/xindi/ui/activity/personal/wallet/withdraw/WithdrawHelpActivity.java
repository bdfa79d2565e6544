/*
 * Help menu for withdrawals with four rows, each of which opens WithdrawHelpDetailActivity with an
 * integer "mark" extra from 1 to 4 naming the row tapped.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.ui.activity.WithdrawHelpDetailActivity;

/**
 * 提现帮助
 */

public class WithdrawHelpActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_withdraw_help;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.withdraw_help), "", 0, 8, 8);
    }

    /**
     * One handler serves all four rows, and the switch picks mark from the clicked view's id.
     * Since only these four ids are bound, every launch carries a mark.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void Onclick(View view) {
        Intent intent = new Intent(WithdrawHelpActivity.this, WithdrawHelpDetailActivity.class);
        switch (view.getId()) {
            case R.id.ll1:
                intent.putExtra("mark", 1);
                break;
            case R.id.ll2:
                intent.putExtra("mark", 2);
                break;
            case R.id.ll3:
                intent.putExtra("mark", 3);
                break;
            case R.id.ll4:
                intent.putExtra("mark", 4);
                break;

        }
        // Started from this activity with default flags, so going back from the detail screen
        // returns here.
        startActivity(intent);
    }

}
