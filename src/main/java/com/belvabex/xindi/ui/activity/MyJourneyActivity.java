/*
 * Serves as a menu of four trip rows; each click opens one trip list screen on top of this
 * activity, which stays underneath.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class MyJourneyActivity extends BaseActivity {

    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_journey;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("我的行程", "", 0, View.GONE, View.GONE);
    }


    /**
     * Routes by the clicked view's ID: rl_1 opens MyReleaseListActivity, rl_2 MyOfferActivity,
     * rl_3 the ongoing trips in MyBeginActivity and rl_4 the completed trips in MyFinishActivity.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3,R.id.rl_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                startActivity(new Intent(this, MyReleaseListActivity.class));
                break;
            case R.id.rl_2:
                startActivity(new Intent(this, MyOfferActivity.class));
                break;
            case R.id.rl_3:
                startActivity(new Intent(this, MyBeginActivity.class));
                break;
            case R.id.rl_4:
                startActivity(new Intent(this, MyFinishActivity.class));
                break;
        }
    }
}
