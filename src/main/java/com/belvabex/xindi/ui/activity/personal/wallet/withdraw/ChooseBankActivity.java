/*
 * Lists the bank types the server offers so the user can pick one. initView reads Fsbm from
 * SpUtils, attaches an adapter over the shared data list and starts getBankType, whose callback
 * appends the returned entries and refreshes the adapter. Tapping a row sends that entry back as
 * the "BankTypeBean" extra with result code 1 and closes the screen.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.BankTypeBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public
class ChooseBankActivity extends BaseActivity {

    /**
     * Filled only by the getBankType callback and read by the row click handler. Nothing clears
     * it, so each getData call appends to whatever the list already holds.
     */
    private List<BankTypeBean.ResultDataBean> data = new ArrayList<>();
    private BankTypeAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    private String fsbm;

    @Override
    protected
    int getContentViewId() {
        return R.layout.activity_personal_choose_bank;
    }

    @Override
    protected
    boolean isFullScreen() {
        return false;
    }

    @Override
    protected
    void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.choose_bank), "", 0, View.GONE, View.GONE);
        // Fsbm becomes the empty string when nothing is stored, and that value is still sent and
        // signed.
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();

        adapter = new BankTypeAdapter(data, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The request is only enqueued here, so rows arrive in the callback after initView has
        // returned.
        getData();

        adapter.setOnItemClickListener(new BankTypeAdapter.OnItemClickListener() {
            @Override
            public
            void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The entry is cast to Serializable so it can travel as an extra, and it is passed
                // back under the key "BankTypeBean".
                intent.putExtra("BankTypeBean", (Serializable) data.get(position));
                setResult(1, intent);
                finish();
            }
        });
    }


    private
    void getData() {
        getBankType(fsbm);
    }

    public
    void getBankType(String fsbm) {
        LogUtils.d(getClass().getName()," fsbm="+fsbm);
        Map<String,String> map=new HashMap<>();
        map.put("Fsbm",fsbm);
        // The signature is built from a map holding only Fsbm, before "Sgin" itself is added.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getBankType(map)
                .enqueue(new retrofit2.Callback<BankTypeBean>() {
                    @Override
                    public
                    void onResponse(Call<BankTypeBean> call, Response<BankTypeBean> response) {
                        // A success appends the rows, a body marked unsuccessful shows the server
                        // message, and a missing response or body is only logged.
                        if (response != null && response.body() != null && response.body().isSuccess()) {

                            data.addAll(response.body().getResultData());
                            adapter.notifyDataSetChanged();
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("getBankType", "null");
                        }
                    }

                    @Override
                    public
                    void onFailure(Call<BankTypeBean> call, Throwable t) {
                        LogUtils.e("getBankType", "onFailure:" + t.getMessage());
                        // A transport failure logs the message and shows the network-error toast,
                        // and the list keeps whatever it already held.
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }


}
