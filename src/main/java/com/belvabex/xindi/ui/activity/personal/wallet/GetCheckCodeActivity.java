/*
 * Lets the user recover the payment password by phone: the TimeButton's listener checks the typed
 * number and requests an SMS code, and the confirm button sends the phone and the typed code to be
 * verified. Both requests are string maps signed with a Sgin entry and sent asynchronously through
 * MyApplication.httpUtils. A successful check opens SettingPayPswActivity with the ID and code
 * returned by the server, then closes this screen. The two steps share only the edit fields, and
 * the confirm step reads them afresh rather than relying on the first request having run.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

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
import com.belvabex.xindi.model.SendPhoneCode;
import com.belvabex.xindi.model.bean.VertifyPhoneBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.TimeButton;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class GetCheckCodeActivity extends BaseActivity {

    @BindView(R.id.edit_code_phone)
    EditText editCodePhone;
    @BindView(R.id.timebutton_get_check_code)
    TimeButton timebuttonGetCheckCode;
    @BindView(R.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R.id.btn_code_sure)
    Button btnCodeSure;
    /**
     * Set to this activity in initView and used as the context for toasts and intents, including
     * inside the network callbacks.
     */
    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_get_check_code;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.find_pay_psw), "", 0, View.GONE, View.GONE);

        //获取验证码
        timebuttonGetCheckCode.setListener(new TimeButton.OnTimeclickListener() {
            // Reads the phone from the edit field, not from the phone argument. Returns 1 only
            // when a code request was enqueued, and 0 when the field is empty or the number fails
            // the pattern, after showing the matching toast.
            @Override
            public int OnTimeclickListenerResult(String phone) {
                int result = 0;
                String MobilePhone = editCodePhone.getText().toString().trim();
                if (!TextUtils.isEmpty(MobilePhone) && !"".equals(MobilePhone)) {
                    // The number must be exactly 11 digits: a 1, then a second digit from 3 to 9,
                    // then nine more digits. For example 13812345678 matches, 12812345678 fails on
                    // its second digit, and 1381234567 fails on length.
                    boolean whetHerMatch = Pattern.matches("^((13[0-9])|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])\\d{8}$", MobilePhone);
                    if (whetHerMatch) {
                        getPhoneCode(MobilePhone);
                        result = 1;
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.phone_error));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_phone));
                }

                return result;
            }
        });


    }

    /**
     * Acts only when both the phone and code fields are non-empty after trimming; the phone is not
     * checked against the pattern here. The phone is checked first, so when both fields are empty
     * only the phone prompt appears.
     */
    @OnClick(R.id.btn_code_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code_sure:
                String phone = editCodePhone.getText().toString().trim();
                String code = editCheckCode.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && !"".equals(phone)) {
                    if (!TextUtils.isEmpty(code) && !"".equals(code)) {
                        getPhoneCode(phone, code);

                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_vertify_code));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_phone));
                }
                break;

            default:
                break;
        }
    }

      /*
      * 发送验证码接口
      * MobilePhone
      * SendType:2
      * IsPhone:1
      * Sgin
      * */

    private void getPhoneCode(String MobilePhone) {
        // SendType 2 is shared with the verify request below; Sgin is put last so it is computed
        // from the three entries already in the map.
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", MobilePhone);
        map.put("SendType", "2");
        map.put("IsPhone", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.sendPhoneCode(map).enqueue(new retrofit2.Callback<SendPhoneCode>() {
            // The reply body is not read here; only a transport failure gives the user feedback.
            @Override
            public void onResponse(Call<SendPhoneCode> call, Response<SendPhoneCode> response) {

            }

            @Override
            public void onFailure(Call<SendPhoneCode> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }

    /*
    * 验证手机号接口
    * */
    private void getPhoneCode(String MobilePhone, String Code) {
        // Code takes the place of IsPhone in this request, and Sgin again goes in last, over the
        // other three entries.
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", MobilePhone);
        map.put("Code", Code);
        map.put("SendType", "2");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.verificatePhone(map).enqueue(new retrofit2.Callback<VertifyPhoneBean>() {
            @Override
            public void onResponse(Call<VertifyPhoneBean> call, Response<VertifyPhoneBean> response) {
                // A null body, which Retrofit returns for a non-2xx status, is handled the same
                // way as a network error.
                if (response.body() == null) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                    return;
                }
                LogUtils.e(getClass().getName(), "发送验证码:" + response.body().getMsg());
                // On success the ResultData ID and Code are passed on as the mobilePhone and code
                // extras, with pay_psw set to 2, and this screen finishes so that back navigation
                // skips it. Otherwise the server message is shown and the user can try again.
                if (response != null && response.body().isSuccess()) {
                    String mobileVPhone = response.body().getResultData().getID();
                    String Vcode = response.body().getResultData().getCode();
                    startActivity(new Intent(mContext, SettingPayPswActivity.class).putExtra("pay_psw", 2).putExtra("mobilePhone", mobileVPhone).putExtra("code", Vcode));
                    finish();
                } else {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<VertifyPhoneBean> call, Throwable t) {
                LogUtils.e(getClass().getName(), "验证手机号失败:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }
}
