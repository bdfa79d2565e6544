/*
 * Shows the user's coin balance and links to the help, exchange and detail screens. initView reads
 * the stored Fuid and Fsbm into fields and starts getMyUserCoin. That method posts them with a
 * Sgin entry and, on a successful reply with data, writes the currency unit plus the coin amount
 * into the balance text. Clicks on the help text, the exchange button and the detail row each
 * start a different activity.
 */
package com.belvabex.xindi.ui.activity.personal.usercoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.UserCoinBean;
import com.belvabex.xindi.ui.activity.personal.wallet.MoneyDetailActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.WalletProblemActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description 我的信币
 */
public class UserCoinActivity extends BaseActivity {

    @BindView(R.id.txt_personal_coin_problem)
    TextView txtPersonalCoinProblem;

    @BindView(R.id.txt_perosnal_coin_balance)
    TextView txtPerosnalCoinBalance;

    @BindView(R.id.root_personal_coin)
    LinearLayout rootPersonalCoin;

    @BindView(R.id.btn_personal_coin_exchange)
    Button btnPersonalCoinExchange;

    @BindView(R.id.root_personal_coin_detail)
    LinearLayout root_personal_coin_detail;

    /**
     * Assigned in initView before the request starts, so the callbacks can use it for toasts.
     */
    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_user_coin;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.user_coin_title), "", 0, View.GONE, View.GONE);
        mContext = this;
        // The stored Fuid is made into text and parsed as an int, so an unset value gives 0; both
        // values are kept in fields as well as passed to the request.
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        getMyUserCoin(fuid, fsbm);
    }

    @OnClick({R.id.txt_personal_coin_problem, R.id.btn_personal_coin_exchange, R.id.root_personal_coin_detail})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.txt_personal_coin_problem:
                startActivity(new Intent(mContext, WalletProblemActivity.class));
                break;
            case R.id.btn_personal_coin_exchange:
                startActivity(new Intent(mContext, ExchangeActivity.class));
                break;
            case R.id.root_personal_coin_detail:
                // AccountType 1 and an empty Islose are passed to the detail screen, which decides
                // what they select.
                startActivity(new Intent(mContext, MoneyDetailActivity.class).putExtra("AccountType", 1).putExtra("Islose", ""));
                break;
        }
    }


    /**
     * Filled in initView and passed to getMyUserCoin; Fsbm stays empty until then.
     */
    private int fuid;
    private String fsbm = "";

    public void getMyUserCoin(int fuid, String fsbm) {
        // Logs the id and Fsbm with no separator between them, for example fuid=5fsbm=abc.
        LogUtils.d(getClass().getName(), "fuid=" + fuid + "fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("Fsbm", fsbm);
        // Sgin is derived from the map after Fuid and Fsbm have been added.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getMyUserCoin(map).enqueue(new Callback<UserCoinBean>() {
            @Override
            public void onResponse(Call<UserCoinBean> call, Response<UserCoinBean> response) {
                // A missing body, or a successful reply without result data, is ignored with no
                // message. Only isSuccess false shows the server's message.
                if (response != null && response.body() != null && (response.body().getResultData() != null || !response.body().isSuccess())) {
                    if (response.body().isSuccess()) {
                        // Example: if rmb_unit is a currency sign and getUserCoin returns 20, the
                        // text becomes that sign followed by 20.
                        txtPerosnalCoinBalance.setText(getResources().getString(R.string.rmb_unit)+response.body().getResultData().getUserCoin());
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCoinBean> call, Throwable t) {
                // Any transport or conversion failure shows only the generic net_error toast and
                // leaves the balance text as it was.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

}
