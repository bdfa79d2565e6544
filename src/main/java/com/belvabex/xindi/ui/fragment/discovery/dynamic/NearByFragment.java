/*
 * Shows nearby feed posts requested with TypeWhere "FJ", 20 per page, with pull-to-refresh,
 * load-more and a local text filter. initView binds the list to a HotAdapter and starts a one-shot
 * AMap fix; the location listener stores lat and lon and then asks for page 1, so the first page
 * carries the position. getData clears the list for page 1 and calls getDynamicList only while the
 * page is within totalPages, derived from the rowCount of the last successful response. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy, and its subscriber
 * records MyLocationEvent coordinates as strings and logs them.
 */
package com.belvabex.xindi.ui.fragment.discovery.dynamic;

import android.app.Activity;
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
import com.belvabex.xindi.adapter.discovery.dynamic.HotAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.event.MyLocationEvent;
import com.belvabex.xindi.model.bean.DynamicListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearByFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;

    /**
     * Recomputed in getData from rowCount before each request.
     */
    private int totalPages;//分页一共多少页
    /**
     * Parsed in initView; getDynamicList reads Fuid from SpUtils again instead of using this
     * field.
     */
    private int fuid = 0;//用户id
    private int page = 1;
    private int pagesize = 20;

    /**
     * Total rows reported by the server, set from each successful response; its starting value of
     * 0 still allows page 1.
     */
    private int rowCount = 0;
    /**
     * Backing list shared with the adapter; getData clears it for page 1 and responses append to
     * it.
     */
    private List<DynamicListBean.ResultDataBean> data = new ArrayList<>();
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
                // Error code 0 marks a successful fix; any other code only logs the error, and
                // then no page is requested from here.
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

                    lat = aMapLocation.getLatitude();
                    lon = aMapLocation.getLongitude();
                    // Page 1 is asked for here, once the fix is in, so it carries the position.
                    page = 1;
                    getData(page);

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
    /**
     * Both strings are set by getLocationMessage and only logged; requests use lat and lon from
     * this fragment's own location client.
     */
    private String Longtitude;
    private String Latitude;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering the same fragment twice, which greenrobot EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        mActivity = getActivity();
        // The stored value, default 0, is turned to text and parsed; stored text that is not an
        // integer would throw NumberFormatException.
        fuid = Integer.parseInt(SpUtils.get(mActivity, "Fuid", 0).toString());

        adapter = new HotAdapter(getActivity(), data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The first page is requested from the location callback, with the fix.
        setMap();
        // Refresh and load-more both go through getData, so they obey the same totalPages limit.
        initRefresh();
    }

    /**
     * 订阅获取经纬度
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationMessage(MyLocationEvent messageEvent) {
        // Concatenation with "" turns the event's coordinates into text.
        this.Longtitude = messageEvent.getLongitude() + "";
        this.Latitude = messageEvent.getLatitude() + "";
        LogUtils.d(getClass().getName(), "Latitude=" + Latitude + "Longtitude=" + Longtitude);
    }

    /**
     * @param page 页码
     */
    private void getData(int page) {
        if (page == 1) {
            // Clearing happens before the request rather than in the callback, so the list is
            // empty while page 1 loads and responses only ever append.
            data.clear();
            adapter.notifyDataSetChanged();
        }
        // rowCount / pagesize is integer division before the cast, then 0.5 is added and rounded
        // up: rowCount 0 gives 0.5, rounded to 1, so page 1 is always allowed; rowCount 45 gives
        // 45/20=2, and 2.5 rounds to 3; rowCount 40 also gives 2, hence 3 as well.
        totalPages = (int) Math.round(((double) (rowCount / pagesize)) + 0.5);
        // Past the limit nothing is sent, but page keeps its raised value, so further load-mores
        // stay past it until a refresh resets it to 1.
        if (page <= totalPages) {
            getDynamicList(page);
        }
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                page = 1;
                getData(page);
                // The spinner is closed right after getData returns, without waiting for the
                // response.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Raised before the request and not lowered when getData sends nothing or the
                // request fails.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client, and unregistering pairs with the registration in onCreate
        // so the bus drops its reference to this fragment.
        mLocationClient.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取附近的动态列表
     *
     */
    public void getDynamicList(int page) {
        Map<String, String> map = new HashMap<>();
        // Fuid defaults to 1 here, not 0 as when the fuid field is parsed in initView.
        map.put("fuid", "" + SpUtils.get(getActivity(), "Fuid", 1));
        map.put("TypeWhere", "FJ");
        map.put("Long", lon + "");
        map.put("Lat", lat + "");
        map.put("page", page + "");
        map.put("distance", "1000");
        map.put("pagesize", pagesize + "");
        map.put("fsbm", "" + SpUtils.get(getActivity(), "Fsbm",""));
        // The signature covers only the keys put before this line, so any new parameter must be
        // added above it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getDynamicList(map).enqueue(new Callback<DynamicListBean>() {
            @Override
            public void onResponse(Call<DynamicListBean> call, Response<DynamicListBean> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        // This rowCount sets totalPages on the next getData call, which decides
                        // whether load-more sends anything.
                        rowCount = response.body().getRowCount();
                        data.addAll(response.body().getResultData());
                        adapter.notifyDataSetChanged();
                        // After a second full page the list holds 40 rows, so this jumps to row
                        // 20, the first row of the new page; for page 1 with 20 rows the target is
                        // 0.
                        recyclerView.scrollToPosition(data.size()-pagesize);
                    } else {
                        // A body marked unsuccessful shows its server message; a null response,
                        // body or result data leaves the list unchanged and reports nothing.
                        ToastUtils.showShortToast(mActivity, response.body().getMsg());
                        LogUtils.e("getDynamicList", "null or not success");
                    }
                }
            }

            @Override
            public void onFailure(Call<DynamicListBean> call, Throwable t) {
                // On failure only a toast and a log line appear; rowCount and the list keep their
                // previous values.
                ToastUtils.showShortToast(mActivity, mActivity.getString(R.string.net_error));
                LogUtils.e("getDynamicList", "onFailure:" + t.getMessage());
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
            // Case-sensitive substring match on FContent over the rows currently in data, which
            // after an earlier search are only its matches.
            for (DynamicListBean.ResultDataBean temp : data) {
                if (temp.getFContent().contains(s)) {
                    resultDatas.add(temp);
                }
            }
        }

        // With no match, including an empty or null query, data stays unchanged and a "no results"
        // toast appears.
        if (resultDatas.size() > 0) {
            data.clear();
            data.addAll(resultDatas);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), "暂无结果");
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
        //声明AMapLocationClientOption对象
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

}
