/*
 * Loads nearby groups for an attached NearGroupView. getGroupData builds a parameter map from
 * stored preferences, paging and coordinates, signs it, and sends it asynchronously through the
 * shared Retrofit service. The response keeps only groups with members and hands them to the view.
 * The view reference is set on construction and cleared by detachView, and both callbacks check it
 * for null, so a response arriving after detach is dropped.
 */
package com.belvabex.xindi.ui.fragment.mvp.presenter;

import android.app.Activity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.ViewNearGroupBean;
import com.belvabex.xindi.ui.fragment.mvp.view.NearGroupView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearGroupPresenter implements IBasePresenter<NearGroupView> {

    private NearGroupView view;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    public NearGroupPresenter(NearGroupView nearGroupView) {
        attachView(nearGroupView);
    }

    @Override
    public void attachView(NearGroupView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * start is sent as the page number, and the page size and distance are fixed. Fuid and Fsbm
     * come from preferences with defaults 0 and "", so a missing user id is sent as "0".
     */
    public void getGroupData(Activity context, int start, double lon, double lat) {
        LogUtils.e("NearGroupPresenter", "获取附近的群方法");

        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(context, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(context, "Fsbm", "") + "");

        map.put("page", start + "");
        map.put("Long", lon + "");
        map.put("Lat", lat + "");
        map.put("pagesize", "20");
        map.put("distance", "200000");

        // The signature is computed over the map before Sgin is added, so any parameter that must
        // be signed has to be put above this line.
        String sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sgin);

        Call<ViewNearGroupBean> call = MyApplication.httpUtils.viewGearGroup(map);
        call.enqueue(new Callback<ViewNearGroupBean>() {
            @Override
            public void onResponse(Call<ViewNearGroupBean> call, Response<ViewNearGroupBean> response) {
                // A new list is built per response, so each call delivers only that page's groups,
                // never an accumulation across pages.
                ArrayList<ViewNearGroupBean.ResultDataBean> mDatas = new ArrayList<>();
                if (response != null && response.isSuccessful() && response.body() != null
                        && response.body().isSuccess() && response.body().getResultData() != null) {
                    ArrayList<ViewNearGroupBean.ResultDataBean> data = response.body().getResultData();
                    for (ViewNearGroupBean.ResultDataBean result : data) {
                        // Groups with a zero count are dropped; for counts 3, 0 and 5 the view
                        // receives two entries.
                        if (result.getAffiliations_Count() > 0) {
                            mDatas.add(result);
                        }
                    }
                    if (view != null) {
                        view.setData(mDatas);
                    }
                } else if (response != null && response.body() != null && response.body().getMsg() != null) {
                    LogUtils.e("NearGroup P", "获取附近群失败,请重试:" + response.body().getMsg());
                } else {
                    LogUtils.e("NearGroup P", "获取附近群失败,请重试,内容为空:" + response);
                }
            }

            @Override
            public void onFailure(Call<ViewNearGroupBean> call, Throwable t) {
                if (view != null) {
                    view.dismissLoad();
                }
                LogUtils.e("viewGearGroup", "onFailure:" + t.getMessage());
            }
        });
    }
}
