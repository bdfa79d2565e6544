/*
 * Shows the contact details. initView sets the title bar and sends one request with the stored
 * user id and code, and the callback writes phone, email and address into three text views. A
 * network failure or an unsuccessful reply leaves those views unchanged and shows a toast. A reply
 * without a body is only logged.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.ContactUsBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
联系方式
 */
public class ContactWayActivity extends BaseActivity {

    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_email)
    TextView tvContactEmail;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;

    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_about_us_contact;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must come before getContactUs, which reads preferences and builds toasts through this
        // field.
        mContext = this;
        titleBarStatus(getResources().getString(R.string.contact_way),"",0, View.GONE, View.GONE);
        getContactUs();
    }

    public void getContactUs() {
        Map<String, String> map = new HashMap<>();
        // 0 and an empty string are passed as the defaults for the two stored values; both are
        // sent as text.
        map.put("fuid", SpUtils.get(mContext,"Fuid",0).toString());
        map.put("fsbm", SpUtils.get(mContext,"Fsbm","").toString());
        // Added after the other two entries because it is computed from the map as it stands at
        // this point.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<ContactUsBean> call = MyApplication.httpUtils.contactUs(map);
        call.enqueue(new Callback<ContactUsBean>() {
            @Override
            public void onResponse(Call<ContactUsBean> call, Response<ContactUsBean> response) {
                // The success branch reads the result data without a null check, so it relies on a
                // successful reply carrying it.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The phone and email views get a label string followed by the T_Key and
                    // T_Value fields. The address view gets the remarks text with no label.
                    tvContactPhone.setText(mContext.getResources().getString(R.string.phone)+response.body().getResultData().getT_Key());
                    tvContactEmail.setText(mContext.getResources().getString(R.string.email)+response.body().getResultData().getT_Value());
                    tvContactAddress.setText(response.body().getResultData().getRemarks());
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("contactUs", "null");
                }
            }

            @Override
            public void onFailure(Call<ContactUsBean> call, Throwable t) {
                LogUtils.e("contactUs", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
}
