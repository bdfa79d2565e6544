/*
 * Lets the user edit the nickname and send it to the server, keeping the done button and the
 * delete icon in step with whether the field is empty. The request is a signed map of the user id,
 * the new name and the stored Fsbm. On any response the screen closes, and on a successful one the
 * new name is posted as an UpdateNicknameEvent and saved to preferences.
 */
package com.belvabex.xindi.ui.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.UpdateNicknameEvent;
import com.belvabex.xindi.model.UpdateUserInfoNickName;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Describe 修改昵称
 */

public class UpdateNicknameActivity extends BaseActivity {

    @BindView(R.id.et_update_nickname)
    EditText etUpdateNickname;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Both are loaded from preferences in initView, and a missing Fuid becomes the string "-1".
     */
    private String fuid;
    private String fsbm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("修改昵称", "", 0, View.GONE, 0);
        // The prefilled name is set before the watcher is attached, so it does not run isUpdate,
        // and the done button starts in its layout state.
        etUpdateNickname.setText(getIntent().getStringExtra("nickName"));
        tvTitleRight.setText("完成");
        etUpdateNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Length 0 disables done and hides the delete icon. Any character enables both
                // again.
                if (etUpdateNickname.getText().length() > 0) {
                    isUpdate();
                } else {
                    isNotUpdate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        fuid = SpUtils.get(this, "Fuid", -1) + "";
        fsbm = SpUtils.get(this, "Fsbm", "").toString();
    }

    @OnClick({R.id.iv_delete, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the field fires the watcher with empty text, which disables the done
                // button.
                etUpdateNickname.setText("");
                break;
            case R.id.tv_title_right:
                Map<String, String> map = new HashMap<>();
                map.put("Fuid", fuid);
                map.put("NickName", etUpdateNickname.getText().toString());
                map.put("Fsbm", fsbm);
                // The signature is computed from the map as it stands, so it has to be added after
                // the other three entries.
                map.put("Sgin", EncryUrl.getEncryptionParams(map));
                MyApplication.httpUtils.updateNickname(map).enqueue(new Callback<UpdateUserInfoNickName>() {
                    @Override
                    public void onResponse(Call<UpdateUserInfoNickName> call, Response<UpdateUserInfoNickName> response) {
                        // The screen closes on any response. The Snackbar needs a non-null body,
                        // the event and the stored name a body that reports success.
                        finish();
                        if (response != null && response.body() != null) {
                            Snackbar.make(tvTitleRight, response.body().getMsg(), 2000).show();
                            if (response.body().isSuccess()) {
                                // The name is read from the field again here, after finish, rather
                                // than taken from the value that was sent.
                                EventBus.getDefault().post(new UpdateNicknameEvent(etUpdateNickname.getText().toString()));
                                SpUtils.put(UpdateNicknameActivity.this, "NickName", etUpdateNickname.getText().toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateUserInfoNickName> call, Throwable t) {
                        // On failure the screen stays open so the user can retry, and the message
                        // is logged and shown.
                        LogUtils.e("UpdateUserInfoNickName", t.getMessage());
                        Snackbar.make(tvTitleRight, t.getMessage(), 2000).show();
                    }
                });
                break;
        }

    }

    private void isNotUpdate() {
        tvTitleRight.setClickable(false);
        ivDelete.setVisibility(View.GONE);
        // The gray title color marks the done action as disabled, while isUpdate below uses white.
        titleBarStatus("修改昵称", getString(R.string.remark_finish), 0, View.GONE, 0, ContextCompat.getColor(this, R.color.colorGray_Common));
    }

    private void isUpdate() {
        tvTitleRight.setClickable(true);
        ivDelete.setVisibility(View.VISIBLE);
        titleBarStatus("修改昵称", getString(R.string.remark_finish), 0, View.GONE, 0, ContextCompat.getColor(this, R.color.colorWhite));
    }
}
