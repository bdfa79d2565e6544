/*
 * Fetches the user's friend list into a RecyclerView and hands the adapter's selection back to the
 * caller. Back closes without a result. The right title action returns result code -1 with the
 * selection in the "selected" extra.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.UploadMyFriendsAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadMyFrendsActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    private UploadMyFriendsAdapter adapter;
    private ArrayList<MyFriends.ResultDataBean> mDatas;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_my_friends;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:

                // -1 is the value of Activity.RESULT_OK, and the selection is whatever the adapter
                // holds at the moment of the click.
                setResult(-1, new Intent().putExtra("selected", adapter.getSelected()));
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        mDatas = new ArrayList<>();
        // The adapter gets the same list object that getData later clears and refills, so
        // notifyDataSetChanged shows the new rows without handing over a new list.
        adapter = new UploadMyFriendsAdapter(rc, mDatas, R.layout.item_upload_my_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rc.setLayoutManager(linearLayoutManager);
        rc.setAdapter(adapter);

        super.initView();
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // A missing stored Fuid falls back to 1.
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myFriends(map).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                // The list is replaced only when the body and its data are present and the call
                // reports success. Otherwise the current rows stay.
                if (response != null && response.body() != null && response.body().getResultData() != null && response.body().isSuccess()) {
                    mDatas.clear();
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                // Failures are only logged, and the list keeps what it had, which is empty on
                // first load.
                LogUtils.e("MyFriends", t.getMessage());

            }
        });
    }
}
