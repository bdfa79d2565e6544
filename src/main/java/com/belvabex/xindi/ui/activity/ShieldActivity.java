/*
 * Shows two checkboxes for the user whose id arrives in the "other_id" extra and keeps them in
 * step with the server. On start, getShieldUser fetches the current settings: cb1 follows the
 * friends state and cb2 follows the look flag. Each later tap calls setShieldUser with type 1 for
 * cb1 or 2 for cb2. Both requests send the stored Fuid and Fsbm plus the other user's id, signed
 * over the other entries. A change that is rejected or fails flips its box back.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.ShieldUserInfo;
import com.belvabex.xindi.model.getShieldUserInfo;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShieldActivity extends BaseActivity {

    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;

    /**
     * Read once in initView; it is null if the extra was not passed.
     */
    private String otherId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shield;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus(getString(R.string.shield), "", View.VISIBLE, View.GONE, View.GONE);

        // Must be set before getShieldUser runs, because that request puts otherId into its map.
        otherId = getIntent().getStringExtra("other_id");

        getShieldUser();

        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShieldUser(1);
            }
        });
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShieldUser(2);
            }
        });
    }

    private void getShieldUser() {

        Map<String, String> map = new HashMap<>();

        // The stored user id, with 1 as the default when none is saved, is turned into text
        // because the map holds strings only.
        map.put("Fuid", SpUtils.get(ShieldActivity.this, "Fuid", 1) + "");

        map.put("Fsbm", SpUtils.get(ShieldActivity.this, "Fsbm", "") + "");

        map.put("hy_fuid", otherId);

        //签名串
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getShieldUserInfo(map).enqueue(new Callback<getShieldUserInfo>() {
            @Override
            public void onResponse(Call<getShieldUserInfo> call, Response<getShieldUserInfo> response) {
                // When any part of the reply is missing or unsuccessful, both boxes keep the state
                // the layout gave them.
                if (response == null
                        || response.body() == null
                        || response.body().getResultData() == null
                        || !response.body().isSuccess()) {

                    return;
                }

                // The reply's two flags set the boxes directly, so a server value always overrides
                // a tap made before the reply arrives.
                if (response.body().getResultData().isFriendsState()) {
                    cb1.setChecked(true);
                } else {
                    cb1.setChecked(false);
                }

                if (response.body().getResultData().isIsLook()) {
                    cb2.setChecked(true);
                } else {
                    cb2.setChecked(false);
                }
            }

            @Override
            public void onFailure(Call<getShieldUserInfo> call, Throwable t) {
                LogUtils.e("getShieldUserInfo", t.getMessage());
            }
        });

    }

    private void setShieldUser(final int type) {
        // The progress dialog opened here is closed in both callbacks.
        showDialog(ShieldActivity.this);
        Map<String, String> map = new HashMap<>();

        map.put("Fuid", SpUtils.get(ShieldActivity.this, "Fuid", 1) + "");

        map.put("Fsbm", SpUtils.get(ShieldActivity.this, "Fsbm", "") + "");

        map.put("hy_fuid", otherId);

        // Type is 1 for cb1 and 2 for cb2, and the callbacks use the same value to choose which
        // box to flip back.
        map.put("Type", type + "");

        //签名串
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.ShieldUserInfo(map).enqueue(new Callback<ShieldUserInfo>() {
            @Override
            public void onResponse(Call<ShieldUserInfo> call, Response<ShieldUserInfo> response) {
                // Closed first, so the dialog goes away whether or not the change was accepted.
                dismissDialog();
                if (response == null
                        || response.body() == null
                        || !response.body().isSuccess()) {

                    // The tap has already flipped the box before this request. For example, a box
                    // that was unchecked shows checked after the tap and becomes unchecked again
                    // here when the server declines.
                    if (type == 1) {
                        cb1.toggle();
                    } else {
                        cb2.toggle();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShieldUserInfo> call, Throwable t) {
                LogUtils.e("ShieldUserInfo", "onFailure" + t.getMessage());
                dismissDialog();
                // the request did not go through, so restore the previous state
                if (type == 1) {
                    cb1.toggle();
                } else {
                    cb2.toggle();
                }
            }
        });

    }

}
