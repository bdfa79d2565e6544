/*
 * Changes the payment password in three steps on one screen: the old password, the new one, and
 * the new one again, each typed into its own grid view that is shown in turn. As each grid fills,
 * its listener stores the entry in a field, hides the finished view and reveals the next. When the
 * two new entries match, updatePayPsw sends Fuid, Fsbm and both passwords MD5-hashed, with a Sgin
 * value computed over them, as an asynchronous Retrofit call. Success closes the activity; other
 * results show a toast.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.UpdatePayPswBean;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePayPswActivity extends BaseActivity {
    @BindView(R.id.edit_wallet_pay_psw_origin)
    GridPasswordView editWalletPayPswOrigin;
    
    @BindView(R.id.edit_wallet_pay_psw_new)
    GridPasswordView editWalletPayPswNew;
    
    @BindView(R.id.edit_wallet_pay_psw_new_check)
    GridPasswordView editWalletPayPswNewCheck;
    
    @BindView(R.id.txt_wallet_psw_remind)
    TextView txtWalletPswRemind;
    
    private Context mContext;
    private int fuid = 0;
    private String fsbm = "";
    /**
     * Set when the first grid fills and read only when the request is built.
     */
    private String originPsw;
    /**
     * Must be set before the confirmation listener compares it; the confirmation grid is only
     * shown after this step finishes, which guarantees that order.
     */
    private String newPsw;
    private String checkNewPsw = "";
    
    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.update_pay_psw), "", 0, View.GONE, View.GONE);
        // The stored value is turned into a string and parsed back, so a non-numeric stored value
        // would throw NumberFormatException.
        fuid = Integer.parseInt(SpUtils.get(mContext, "Fuid", 0) + "");
        fsbm = SpUtils.get(mContext, "Fsbm", "") + "";
        editWalletPayPswOrigin.requestFocus();
        
        editWalletPayPswOrigin.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            
            @Override
            public void onTextChanged(String psw) {
                
            }
            
            @Override
            public void onInputFinish(String psw) {
                originPsw = psw;
                editWalletPayPswOrigin.setVisibility(View.GONE);
                editWalletPayPswNew.setVisibility(View.VISIBLE);
                // Keeps the confirmation grid hidden during the second step so only one grid takes
                // input at a time.
                editWalletPayPswNewCheck.setVisibility(View.GONE);
                editWalletPayPswNew.requestFocus();
                txtWalletPswRemind.setText(getResources().getString(R.string.update_input_new_pay_psw));
            }
        });
        
        editWalletPayPswNew.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            
            @Override
            public void onTextChanged(String psw) {
                
            }
            
            @Override
            public void onInputFinish(String psw) {
                // Focus moves to the confirmation grid before it is made visible a few lines
                // below.
                editWalletPayPswNewCheck.requestFocus();
                newPsw = editWalletPayPswNew.getPassWord();
                editWalletPayPswOrigin.setVisibility(View.GONE);
                editWalletPayPswNew.setVisibility(View.GONE);
                editWalletPayPswNewCheck.setVisibility(View.VISIBLE);
                txtWalletPswRemind.setText(getResources().getString(R.string.update_input_new_again_pay_psw));
            }
        });
        
        editWalletPayPswNewCheck.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            
            @Override
            public void onTextChanged(String psw) {
                
            }
            
            @Override
            public void onInputFinish(String psw) {
                editWalletPayPswNewCheck.requestFocus();
                checkNewPsw = editWalletPayPswNewCheck.getPassWord();
                // On a mismatch only a toast appears; the three entries stay as they are and no
                // request is sent.
                if (!newPsw.equals(checkNewPsw)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.pay_psw_not_same));
                } else {
                    // checkNewPsw equals newPsw at this point, so sending either gives the same
                    // request.
                    updatePayPsw(fuid, originPsw, checkNewPsw, fsbm);
                }
            }
        });
        
    }
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_update_pay_psw;
    }
    
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    
    /**
     * <p>
     * 修改支付密码
     */
    public void updatePayPsw(int fuid, String OldPayPwd, String PayPwd, String fsbm) {
        LogUtils.d(getClass().getName(), "fuid=" + fuid + " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        // Old and new passwords are hashed the same way before they go into the map.
        map.put("OldPayPwd", EncoderData.EncoderByMd5(OldPayPwd));
        map.put("PayPwd", EncoderData.EncoderByMd5(PayPwd));
        map.put("Fsbm", fsbm);
        // Sgin is computed from the four entries above, so any key put after this line would not
        // be part of its input.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        
        MyApplication.httpUtils.updatePayPsw(map).enqueue(new Callback<UpdatePayPswBean>() {
            
            @Override
            public void onResponse(Call<UpdatePayPswBean> call, Response<UpdatePayPswBean> response) {
                // A null body, such as Retrofit gives for a non-2xx reply, is ignored without a
                // toast and the screen stays open.
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.setting_update_pay_psw_success));
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }
            
            @Override
            public void onFailure(Call<UpdatePayPswBean> call, Throwable t) {
                // Network failure leaves the activity open with the entries as they were.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
    
}
