/*
 * Drives a map screen for publishing a trip: a pin fixed at the centre of the map picks the start
 * point, destination points arrive through EventBus, and a departure time and remark are entered
 * in popups. A one-shot AMap location fix seeds the start address. After each camera move the pin
 * bounces and its coordinate is reverse-geocoded into the start text. Picking a destination
 * computes the straight-line distance, reverse-geocodes the start into a city name and asks the
 * server for an estimated price. Publishing checks the verification states cached in preferences,
 * then posts a signed parameter map and routes to the release list, a payment screen or logout
 * depending on the reply. The start coordinates (areaLatitude/areaLongitude) and destination
 * coordinates (aimLatitude/aimLongitude) are shared by all of these paths.
 */
package com.belvabex.xindi.ui.fragment.trip.dj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.TimePickerView;
import com.wx.wheelview.widget.WheelView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLPersonWheelAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.event.DjEndEvent;
import com.belvabex.xindi.event.DjStartEvent;
import com.belvabex.xindi.model.GetRnameIdCard;
import com.belvabex.xindi.model.TheDrivinPublish;
import com.belvabex.xindi.model.bean.EstimateAmountBean;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.LocationChoiceActivity;
import com.belvabex.xindi.ui.activity.MyReleaseListActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the geocode listener itself, so the queries sent from getAddressByLatlng report back
 * into onRegeocodeSearched below; estimateAmount registers a separate listener of its own.
 */
