/*
 * Shows the coin FAQ screen: it supplies the layout, keeps the window out of full screen, and in
 * initView sets the title bar text from the common_problem string, with the other bar arguments
 * empty, zero or View.GONE.
 */
package com.belvabex.xindi.ui.activity.personal.usercoin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * Description 我的信币常见问题
 */
public class CoinProblemActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_problem;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.common_problem), "", 0, View.GONE, View.GONE);
    }
}
