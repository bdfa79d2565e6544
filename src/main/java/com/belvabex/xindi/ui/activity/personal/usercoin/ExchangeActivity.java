/*
 * Lets the user exchange coins for an amount typed into a field. On a confirm click the text is
 * parsed as a double, and an empty or unparsable entry shows a toast and stops. Otherwise the
 * wallet balance is fetched using the stored user id and Fsbm. The password screen is opened for a
 * result only if that balance is at least the amount. Any result Intent that comes back closes
 * this screen.
 */
package com.belvabex.xindi.ui.activity.personal.usercoin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.MyWalletBean;
import com.belvabex.xindi.ui.activity.personal.wallet.InputPayPswActivity;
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
 * Description 信币兑换
 */
public class ExchangeActivity extends BaseActivity {


    @BindView(R.id.edit_personal_exchange_money)
    EditText editPersonalExchangeMoney;
    @BindView(R.id.btn_personal_exchange_sure)
    Button btnPersonalExchangeSure;
    /**
     * Set in initView and used for toasts and Intents, so Onclick relies on initView having run
     * first.
     */
    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_coin_exchange;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.user_coin_exchange), "", 0, View.GONE, View.GONE);
    }

    @OnClick(R.id.btn_personal_exchange_sure)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_exchange_sure:
                // Trimmed first, so input made only of spaces counts as empty.
                String money = editPersonalExchangeMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money) || "".equals(money)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_withdraw_money));
                } else {
                    final double Amount;
                    try {
                        // A value like "12.5" gives 12.5, while "abc" throws, and the break then
                        // leaves the switch without sending any request.
                        Amount = Double.parseDouble(editPersonalExchangeMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_withdraw_money));
                        break;
                    }
                    // The stored Fuid is turned into text and parsed back to an int, so an unset
                    // preference gives the default 0.
                    int fuid=Integer.parseInt(SpUtils.get(mContext, "Fuid", 0) + "");
                    String fsbm=SpUtils.get(mContext, "Fsbm", "") + "";
                    Map<String, String> map = new HashMap<>();
                    map.put("Fuid", "" + fuid);
                    map.put("Fsbm", fsbm);
                    // EncryUrl.getEncryptionParams is given the map once Fuid and Fsbm are in it,
                    // and its result is added under Sgin.
                    map.put("Sgin", EncryUrl.getEncryptionParams(map));

                    // The call runs asynchronously; Amount is final so the callback can still read
                    // it when the reply arrives.
                    MyApplication.httpUtils.getMyWallet(map).enqueue(new Callback<MyWalletBean>() {
                        @Override
                        public void onResponse(Call<MyWalletBean> call, Response<MyWalletBean> response) {
                            if (response != null && response.body() != null&&response.isSuccessful()) {
                                if(response.body().getResultData()!=null){
                                    // Example: a balance of 50 with an amount of 30 passes and
                                    // opens the password screen, but an amount of 60 fails and
                                    // shows a toast. A negative balance always fails.
                                    if (response.body().getResultData().getUserBalance()>=0&&response.body().getResultData().getUserBalance() >= Amount) {
                                        Intent intent = new Intent(ExchangeActivity.this.mContext, InputPayPswActivity.class);
                                        intent.putExtra("Amount", Amount);
                                        // The password screen receives the amount and type 2;
                                        // request code 11 is not checked when the result comes
                                        // back.
                                        intent.putExtra("type", 2);
                                        ExchangeActivity.this.startActivityForResult(intent, 11);
                                    } else {
                                        ToastUtils.showShortToast(ExchangeActivity.this,"不支持兑换输入的金额,请查询后重试");
                                    }
                                }else
                                    ToastUtils.showShortToast(ExchangeActivity.this,"兑换失败,请重试");
                            } else {
                                ToastUtils.showShortToast(ExchangeActivity.this,"兑换失败,请重试");
                            }
                        }

                        @Override
                        public void onFailure(Call<MyWalletBean> call, Throwable t) {
                            // Network or conversion failures are logged with the throwable's
                            // message and shown as a generic failure toast.
                            LogUtils.e("getMyWallet", "onFailure:" + t.getMessage());
                            ToastUtils.showShortToast(ExchangeActivity.this,"兑换失败,请重试");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an Intent closes this screen, whatever the request or result
        // code, while a null Intent leaves it open.
        if(data!=null){
            finish();
        }
    }
}