public class DjLeftFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Closable banner; the close icon handled in onClick sets it to GONE, and nothing in this
     * class shows it again.
     */
    @BindView(R.id.fg_djleft_framelayout_ll_root)
    LinearLayout framelayoutRoot;

    @BindView(R.id.fg_djleft_tv_rules)
    TextView tvPriceRules;

    @BindView(R.id.bt_release)
    Button btRelease;

    /**
     * The remaining overrides forward resume, pause, save-state and destroy to this view, after
     * the matching onCreate call in onCreateView.
     */
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    RelativeLayout ll3;

    @BindView(R.id.fg_djleft_rl_systemprice)
    RelativeLayout rlSystemPrice;//系统出价layout

    @BindView(R.id.fg_djleft_tv_systemprice)
    TextView tvSystemPrice;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private Marker screenMarker = null;//屏幕中间的Marker
    private AMap aMap;
    /**
     * Destination coordinates, written only by getEndPosition; both stay 0.0 until a destination
     * event arrives.
     */
    private double aimLongitude;
    private double aimLatitude;
    /**
     * Start coordinates, overwritten by the location fix, by a DjStartEvent and by every camera
     * settle under the centre pin; whichever of these ran last is what releaseTrip and
     * estimateAmount use.
     */
    private double areaLongitude;
    private double areaLatitude;
    private TimePickerView timePickerView;
    private PopupWindow popRemark;//备注的popWindow
    private PopupWindow popDatePicker;// 时间选择的popWindow
    /**
     * Holds metres briefly, then kilometres rounded to one decimal once estimateAmount finishes
     * its conversion.
     */
    private double mDistance;
    /**
     * Set only inside estimateAmount's reverse-geocode callback and read by the price-rules link
     * in onClick.
     */
    private String cuttertCityName;
    /**
     * Snapshot of the clock taken when the date picker opens; the wheel listeners read it later,
     * so their limits reflect that moment and not the time of scrolling.
     */
    private int hour, dateMinu;
    /**
     * True only from 23:41 to 23:59, when the date list starts at tomorrow instead of today.
     */
    private boolean isOtherDay;
    /**
     * Reused between selections: each listener clears and refills these lists before handing them
     * to a wheel.
     */
    private List<String> data_hour;
    private List<String> data_min;
    private WheelView wlDate, wlHour, wlMinu;

    /**
     * Created in onCreateView before init runs, because setUpMap configures and starts this
     * client.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            // An error code of 0 marks a usable fix; any other code is only logged, and the start
            // fields keep their previous values.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//定位类型
                    amapLocation.getLatitude();//纬度
                    amapLocation.getLongitude();//经度

                    // Saves the latest fix under the keys "Long" and "Lat" so other code can read
                    // the last known position.
                    SpUtils.put(getActivity(), "Long", amapLocation.getLongitude());
                    SpUtils.put(getActivity(), "Lat", amapLocation.getLatitude());

                    amapLocation.getAccuracy();//定位精度
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//获取国家
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    double currentLat = amapLocation.getLatitude();
                    double currentLon = amapLocation.getLongitude();

                    // Zoom 19 centres the map on the fix; that centre is where the screen marker
                    // sits.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), 19.0f));//放大地图

                    MarkerOptions markerOptions = new MarkerOptions();//MarkerOptions对象用于定制Marker覆盖物的属性，MarkerOptions对象采用了建造者模式
                    markerOptions.position(new LatLng(currentLat, currentLon));//设置marker的坐标
                    markerOptions.visible(false);

                    // Fills the start text and start coordinates straight from the fix, without a
                    // reverse-geocode query.
                    tvStart.setText(amapLocation.getAddress());
                    areaLatitude = amapLocation.getLatitude();//获取纬度
                    areaLongitude = amapLocation.getLongitude();//获取经度

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    private String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Cached root view that survives view recreation, so the map, the location client and the
     * listeners are built only once per fragment instance.
     */
    private View mapLayout;

    @Override
    protected int getContentView() {
        return R.layout.fragment_dj_left;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation: inflate, bind views, attach the map lifecycle, create the location
        // client and run init.
        if (mapLayout == null) {
            mapLayout = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mapLayout);
            mapView.onCreate(savedInstanceState);

            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);

            init();
        } else {
            // A cached view still attached to an old container must be detached first; Android
            // refuses to add a child that already has a parent.
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }
        }
        // Bind again on every call so the view fields point into the returned layout even when it
        // is reused.
        ButterKnife.bind(this, mapLayout);
        return mapLayout;
    }


    private void init() {
        // Reverse-geocode results for the centre pin arrive in this fragment's
        // onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Starts the one-shot location request; its listener moves the camera once a fix arrives.
        setUpMap();

        // The centre marker is added only after the map has loaded, because its pixel position is
        // taken from mapView's width and height.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition postion) {
                // Runs once per finished pan or zoom: the pin bounces, and the point under it
                // becomes the new start.
                startJumpAnimation();
            }
        });
    }

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {
        // The marker stays null until onMapLoaded or a DjStartEvent has added it, so an early
        // camera change is only logged.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // The marker's own position is reverse-geocoded and becomes the start coordinate. The
            // spot 125dp above the marker on screen is the animation target.
            point.y -= dip2px(getActivity(), 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            // The geocode is asynchronous: the coordinates below update at once, but tvStart
            // changes only later in onRegeocodeSearched.
            getAddressByLatlng(latLng);
            areaLatitude = latLng.latitude;
            areaLongitude = latLng.longitude;

            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Traced values: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, and 1 gives 0.5 −
            // √0.25 = 0. The pin rises halfway toward the target point and drops back to where it
            // started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600L);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            LogUtils.e("startJumpAnimation", "screenMarker is null");
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel; at density 3.0, 125dp gives 125 × 3 +
     * 0.5 = 375.5, which truncates to 375.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 发起逆地理编码
     */
    private void getAddressByLatlng(LatLng latlng) {
        LatLonPoint latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
        // Searches within 500 metres of the point, with the coordinates given in the AMap
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private GeocodeSearch geocoderSearch;


    @Override
    protected void initView(View view) {
        // The time, remark and price row stays hidden until getEndPosition reveals it.
        ll3.setVisibility(View.GONE);

        initTimePicker();

        initRemark();

        // The publish button is visible only while tvTime has text, so clearing tvTime after a
        // successful publish hides it again.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btRelease.setVisibility(View.VISIBLE);
                } else {
                    btRelease.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRemark() {
        // Built once per view setup and reused; the typed text stays in the EditText between
        // openings.
        View viewRemark = LayoutInflater.from(getActivity()).inflate(R.layout.popup_remark, null);
        popRemark = new PopupWindow(viewRemark, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popRemark.setOutsideTouchable(true);
        popRemark.setTouchable(true);
        popRemark.setFocusable(true);
        popRemark.setAnimationStyle(R.style.shareAnimation);// 动画

        //取消
        final TextView tvRemarkCancel = (TextView) viewRemark.findViewById(R.id.tv_cancel);
        final EditText etRemark = (EditText) viewRemark.findViewById(R.id.et_remark);
        final Button btRemark = (Button) viewRemark.findViewById(R.id.bt_certain);
        final ImageView ivDeleteRemark = (ImageView) viewRemark.findViewById(R.id.iv_delete);
        ivDeleteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field also hides this icon through the text watcher below.
                etRemark.setText("");
            }
        });

        tvRemarkCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popRemark.dismiss();
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field has text.
                if (s.length() > 0) {
                    ivDeleteRemark.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteRemark.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm copies the text into tvRemark; cancel and outside taps leave the
                // previous remark unchanged.
                tvRemark.setText(etRemark.getText());
                popRemark.dismiss();
            }
        });
    }

    /**
     * 设置定位参数
     */
    private void setUpMap() {
        // Configures the location client only; the map object itself is set up in init.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式【默认】，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);//强制获取详细地址
        // With once-location on, the listener gets a single result per startLocation call, and
        // nothing here calls it again.
        locationOption.setOnceLocation(true);//设置定位只执行一次
        locationOption.setWifiActiveScan(true);//设置开启wifi确保定位精度
        locationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Tears down the client created in onCreateView.
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        GlideLoadUtils.getInstance().glideOnDestroy(getActivity());
    }


    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.tv_time, R.id.bt_release, R.id.ll_1, R.id.ll_2, R.id.tv_remark, R.id.fg_djleft_framelayout_iv_close, R.id.fg_djleft_tv_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Rebuilds the date picker popup on every tap, so its hour and minute limits come
                // from the current time.
                initDatePicker();
                break;
            case R.id.bt_release:
                //发布行程

                int isRename = (int) SpUtils.get(getActivity(), "IsRname", 1);//1未验证 //2待审核 //3审核失败
                // Uses the same 1–4 codes as the real-name flag and is consulted only once the
                // real-name state is 4.
                int isCard = (int) SpUtils.get(getActivity(), "IsCard", 1);
                // Only state 4 on both flags reaches releaseTrip; states 1–3 show a toast and open
                // BasicInfoActivity, and any other value does nothing. A missing key defaults to
                // 1, which counts as unverified.
                switch (isRename) {
                    case 1:
                        ToastUtils.showShortToast(getActivity(), "实名未认证");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;
                    case 2:
                        ToastUtils.showShortToast(getActivity(), "实名认证审核中");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;

                    case 3:
                        ToastUtils.showShortToast(getActivity(), "实名认证审核失败");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;

                    case 4:
                        switch (isCard) {
                            case 1:
                                ToastUtils.showShortToast(getActivity(), "驾驶证未认证");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                break;
                            case 2:
                                ToastUtils.showShortToast(getActivity(), "驾驶证审核中");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                break;

                            case 3:
                                ToastUtils.showShortToast(getActivity(), "驾驶证审核失败");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                break;
                            case 4:
                                releaseTrip();//认证已通过，直接发布信息
                                break;
                        }
                        break;
                }

                break;
            case R.id.ll_1:
                // Both rows open the same chooser; the "flag" extra ("start1" or "end1") tells it
                // which point is being picked.
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "start1").putExtra("otid", 2));
                break;
            case R.id.ll_2:
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "end1").putExtra("otid", 2));
                break;
            case R.id.tv_remark:
                // Anchored to the bottom of the window; the popup was built in initRemark.
                popRemark.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fg_djleft_framelayout_iv_close:
                framelayoutRoot.setVisibility(View.GONE);
                break;
            case R.id.fg_djleft_tv_rules:
                // The city parameter is the one stored by the most recent price estimate.
                getActivity().startActivity(new Intent(getActivity(), PromotionActivity.class).putExtra("webUrl", "http://www.driveapp.example/Drivin/ServicePrice.html?Address=" + cuttertCityName));
                break;
        }
    }

    /**
     * 发布行程接口
     */
    private void releaseTrip() {
        ((BaseActivity) getActivity()).showDialog(getActivity());

        // Keeps at most six decimals and drops trailing zeros: 121.5 becomes "121.5", and
        // 31.2304567 is rounded to "31.230457".
        DecimalFormat decimalFormat = new DecimalFormat("##.######");
        String sLat = decimalFormat.format(areaLatitude);
        String sLong = decimalFormat.format(areaLongitude);
        String eLat = decimalFormat.format(aimLatitude);
        String eLong = decimalFormat.format(aimLongitude);

        Map<String, String> map = new HashMap<>();
        // A missing Fuid is sent as 1 here, while estimateAmount and getCertificationInfo default
        // it to 0.
        map.put("Fuid", SpUtils.get(getActivity(), "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(getActivity(), "Fsbm", "") + "");
        map.put("StartLong", sLong + "");
        map.put("StartLat", sLat + "");
        map.put("StartAddress", tvStart.getText() + "");
        map.put("EndLong", eLong + "");
        map.put("EndLat", eLat + "");
        map.put("EndAddress", tvEnd.getText() + "");
        map.put("StartTime", tvTime.getText() + "");

        map.put("Remarks", tvRemark.getText() + "");

        // The signature is computed over the entries already in the map, so every other parameter
        // must be put before this line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.theDrivinPublish(map).enqueue(new Callback<TheDrivinPublish>() {
            @Override
            public void onResponse(Call<TheDrivinPublish> call, Response<TheDrivinPublish> response) {
                // The reply can arrive after the fragment has detached; with no activity there is
                // nothing to show, so the handler returns.
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseActivity) getActivity()).dismissDialog();
                // Error number 10002 sends the user to the logout confirmation before any success
                // check is made.
                if (response != null && response.body() != null && 10002 == response.body().getErrNum()) {
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                } else if (response != null && response.body() != null) {
                    // On success the destination, remark and time are cleared, the details row is
                    // hidden, and the release list opens; the start point is kept.
                    if (response.body().isSuccess()) {
                        tvEnd.setText("");
                        tvRemark.setText("");
                        tvTime.setText("");
                        ll3.setVisibility(View.GONE);
                        startActivity(new Intent(getActivity(), MyReleaseListActivity.class));
                    } else {//失败
                        TheDrivinPublish.ResultDataBean data = response.body().getResultData();
                        // A failure that carries a non-zero transaction type and foreign key opens
                        // the payment screen with both values; the message is toasted either way.
                        if (data != null && data.getForeignKeyid() != 0 && data.getTranTypeId() != 0) {
                            startActivity(new Intent(getActivity(), PayOrderActivity.class).putExtra("TranTypeId", data.getTranTypeId()).putExtra("foreignKeyid", data.getForeignKeyid()));
                        }
                        ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TheDrivinPublish> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).dismissDialog();
                // A network or parse failure goes to loginOut.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
            }
        });
    }

    /**
     * Month, day, hour and minute wheels that start at the current moment and do not wrap around.
     */
    private void initTimePicker() {
        timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setTitle("出行时间");//设置标题
        timePickerView.setTime(new Date());//设置当前时间
        timePickerView.setCyclic(false);//是否循环滚动
        timePickerView.setCancelable(true);//是否点击屏幕
    }

    private void showTime() {
        timePickerView.show();
        // The listener is set on every show; the picked time is written to tvTime in "MM.dd HH:mm"
        // form, for example "05.20 14:30".
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf_date = new SimpleDateFormat("MM.dd HH:mm");
                tvTime.setText(sdf_date.format(date));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two event subscribers stay live
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    /**
     * 返回出发点
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStartPosition(DjStartEvent ev) {
        // The tip supplies both the display text (district followed by name) and the coordinates
        // for the new start point.
        Tip tip = ev.getTip();
        tvStart.setText(tip.getDistrict() + tip.getName());
        areaLatitude = tip.getPoint().getLatitude();
        areaLongitude = tip.getPoint().getLongitude();

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 19.0f));//放大地图

        // Re-pins the marker to the screen centre, adding it first if the map had not loaded yet.
        addMarkerInScreenCenter();//标记屏幕中间的Marker

    }

    /**
     * 返回目的地
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getEndPosition(DjEndEvent ev) {
        Tip tip = ev.getTip();
        tvEnd.setText(tip.getDistrict() + tip.getName());
        aimLatitude = tip.getPoint().getLatitude();
        aimLongitude = tip.getPoint().getLongitude();

        // The details row and system price row appear on the first destination, and the price is
        // fetched using the current start coordinates.
        ll3.setVisibility(View.VISIBLE);
        rlSystemPrice.setVisibility(View.VISIBLE);
        estimateAmount();
    }

    public void estimateAmount() {
        // A straight-line distance of 12345 m becomes round(123.45) = 123, then 12.3 km.
        mDistance = AMapUtils.calculateLineDistance(new LatLng(areaLatitude, areaLongitude), new LatLng(aimLatitude, aimLongitude));
        // 米换算为公里，保留一位小数
        double a = Math.round(mDistance / 100);
        double b = a / 10;
        mDistance = b;

        // A local geocoder with its own listener, so this result does not overwrite tvStart the
        // way the fragment's listener does; the search radius is 200 metres.
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
        LatLonPoint latLonPoint = new LatLonPoint(areaLatitude, areaLongitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.getFromLocationAsyn(query);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // A code of 1000 marks success; only a successful reverse geocode leads on to the
                // price request.
                if (rCode == 1000) {//正确返回
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();

                    // For these four cities the province name is used as the city name; everywhere
                    // else the city field is used.
                    if ("上海市".equals(regeocodeAddress.getProvince()) || "北京市".equals(regeocodeAddress.getProvince()) || "重庆市".equals(regeocodeAddress.getProvince()) || "天津市".equals(regeocodeAddress.getProvince())) {
                        cuttertCityName = regeocodeAddress.getProvince();
                    } else {
                        cuttertCityName = regeocodeAddress.getCity();
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("Fuid", SpUtils.get(getActivity(), "Fuid", 0) + "");
                    params.put("Fsbm", SpUtils.get(getActivity(), "Fsbm", "") + "");
                    params.put("Distance", mDistance + "");
                    params.put("CityName", cuttertCityName);

                    // Signed after the four other entries, as in releaseTrip.
                    params.put("Sgin", EncryUrl.getEncryptionParams(params));

                    MyApplication.httpUtils.EstimateAmount(params).enqueue(new Callback<EstimateAmountBean>() {
                        @Override
                        public void onResponse(Call<EstimateAmountBean> call, Response<EstimateAmountBean> response) {
                            // Any missing body, HTTP error, unsuccessful flag or empty result data
                            // leaves the previous price text in place and is only logged.
                            if (response == null || response.body() == null || !response.isSuccessful() || !(response.body().isSuccess()) || response.body().getResultData() == null) {
                                LogUtils.e("DjMyAdapter EstimateAmount", "null or not success");
                            } else {
                                double Amount = response.body().getResultData().getPrice();
                                // Inserts the price into the system_price string resource's format
                                // placeholder.
                                tvSystemPrice.setText(String.format(getResources().getString(R.string.system_price), Amount + ""));//系统出价
                            }
                        }

                        @Override
                        public void onFailure(Call<EstimateAmountBean> call, Throwable t) {
                            LogUtils.e("EstimateAmount", "onFailure:" + t.getMessage());
                        }
                    });
                } else if (rCode == 27) {
                    LogUtils.e("EstimateAmount", "网络错误");
                } else if (rCode == 32) {
                    LogUtils.e("EstimateAmount", "key无效");
                } else {
                    LogUtils.e("EstimateAmount", "code:" + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // Created once and then only moved, so repeated calls never stack markers.
        if (screenMarker == null) {
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        }
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(mapView.getWidth()/2, mapView.getHeight()/2);
    }


    public void initDatePicker() {
        // Full lists used whenever the chosen day is not today; minutes come in 5-minute steps.
        List<String> default_hour = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");
        List<String> default_min = Arrays.asList("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55");

        data_hour = new ArrayList<>();
        data_min = new ArrayList<>();

        ArrayList<String> dateTiems = new ArrayList<>();
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat minuFormat = new SimpleDateFormat("HHmm");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM-dd");

        String dateString = minuFormat.format(c.getTime());

        // At 14:07 the string is "1407", giving hour 14 and minute 7.
        hour = Integer.parseInt(dateString.substring(0, dateString.length() - 2));//小时
        dateMinu = Integer.parseInt(dateString.substring(dateString.length() - 2));//分钟

        // 60 − minute < 20 means minute > 40; combined with hour 23, the rest of today has no slot
        // at least 15 minutes away.
        isOtherDay = 23 == hour && 60 - dateMinu < 20;

        // Seven days. On a normal day the calendar advances after formatting, so the list starts
        // today; at 23:41 or later it advances first, so the list starts tomorrow.
        for (int i = 0; i < 7; i++) {
            if (isOtherDay) {
                c.add(Calendar.DATE, 1);
            }
            String temp = monthFormat.format(c.getTime());
            dateTiems.add(temp + " " + getWeek(c));
            if (!isOtherDay) {
                c.add(Calendar.DATE, 1);
            }
        }


        View viewDatePicker = LayoutInflater.from(getActivity()).inflate(R.layout.pop_trip_datepicker, null);
        popDatePicker = new PopupWindow(viewDatePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDatePicker.setOutsideTouchable(true);
        popDatePicker.setTouchable(true);
        popDatePicker.setFocusable(true);
        popDatePicker.setAnimationStyle(R.style.shareAnimation);// 动画

        //取消
        final TextView tvPersonCancel = (TextView) viewDatePicker.findViewById(R.id.tv_cancel);
        final TextView tvPersonConfirm = (TextView) viewDatePicker.findViewById(R.id.tv_confirm);

        tvPersonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popDatePicker.dismiss();
            }
        });

        tvPersonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempDay = (String) wlDate.getSelectionItem();
                String tempHour = (String) wlHour.getSelectionItem();
                String tempMinute = (String) wlMinu.getSelectionItem();
                StringBuffer sb = new StringBuffer();
                Calendar now = Calendar.getInstance();
                // If the chosen month is earlier than the current month, the date is taken to be
                // next year; for example, "01-02" picked in December gets the next year's number.
                sb.append((now.get(Calendar.YEAR) + (Integer.parseInt(tempDay.substring(0, 2)) < now.get(Calendar.MONTH) + 1 ? 1 : 0)) + "-");//拼年份的前面
                // Cuts the space and the three-character weekday name off the end of the selected date item.
                sb.append(tempDay.substring(0, tempDay.length() - 4));
                sb.append(" " + tempHour);
                sb.append(":");
                sb.append(tempMinute);
                // The picked items "05-20 星期一", "14" and "30" produce "<year>-05-20 14:30:00" in
                // tvTime.
                tvTime.setText(sb.toString() + ":00");
                popDatePicker.dismiss();
            }
        });

        // The listeners above read these fields only when clicked, so assigning them here after
        // the listeners are set is in time.
        wlDate = (WheelView) viewDatePicker.findViewById(R.id.wl_day);
        wlHour = (WheelView) viewDatePicker.findViewById(R.id.wl_hour);
        wlMinu = (WheelView) viewDatePicker.findViewById(R.id.wl_minute);

        wlDate.setWheelAdapter(new GLPersonWheelAdapter(getActivity())); // 文本数据源
        wlHour.setWheelAdapter(new GLPersonWheelAdapter(getActivity())); // 文本数据源
        wlMinu.setWheelAdapter(new GLPersonWheelAdapter(getActivity())); // 文本数据源

        wlDate.setSkin(WheelView.Skin.Holo); // holo皮肤
        wlDate.setWheelSize(5);//显示的项数
        wlHour.setSkin(WheelView.Skin.Holo); // holo皮肤
        wlHour.setWheelSize(5);//显示的项数
        wlMinu.setSkin(WheelView.Skin.Holo); // holo皮肤
        wlMinu.setWheelSize(5);//显示的项数

        // The wheels start with the full hour and minute lists; today's restrictions apply only
        // after a selection event fires.
        wlDate.setWheelData(dateTiems); //填充数据集合
        wlHour.setWheelData(default_hour); //填充数据集合
        wlMinu.setWheelData(default_min); //填充数据集合


        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 17;
        style.textSize = 14;
        style.selectedTextColor = Color.parseColor("#00aaef");
        style.textColor = Color.BLACK;
        wlDate.setStyle(style);
        wlHour.setStyle(style);
        wlMinu.setStyle(style);

        wlDate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Position 0 is the first listed day, which is today unless isOtherDay moved the
                // list to tomorrow.
                if (position == 0) {
                    if (isOtherDay) {
                        wlHour.setWheelData(default_hour);
                    } else {
                        // Minutes up to 40 still leave a slot in the current hour, so hours start
                        // at the current hour; after :40 they start at the next hour. At 14:07 the
                        // hours are 14–23, and at 14:45 they are 15–23.
                        if (60 - dateMinu >= 20) {
                            data_hour.clear();
                            for (int i = hour; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour); //填充数据集合
                        } else {
                            data_hour.clear();
                            for (int i = hour + 1; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour); //填充数据集合
                        }

                        // For the first hour of the first day, the earliest minute offered is 15
                        // to 19 minutes ahead. At :07 the list starts at 25; at :48 it starts at
                        // 05 of the next hour; at :00 it starts at 15.
                        if (wlHour.getCurrentPosition() == 0 && position == 0) {
                            if (dateMinu > 0 && dateMinu <= 5) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("20", "25", "30", "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 5 && dateMinu <= 10) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("25", "30", "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 10 && dateMinu <= 15) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("30", "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 15 && dateMinu <= 20) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("35", "40", "45", "50", "55"));
                            } else if (dateMinu > 20 && dateMinu <= 25) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("40", "45", "50", "55"));
                            } else if (dateMinu > 25 && dateMinu <= 30) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("45", "50", "55"));
                            } else if (dateMinu > 30 && dateMinu <= 35) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("50", "55"));
                            } else if (dateMinu > 35 && dateMinu <= 40) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("55"));
                            } else if (dateMinu > 40 && dateMinu <= 45) {
                                data_min.clear();
                                data_min.addAll(default_min);
                            } else if (dateMinu > 45 && dateMinu <= 50) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 50 && dateMinu <= 55) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("10", "15", "20", "25", "30", "35", "40", "45", "50", "55"));
                            } else if ((dateMinu > 55 && dateMinu < 60) || dateMinu == 0) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                            }
                            wlMinu.setWheelData(data_min); //填充数据集合
                        } else {
                            wlMinu.setWheelData(default_min); //填充数据集合
                        }
                    }
                } else {
                    // Any later day allows every hour and minute.
                    wlHour.setWheelData(default_hour); //填充数据集合
                    wlMinu.setWheelData(default_min); //填充数据集合
                }
            }
        });

        wlHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The same minute limits as the date listener, applied when the hour wheel returns
                // to its first entry while today is selected.
                if (wlDate.getCurrentPosition() == 0 && position == 0) {
                    if (dateMinu > 0 && dateMinu <= 5) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("20", "25", "30", "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 5 && dateMinu <= 10) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("25", "30", "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 10 && dateMinu <= 15) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("30", "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 15 && dateMinu <= 20) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("35", "40", "45", "50", "55"));
                    } else if (dateMinu > 20 && dateMinu <= 25) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("40", "45", "50", "55"));
                    } else if (dateMinu > 25 && dateMinu <= 30) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("45", "50", "55"));
                    } else if (dateMinu > 30 && dateMinu <= 35) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("50", "55"));
                    } else if (dateMinu > 35 && dateMinu <= 40) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("55"));
                    } else if (dateMinu > 40 && dateMinu <= 45) {
                        data_min.clear();
                        data_min.addAll(default_min);
                    } else if (dateMinu > 45 && dateMinu <= 50) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 50 && dateMinu <= 55) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("10", "15", "20", "25", "30", "35", "40", "45", "50", "55"));
                    } else if ((dateMinu > 55 && dateMinu < 60) || dateMinu == 0) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                    }
                    wlMinu.setWheelData(data_min); //填充数据集合
                } else {
                    // Any other hour, or any later day, gets the full minute list.
                    wlMinu.setWheelData(default_min); //填充数据集合
                }
            }
        });

        wlMinu.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
            }
        });

        // Shown at the bottom of the window, anchored on tvRemark just as the remark popup is.
        popDatePicker.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);
    }

    private String getWeek(Calendar c) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives indexes 0–6; the clamp
        // only matters for values below 1.
        int wek = c.get(Calendar.DAY_OF_WEEK);
        wek = wek - 1;
        if (wek < 0) {
            wek = 0;
        }
        return weekDays[wek];
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {//逆地理编码
        // Failed or empty results leave tvStart showing its previous text.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        // Addresses longer than nine characters lose their first nine characters: a 12-character
        // address shows only its last 3.
        tvStart.setText(formatAddress.length() > 9 ? formatAddress.substring(9) : formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Fetches the verification state from the server and, when the reply is unsuccessful, routes
     * on the check type: 10002 goes to the logout confirmation, types 1–3 open BasicInfoActivity
     * with a toast, and type 4 calls releaseTrip.
     */
    public void getCertificationInfo() {//获取验证信息
        Map<String, String> params = new HashMap<>();
        params.put("Fuid", SpUtils.get(getActivity(), "Fuid", 0) + "");
        params.put("Fsbm", SpUtils.get(getActivity(), "Fsbm", "") + "");
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        MyApplication.httpUtils.getRnameIdCard(params).enqueue(new Callback<GetRnameIdCard>() {
            @Override
            public void onResponse(Call<GetRnameIdCard> call, Response<GetRnameIdCard> response) {
                ((BaseActivity) getActivity()).showDialog(getActivity());
                if (response != null && response.body() != null && !response.body().isSuccess()) {
                    if (10002 == response.body().getErrNum()) {
                        MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                    } else {
                        // Reads the check type from the result data of an unsuccessful reply;
                        // codes 1 to 3 return early, and code 4 publishes.
                        int checkTypeId = response.body().getResultData().getCheckTypeId();
                        switch (checkTypeId) {
                            case 1://未认证
                                ToastUtils.showShortToast(getActivity(), "未实名认证");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                return;
                            case 2://审核中
                                ToastUtils.showShortToast(getActivity(), "审核中");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                return;
                            case 3://审核失败
                                ToastUtils.showShortToast(getActivity(), "审核失败");
                                getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                                return;
                            case 4:
                                releaseTrip();//实名认证 已通过 ，直接发布信息
                                break;
                        }
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                } else {
                    LogUtils.e("getRnameIdCard", "null");
                }

            }

            @Override
            public void onFailure(Call<GetRnameIdCard> call, Throwable t) {
                LogUtils.e("getRnameIdCard", "onFailure " + t.getMessage());
            }
        });
    }
}
