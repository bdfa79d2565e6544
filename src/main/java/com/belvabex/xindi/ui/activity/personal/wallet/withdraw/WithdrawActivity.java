/*
 * Lets the user enter an amount to withdraw to a bank card and passes it on for pay-password
 * entry. initView reads the user id and Fsbm from SpUtils and the available balance from the
 * "UserBalance" extra; onResume asks the server for the default card unless one was already picked
 * in BankListActivity. Both the default-card callback and onActivityResult set UserBankId and the
 * card label, and the callback also records isSuccess and errNum, which decide where a tap on the
 * label leads. The confirm button checks the card, the amount and the balance before starting
 * InputPayPswActivity.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.BanklListBean;
import com.belvabex.xindi.model.bean.DefaultBean;
import com.belvabex.xindi.ui.activity.personal.wallet.InputPayPswActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public
class WithdrawActivity extends BaseActivity {

  private Context mContext;
  @BindView(R.id.btn_personal_withdraw_sure)
  Button btnPersonalWithdrawSure;
  @BindView(R.id.edit_personal_withdraw_money)
  EditText editPersonalWithdrawMoney;
  @BindView(R.id.iv_title_right)
  ImageView iv_title_right;
  @BindView(R.id.root_personal_withdraw_bank)
  LinearLayout rootPersonalWithdrawBank;
  @BindView(R.id.root_personal_withdraw_money)
  LinearLayout rootPersonalWithdrawMoney;
  @BindView(R.id.txt_personal_withdraw_default_bank)
  TextView txtPersonalWithdrawDefaultBank;
  @BindView(R.id.txt_personal_withdraw_usable_money)
  TextView txtPersonalWithdrawUsableMoney;
  private int fuid;
  private String fsbm;
  /**
   * Kept as the string from the intent and parsed to a double each time an amount is checked.
   */
  private String UserBalance;//用户可用金额
  /**
   * 0 means no card is known, and the confirm button refuses to continue while it stays 0.
   */
  private int UserBankId = 0;
  /**
   * Error code from the last default-card response. Only the value 19 is acted on, both in the
   * callback and on label taps.
   */
  private int errNum = 0;
  /**
   * True only when the last default-card response with resultData succeeded. In that case a tap on
   * the card label opens the card list instead of the add-card path.
   */
  private boolean isSuccess = false;
  private double Amount = 0;
  /**
   * The card picked in BankListActivity. While it is non-null, onResume skips reloading the
   * default card.
   */
  private BanklListBean.ResultDataBean bankListBean;

  @Override
  protected
  int getContentViewId() {
    return R.layout.activity_personal_withdraw;
  }

  @Override
  protected
  boolean isFullScreen() {
    return false;
  }

  @Override
  protected
  void initView() {
    super.initView();
    mContext = this;
    titleBarStatus(getResources().getString(R.string.wallet_withdraw), "", 0, 0, View.GONE);
    iv_title_right.setImageResource(R.drawable.icon_bangzhu);

    fuid = Integer.parseInt((SpUtils.get(mContext, "Fuid", 0) + "").toString());
    fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
    UserBalance = getIntent().getStringExtra("UserBalance");
    // The balance is shown after the current_asset label and a space, exactly as it was received.
    txtPersonalWithdrawUsableMoney.setText(getResources().getString(R.string.current_asset) + " " + UserBalance);
  }

  @Override
  protected
  void onResume() {
    super.onResume();
    // The default card is loaded each time the screen shows, so a card added or deleted meanwhile
    // counts; a card just picked from the list stays.
    if (bankListBean == null) {
      getDefaultBank(fuid, fsbm);
    }
  }


  @OnClick({R.id.iv_title_right, R.id.txt_personal_withdraw_default_bank, R.id.btn_personal_withdraw_sure})
  public
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_right://提现帮助
        startActivity(new Intent(mContext, WithdrawHelpActivity.class));
        break;
      case R.id.txt_personal_withdraw_default_bank://进入银行列表
        // The card list opens with request code 7, and the card it returns arrives in
        // onActivityResult. If the default-card request did not succeed, only errNum 19 leads
        // anywhere: straight to AddBankActivity in add mode, without waiting for a result. Any
        // other failure makes the tap do nothing.
        if (isSuccess) {
          //判断当前网络获取默认银行卡是否成功
          startActivityForResult(new Intent(mContext, BankListActivity.class), 7);
        } else {
          if (errNum == 19) {
            //无默认银行卡时，跳转新增银行卡界面
            startActivity(new Intent(mContext, AddBankActivity.class).putExtra("bank_opreate", 1));
          }
        }
        break;
      case R.id.btn_personal_withdraw_sure:

        String money = editPersonalWithdrawMoney.getText().toString().trim();
        // Checks run in this order, and each stops at the first failure with its own toast: a card
        // must be chosen, the amount must be non-empty and parse as a double, and it must not
        // exceed the balance.
        if (UserBankId == 0) {
          ToastUtils.showShortToast(mContext, getResources().getString(R.string.choose_receive_bank));
          return;
        }
        if (TextUtils.isEmpty(money) || "".equals(money)) {
          ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_withdraw_money));
          return;
        }
        try {
          Amount = Double.parseDouble(editPersonalWithdrawMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
          ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_withdraw_money));
          return;
        }
        // Only amounts strictly greater than the balance are rejected. With UserBalance "100.5",
        // an input of "100.5" passes, while "120" shows the not-enough toast.
        if (Amount > Double.parseDouble(UserBalance)) {
          ToastUtils.showShortToast(mContext, getResources().getString(R.string.user_banlance_not_enough));
          return;
        }

        // The amount goes on as a double together with the card id and type 1. The next screen is
        // started without asking for a result.
        Intent intent = new Intent(mContext, InputPayPswActivity.class);
        intent.putExtra("Amount", Amount);
        intent.putExtra("UserBankId", UserBankId);
        intent.putExtra("type", 1);

        startActivity(intent);

        break;


    }
  }

  @Override
  protected
  void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Neither the request code nor the result code is checked. Only the "BankListBean" extra is
    // read; without it onResume loads the default card again.
    bankListBean = data == null ? null : (BanklListBean.ResultDataBean) data.getSerializableExtra("BankListBean");
    if(bankListBean!=null){
      UserBankId = bankListBean.getBankId();
      txtPersonalWithdrawDefaultBank.setText(bankListBean.getBankName()+bankListBean.getBankCode_Name());
    }
  }

  /**
   * 获取默认银行卡(BankId=0)
   */
  public
  void getDefaultBank(int fuid, String fsbm) {
    Map<String, String> map = new HashMap<>();
    map.put("Fuid", fuid + "");
    map.put("BankId", "0");
    map.put("Fsbm", fsbm);
    // The signature is computed over Fuid, BankId and Fsbm before "Sgin" is added.
    map.put("Sgin", EncryUrl.getEncryptionParams(map));
    LogUtils.d(getClass().getName(), "fuid=" + fuid + " BankId=0 fsbm=" + fsbm);
    MyApplication.httpUtils.getDefaultBank(map)
            .enqueue(new retrofit2.Callback<DefaultBean>() {
              @Override
              public
              void onResponse(Call<DefaultBean> call, Response<DefaultBean> response) {
                // Nothing changes unless both the body and its resultData are present, so a reply
                // without resultData leaves isSuccess, errNum and the label as they were.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                  errNum = response.body().getErrNum();
                  isSuccess = response.body().isSuccess();
                  if (isSuccess) {//请求成功
                    String BankName = response.body().getResultData().getBankName();
                    String BankCode_Name = response.body().getResultData().getBankCode_Name();
                    UserBankId = response.body().getResultData().getBankId();//获取银行ID
                    txtPersonalWithdrawDefaultBank.setText(BankName + BankCode_Name);
                  } else {
                    // errNum 19 clears the card id and shows the add-card prompt. Any other
                    // failure code leaves the previous card id and label in place.
                    if (errNum == 19) {
                      UserBankId = 0;
                      txtPersonalWithdrawDefaultBank.setText(getResources().getString(R.string.add_bank_please));
                    }
                  }
                }
              }

              @Override
              public
              void onFailure(Call<DefaultBean> call, Throwable t) {
                // Only a toast is shown; isSuccess and errNum keep their last values, so the label
                // tap behaves as it did after the previous response.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
              }
            });
  }

}
