/*
 * Shows a full-screen popup over a dimmed background. Confirm sends the stored user id, the post
 * id, the typed amount and the stored fsbm, signed, through the shared Retrofit client, and the
 * answer arrives on the callback. Cancel only dismisses. Confirm dismisses only when the server
 * reports success, so after a refusal the user can correct the amount.
 */
package com.belvabex.xindi.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.TrafficRewardBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rewards (打赏) a post's author with the coins the user types in. The server checks the amount
 * and the balance; its message is shown, and the popup closes on success.
 */
public class RewardPopWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private int FindId;
    private EditText etAmount;

    public RewardPopWindow(Activity activity, int FindId) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_reward, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mActivity = activity;
        this.FindId = FindId;
        // The colour is black at alpha 0xb0 (about 69%), which dims the screen behind the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        etAmount = (EditText) getContentView().findViewById(R.id.et_reward_amount);
        getContentView().findViewById(R.id.bt_cancel).setOnClickListener(this);
        getContentView().findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {
            dismiss();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The defaults 0 and "" make SpUtils return an Integer and a String; a user with no stored
        // id sends "0".
        map.put("fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("FindId", FindId + "");
        map.put("Amount", etAmount.getText().toString().trim());
        map.put("fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        // The signature is computed over the entries already in the map, so it must be added last;
        // changing an entry afterwards leaves it computed for the old values.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.trafficReward(map).enqueue(new Callback<TrafficRewardBean>() {
            @Override
            public void onResponse(Call<TrafficRewardBean> call, Response<TrafficRewardBean> response) {
                // A response without a body, as Retrofit gives for an HTTP error status, shows
                // nothing and leaves the popup open.
                if (response.body() != null) {
                    ToastUtils.showShortToast(mActivity, response.body().getMsg());
                    if (response.body().isSuccess()) {
                        dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrafficRewardBean> call, Throwable t) {
                LogUtils.e("trafficReward", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mActivity, mActivity.getResources().getString(R.string.net_error));
            }
        });
    }
}
