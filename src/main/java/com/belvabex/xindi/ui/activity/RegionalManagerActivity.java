/*
 * Collects a name, ID card number, full-time choice and agreement consent, then submits a
 * team-manager request. The listeners set up in initView mirror the radio group into isFullTime
 * and the checkbox into isArgeement, and onClick reads those fields when submit is tapped. A valid
 * form posts Fuid, Fsbm, IsFullTime and IDCard with Sgin, then finishes on success or toasts the
 * server's msg. An invalid form gets a toast naming what is missing, and the agreement text opens
 * PromotionActivity with the agreement page as its webUrl.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.CheckTeamManagerBean;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegionalManagerActivity extends BaseActivity {
    @BindView(R.id.act_regionalmanager_et_name)
    EditText etName;
    @BindView(R.id.act_regionalmanager_et_idcard)
    EditText etIdcard;
    @BindView(R.id.act_regionalmanager_rg_isfulltime)
    RadioGroup rgIsfulltime;
    @BindView(R.id.act_regionalmanager_bt_submit)
    Button btSubmit;
    @BindView(R.id.act_regionalmanager_cb_agreement)
    CheckBox cbAgreement;

    /**
     * Stays false until a radio button is checked; it is sent as the text true or false.
     */
    private boolean isFullTime;
    /**
     * Mirrors the checkbox; submit is refused while it is false.
     */
    private boolean isArgeement;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_area_manager;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("代驾团队经理认证", "", 0,View.GONE, View.GONE);
        rgIsfulltime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Any other checked ID, including -1 when the group is cleared, leaves isFullTime
                // unchanged.
                if (R.id.act_regionalmanager_rb_fulltime == checkedId) {
                    isFullTime = true;
                } else if (R.id.act_regionalmanager_rb_nofulltime == checkedId) {
                    isFullTime = false;
                }
            }
        });
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isArgeement = isChecked;
            }
        });
    }

    @OnClick({R.id.act_regionalmanager_bt_submit, R.id.act_regionalmanager_tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_regionalmanager_tv_agreement:
                //注册协议
                startActivity(new Intent(this, PromotionActivity.class).putExtra("webUrl", "http://www.app.example/Daij/Agreement.html"));
                break;
            case R.id.act_regionalmanager_bt_submit:
                // All three conditions must hold. For example, name "A" with an empty ID card
                // fails here, then matches the next branch and shows the name/ID toast. Both
                // fields filled with the box unchecked reaches the last branch instead.
                if (!etName.getText().toString().isEmpty() && !etIdcard.getText().toString().isEmpty() && isArgeement) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
                    map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
                    map.put("IsFullTime", "" + isFullTime);
                    map.put("IDCard", "" + etIdcard.getText().toString());
                    // Sgin is computed after the other four entries are in the map.
                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                    MyApplication.httpUtils.regionalManager(map).enqueue(new retrofit2.Callback<CheckTeamManagerBean>() {
                        @Override
                        public void onResponse(Call<CheckTeamManagerBean> call, Response<CheckTeamManagerBean> response) {
                            // Success needs both an HTTP success and the body's own isSuccess; a
                            // body that reports failure shows its msg instead.
                            if (response != null && response.body() != null && response.isSuccessful() && response.body().isSuccess()) {
                                finish();
                            } else if (response != null && response.body() != null) {
                                ToastUtils.showShortToast(RegionalManagerActivity.this, response.body().getMsg());
                            } else {
                                // With no body, nothing is shown to the user; only a log line is
                                // written.
                                LogUtils.e("regionalManager", "null or not success");
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckTeamManagerBean> call, Throwable t) {
                            // Network failures are likewise only logged, leaving the form as it
                            // was.
                            LogUtils.e("regionalManager", t.getMessage());
                        }
                    });
                } else if (etName.getText().toString().isEmpty() || etIdcard.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(this, "姓名或身份证不能为空");
                } else if (!isArgeement) {
                    ToastUtils.showShortToast(this, "阅读并同意代驾团队经理协议方可提交注册");
                }
                break;
        }
    }
}
