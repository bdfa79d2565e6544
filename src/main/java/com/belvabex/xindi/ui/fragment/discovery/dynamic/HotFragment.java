/*
 * Shows a paged list of feed posts, 10 per page, with pull-to-refresh, load-more, a local text
 * filter and a reload driven by the static isRefresh flag when the fragment starts. initView
 * queues page 1, wires the refresh handler, binds mDatas to a HotAdapter and only then starts a
 * one-shot AMap location fix, whose latitude and longitude only later requests carry. getData
 * builds a signed parameter map, and its callback appends each returned page to mDatas, replacing
 * the list on page 1, then scrolls toward the new rows. A network failure shows an error toast and
 * also calls MarkLoginOutUtil's loginOut.
 */
package com.belvabex.xindi.ui.fragment.discovery.dynamic;

import android.app.Activity;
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
import com.belvabex.xindi.util.MarkLoginOutUtil;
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

public class HotFragment extends BaseFragment {
    //刷新标识，为true时在onStart中重新加载第一页
    public static Boolean isRefresh= false;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int page = 1;
    /**
     * Used both as the request's pagesize and to work out the scroll target after each page
     * arrives.
     */
    private int pagesize = 10;
    /**
     * Backing list given to the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<DynamicListBean.ResultDataBean> mDatas = new ArrayList<>();
    private HotAdapter adapter;
    private Activity mActivity;
    //高德定位
    public AMapLocationClient mLocationClient = null;
    private List<DynamicListBean.ResultDataBean> resultDatas = new ArrayList<>();

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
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

                    // Only latitude and longitude are kept; they reach the server only with
                    // requests sent after this fix.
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
    public void onStart() {
        super.onStart();
        // The flag is cleared before reloading so one setting causes exactly one reload; this
        // block uses adapter and refreshlayout, so it relies on initView having run.
        if (isRefresh) {
            isRefresh = false;
            page = 1;
            mDatas.clear();
            adapter.notifyDataSetChanged();
            refreshlayout.refreshComplete();
            getData(page);
        }
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        mActivity = getActivity();

        page = 1;
        // Sent before setMap starts location, so page 1 goes out with lat and lon still 0.0.
        getData(page);
        initRefresh();

        adapter = new HotAdapter(getActivity(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Location starts last; nothing reacts to the fix except by updating lat and lon.
        setMap();
    }

    /**
     * @param page 页码
     */
    private void getData(int page) {
        // No TypeWhere key is sent here, unlike the attention and nearby requests; all keys must
        // be in the map before Sgin is computed over it.
        Map<String, String> map = new HashMap<>();
        // Fuid falls back to 0 when nothing is stored.
        map.put("fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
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
                // Any body with non-null result data is appended (page 1 replaces the list),
                // whatever isSuccess says. The message toast appears only when result data is
                // null and isSuccess is false.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // page here is the method argument captured by the callback, so a load-more
                    // raising the field afterwards does not change which page this response is
                    // treated as.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                    // For a full page this targets the first new row: after page 2 the list has 20
                    // rows and the target is 20-10=10; with fewer rows than pagesize, Math.max
                    // keeps the target at 0.
                    recyclerView.smoothScrollToPosition(Math.max(0, mDatas.size()-pagesize));
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    // Reached only when result data is null and the body is marked unsuccessful; a
                    // null result in a successful body falls through to the log line.
                    ToastUtils.showShortToast(mActivity, response.body().getMsg());
                } else {
                    LogUtils.e("getDynamicList", "hot frag null nor not success");
                }
            }

            @Override
            public void onFailure(Call<DynamicListBean> call, Throwable t) {
                ToastUtils.showShortToast(mActivity, mActivity.getString(R.string.net_error));
                LogUtils.e("getDynamicList", "onFailure:" + t.getMessage());
                // Every failure, whether the call failed or its body could not be converted, also
                // logs the user out through MarkLoginOutUtil.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
            }
        });
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // The list is cleared and the spinner closed before the request goes out; the
                // response clears again for page 1 before adding rows.
                page = 1;
                mDatas.clear();
                adapter.notifyDataSetChanged();
                refreshlayout.refreshComplete();
                getData(page);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Raised before the request and never lowered on failure, so a failed page is
                // skipped by the next load-more.
                page++;
                refreshlayout.loadMoreComplete();
                getData(page);
            }
        });
    }

    /**
     * 搜索内容
     *
     * @param s 输入的搜索内容
     */
    public void setSearch(String s) {
        resultDatas.clear();
        // 遍历所有元素，把搜到的加到新集合
        if (!TextUtils.isEmpty(s)) {
            // Case-sensitive substring match on FContent over the rows currently in mDatas, which
            // after an earlier search are only its matches.
            for (DynamicListBean.ResultDataBean temp : mDatas) {
                if (temp.getFContent().contains(s)) {
                    resultDatas.add(temp);
                }
            }
        }
        // Logs the number of matches whether or not any were found.
        LogUtils.i("setSearch", "头条搜索" + resultDatas.size());

        // With no match, including an empty or null query, the list stays as it was and a "no
        // results" toast appears.
        if (resultDatas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(resultDatas);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(mActivity, "暂无结果");
        }
    }

    /**
     * 设置定位信息
     */
    private void setMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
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
        // Stops the client created in setMap; mLocationClient is null until initView has called
        // setMap.
        mLocationClient.stopLocation();//停止定位
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client; nothing here creates a new one afterwards.
        mLocationClient.onDestroy();
    }


}
