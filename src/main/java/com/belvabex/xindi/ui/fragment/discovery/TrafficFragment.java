/*
 * Lists traffic posts near the device, paging them into a list that is shared with the adapter.
 * initView reads fuid from preferences and starts a one-shot AMap location request. The location
 * callback stores latitude and longitude and requests page 1. Every request signs fuid, page,
 * size, position, a fixed distance and Fsbm. Refresh clears the list and reloads page 1, load-more
 * appends the next page, and setSearch narrows the loaded rows by content. Tapping an item's audio
 * starts MusicPlayerService with its URL. The location client is stopped in onStop and destroyed
 * in onDestroy.
 */
package com.belvabex.xindi.ui.fragment.discovery;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.belvabex.xindi.adapter.discovery.traffic.TrafficAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.bean.TrafficListBean;
import com.belvabex.xindi.service.MusicPlayerService;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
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

/**
 * 发现之停车场--智慧交通
 */
public class TrafficFragment extends BaseFragment {
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity mActivity;

    private TrafficAdapter adapter;
    /**
     * fuid is read from preferences in initView, page is the last page requested, and pagesize is
     * sent with every request.
     */
    private int fuid = 0, page = 1, pagesize = 10;
    private int totalPages;
    /**
     * Overwritten from each successful response.
     */
    private int rowCount = 0;
    /**
     * These are 0.0 until the one-shot location fix arrives, which asks for the first page.
     */
    private double lat,lon;
    private AMapLocationClientOption mLocationOption;
    /**
     * Created in setMap, stopped in onStop and destroyed in onDestroy; both lifecycle methods
     * dereference it, so they rely on setMap having run.
     */
    public AMapLocationClient mLocationClient = null;

    private List<TrafficListBean.ResultDataBean> mDatas = new ArrayList<>();
    private List<TrafficListBean.ResultDataBean> resultDatas = new ArrayList<>();
    /**
     * Created with the fragment and stopped and released in onDestroy; tapped audio is played
     * through MusicPlayerService, not through this player.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void initView(View view) {
        super.initView(view);
        mActivity = getActivity();
        initRefresh();
        // The first page is requested from the location callback, after fuid is read and with the
        // fix.
        page = 1;
        // SpUtils.get returns an object, so it is turned into text and parsed; when no Fuid is
        // stored, the default 0 is used.
        fuid = Integer.parseInt(SpUtils.get(mActivity, "Fuid", 0).toString());
        adapter = new TrafficAdapter(mActivity, mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Location starts after the adapter is attached, because the listener's getData ends in
        // adapter.notifyDataSetChanged.
        setMap();

        adapter.setOnAudioClickListener(new TrafficAdapter.OnAudioListener() {
            @Override
            public void onAudioClick(String url) {
                ToastUtils.showShortToast(mActivity, "播放音频");

                // The audio URL goes to the service in the extras bundle under the key url.
                Intent intent = new Intent(mActivity, MusicPlayerService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent.putExtras(bundle);
                mActivity.startService(intent);
            }
        });
    }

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

    /*
    * 按内容筛选当前列表
    * */
    public void setSearch(String search) {

        // Same filtering as the other lists but on the content field: only the loaded rows are
        // filtered, a match replaces them in place, and an empty query or no match leaves them
        // unchanged and shows a toast.
        resultDatas.clear();
        if (!TextUtils.isEmpty(search)) {
            for (TrafficListBean.ResultDataBean temp : mDatas) {
                if (temp.getFContent().contains(search)) {
                    resultDatas.add(temp);
                }
            }
        }
        if (resultDatas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(resultDatas);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), "暂无结果");
        }
    }


    /**
     * Asks for a single high-accuracy fix with address and a Wi-Fi scan, and rejects mock
     * locations. The listener is attached before startLocation, so the result reaches
     * mLocationListener.
     */
    private void setMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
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

    /**
     * Being an instance field, this listener already exists when initView calls setMap. A null
     * location is ignored, and a nonzero error code is only logged, so no list is requested.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    // Of the values above, only latitude and longitude are stored; the first page
                    // goes out with them.
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // Each fix restarts paging from page 1; setOnceLocation(true) asks for a
                    // single fix.
                    page = 1;
                    getData(page);

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 刷新控制
     */
    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Page 1 is reloaded with the last stored position; before any fix this sends 0.0
                // for both coordinates.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // There is no page limit here, so every pull increments page and sends a request
                // for it.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    private void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("fuid",  fuid+"");
        map.put("page", page+"");
        map.put("pagesize", pagesize+"");
        // Coordinates are sent as plain decimal text under Lat and Long.
        map.put("Lat", lat+"");
        map.put("Long", lon+"");
        map.put("distance", "1000");
        // Fsbm comes from preferences; when it is absent the default empty string is sent.
        map.put("fsbm", SpUtils.get(getActivity(), "Fsbm", "")+"");
        // The signature covers the seven keys put before it and is then added to the same map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getTrafficList(map).enqueue(new Callback<TrafficListBean>() {
            @Override
            public void onResponse(Call<TrafficListBean> call, Response<TrafficListBean> response) {
                // Rows are appended only when the HTTP call succeeded, the body's success flag is
                // true and the list is present; otherwise, if a body exists, its message is shown.
                if (response != null && response.body() != null && response.isSuccessful() && response.body().isSuccess()
                        && response.body().getResultData() != null) {
                    rowCount=response.body().getRowCount();
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();

                } else if (response != null && response.body() != null) {
                    ToastUtils.showShortToast(mActivity, response.body().getMsg());

                }

            }

            @Override
            public void onFailure(Call<TrafficListBean> call, Throwable t) {
                // Any transport failure calls loginOut on MarkLoginOutUtil with the host activity.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates when the fragment is no longer visible; the client itself is kept until
        // onDestroy.
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。

        // Glide cleanup is passed the activity that was stored in initView.
        GlideLoadUtils.getInstance().glideOnDestroy(mActivity);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();

        }
    }

}
