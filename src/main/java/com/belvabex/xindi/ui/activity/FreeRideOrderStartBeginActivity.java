/*
 * Shows the passenger orders attached to one free-ride trip release and moves each order on to its
 * next step. Each time the screen resumes, it fetches the release, fills the start and end labels,
 * and then loads the order list. A click on a row is routed by the order's status id to a comment
 * screen, a boarding confirmation call, a distance-based delivery call, a trip start, or (from the
 * guide button) a cancellation. One single-shot AMap location client is shared: the first fix is
 * stored as the start point, and a fix requested from a status-24 row is measured against it to
 * produce the kilometre distance sent to the server. Successful state-changing calls reload the
 * list, and every network failure logs the user out through MarkLoginOutUtil.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLFreeRideOrderListAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.RentDialog;
import com.belvabex.xindi.model.CANCELRECEIPT;
import com.belvabex.xindi.model.ConfirmFreeRide;
import com.belvabex.xindi.model.FreeRideOrderList;
import com.belvabex.xindi.model.FreeRideService;
import com.belvabex.xindi.model.FreeRideStart;
import com.belvabex.xindi.model.GetFreeRideRelease;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 行程中的订单
 **/

public class FreeRideOrderStartBeginActivity extends BaseActivity {
    /**
     * Pull-to-refresh reloads the order list; load-more is turned off in onCreate, so only refresh
     * applies.
     */
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every successful list load instead of being updated in place.
     */
    private GLFreeRideOrderListAdapter adapter;
    private String start;
    private String end;
    /**
     * Sent with every list request; nothing in this class changes page or pageSize, so each
     * request asks for page 1 with 10 orders.
     */
    private int page =1;
    private int pageSize = 10;
    private String releaseId;
    private int flag = 0;
    private RentDialog cancelDialog;// 取消订单时使用的弹出框

    /**
     * Created and started in onCreate, stopped in onStop and destroyed in onDestroy; onResume does
     * not restart it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * This one listener serves two purposes, chosen by isConfirm: it records the start point, or
     * it measures the trip distance and then submits delivery.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    // The return values of these getters are not kept; only latitude and longitude
                    // are used below.
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    if (isConfirm) {
                        // The start fields keep their default 0 until a normal fix arrives, so 0/0
                        // means no start point was ever recorded and no distance can be computed.
                        if (startLat == 0 && startLong == 0) {
                            dismissDialog();
                            ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, "未获取到起点位置");
                            return;
                        }
                        confirmLat = amapLocation.getLatitude();
                        confirmLong = amapLocation.getLongitude();
                        // distance still holds its previous value here (0 on the first run),
                        // because the new value is only computed on the worker thread below.
                        LogUtils.i("Mark","起点经纬度:"+startLat+startLong+",终点经纬度:"+amapLocation.getLatitude()+amapLocation.getLongitude()+",终点的距离为:"+distance);
                        // The distance is computed off the UI thread, and the result is handed
                        // back through runOnUiThread because FreeRideService dismisses dialogs and
                        // reloads views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // startLat/startLong were checked above to hold the opening fix
                                // before the distance is measured from that point.
                                LatLng start = new LatLng(startLat, startLong);
                                LatLng end = new LatLng(confirmLat,confirmLong);
                                // AMapUtils returns the straight-line distance in metres between
                                // the two fixes, not a route length.
                                distance = AMapUtils.calculateLineDistance(start, end);
                                //米换算为公里，四舍五入保留1位小数
                                distance = Math.round(distance / 100) / 10.0;
                                LogUtils.i("Mark","距离长度为:"+distance);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses confirmApplyId, which was stored by the status-24
                                        // click before this fix was requested.
                                        FreeRideService(confirmApplyId);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // Every fix taken while isConfirm is false overwrites the start point;
                        // gotoGPSGuid later uses it as the origin.
                        startLat = amapLocation.getLatitude();
                        startLong = amapLocation.getLongitude();
                    }

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Without this, the progress dialog opened by a status-24 click would stay
                    // open, because FreeRideService is never reached on a failed fix.
                    if (isConfirm) {
                        dismissDialog();
                    }
                }
            }
        }
    };// 声明定位监听器
    /**
     * Configured once in onCreate as high-accuracy, single-fix, with address, WiFi scan on and
     * mock locations off.
     */
    public AMapLocationClientOption mLocationOption = null;// 可选的定位参数
    private RentDialog rentDialog;// 开始行程提醒
    /**
     * Order id stored by a status-24 click so the asynchronous location callback knows which order
     * to submit.
     */
    private int confirmApplyId;
    private boolean isConfirm;// true时定位结果用于计算行程距离，否则记录为起点
    private double startLat;// 起点纬度
    private double startLong;// 起点经度
    /**
     * Destination copied from the clicked item just before a trip start or navigation; passed to
     * GPSGuideActivity.
     */
    private double endLat;// 终点纬度
    private double endLong;// 终点经度
    private double confirmLat;// 送达时定位的纬度
    private double confirmLong;// 送达时定位的经度
    /**
     * Trip distance in kilometres, rounded to one decimal, sent as the "Distance" parameter.
     */
    private double distance;
    /**
     * Nothing in this class sets it to true, so a status-25 click always shows the start
     * confirmation dialog first.
     */
    private boolean isStartAready = false;// true为已经开始行程,false为未开始行程

