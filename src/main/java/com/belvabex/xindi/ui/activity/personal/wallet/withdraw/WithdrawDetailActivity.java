/*
 * Shows the details of one withdrawal. initView sets the title and mContext. getWithdrawDetail
 * then sends a signed request, and its callback fills the amount, bank name, status label and
 * times from the returned record. The status id decides which label and time texts appear, and ids
 * other than 7, 8 and 14 leave those views as laid out. Error toasts use mContext, so the request
 * must follow initView.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.WithdrawDetailBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现 详情
 */

public class WithdrawDetailActivity extends BaseActivity {
    @BindView(R.id.txt_item_withdraw_detail_money)
    TextView txtItemWithdrawDetailMoney;
    @BindView(R.id.txt_item_withdraw_detail_yuan)
    TextView txtItemWithdrawDetailYuan;
    @BindView(R.id.txt_item_withdraw_detail_bank)
    TextView txtItemWithdrawDetailBank;
    @BindView(R.id.btn_item_withdraw_detail_remind)
    TextView btnItemWithdrawDetailRemind;
    @BindView(R.id.txt_withdraw_detail_withdraw_time)
    TextView txtWithdrawDetailWithdrawTime;
    @BindView(R.id.txt_withdraw_detail_arrival_time)
    TextView txtWithdrawDetailArrivalTime;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.img_withdraw_detail)
    ImageView imgWithdrawDetail;
    @BindView(R.id.txt_withdraw_detail_tips)
    TextView txtWithdrawDetailTips;
    /**
     * Null until initView runs; the request callback's toasts depend on it.
     */
    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_withdraw_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.withdraw_detail), "", 0, 8, 8);

    }

    /**
     * Puts Fuid, WithId and Fsbm into the map as strings, signs them and enqueues the call, then
     * returns at once. The views are updated later in the Retrofit callback, which on Android runs
     * on the main thread.
     */
    public void getWithdrawDetail(int fuid, int WithId, String fsbm) {

        LogUtils.d(getClass().getName(), " fsbm=" + fsbm);

        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("WithId", "" + WithId);
        map.put("Fsbm", fsbm);
        // The signature is computed before the Sgin key is added, so it covers only the three
        // parameters above; moving this line earlier would change what is signed.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.withdrawDetail(map).enqueue(new retrofit2.Callback<WithdrawDetailBean>() {
            @Override
            public void onResponse(Call<WithdrawDetailBean> call, Response<WithdrawDetailBean> response) {

                // A missing body or null resultData ends the callback with no toast, even when the
                // reply is marked unsuccessful.
                if (response != null && response.body() != null && response.body().getResultData() != null) {

                    if (response.body().isSuccess()) {
                        // Appending an empty string hands setText a CharSequence, so a numeric
                        // amount is shown as text rather than read as a resource id.
                        txtItemWithdrawDetailMoney.setText(response.body().getResultData().getWithAmount() + "");
                        txtItemWithdrawDetailBank.setText(response.body().getResultData().getBankName());
                        int statusId = response.body().getResultData().getStatusId();
                        // Status 7 shows the success label and uses the record's update time as
                        // the arrival time.
                        if (statusId == 7) {
                            btnItemWithdrawDetailRemind.setText(getResources().getString(R.string.withdraw_success));
                            txtWithdrawDetailWithdrawTime.setText(response.body().getResultData().getAddTime());
                            txtWithdrawDetailArrivalTime.setText(response.body().getResultData().getUpdateTime());

                        } else if (statusId == 8) {
                            // For status 8 the arrival-time view shows the failure text in dark
                            // gray instead of a time.
                            btnItemWithdrawDetailRemind.setText(getResources().getString(R.string.withdraw_fail));
                            txtWithdrawDetailWithdrawTime.setText(response.body().getResultData().getAddTime());
                            txtWithdrawDetailArrivalTime.setText(getResources().getString(R.string.withdraw_fail));
                            txtWithdrawDetailArrivalTime.setTextColor(ContextCompat.getColor(WithdrawDetailActivity.this, R.color.colorGray_Dark));

                        } else if (statusId == 14) {
                            // For status 14 the withdrawal-time view is left as laid out, and the
                            // arrival-time view shows the processing text in dark gray.
                            btnItemWithdrawDetailRemind.setText(getResources().getString(R.string.withdraw_processing));
                            txtWithdrawDetailArrivalTime.setText(getResources().getString(R.string.withdraw_processing));
                            txtWithdrawDetailArrivalTime.setTextColor(ContextCompat.getColor(WithdrawDetailActivity.this, R.color.colorGray_Dark));
                        }
                    } else {
                        // Reached only for unsuccessful replies that still carry result data.
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }


            }

            @Override
            public void onFailure(Call<WithdrawDetailBean> call, Throwable t) {
                // Transport failures show a generic network-error string, not the Throwable's
                // message.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });


    }
}
