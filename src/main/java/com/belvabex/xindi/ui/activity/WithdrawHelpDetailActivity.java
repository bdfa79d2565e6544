/*
 * Shows one of four fixed help topics about withdrawals, chosen by the int extra "mark". tv1 gets
 * the heading and tv2 the body text.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

public class WithdrawHelpDetailActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * The field named tv2 is bound to the tv_content view.
     */
    @BindView(R.id.tv_content)
    TextView tv2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdrawhelp_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("", "", 0, View.GONE, View.GONE);
        // A missing extra defaults to 0, which matches no case, so both views keep their layout
        // text.
        int id = getIntent().getIntExtra("mark", 0);
        switch (id) {
            case 1:
                tv1.setText("提现账户");
                tv2.setText("    为了保障您的账户安全，您需要通过实名验证才能提现。在提现时需要您输入开户人与本人实名认证的姓名一致的银行卡卡号。");
                break;
            case 2:
                tv1.setText("提现日");
                tv2.setText("    每天都可以提现。");
                break;
            case 3:
                tv1.setText("提现支持的银行卡");
                tv2.setText("    目前提现支持多家银行，包括：中国工商银行、中国农业银行、中国建设银行、中国银行、中国交通银行、中国民生银行、招商银行、平安银行、中信实业银行、上海浦东发展银行。");
                break;
            case 4:
                tv1.setText("提现申请提交成功后的到账时间");
                tv2.setText("    您的提现申请提交成功后，正常情况下提现金额会在1个工作日内到账。");
                break;
        }
    }
}
