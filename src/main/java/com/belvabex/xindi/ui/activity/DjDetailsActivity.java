/*
 * Shows one published trip or errand release in detail and lets the signed-in user apply to it.
 * initView reads the otId and releaseId extras, and getService picks one of four signed fetches.
 * Each successful response fills in the poster's profile, the addresses and the time, sets the
 * apply button from the release's status, and starts an asynchronous drive-route search that
 * onDriveRouteSearched draws on the map. Tapping the apply button first checks the stored IsRname
 * value, then branches on otId: it opens a price dialog, runs an estimate-then-apply chain, or
 * hands the trip data to another screen. A one-shot location fix from onLocationChanged supplies
 * mCityName, which the estimate requests send. Fields such as otherId, headUrl, distance, the
 * coordinates and getTheDrivinData are written by the fetch callbacks and read later by the click
 * handlers.
 */
package com.belvabex.xindi.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.CommonDialog;
import com.belvabex.xindi.define.ExpandLayout;
import com.belvabex.xindi.mapdefine.DrivingRouteOverlay;
import com.belvabex.xindi.model.FastCartApply;
import com.belvabex.xindi.model.GetConsignRelease;
import com.belvabex.xindi.model.GetFastCart;
import com.belvabex.xindi.model.GetFreeRideRelease;
import com.belvabex.xindi.model.GetTheDrivin;
import com.belvabex.xindi.model.OrderApply;
import com.belvabex.xindi.model.OrderTheDrivinAdd;
import com.belvabex.xindi.model.TheDrivin;
import com.belvabex.xindi.model.bean.EstimateAmountBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LocationSource so the map pulls location through activate and deactivate, and
 * AMapLocationListener to receive those fixes. It also implements
 * RouteSearch.OnRouteSearchListener for route results, but only the drive callback does any work
 * because every query issued here is a drive query.
 */
