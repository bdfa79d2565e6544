/*
 * Shows and changes the user's sex setting. initView marks the current choice from the locally
 * stored "Sex" value, and tapping a row sends 1 or 0 to the update endpoint. On a successful reply
 * the server's sex value is stored back locally and a SwitchSexEvent is posted on the default
 * EventBus for other screens. The screen then closes.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.SwitchSexEvent;
import com.belvabex.xindi.model.UpdateUserInfoSex;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SexActivity extends BaseActivity {


    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.rl_man)
    RelativeLayout rlMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.rl_woman)
    RelativeLayout rlWoman;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sex;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("性别", "", 0, View.GONE,View.GONE);
        // Concatenating with "" turns the stored value into a string; an absent value becomes
        // empty.
        String sex = "" + SpUtils.get(SexActivity.this, "Sex", "");
        // Only "男" marks the male row; any other value, including empty, marks the female row.
        if ( sex.equals("男")){
            ivMan.setVisibility(View.VISIBLE);
            ivWoman.setVisibility(View.GONE);
        }else {
            ivWoman.setVisibility(View.VISIBLE);
            ivMan.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_man, R.id.rl_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                // The male row sends 1 and the female row sends 0.
                upDateSex(1);
                break;
            case R.id.rl_woman:
                upDateSex(0);
                break;
        }
    }

    private void upDateSex(int i) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Sex", "" + i);
        // The signature covers Fuid, Fsbm and Sex, so it is added after them.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.updateUserInfoSex(map).enqueue(new Callback<UpdateUserInfoSex>() {
            @Override
            public void onResponse(Call<UpdateUserInfoSex> call, Response<UpdateUserInfoSex> response) {
                // A reply counts as applied when its body reports success, and its message is
                // toasted before the result is read.
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    Toast.makeText(SexActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    // The branch follows the sex value the server returns, not the row that was
                    // tapped: "男" takes the male path and anything else takes the female one.
                    if (response.body().getResultData().getSex().equals("男")) {
                        // Stores the server's value as it came, while the event carries the fixed
                        // string for its branch.
                        SpUtils.put(getApplication(), "Sex", response.body().getResultData().getSex());
                        EventBus.getDefault().post(new SwitchSexEvent("男"));
                        ivMan.setVisibility(View.VISIBLE);
                        ivWoman.setVisibility(View.GONE);
                        // The screen closes right after the icons change, and the stored value
                        // drives the marks the next time it opens.
                        finish();
                    } else {
                        SpUtils.put(getApplication(), "Sex", response.body().getResultData().getSex());
                        EventBus.getDefault().post(new SwitchSexEvent("女"));
                        ivMan.setVisibility(View.GONE);
                        ivWoman.setVisibility(View.VISIBLE);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserInfoSex> call, Throwable t) {
                // Network failures are only logged; the marks stay unchanged and the screen stays
                // open.
                LogUtils.e("UpdateUserInfoSex", t.getMessage());
            }
        });

    }

}
