/*
 * Lists the user's coupons and picks the request by the from extra. From PayOrderActivity it calls
 * useCarCoupon with the given OrderPrice; from PersonalWalletActivity it calls lookCarCoupon
 * without a price; any other value is only logged. Each good reply refills the shared mlist and
 * rebuilds the adapter. mEmptyView is registered with the EmptyRecyclerView before any data
 * arrives. Tapping a coupon sets its WinId as the activity's result code.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;
import com.belvabex.xindi.adapter.MyCouponAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.MyCouponInfoBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.act_coupon_rl)
    EmptyRecyclerView couponRV;
    @BindView(R.id.act_mycoupon_emptyview)
    View mEmptyView;

    private MyCouponAdapter mMyCouponAdapter;
    /**
     * The single list that both callbacks fill and the adapter reads; getCouponData returns this
     * same object.
     */
    private ArrayList<MyCouponInfoBean.ResultDataBean> mlist = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("优惠券", "", 0, View.GONE);
        Intent intent = getIntent();
        // Prefixing with an empty string turns a missing extra into the text null. That matches
        // neither caller name, so it falls through to the logging branch.
        String from = "" + intent.getStringExtra("from");
        String orderPrice = intent.getStringExtra("OrderPrice");
        couponRV.setEmptyView(mEmptyView);

        // getCouponData returns mlist itself before any reply arrives, so this assignment keeps
        // the same list that the callbacks later clear and fill.
        mlist = getCouponData(from, orderPrice);
    }

    public ArrayList getCouponData(String from, String OrderPrice) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        // Fuid and Fsbm are sent in both branches. Only this branch adds OrderPrice, and Sgin is
        // put in after it so it is computed over the price as well.
        if ("PayOrderActivity".equals(from)) {
            map.put("OrderPrice", OrderPrice);
            map.put("Sgin", EncryUrl.getEncryptionParams(map));
            MyApplication.httpUtils.useCarCoupon(map).enqueue(new retrofit2.Callback<MyCouponInfoBean>() {
                @Override
                public void onResponse(Call<MyCouponInfoBean> call, Response<MyCouponInfoBean> response) {
                    // Data is shown only for a 2xx reply with non-null ResultData. Otherwise a
                    // body whose isSuccess is false shows its message, and anything else is only
                    // logged.
                    if (response != null && response.body() != null && response.isSuccessful() && response.body().getResultData() != null) {
                        mlist.clear();
                        mlist.addAll(response.body().getResultData());
                        setAdapter();
                    } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                        ToastUtils.showShortToast(MyCouponActivity.this, response.body().getMsg());
                    } else {
                        LogUtils.e("usecoupon", "null");
                    }
                }

                @Override
                public void onFailure(Call<MyCouponInfoBean> call, Throwable t) {
                    LogUtils.e("usecoupon fail", t.getMessage());
                }
            });
        } else if ("PersonalWalletActivity".equals(from)) {
            map.put("Sgin", EncryUrl.getEncryptionParams(map));
            MyApplication.httpUtils.lookCarCoupon(map).enqueue(new retrofit2.Callback<MyCouponInfoBean>() {
                @Override
                public void onResponse(Call<MyCouponInfoBean> call, Response<MyCouponInfoBean> response) {
                    // Handles the reply in the same three ways as the usable-coupon request above.
                    if (response != null && response.body() != null && response.isSuccessful() && response.body().getResultData() != null) {
                        mlist.clear();
                        mlist.addAll(response.body().getResultData());
                        setAdapter();
                    } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                        ToastUtils.showShortToast(MyCouponActivity.this, response.body().getMsg());
                    } else {
                        LogUtils.e("lookcoupon", "null or not success");
                    }
                }

                @Override
                public void onFailure(Call<MyCouponInfoBean> call, Throwable t) {
                    LogUtils.e("lookcoupon", "onFailure:" + t.getMessage());
                }
            });
        } else {
            LogUtils.e("look MyCurponAct", "other:" + from);
        }

        return mlist;
    }

    private void setAdapter() {

        // Runs on every successful reply and builds a new layout manager and adapter over mlist
        // each time.
        couponRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMyCouponAdapter = new MyCouponAdapter(this, mlist);
        couponRV.setAdapter(mMyCouponAdapter);

        mMyCouponAdapter.setOnItemClickListener(new MyCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped coupon's WinId to setResult as the result code; the activity
                // is not finished here.
                setResult(mlist.get(position).getWinId());
            }
        });
    }


}