    @Override
    protected int getContentViewId() {
        return R.layout.activity_freeride_order_startbegin;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // Only the title differs: with the extra IsFinish set the screen is labelled as finished,
        // otherwise (default false) as starting a trip.
        if (getIntent().getBooleanExtra("IsFinish",false)){
            titleBarStatus("已完成行程","",View.VISIBLE,View.GONE,View.GONE);
        }else {
            titleBarStatus("开始行程","",View.VISIBLE,View.GONE,View.GONE);
        }
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                FreeRideOrderList();
            }

            // Left empty because load-more is disabled in onCreate.
            @Override
            public void onLoadMore(QRefreshLayout refresh) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // These extras fill the labels right away; getFreeRideRelease in onResume replaces them
        // with the server's addresses.
        start = intent.getStringExtra("start");
        end = intent.getStringExtra("end");
        tvStart.setText(start);
        tvEnd.setText(end);

        refreshLayout.setLoadMoreEnable(false);
        // Identifies the release for the list, release-detail and cancel requests; string
        // concatenation turns a missing extra into the text "null".
        releaseId = intent.getStringExtra("ReleaseId");

        // 定位初始化
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否开启WiFi扫描
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stopLocation();// 停止定位
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();//销毁定位客户端,同时销毁本地定位服务。
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the release and then the list on every resume, so returning from the comment,
        // payment or navigation screens shows the current statuses.
        getFreeRideRelease(releaseId);
    }

    /**
     * Loads the orders for releaseId and rebuilds the list with click handlers; it is called after
     * a release fetch, a pull-to-refresh, a successful boarding confirmation and a successful
     * delivery.
     */
    private void FreeRideOrderList() {
        Map<String, String> mapParams = new HashMap<String, String>();
        // Defaults are 0 for Fuid and "" for Fsbm when nothing is stored.
        mapParams.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        mapParams.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("ReleaseId", "" + releaseId);
        mapParams.put("Page", "" + page);
        mapParams.put("PageSize", "" + pageSize);
        // Receives the map after the other entries are in place; keep it as the last put so every
        // request field is already present.
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.FreeRideOderList(mapParams).enqueue(new Callback<FreeRideOrderList>() {
            @Override
            public void onResponse(Call<FreeRideOrderList> call, Response<FreeRideOrderList> response) {
                // Each of the three outcomes (success, server error, null body) calls
                // refreshComplete, so the refresh spinner always stops.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    refreshLayout.refreshComplete();
                    List<FreeRideOrderList.ResultDataBean> datas = response.body().getResultData();
                    adapter = new GLFreeRideOrderListAdapter(recyclerView, datas, R.layout.item_freeride_orderlist);
                    // The layout manager is also recreated on every load together with the
                    // adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplication(),LinearLayoutManager.VERTICAL,false));

                    recyclerView.setAdapter(adapter);
                    adapter.setmItemOnClickListener(new GLFreeRideOrderListAdapter.ItemOnClickListener() {
                        @Override
                        public void itemOnClickListener(View view, FreeRideOrderList.ResultDataBean item) {
                            // Status dispatch: 2 opens the comment screen; 5 opens it only if the
                            // order is not yet commented; 18 calls the boarding confirmation; 24
                            // requests a fix for the distance-based delivery; 25 starts the trip.
                            // Other statuses do nothing.
                            switch (item.getStatusId()){
                                case 2:
                                    startActivity(new Intent(FreeRideOrderStartBeginActivity.this,MyPublishCommentActivity.class)
                                            .putExtra("ApplyId", item.getApplyId())
                                            .putExtra("Type",1).putExtra("IsfreeRide",1));
                                    break;
                                case 5:
                                    // The comparison is case-sensitive against the literal
                                    // "False"; a null IsComment does not match, so no comment
                                    // screen opens.
                                    if ("False".equals(item.getIsComment())) {
                                        startActivity(new Intent(FreeRideOrderStartBeginActivity.this, MyPublishCommentActivity.class)
                                                .putExtra("ApplyId", item.getApplyId())
                                                .putExtra("Type",1).putExtra("IsfreeRide",1));
                                    }
                                    break;
                                case 18:
                                    ConfirmFreeRide(item.getApplyId());
                                    break;
                                case 24:
                                    // The dialog opened here is closed either by the location
                                    // callback on failure or by every branch of FreeRideService.
                                    showDialog(FreeRideOrderStartBeginActivity.this);
                                    // isConfirm is never reset in this class, so from now on every
                                    // fix is treated as a delivery fix and the start point stays
                                    // fixed.
                                    isConfirm = true;
                                    confirmApplyId = item.getApplyId();
                                    mLocationClient.startLocation();
                                    break;
                                case 25:
                                    // The end point is stored first so that a trip start, once it
                                    // succeeds, navigates to this order's destination.
                                    endLat = item.getEndCartLat();
                                    endLong = item.getEndCartLong();
                                    if (!isStartAready) {
                                        showRentDialog(item.getApplyId());
                                    }else {
                                        FreeRideStart(item.getApplyId());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    // The guide button on a row: for status 18 it offers cancellation of the
                    // release for this passenger; for any other status it opens navigation.
                    adapter.setgItemOnClickListener(new GLFreeRideOrderListAdapter.GuidItemOnClickListener() {
                        @Override
                        public void itemOnClickListener(View view, FreeRideOrderList.ResultDataBean item) {
                            endLat = item.getEndCartLat();
                            endLong = item.getEndCartLong();
                            if (18 == item.getStatusId()){
                                // The row's Fuid is sent as OtherId together with the screen's
                                // release id.
                                showCancelDialog(releaseId, item.getFuid());
                            } else {
                                gotoGPSGuid();
                            }
                        }
                    });
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    refreshLayout.refreshComplete();
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    refreshLayout.refreshComplete();
                    LogUtils.e("FreeRideOrderList","null");
                }
            }
            @Override
            public void onFailure(Call<FreeRideOrderList> call, Throwable t) {
                LogUtils.e("FreeRideOrderList","onFailure "+t.getMessage());
                refreshLayout.refreshComplete();
                // Any transport failure, such as no network or a parsing error, logs the user out
                // rather than only reporting the error.
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
            }
        });
    }

    /** 点击取消行程的弹出框 */
    private void showCancelDialog( final String ReleaseId, final int OtherId) {
        // A new dialog is built on each call and stored in the field so the click handlers can
        // dismiss it.
        cancelDialog = new RentDialog(this);
        cancelDialog.setTitle("消息提示");
        cancelDialog.setMessage("您确定要取消行程吗?");
        cancelDialog.setYesOnclickListener("确定", new RentDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The cancel request is sent before the dialog closes; its result is handled
                // asynchronously in cancelOrder.
                cancelOrder(ReleaseId,OtherId);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setNoOnclickListener("取消", new RentDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /** 点击出发时的提示弹出框 */
    private void showRentDialog(final int applyId) {
        // A new dialog is built on each call; only the yes button goes on to FreeRideStart.
        rentDialog = new RentDialog(this);
        rentDialog.setTitle("消息提示");
        rentDialog.setMessage("开始行程后将无法继续接单");
        rentDialog.setYesOnclickListener("确定", new RentDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                FreeRideStart(applyId);// 开始行程接口
                rentDialog.dismiss();
            }
        });
        rentDialog.setNoOnclickListener("取消", new RentDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                rentDialog.dismiss();
            }
        });
        rentDialog.show();
    }


    /**
     * Submits delivery for the order together with the distance field computed by the location
     * callback, then reloads the list on success. Every branch, including onFailure, closes the
     * status-24 progress dialog.
     */
    private void FreeRideService(int applyId) {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        mapParams.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("ApplyId", "" + applyId);
        // distance is set just before this call on the worker thread, so it already holds the
        // rounded kilometre value.
        mapParams.put("Distance",""+distance);
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.FreeRideService(mapParams).enqueue(new Callback<FreeRideService>() {
            @Override
            public void onResponse(Call<FreeRideService> call, Response<FreeRideService> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    dismissDialog();
                    FreeRideOrderList();

                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    dismissDialog();
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    dismissDialog();
                    LogUtils.e("FreeRideService","null");
                }
            }
            @Override
            public void onFailure(Call<FreeRideService> call, Throwable t) {
                LogUtils.e("FreeRideService","onFailure "+t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
                dismissDialog();
            }
        });
    }

    // 开始行程，成功后进入导航界面
    private void FreeRideStart(int applyId) {
        // Sends the start request for one order; only a successful response opens navigation, with
        // the end point set by the clicked row.
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        mapParams.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("ApplyId", "" + applyId);
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.FreeRideStart(mapParams).enqueue(new Callback<FreeRideStart>() {
            @Override
            public void onResponse(Call<FreeRideStart> call, Response<FreeRideStart> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    gotoGPSGuid();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    LogUtils.e("FreeRideStart","null");
                }
            }
            @Override
            public void onFailure(Call<FreeRideStart> call, Throwable t) {
                LogUtils.e("FreeRideStart","onFailure "+t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
            }
        });
    }

    // 乘客确认上车接口
    private void ConfirmFreeRide(int applyId) {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        mapParams.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("ApplyId", "" + applyId);
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.ConfirmFreeRide(mapParams).enqueue(new Callback<ConfirmFreeRide>() {
            @Override
            public void onResponse(Call<ConfirmFreeRide> call, Response<ConfirmFreeRide> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // Reloads the list so the order shows its next status after the boarding
                    // confirmation.
                    FreeRideOrderList();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    LogUtils.e("ConfirmFreeRide","null");
                }
            }
            @Override
            public void onFailure(Call<ConfirmFreeRide> call, Throwable t) {
                LogUtils.e("ConfirmFreeRide","onFailure "+t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
            }
        });
    }

    // 进入导航界面
    private void gotoGPSGuid() {
        // The extra keys are startLat/startLon/endLat/endLon; the origin is the first recorded
        // fix, or 0/0 if none arrived yet.
        Intent intent = new Intent(FreeRideOrderStartBeginActivity.this, GPSGuideActivity.class);
        intent.putExtra("startLat",startLat);
        intent.putExtra("startLon",startLong);
        intent.putExtra("endLat",endLat);
        intent.putExtra("endLon",endLong);
        startActivity(intent);
    }

    // 取消订单
    public void cancelOrder( String ReleaseId,int OtherId) {
        Map<String, String> mapParams = new HashMap<String, String>();
        // Unlike the other requests, this one uses lowercase "fuid"/"fsbm" keys and defaults Fuid
        // to 1.
        mapParams.put("fuid", "" + SpUtils.get(this, "Fuid", 1));
        mapParams.put("ReleaseId", ReleaseId);
        mapParams.put("OtherId", ""+OtherId);
        mapParams.put("fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.CANCELRECEIPT(mapParams).enqueue(new Callback<CANCELRECEIPT>() {
            @Override
            public void onResponse(Call<CANCELRECEIPT> call, Response<CANCELRECEIPT> response) {
                // Branches on result data, not on isSuccess: a response with a body but null
                // result data goes to the next check, and a successful body with null data is only
                // logged.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    CANCELRECEIPT.ResultDataBean data = response.body().getResultData();
                    // A ForeignKeyid of 0 goes to MainActivity without finishing this screen; any
                    // other value opens PayOrderActivity marked as a cancellation and finishes
                    // this screen.
                    if (data.getForeignKeyid() == 0) {
                        startActivity(new Intent(FreeRideOrderStartBeginActivity.this, MainActivity.class));
                    } else {// 需要支付时进入支付页面
                        startActivity(new Intent(FreeRideOrderStartBeginActivity.this, PayOrderActivity.class)
                                .putExtra("TranTypeId", data.getTranTypeId())
                                .putExtra("foreignKeyid", data.getForeignKeyid()).putExtra("isCancel", true));
                        finish();
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    LogUtils.e("CANCELRECEIPT","null");
                }
            }

            @Override
            public void onFailure(Call<CANCELRECEIPT> call, Throwable t) {
                LogUtils.e("CANCELRECEIPT","onFailure "+t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
            }
        });
    }

    private void getFreeRideRelease(String releaseId) {
        Map<String, String> mapParams = new HashMap<String, String>();
        // Defaults Fuid to 1 when nothing is stored, unlike the list request, which uses 0.
        mapParams.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        mapParams.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        mapParams.put("ReleaseId", "" + releaseId);
        mapParams.put("Sgin", EncryUrl.getEncryptionParams(mapParams));

        MyApplication.httpUtils.getFreeRideRelease(mapParams).enqueue(new Callback<GetFreeRideRelease>() {
            @Override
            public void onResponse(Call<GetFreeRideRelease> call, Response<GetFreeRideRelease> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    GetFreeRideRelease.ResultDataBean data = response.body().getResultData();
                    // Server addresses replace the labels taken from the intent, and the list load
                    // is chained after them, so each resume runs the release fetch first and then
                    // the list.
                    start = data.getStartAddress();
                    end = data.getEndAddress();
                    tvStart.setText(start);
                    tvEnd.setText(end);
                    FreeRideOrderList();

                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(FreeRideOrderStartBeginActivity.this, response.body().getMsg());
                }else {
                    LogUtils.e("getFreeRideRelease","null");
                }
            }
            @Override
            public void onFailure(Call<GetFreeRideRelease> call, Throwable t) {
                LogUtils.e("getFreeRideRelease","onFailure "+t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(FreeRideOrderStartBeginActivity.this);
            }
        });
    }
}
