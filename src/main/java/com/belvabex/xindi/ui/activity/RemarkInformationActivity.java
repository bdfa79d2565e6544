/*
 * Edits the memo name shown for another user, who is named by the "other_id" intent extra. A
 * TextWatcher on the input toggles the title bar's right-hand finish label and the delete icon.
 * When there is text, the label turns white and clickable and the icon shows; when the field is
 * empty, the label is gray and unclickable and the icon is hidden. Tapping finish sends the memo
 * with the current user's stored Fuid and Fsbm. A success reply also saves it through
 * MyApplication.userDao together with the "HeadUrl" extra.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.MemoNameEdit;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RemarkInformationActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Title bar views are looked up by id in initView rather than bound by annotation.
     */
    private TextView tv_title_right;
    private ImageView iv_title_back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_remark_information;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
        // Starts in the empty-field state: gray finish label with no click listener yet.
        titleBarStatus(getString(R.string.remark_information), getString(R.string.remark_finish), 0, View.GONE, View.VISIBLE, ContextCompat.getColor(this, R.color.colorGray_Common));
        etRemark.addTextChangedListener(this);

        iv_title_back.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s; both hold the same text, and each keystroke
        // re-applies the matching title state.
        if (etRemark.getText().length() > 0) {
            isRemark();
        } else {
            isNotRemark();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Reachable only after isRemark has attached the listener, which happens once the
            // field first has text.
            case R.id.tv_title_right:
                // Prefixing "" turns the Editable into a String.
                memoNameEdit("" + etRemark.getText());
                // The page finishes as soon as the request is queued, without waiting for the
                // server's reply.
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged, which calls isNotRemark and hides this
                // icon again.
                etRemark.setText("");
                break;

        }
    }

    /**
     * 备注赋值
     * @param text
     */
    private void memoNameEdit(final String text) {
        final Map<String,String> map = new HashMap<>();
        // Fuid falls back to 1 and Fsbm to an empty string when nothing is stored under those
        // keys.
        map.put("Fuid", ""+ SpUtils.get(this,"Fuid",1)+"");
        map.put("Fsbm", ""+ SpUtils.get(this,"Fsbm",""));
        map.put("hy_fuid", getIntent().getStringExtra("other_id"));
        map.put("MemoName", text);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.MemoNameEdit(map).enqueue(new retrofit2.Callback<MemoNameEdit>() {
            @Override
            public void onResponse(Call<MemoNameEdit> call, Response<MemoNameEdit> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The local copy is written only after the server accepts the memo, keyed by
                    // the same other_id that was sent.
                    MyApplication.userDao.addDate(getIntent().getStringExtra("other_id"),text, getIntent().getStringExtra("HeadUrl"));
                    Toast.makeText(RemarkInformationActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(RemarkInformationActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("MemoNameEdit", "null");
                }
            }

            @Override
            public void onFailure(Call<MemoNameEdit> call, Throwable t) {
                LogUtils.e("MemoNameEdit","onFailure " +t.getMessage() );
                ToastUtils.showShortToast(RemarkInformationActivity.this, "备注保存失败");
            }
        });
    }

    /**
     * 无内容--隐藏删除按钮
     */
    private void isNotRemark() {
        // Making the label unclickable stops taps on finish from sending an empty memo.
        tv_title_right.setClickable(false);
        ivDelete.setVisibility(View.GONE);
        titleBarStatus(getString(R.string.remark_information), getString(R.string.remark_finish), 0, View.GONE, View.VISIBLE, ContextCompat.getColor(this, R.color.colorGray_Common));
    }

    /**
     * 有效--显示完成按钮
     */
    private void isRemark() {
        tv_title_right.setClickable(true);
        ivDelete.setVisibility(View.VISIBLE);
        // White text marks the finish label as active, in contrast to the gray empty state.
        titleBarStatus(getString(R.string.remark_information), getString(R.string.remark_finish), 0, View.GONE, View.VISIBLE, ContextCompat.getColor(this, R.color.colorWhite));
        // Re-attached on every keystroke that leaves text; setting the listener again simply
        // replaces the previous one.
        tv_title_right.setOnClickListener(this);
    }
}