public class DjDetailsActivity extends BaseActivity implements LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    /**
     * Taken from mapView once in onCreate. setUpMap, onLocationChanged and onDriveRouteSearched
     * all draw through this one instance.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_address_1)
    TextView tvAddress1;
    @BindView(R.id.tv_address_3)
    TextView tvAddress3;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.expandLayout)
    ExpandLayout expandLayout;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_thing)
    TextView tvThing;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.tv_weightT)
    TextView tvWeightT;
    @BindView(R.id.tv_thingT)
    TextView tv_thingT;
    @BindView(R.id.bt_message)
    Button btMessage;
    @BindView(R.id.bt_phone)
    Button btPhone;
    /**
     * Built anew on each successful estimate in webDjApply. Both of its buttons and the final
     * confirm step dismiss it.
     */
    private Dialog oneKeyDjDialog;
    /**
     * Comes from the "releaseId" extra and defaults to 0. It is sent as ReleaseId by the fetches.
     * Some apply requests read the same extra straight from getIntent() instead, which yields the
     * same value.
     */
    private int releaseId;
    /**
     * OtId selects both the fetch in getService and the branch in the apply click, for values 1 to
     * 4. Fuid is written only by the consign fetch.
     */
    private int OtId, Fuid;
    private String headUrl;
    /**
     * The poster's FuId as text, null until a fetch succeeds. The avatar click passes it on as it
     * stands; the message click does nothing while it is null.
     */
    private String otherId;
    private RouteSearch routeSearch;
    private double endLat, endLon;
    /**
     * Straight-line distance in kilometres rounded to one decimal. Only the free-ride and
     * fast-cart fetches write it, so for other kinds it stays 0. It is forwarded to
     * SFOrderActivity, RentDetailActivity and fastCartApply.
     */
    private double distance;
    /**
     * Written only by getFastCart, together with endLat and endLon, and forwarded to
     * RentDetailActivity in the otId 4 apply branch.
     */
    private double startlat, startlon;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.ll_temp)
    LinearLayout ll_temp;
    @BindView(R.id.ll_temp_sf)
    LinearLayout ll_temp_sf;
    /**
     * Read from the "orderName" extra. In the otId 2 apply branch, an exact match with the one-key
     * label sends the user down webDjApply instead of the discount dialog.
     */
    private String mOrderName = "";
    private AMapLocationClient mlocationClient;
    private OnLocationChangedListener mListener;
    private CommonDialog dialog;
    private TextView tvSystemPrice;
    private TextView tvActivityPrice;
    private RadioGroup rgDiscount;
    /**
     * Estimate returned by the server. mDjFinalPriceDou is this value times the chosen discount
     * factor, and mDjFinalPriceStr is that result with two decimals. The string, parsed back to a
     * double, is what theDrivin submits.
     */
    private double mPrice;
    private double mDjFinalPriceDou;
    private String mDjFinalPriceStr;
    /**
     * Filled only by the first location callback, guarded by mGetCity. Estimate requests send it
     * as CityName, so before any fix arrives they send it unset.
     */
    private String mCityName;
    private boolean mGetCity = false;
    /**
     * Starts as the "ApplyId" extra and is overwritten by each successful TheDrivin response.
     * webDjApply then passes it to the confirm request.
     */
    private String ApplyId = "";
    /**
     * Null until a getTheDrivin response succeeds. The otId 2 apply branch tests it to decide
     * whether to reload or to go on with the application.
     */
    GetTheDrivin.ResultDataBean getTheDrivinData = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mybywaydetail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitleRight = findViewById(R.id.tv_title_right);
        findViewById(R.id.mv_map);
        // Prepares the collapsible section once. The iv_expand click later toggles it and swaps
        // the arrow icon to match.
        expandLayout.initExpand(true);
        // Sets the title bar texts. Tapping the right-hand text opens ApplyPersonListActivity for
        // this release.
        titleBarStatus("详情", "已申请人数", 0, View.GONE, View.VISIBLE, -1);
        Intent i = getIntent();
        // A missing extra gives 0. getService ignores 0, so nothing is loaded and the apply button
        // branch for OtId does nothing.
        OtId = i.getIntExtra("otId", 0);
        releaseId = i.getIntExtra("releaseId", 0);
        mOrderName = i.getStringExtra("orderName");
        ApplyId = i.getStringExtra("ApplyId");
        // Starts the only load. Everything else on the screen, including the route search, waits
        // on that request's callback.
        getService(OtId);
    }

    /**
     * Maps 1 to consign, 2 to the-drivin, 3 to free ride and 4 to fast cart. Any other value loads
     * nothing, and in that case no loading dialog is shown either.
     */
    private void getService(int otid) {
        switch (otid) {
            case 1:
                getConsignRelease(releaseId);
                break;
            case 2:
                getTheDrivin(releaseId);
                break;
            case 3:
                getFreeRideRelease(releaseId);
                break;
            case 4:
                getFastCart(releaseId);
                break;
            default:
                break;
        }
    }

    /**
     * Loads a consign release (otId 1). It fills the profile, goods, weight, time and addresses,
     * starts the drive-route search between the stored start and end points, and sets the apply
     * button from statusId. Only status 17 leaves the button enabled, and only if the release is
     * not the current user's own.
     */
    public void getConsignRelease(int releaseId) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // Fsbm and Fuid come from stored preferences, with defaults of empty and 0. Sgin is
        // derived from the entries already in the map, so it is put last; a parameter added after
        // it would not be part of that input.
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("ReleaseId", "" + releaseId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getConsignRelease(map).enqueue(new Callback<GetConsignRelease>() {
            @Override
            public void onResponse(Call<GetConsignRelease> call, Response<GetConsignRelease> response) {
                // Three outcomes: a successful body fills the screen, an unsuccessful body shows
                // the server's msg as a toast, and a missing response or body is only logged. All
                // three fall through to dismissDialog.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    GetConsignRelease.ResultDataBean resultDataBean = response.body().getResultData();
                    headUrl = resultDataBean.getHeadUrl();
                    // Kept as text for the avatar and chat clicks. The numeric copy goes into Fuid
                    // a few lines later.
                    otherId = resultDataBean.getFuId() + "";
                    if (headUrl.equals("")) {
                        // The image path is the base address plus the headUrl from the response.
                        // Both branches of the check load the same address.
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    }
                    tvName.setText(response.body().getResultData().getNickName());
                    Fuid = resultDataBean.getFuId();
                    // Boolean.parseBoolean is true only for "true" in any letter case. Any other
                    // value, including null, shows the second icon.
                    if (Boolean.parseBoolean(resultDataBean.getSex())) {
                        ivSex.setImageResource(R.drawable.icon_nan);
                    } else {
                        ivSex.setImageResource(R.drawable.icon_nv);
                    }
                    ll_temp.setVisibility(View.VISIBLE);
                    // Shows only the text after the last full-width colon. For "A：B" that is "B";
                    // a name with no such colon is shown whole.
                    String[] ordeName = resultDataBean.getOrderName().split("：");
                    if (ordeName != null && ordeName.length > 0) {
                        tvThing.setText(ordeName[ordeName.length - 1]);
                    }
                    // Keeps only the text before the first space of the add time, so any part
                    // after the space is not shown.
                    tvTime.setText(resultDataBean.getAddtime().split(" ")[0]);
                    tvAddress1.setText(resultDataBean.getStartAddress());
                    tvAddress3.setText(resultDataBean.getEndAddress());
                    tvWeight.setText(resultDataBean.getWeight() + "kg");
                    tvAttention.setVisibility(View.GONE);
                    // A fresh RouteSearch is made per response with this activity as listener, so
                    // the result arrives in onDriveRouteSearched.
                    routeSearch = new RouteSearch(DjDetailsActivity.this);
                    routeSearch.setRouteSearchListener(DjDetailsActivity.this);

                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(resultDataBean.getStartLat(), resultDataBean.getStartLong()), new LatLonPoint(resultDataBean.getEndLat(), resultDataBean.getEndLong()));
                    // The mode value 4 and the nulls for passed points and avoid areas are handed
                    // to the library as they stand.
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 4, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);

                    int statusId = resultDataBean.getStatusId();
                    // Each listed status relabels the button and greys it. Statuses 23 to 28 all
                    // read as the same in-trip label.
                    switch (statusId) {
                        case 5:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已完成");
                            break;
                        case 17:
                            btApply.setText("申请");
                            // Compares the poster's FuId with the stored Fuid (default 0), read
                            // through a string round trip. A match means the user is looking at
                            // their own release, so applying is blocked even though status 17 is
                            // open.
                            if (resultDataBean.getFuId() == Integer.parseInt(SpUtils.get(DjDetailsActivity.this, "Fuid", 0) + "")) {
                                btApply.setEnabled(false);
                                btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            }
                            break;
                        case 21:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已撤销");
                            break;
                        case 23:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        case 24:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        case 25:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        case 26:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        case 27:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        case 28:
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                    }
                    // Every status other than 17 ends disabled, including statuses with no case
                    // above; those keep whatever label the button already had.
                    if (statusId != 17) {
                        btApply.setEnabled(false);
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("getConsignRelease", "null");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<GetConsignRelease> call, Throwable t) {
                // A transport failure logs the message, closes the loading dialog and calls
                // MarkLoginOutUtil's loginOut, in that order.
                LogUtils.e("GetConsignRelease", "onFailure:" + t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * Loads a the-drivin release (otId 2) and stores the result in getTheDrivinData for the apply
     * flow. The request is queued, so the value returned is whatever the field held when the call
     * was made: null on the first call, or a previous response later. The shown callers ignore the
     * return value.
     */
    private GetTheDrivin.ResultDataBean getTheDrivin(int releaseId) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("ReleaseId", "" + releaseId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getTheDrivin(map).enqueue(new Callback<GetTheDrivin>() {
            @Override
            public void onResponse(Call<GetTheDrivin> call, Response<GetTheDrivin> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The stored result is what the otId 2 apply branch and webDjApply read the
                    // coordinates from.
                    getTheDrivinData = response.body().getResultData();
                    otherId = getTheDrivinData.getFuId() + "";
                    headUrl = getTheDrivinData.getHeadUrl();
                    if (headUrl.equals("")) {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    }
                    tvName.setText(response.body().getResultData().getNickName());
                    if (Boolean.parseBoolean(getTheDrivinData.getSex())) {
                        ivSex.setImageResource(R.drawable.icon_nan);
                    } else {
                        ivSex.setImageResource(R.drawable.icon_nv);
                    }
                    tvAddress1.setText(getTheDrivinData.getStartAddress());
                    tvAddress3.setText(getTheDrivinData.getEndAddress());
                    // The goods caption and value rows are hidden for this kind. The full add time
                    // is shown without splitting.
                    tv_thingT.setVisibility(View.GONE);
                    tvThing.setVisibility(View.GONE);
                    tvTime.setText(getTheDrivinData.getAddtime());
                    routeSearch = new RouteSearch(DjDetailsActivity.this);
                    routeSearch.setRouteSearchListener(DjDetailsActivity.this);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(getTheDrivinData.getStartLat(), getTheDrivinData.getStartLong()),
                            new LatLonPoint(getTheDrivinData.getEndLat(), getTheDrivinData.getEndLong()));
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 4, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);
                    int statusId = getTheDrivinData.getStatusId();
                    // Each listed status greys and disables the button with its own label. There
                    // is no final disable after the switch here, so a status not listed leaves the
                    // button as the layout set it and only logs.
                    switch (statusId) {
                        case 2:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("车主已付款");
                            break;
                        case 5:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已完成");
                            break;
                        case 17:
                            btApply.setText("申请");
                            // Same own-release check as the consign fetch: the stored Fuid
                            // matching the poster's FuId disables the button while keeping the
                            // apply label.
                            if (getTheDrivinData.getFuId() == Integer.parseInt(SpUtils.get(DjDetailsActivity.this, "Fuid", 0) + "")) {
                                btApply.setEnabled(false);
                                btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            }
                            break;
                        case 20:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已送达");
                            break;
                        case 21:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已撤销");
                            break;
                        case 23:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已确认");
                            break;
                        case 24:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                        default:
                            LogUtils.e("DjDetail", "getTheDrivin: default statusId:" + statusId);
                            break;
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("getTheDrivin", "null");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<GetTheDrivin> call, Throwable t) {
                LogUtils.e("DjDetail", "getTheDrivin onFailure:" + t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
        return getTheDrivinData;
    }

    /**
     * Loads a free-ride release (otId 3). Besides the shared profile and route steps, it shows the
     * car series and masked plate and computes distance for SFOrderActivity.
     */
    private void getFreeRideRelease(int releaseId) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("ReleaseId", "" + releaseId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getFreeRideRelease(map).enqueue(new Callback<GetFreeRideRelease>() {
            @Override
            public void onResponse(Call<GetFreeRideRelease> call, Response<GetFreeRideRelease> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    GetFreeRideRelease.ResultDataBean resultDataBean = response.body().getResultData();
                    headUrl = resultDataBean.getHeadUrl();
                    otherId = resultDataBean.getFuId() + "";
                    if (headUrl.equals("")) {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    }
                    tvName.setText(response.body().getResultData().getNickName());
                    if (Boolean.parseBoolean(resultDataBean.getSex())) {
                        ivSex.setImageResource(R.drawable.icon_nan);
                    } else {
                        ivSex.setImageResource(R.drawable.icon_nv);
                    }

                    // Reveals the car row, which stays hidden for the other kinds.
                    ll_temp_sf.setVisibility(View.VISIBLE);
                    tv_car.setText(resultDataBean.getCartSeries());
                    String CarNumber = resultDataBean.getCartNumber();
                    // Replaces the characters at index 3 and 4 with asterisks, so "ABCDEFG" shows
                    // as "ABC**FG". The plate must be longer than 4 characters for index 4 to
                    // exist; shorter plates leave the plate view unset.
                    if (CarNumber != null && !TextUtils.isEmpty(CarNumber)) {
                        if (CarNumber.length() > 4) {
                            StringBuffer stringBuffer = new StringBuffer(CarNumber);
                            stringBuffer.setCharAt(3, '*');
                            stringBuffer.setCharAt(4, '*');
                            tv_car_num.setText(stringBuffer.toString());
                        }
                    }

                    tvAddress1.setText(resultDataBean.getStartAddress());
                    tvAddress3.setText(resultDataBean.getEndAddress());
                    tvTime.setText(resultDataBean.getAddtime());
                    routeSearch = new RouteSearch(DjDetailsActivity.this);
                    routeSearch.setRouteSearchListener(DjDetailsActivity.this);
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(resultDataBean.getStartLat(), resultDataBean.getStartLong()),
                            new LatLonPoint(resultDataBean.getEndLat(), resultDataBean.getEndLong()));
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 4, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);

                    // calculateLineDistance gives metres. Dividing by 100, rounding and dividing
                    // by 10 turns, for example, 12345 m into 123.45, then 123, then 12.3 km.
                    distance = AMapUtils.calculateLineDistance(new LatLng(resultDataBean.getStartLat(), resultDataBean.getStartLong()),
                            new LatLng(resultDataBean.getEndLat(), resultDataBean.getEndLong()));
                    distance = Math.round(distance / 100) / 10D;

                    int statusId = resultDataBean.getStatusId();

                    // Statuses 24 and 26 share one label. The check after the switch disables
                    // every status but 17, including unlisted ones.
                    switch (statusId) {
                        case 5:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已完成");
                            break;
                        case 17:
                            btApply.setText("申请");
                            if (resultDataBean.getFuId() == Integer.parseInt(SpUtils.get(DjDetailsActivity.this, "Fuid", 0) + "")) {
                                btApply.setEnabled(false);
                                btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            }
                            break;
                        case 21:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已撤销");
                            break;
                        case 24:
                        case 26:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("拼车中");
                            break;
                        case 27:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("待出发");
                            break;
                    }
                    if (statusId != 17) {
                        btApply.setEnabled(false);
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("getFreeRideRelease", "null");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<GetFreeRideRelease> call, Throwable t) {
                LogUtils.e("getFreeRideRelease:", "onFailure " + t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * Loads a fast-cart release (otId 4). It also keeps the raw start and end coordinates and the
     * rounded distance, which the otId 4 apply branch forwards to RentDetailActivity.
     */
    private void getFastCart(int releaseId) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("ReleaseId", "" + releaseId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getFastCart(map).enqueue(new Callback<GetFastCart>() {
            @Override
            public void onResponse(Call<GetFastCart> call, Response<GetFastCart> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    GetFastCart.ResultDataBean resultDataBean = response.body().getResultData();
                    otherId = resultDataBean.getFuId() + "";
                    headUrl = resultDataBean.getHeadUrl();
                    if (headUrl.equals("")) {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    } else {
                        GlideLoadUtils.getInstance().glideLoad(DjDetailsActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    }
                    tvName.setText(response.body().getResultData().getNickName());
                    if (Boolean.parseBoolean(resultDataBean.getSex())) {
                        ivSex.setImageResource(R.drawable.icon_nan);
                    } else {
                        ivSex.setImageResource(R.drawable.icon_nv);
                    }
                    tvAddress1.setText(resultDataBean.getStartAddress());
                    tvAddress3.setText(resultDataBean.getEndAddress());
                    tv_thingT.setVisibility(View.GONE);
                    tvThing.setVisibility(View.GONE);
                    tvTime.setText(resultDataBean.getAddtime());
                    routeSearch = new RouteSearch(DjDetailsActivity.this);
                    routeSearch.setRouteSearchListener(DjDetailsActivity.this);
                    // These four fields are written only here, so for other kinds
                    // RentDetailActivity would never be reached with them anyway.
                    startlat = resultDataBean.getStartLat();
                    startlon = resultDataBean.getStartLong();
                    endLat = resultDataBean.getEndLat();
                    endLon = resultDataBean.getEndLong();
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(resultDataBean.getStartLat(), resultDataBean.getStartLong()), new LatLonPoint(resultDataBean.getEndLat(), resultDataBean.getEndLong()));
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 4, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);

                    distance = AMapUtils.calculateLineDistance(new LatLng(resultDataBean.getStartLat(), resultDataBean.getStartLong()),
                            new LatLng(resultDataBean.getEndLat(), resultDataBean.getEndLong()));
                    // Same metres-to-kilometres rounding as the free-ride fetch; for example, 850
                    // m gives 8.5, then 8, then 0.8 km.
                    distance = Math.round(distance / 100) / 10D;

                    int statusId = resultDataBean.getStatusId();
                    // Statuses 5 and 20 share the completed label. As in the other fetches,
                    // anything but 17 ends disabled.
                    switch (statusId) {
                        case 2:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已付款");
                            break;
                        case 5:
                        case 20:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已完成");
                            break;
                        case 17:
                            btApply.setText("申请");
                            if (resultDataBean.getFuId() == Integer.parseInt(SpUtils.get(DjDetailsActivity.this, "Fuid", 0) + "")) {
                                btApply.setEnabled(false);
                                btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            }
                            break;
                        case 21:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已撤销");
                            break;
                        case 23:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("已确认");
                            break;
                        case 24:
                            btApply.setEnabled(false);
                            btApply.setBackgroundResource(R.drawable.shape_bt_gray);
                            btApply.setText("行程中");
                            break;
                    }
                    if (statusId != 17) {
                        btApply.setEnabled(false);
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("GetFastCart", "null");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<GetFastCart> call, Throwable t) {
                LogUtils.e("GetFastCart", t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * One handler for the bound views. Most branches depend on data a fetch callback has already
     * stored: otherId, headUrl, getTheDrivinData, distance and the coordinates.
     */
    @OnClick({R.id.iv_avatar, R.id.bt_message, R.id.iv_expand, R.id.bt_apply, R.id.tv_title_right, R.id.bt_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Reads releaseId from the intent again rather than from the field; both come from
                // the same extra.
                startActivity(new Intent(this, ApplyPersonListActivity.class)
                        .putExtra("releaseId", getIntent().getIntExtra("releaseId", 0)));
                break;
            case R.id.iv_avatar:
                // otherId is passed as it stands, so before a fetch succeeds the extra is null.
                startActivity(new Intent(this, OwnerInformationActivity.class).putExtra("other_id", otherId));
                break;
            case R.id.bt_message:
                if (otherId == null) {
                    break;
                }
                // Opens the chat with the poster, then records the poster's id, the displayed
                // nickname and headUrl through userDao.
                startActivity(new Intent(DjDetailsActivity.this, ChatActivity.class).putExtra("userId", otherId + ""));
                MyApplication.userDao.addDate(otherId + "", tvName.getText().toString(), headUrl);
                break;
            case R.id.iv_expand:
                // A collapse sets the down arrow and an expand sets the up arrow, so the icon
                // always follows the layout state.
                if (expandLayout.isExpand()) {
                    expandLayout.collapse();
                    ivExpand.setImageResource(R.drawable.icon_down_expand);
                } else {
                    expandLayout.toggleExpand();
                    ivExpand.setImageResource(R.drawable.icon_up_expand);
                }
                break;
            case R.id.bt_apply:
                // IsRname defaults to 1 when unset, so a missing value is treated like the first
                // case. Values 1 to 3 show a verification message and open BasicInfoActivity. Only
                // 4 goes on to apply, and any other value does nothing.
                int isRename = (int) SpUtils.get(this, "IsRname", 1);
                switch (isRename) {
                    case 1:
                        ToastUtils.showShortToast(this, "实名未认证");
                        startActivity(new Intent(this, BasicInfoActivity.class));
                        break;
                    case 2:
                        ToastUtils.showShortToast(this, "实名认证审核中");
                        startActivity(new Intent(this, BasicInfoActivity.class));
                        break;
                    case 3:
                        ToastUtils.showShortToast(this, "实名认证审核失败");
                        startActivity(new Intent(this, BasicInfoActivity.class));
                        break;
                    case 4:
                        // By this point the user has passed the IsRname check. Each kind has its
                        // own application route.
                        switch (OtId) {
                            case 1:
                                // Opens the offer dialog for a consign release. The confirm button
                                // refuses an empty offer with a toast; otherwise it submits the
                                // integer offer through orderApply, which closes this dialog once
                                // the server answers with a body.
                                dialog = new CommonDialog.Builder(this) {
                                    @Override
                                    public void onViewCreated(View view, final Dialog dialog) {
                                        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);
                                        ivDelete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        final EditText etMyPrice = dialog.findViewById(R.id.et_my_offer);
                                        Button bt_certain = dialog.findViewById(R.id.bt_certain);
                                        bt_certain.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (TextUtils.isEmpty(etMyPrice.getText())) {
                                                    Toast.makeText(DjDetailsActivity.this.getApplication(), "报价不能为空", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // The text is parsed with Integer.parseInt, so only
                                                    // a whole-number offer reaches orderApply.
                                                    orderApply(Integer.parseInt(etMyPrice.getText().toString()));
                                                }
                                            }
                                        });
                                    }
                                }.build(R.layout.dialog_offerprice);
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                break;
                            case 2:
                                LogUtils.e("DjDetail", "代驾 网页代驾申请:OrderName:" + mOrderName);
                                // An exact match with the one-key label goes through webDjApply's
                                // fixed-price confirm flow. Every other the-drivin release uses
                                // the estimate and discount dialog below.
                                if ("代驾-一键代驾服务".equals(mOrderName)) {
                                    // If the release has not loaded yet, getTheDrivin is called
                                    // again and this tap goes no further.
                                    if (getTheDrivinData == null) {
                                        getTheDrivin(releaseId);
                                    } else {
                                        webDjApply(getTheDrivinData);
                                    }
                                } else if (getTheDrivinData == null) {
                                    getTheDrivin(releaseId);
                                } else {
                                    // Recomputes the straight-line distance from the stored
                                    // release using the same metres-to-tenths-of-km rounding. For
                                    // example, 4567 m gives 45.67, then 46, then 4.6.
                                    double distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(getTheDrivinData.getStartLat(), getTheDrivinData.getStartLong()),
                                            new LatLng(getTheDrivinData.getEndLat(), getTheDrivinData.getEndLong())) / 100D) / 10D;
                                    Map<String, String> map = new HashMap<>();
                                    map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
                                    map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
                                    map.put("distance", distance + "");
                                    // mCityName comes from the first location fix; if none has
                                    // arrived, CityName goes out unset.
                                    map.put("CityName", mCityName);
                                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                                    MyApplication.httpUtils.EstimateAmount(map).enqueue(new Callback<EstimateAmountBean>() {
                                        @Override
                                        public void onResponse(Call<EstimateAmountBean> call, Response<EstimateAmountBean> response) {
                                            // The dialog opens only when the HTTP call succeeded,
                                            // the body reports success and a result is present.
                                            // Every other reply shows the same failure toast.
                                            if (response != null && response.isSuccessful() && response.body() != null) {
                                                if (response.body().isSuccess() && response.body().getResultData() != null) {
                                                    mPrice = response.body().getResultData().getPrice();
                                                    mDjFinalPriceDou = mPrice;
                                                    // Starts at the undiscounted price, so confirming
                                                    // without touching the radio group submits the full
                                                    // estimate.
                                                    mDjFinalPriceStr = String.format("%.2f", mDjFinalPriceDou);
                                                    dialog = new CommonDialog.Builder(DjDetailsActivity.this) {
                                                        @Override
                                                        public void onViewCreated(View view, final Dialog dialog) {
                                                            ImageView ivDelete = dialog.findViewById(R.id.dia_djdiscount_iv_close);
                                                            ivDelete.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    dialog.dismiss();
                                                                }
                                                            });

                                                            tvActivityPrice = dialog.findViewById(R.id.dia_djdiscount_tv_activityprice);
                                                            tvSystemPrice = dialog.findViewById(R.id.dia_djdiscount_tv_systemprice);
                                                            rgDiscount = dialog.findViewById(R.id.dia_djdiscount_rg_price);
                                                            // Each choice recomputes the final price from
                                                            // mPrice, never from the previous choice. With
                                                            // mPrice 57.5, the first option gives 46.00, the
                                                            // second 28.75 and the original option 57.50. The
                                                            // selected flags are set so exactly one of the three
                                                            // buttons is marked.
                                                            rgDiscount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                @Override
                                                                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                                                                    if (R.id.dia_djdiscount_rb_twentydiscount == checkedId) {
                                                                        group.findViewById(R.id.dia_djdiscount_rb_twentydiscount).setSelected(true);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_fiftydiscount).setSelected(false);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_originprice).setSelected(false);
                                                                        mDjFinalPriceDou = mPrice * 0.8;
                                                                    } else if (R.id.dia_djdiscount_rb_fiftydiscount == checkedId) {
                                                                        group.findViewById(R.id.dia_djdiscount_rb_twentydiscount).setSelected(false);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_fiftydiscount).setSelected(true);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_originprice).setSelected(false);
                                                                        mDjFinalPriceDou = mPrice * 0.5;
                                                                    } else {
                                                                        group.findViewById(R.id.dia_djdiscount_rb_twentydiscount).setSelected(false);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_fiftydiscount).setSelected(false);
                                                                        group.findViewById(R.id.dia_djdiscount_rb_originprice).setSelected(true);
                                                                        mDjFinalPriceDou = mPrice;
                                                                    }
                                                                    // Two-decimal text is what theDrivin later parses,
                                                                    // so the submitted offer is the rounded figure, not
                                                                    // the raw product.
                                                                    mDjFinalPriceStr = String.format("%.2f", mDjFinalPriceDou);
                                                                    tvActivityPrice.setText("实际价格:" + mDjFinalPriceStr);
                                                                }
                                                            });
                                                            Button bt_certain = dialog.findViewById(R.id.dia_djdiscount_bt_certain);
                                                            bt_certain.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                    // The dialog is closed before the request is sent,
                                                                    // so the result shows as the ApplyActivity launch
                                                                    // or the server's message.
                                                                    theDrivin(Double.parseDouble(mDjFinalPriceStr));
                                                                }
                                                            });
                                                        }
                                                    }.build(R.layout.dialog_dj_discount);
                                                    dialog.setCancelable(true);
                                                    dialog.setCanceledOnTouchOutside(true);
                                                    dialog.show();
                                                    // Runs after show and relies on onViewCreated having
                                                    // already assigned tvSystemPrice and
                                                    // tvActivityPrice. The labels set here are replaced
                                                    // with the actual-price label on the first radio
                                                    // change.
                                                    tvSystemPrice.setText("系统参考价:" + mPrice);
                                                    tvActivityPrice.setText("折后参考价:" + mDjFinalPriceStr);
                                                    // Marks the original-price option as selected to
                                                    // match the undiscounted starting value.
                                                    dialog.findViewById(R.id.dia_djdiscount_rb_originprice).setSelected(true);
                                                } else {
                                                    ToastUtils.showShortToast(DjDetailsActivity.this, "申请失败");
                                                }
                                            } else {
                                                ToastUtils.showShortToast(DjDetailsActivity.this, "申请失败");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<EstimateAmountBean> call, Throwable t) {
                                            ToastUtils.showShortToast(DjDetailsActivity.this, getResources().getString(R.string.net_error));
                                        }
                                    });
                                }
                                break;
                            case 3:
                                // distance is only non-zero if the free-ride fetch has completed.
                                startActivity(new Intent(this, SFOrderActivity.class)
                                        .putExtra("Distance", distance)
                                        .putExtra("releaseId", releaseId));
                                break;
                            case 4:
                                // Forwards the displayed addresses, the rounded distance and the
                                // raw coordinates that getFastCart stored; before that fetch
                                // completes they are empty and 0.
                                startActivity(new Intent(this, RentDetailActivity.class)
                                        .putExtra("StartAddress", tvAddress1.getText().toString())
                                        .putExtra("EndAddress", tvAddress3.getText().toString())
                                        .putExtra("ReleaseId", releaseId)
                                        .putExtra("Distance", distance)
                                        .putExtra("startLat", startlat)
                                        .putExtra("startLon", startlon)
                                        .putExtra("endLat", endLat)
                                        .putExtra("endLon", endLon)
                                );
                                break;
                            default:
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * One-key application: it estimates the price for the release's straight-line distance and
     * mCityName, and shows a confirm dialog with that price. On confirm it submits TheDrivin at
     * that price, then sends the returned ApplyId to orderTheDrivinAdd. Only when that second call
     * succeeds does it open ApplyWebDjActivity and finish this screen.
     */
    private void webDjApply(GetTheDrivin.ResultDataBean getTheDrivinData) {
        double distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(getTheDrivinData.getStartLat(), getTheDrivinData.getStartLong()),
                new LatLng(getTheDrivinData.getEndLat(), getTheDrivinData.getEndLong())) / 100D) / 10D;
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("distance", distance + "");
        map.put("CityName", mCityName);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.EstimateAmount(map).enqueue(new Callback<EstimateAmountBean>() {
            @Override
            public void onResponse(Call<EstimateAmountBean> call, Response<EstimateAmountBean> response) {
                // All five conditions must hold. Otherwise only a log line is written, so the user
                // sees no dialog and no message.
                if (response != null && response.body() != null && response.isSuccessful() && response.body().isSuccess() && response.body().getResultData() != null) {
                    mPrice = response.body().getResultData().getPrice();
                    oneKeyDjDialog = new Dialog(DjDetailsActivity.this, R.style.Dialog);
                    oneKeyDjDialog.setContentView(R.layout.dialog_release_del);
                    Button btCancel = oneKeyDjDialog.findViewById(R.id.bt_cancel);
                    Button btCertain = oneKeyDjDialog.findViewById(R.id.bt_certain);
                    TextView tv_release = oneKeyDjDialog.findViewById(R.id.tv_release);
                    // The estimate is shown as the raw double, without fixed decimals.
                    tv_release.setText("此次的代驾费用约为" + mPrice + "元");
                    btCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneKeyDjDialog.dismiss();
                        }
                    });
                    btCertain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The offer is the unmodified estimate; this path has no discount
                            // choice.
                            Map<String, String> map = new HashMap<>();
                            map.put("Fuid", "" + SpUtils.get(DjDetailsActivity.this, "Fuid", 0));
                            map.put("Fsbm", "" + SpUtils.get(DjDetailsActivity.this, "Fsbm", ""));
                            map.put("OfferPrice", mPrice + "");
                            // The release id is read from the intent, matching the field, since
                            // both come from the "releaseId" extra.
                            map.put("ReleaseId", getIntent().getIntExtra("releaseId", 0) + "");
                            map.put("Sgin", EncryUrl.getEncryptionParams(map));
                            MyApplication.httpUtils.TheDrivin(map).enqueue(new Callback<TheDrivin>() {
                                @Override
                                public void onResponse(Call<TheDrivin> call, Response<TheDrivin> response) {
                                    if (response != null && response.body() != null && response.isSuccessful() && response.body().isSuccess()) {
                                        // The new application id is stored in the field and
                                        // immediately sent to the confirm request below. The
                                        // confirm call depends on this value, so it can only be
                                        // made from inside this callback.
                                        ApplyId = response.body().getResultData();
                                        //调用代驾确认接口
                                        Map<String, String> map = new HashMap<>();
                                        map.put("Fuid", "" + SpUtils.get(DjDetailsActivity.this, "Fuid", 0));
                                        map.put("Fsbm", "" + SpUtils.get(DjDetailsActivity.this, "Fsbm", ""));
                                        map.put("ApplyId", ApplyId);
                                        map.put("Sgin", EncryUrl.getEncryptionParams(map));
                                        MyApplication.httpUtils.orderTheDrivinAdd(map).enqueue(new Callback<OrderTheDrivinAdd>() {
                                            @Override
                                            public void onResponse(Call<OrderTheDrivinAdd> call, Response<OrderTheDrivinAdd> response) {
                                                // A body with success opens the web application
                                                // screen and finishes this one. A body without
                                                // success shows the server's msg, and a missing body
                                                // shows a generic failure toast. A transport failure
                                                // of this call is only logged.
                                                if (response != null && response.body() != null) {
                                                    if (response.isSuccessful() && response.body().isSuccess()) {
                                                        oneKeyDjDialog.dismiss();
                                                        Intent intent = new Intent(DjDetailsActivity.this, ApplyWebDjActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                                                        LogUtils.e("DjDetail", "");
                                                    }
                                                } else {
                                                    ToastUtils.showShortToast(DjDetailsActivity.this, "申请失败");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<OrderTheDrivinAdd> call, Throwable t) {
                                                LogUtils.e("DjDetils orderTheDrivinAdd", "onFailure" + t.getMessage());
                                            }
                                        });
                                    } else {
                                        LogUtils.e("DjDetils TheDrivin", "null or not success");
                                        ToastUtils.showShortToast(DjDetailsActivity.this, "申请失败");
                                    }
                                }

                                @Override
                                public void onFailure(Call<TheDrivin> call, Throwable t) {
                                    LogUtils.e("DjDetils TheDrivin", "onFailure" + t.getMessage());
                                    ToastUtils.showShortToast(DjDetailsActivity.this, "申请失败");
                                }
                            });
                            // Runs as soon as the request is queued, so the dialog closes before
                            // any reply. The callbacks still run afterwards, and the later dismiss
                            // on the success path has no effect on a dialog that is no longer
                            // showing.
                            oneKeyDjDialog.dismiss();
                        }
                    });
                    oneKeyDjDialog.show();
                } else {
                    LogUtils.e("DjDetils EstimateAmount", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<EstimateAmountBean> call, Throwable t) {
                LogUtils.e("DjDetils EstimateAmount", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Submits a fast-cart application with the rounded distance field. A successful body opens
     * ApplyActivity; an unsuccessful one shows the server's msg.
     */
    private void fastCartApply(int releaseId) {
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("ReleaseId", "" + releaseId);
        map.put("Distance", distance + "");
        // CheapPrice and Start_fee are fixed values sent as they stand, placed before Sgin so they
        // are part of its input.
        map.put("CheapPrice", "1");
        map.put("Start_fee", "13.0");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FastCartApply(map).enqueue(new Callback<FastCartApply>() {
            @Override
            public void onResponse(Call<FastCartApply> call, Response<FastCartApply> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(DjDetailsActivity.this, ApplyActivity.class));
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("FastCartApply", "null");
                }
            }

            @Override
            public void onFailure(Call<FastCartApply> call, Throwable t) {
                LogUtils.e("FastCartApply", "onFailure " + t.getMessage());
                // A transport failure here calls loginOut, the same handling as the fetches.
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * Submits a the-drivin application at the given price. On success ApplyId is updated and
     * ApplyActivity opens; otherwise the server's message shows.
     */
    private void theDrivin(double price) {
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("OfferPrice", price + "");
        map.put("ReleaseId", getIntent().getIntExtra("releaseId", 0) + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.TheDrivin(map).enqueue(new Callback<TheDrivin>() {
            @Override
            public void onResponse(Call<TheDrivin> call, Response<TheDrivin> response) {
                // The HTTP status and the body flag must both report success before ApplyId
                // changes. A missing body falls through both branches and shows nothing.
                if (response != null && response.body() != null && response.isSuccessful() && response.body().isSuccess()) {
                    ApplyId = response.body().getResultData();
                    startActivity(new Intent(DjDetailsActivity.this, ApplyActivity.class));
                } else if (response != null && response.body() != null) {
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<TheDrivin> call, Throwable t) {
                // Only a transport failure reaches here. It logs and then calls loginOut.
                LogUtils.e("TheDrivin", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * Submits the whole-number offer from the consign dialog. Both server outcomes close the
     * dialog: success opens ApplyActivity and finishes this screen, and failure shows the server's
     * msg.
     */
    private void orderApply(int price) {
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("OfferPrice", price + "");
        map.put("ReleaseId", getIntent().getIntExtra("releaseId", 0) + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderApply(map).enqueue(new Callback<OrderApply>() {
            @Override
            public void onResponse(Call<OrderApply> call, Response<OrderApply> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The dialog field holds the most recent CommonDialog built here, which on
                    // this path is the offer dialog from the otId 1 branch.
                    dialog.dismiss();
                    startActivity(new Intent(DjDetailsActivity.this, ApplyActivity.class));
                    finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    dialog.dismiss();
                    ToastUtils.showShortToast(DjDetailsActivity.this, response.body().getMsg());
                } else {
                    // With no response body, only a log line is written and the offer dialog stays
                    // open.
                    LogUtils.e("orderApply", "null");
                }
            }

            @Override
            public void onFailure(Call<OrderApply> call, Throwable t) {
                LogUtils.e("OrderApply", "onFailure " + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(DjDetailsActivity.this);
            }
        });
    }

    /**
     * mapView is a bound view, so it must already be bound by the time super.onCreate returns. The
     * null check means setUpMap runs once per activity instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives the saved state so it can restore itself, matching
        // onSaveInstanceState below.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Sets a custom location icon with a fully transparent accuracy circle, applies a starting
     * zoom of 16, and registers this activity as the location source. Enabling the location layer
     * is what makes the map call activate.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));// 自定义
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 自定义精度范围的圆形边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//自定义精度范围的圆形填充颜色
        myLocationStyle.strokeWidth(0);  // 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has no lifecycle of its own, so each activity callback is forwarded to it
        // here and in the overrides that follow.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Also releases the image loads started for the avatar with this activity.
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Called by the map after setMyLocationEnabled. The client is created only when none exists,
     * so repeated activations do not start a second one.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption;
            mlocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix then stop, so onLocationChanged normally runs once per activation, and
            // mCityName is taken from that first fix.
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clears the listener first so a late fix is not forwarded. It then stops and destroys the
        // client and nulls it, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the first callback sets mCityName, even if later fixes report another place. For
        // the four listed province names, the province itself is used as the city name; any other
        // location uses getCity.
        if (!mGetCity){
            mGetCity = true;
            if ("上海市".equals(aMapLocation.getProvince()) ||
                    "北京市".equals(aMapLocation.getProvince()) ||
                    "重庆市".equals(aMapLocation.getProvince()) ||
                    "天津市".equals(aMapLocation.getProvince())){
                mCityName = aMapLocation.getProvince();
            }else {
                mCityName = aMapLocation.getCity();
            }
        }
        // The fix is passed to the map and the camera moves only while activated and when the
        // error code is 0. Other codes are logged with their code and info.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Zooms to level 18 on the fix. This call and the route's zoomToSpan both move the
                // camera, so whichever callback arrives last decides the final view.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtils.e("AmapErr", errText);
            }
        }
    }

    /**
     * Required by the listener interface; no bus query is ever started here.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws the first returned path for codes 0 and 1000 with identical steps. Code 27 shows the
     * network error string and 32 shows a key configuration message; any other code is shown as a
     * toast with the number. An empty or missing path list draws nothing and shows nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        if (rCode == 0) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    // Clears all overlays first so a route from an earlier search does not stay on
                    // the map.
                    aMap.clear();// 清理地图上的所有覆盖物
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Fits the camera to the whole route from start to target.
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        } else if (rCode == 27) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.net_error));
        } else if (rCode == 32) {
            ToastUtils.showShortToast(this, "key配置错误");
        } else if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    aMap.clear();// 清理地图上的所有覆盖物
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        } else {
            ToastUtils.showShortToast(this, "其他" + rCode);
        }
    }

    /**
     * Required by the listener interface; only drive queries are issued.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Required by the listener interface; only drive queries are issued.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Counts the elements that compare strictly greater than elem. For [1, 5, 3] and 2 the result
     * is 2; equal elements are not counted, and an empty array gives 0.
     */
    public static <T extends Comparable<T>> int countGreaterThan(T[] anArray,
                                                                 T elem) {
        int count = 0;

        for (T e : anArray)
            if (e.compareTo(elem) > 0)
                ++count;

        return count;
    }

    /**
     * Creates an element through the class's no-argument constructor and adds it to the list. Any
     * reflection exception propagates to the caller before the list is changed.
     */
    public static <E> void append(List<E> list, Class<E> cls) throws Exception {
        E elem = cls.newInstance();
        list.add(elem);
    }

}
