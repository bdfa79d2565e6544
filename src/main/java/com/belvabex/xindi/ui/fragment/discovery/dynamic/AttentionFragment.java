/*
 * Shows a vertically scrolling list of feed posts requested with TypeWhere "GZQ" in pages of 50,
 * with pull-to-refresh, load-more and a local text filter. initView resets paging, queues the
 * first request, starts a one-shot AMap location fix, wires the refresh handler and then binds
 * mDatas to a HotAdapter. Each successful response appends to mDatas and notifies the adapter, so
 * the list and adapter share one backing list. The location listener only stores lat and lon,
 * which requests sent after the fix carry. setSearch narrows mDatas in place to the entries whose
 * content contains the query.
 */
package com.belvabex.xindi.ui.fragment.discovery.dynamic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.dynamic.HotAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.bean.DynamicListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionFragment extends BaseFragment {
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page number for the next request: 1 at start and after a refresh, raised by one on each
     * load-more.
     */
    private int page = 1;
    private int pagesize = 50;
    /**
     * Backing list handed to the adapter; responses append to it, while refresh and search replace
     * its contents, so each change is followed by notifyDataSetChanged.
     */
    private List<DynamicListBean.ResultDataBean> mDatas = new ArrayList<>();
    private HotAdapter adapter;
    private Context mContext;
    //高德定位
    public AMapLocationClient mLocationClient = null;
    /**
     * Scratch list for setSearch, cleared at the start of every call.
     */
    private List<DynamicListBean.ResultDataBean> resultDatas = new ArrayList<>();

    //声明AMapLocationListener监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息

                    // Only latitude and longitude are kept from the fix; a request sent before
                    // this point sends 0.0 for both, since the fields are never set otherwise.
                    lat = aMapLocation.getLatitude();
                    lon = aMapLocation.getLongitude();

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    //定位经纬度
    private double lat, lon;

    @Override
    protected int getContentView() {
        return R.layout.recylcerview;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }


    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        mContext = getActivity();

        // Resetting here means a re-created view starts again from page 1 with an empty list.
        page = 1;
        mDatas.clear();
        // The request is only queued here, before location starts, so it carries lat and lon of
        // 0.0; its callback uses adapter, which is assigned below within this same main-thread
        // call, before Retrofit delivers the response.
        getAttentionList(page);
        setMap();
        initRefresh();

        adapter = new HotAdapter(getActivity(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    //获取关注的动态列表
    private void getAttentionList(int page) {
        // Every parameter goes into the map before Sgin, because the signature is computed over
        // the map as it stands at that moment; a key added after the Sgin line would not be
        // covered.
        Map<String, String> map = new HashMap<>();
        // SpUtils returns the stored Fuid or the default 0, and concatenation with "" turns it
        // into text such as "0".
        map.put("fuid", "" + SpUtils.get(mContext, "Fuid", 0));
        map.put("TypeWhere", "GZQ");
        map.put("page", "" + page);
        map.put("Lat", "" + lat);
        map.put("Long", "" + lon);
        map.put("distance", "1000");
        map.put("pagesize", "" + pagesize);
        map.put("fsbm", "" + SpUtils.get(getActivity(), "Fsbm",""));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getDynamicList(map).enqueue(new Callback<DynamicListBean>() {
            @Override
            public void onResponse(Call<DynamicListBean> call, Response<DynamicListBean> response) {
                // A successful body appends its page to mDatas; a body marked unsuccessful shows
                // its server message; a null response or body is only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("getDynamicList", "attention null nor not success");
                }
            }

            @Override
            public void onFailure(Call<DynamicListBean> call, Throwable t) {
                LogUtils.e("getDynamicList", "onFailure:" + t.getMessage());
                // On a network failure the list is left as it was and only a toast appears.
                ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // The list is emptied and the spinner closed at once, before the page 1 request is
                // sent, so the spinner never waits for the server.
                page = 1;
                if (mDatas != null) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                refreshlayout.refreshComplete();
                getAttentionList(page);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                refreshlayout.loadMoreComplete();
                // page is raised before the request and is not lowered if that request fails, so
                // the next load-more asks for the page after it.
                page++;
                getAttentionList(page);
            }
        });
    }

    /**
     * 搜索动态内容
     *
     * @param s 输入的搜索内容
     */
    public void setSearch(String s) {
        resultDatas.clear();
        // 遍历所有元素，把搜到的加到新集合

        if (!TextUtils.isEmpty(s)) {
            // The match is a case-sensitive substring test on FContent over what mDatas holds now,
            // which after an earlier search is only the earlier matches, not the whole loaded
            // feed.
            for (DynamicListBean.ResultDataBean temp : mDatas) {
                if (temp.getFContent().contains(s)) {
                    resultDatas.add(temp);
                }
            }
        }

        // With no match, including an empty or null query, mDatas stays unchanged and a "no
        // results" toast appears instead.
        if (resultDatas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(resultDatas);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), "暂无结果");
        }
    }


    /**
     * Uses the application context for the client and sets setOnceLocation(true), so one
     * startLocation yields a single fix delivered to mLocationListener.
     */
    private void setMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // mLocationClient is null until setMap runs from initView, and both lifecycle methods call
        // it without a check.
        mLocationClient.stopLocation();//停止定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client built in setMap.
        mLocationClient.onDestroy();
    }

}
