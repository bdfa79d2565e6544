/*
 * Lets the user set up a car-rental trip on a map and submit it with a time and a remark. A
 * screen-centred pin sets the start point: it is seeded by a single location request, and after
 * each map pan the pin jumps and its coordinates are reverse-geocoded into the start address.
 * Start and end places can also come in as EventBus events; these compute a straight-line distance
 * and ask the server for a price. The time is picked from a wheel popup and the remark from a text
 * popup. The release button checks a stored real-name status and then posts a signed form.
 * areaLatitude/areaLongitude (start) and aimLatitude/aimLongitude (end) are the shared coordinates
 * that all these paths read and write.
 */
package com.belvabex.xindi.ui.fragment.trip.rent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.amap.api.maps.TextureMapView;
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
import com.belvabex.xindi.event.RentEndEvent;
import com.belvabex.xindi.event.RentStartEvent;
import com.belvabex.xindi.model.FastCart;
import com.belvabex.xindi.model.Metered;
import com.belvabex.xindi.model.RentingCarPrice;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.LocationChoiceActivity;
import com.belvabex.xindi.ui.activity.MyReleaseListActivity;
import com.belvabex.xindi.ui.activity.RentRulesActivity;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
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
 * Implements OnGeocodeSearchListener so the asynchronous reverse-geocode results started by
 * getAddressByLatlng come back to onRegeocodeSearched on this same object.
 */
public class RentLeftFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Needs its own lifecycle calls: onCreate in onCreateView, then onResume, onPause,
     * onSaveInstanceState and onDestroy are each forwarded from the matching fragment callback.
     */
    @BindView(R.id.map)
    TextureMapView mapView;
    /**
     * Tapping ll1 or ll2 opens LocationChoiceActivity, for the start and the end respectively.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * Its text controls whether btRelease is shown and is sent as StartTime; it is filled either
     * by the wheel popup or by showTime.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Holds the remark sent with the trip, and serves as the anchor view for both bottom popups.
     */
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.bt_release)
    Button btRelease;
    /**
     * Hidden for good by the close icon; nothing in this class shows it again.
     */
    @BindView(R.id.fg_rentleft_framelayout_ll_root)
    LinearLayout framelayoutRoot;
    /**
     * Starts hidden in initView, is shown once an end point arrives, and is hidden again after a
     * successful release.
     */
    @BindView(R.id.ll_3)
    RelativeLayout ll3;
    /**
     * Price panel, made visible by whichever price path answers: getRentPrice, getMetered or
     * Caculate.
     */
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.tv_system_price)
    TextView tv_system_price;
    @BindView(R.id.tv_rules)
    TextView tv_rules;
    /**
     * Built once in initRemark and reused, so text typed into its EditText stays there between
     * openings.
     */
    private PopupWindow popRemark;
    private TimePickerView timePickerView;
    private AMapLocationClientOption mLocationOption;
    /**
     * Created once in onCreateView, before init runs, because setUpMap configures and starts it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Replaced by a new PopupWindow on every initDatePicker call, so each opening starts from a
     * freshly computed time.
     */
    private PopupWindow popDatePicker;
    private AMap aMap;
    private WheelView wlDate;
    private WheelView wlHour;
    private WheelView wlMinu;
    private GeocodeSearch geocoderSearch;
    /**
     * Cached root view, so the map and its state survive the fragment's view being recreated;
     * onCreateView returns it again instead of inflating a new one.
     */
    private View mapLayout;
    /**
     * Created lazily once the map has loaded; it stays null until then, and startJumpAnimation
     * only logs while it is null.
     */
    private Marker screenMarker;
    /**
     * True only when the picker opens at 23:41 or later (23 == hour and fewer than 20 minutes
     * left), which makes the day list start tomorrow.
     */
    private boolean isOtherDay;
    private String selectedDay;
    private String selectedHour;
    private String selectedMinu;
    /**
     * Start coordinates, written by the location callback, by startJumpAnimation and by
     * getStartPosition; they are zero until one of these runs.
     */
    private double areaLatitude;
    private double areaLongitude;
    /**
     * End coordinates, written only by getEndPosition.
     */
    private double aimLatitude;
    private double aimLongitude;
    /**
     * Straight-line distance in kilometres, rounded to one decimal place.
     */
    private double distance;

    /**
     * Current hour and minute, captured when initDatePicker opens and read later by the wheel
     * listeners to limit today's choices.
     */
    private int hour;
    private int dateMinu;

    /**
     * Reused, cleared lists holding the restricted hours and minutes for the first selectable day.
     */
    private List<String> data_hour;
    private List<String> data_min;

    @Override
    protected int getContentView() {
        return R.layout.fragment_rent_left;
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
        // The first call inflates, binds, creates the map and the location client, then runs init.
        // Later calls reuse the cached view.
        if (mapLayout == null) {
            // The base class inflates the layout returned by getContentView.
            mapLayout = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mapLayout);
            // Must run before init, which calls getMap and attaches listeners to the map.
            mapView.onCreate(savedInstanceState);
            //声明AMapLocationClient类对象
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //声明定位回调监听器
            mLocationClient.setLocationListener(mLocationListener);
            init();
        } else {
            // A view can have only one parent. Adding the cached view to a new container while it
            // is still attached to the old one throws IllegalStateException.
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }
        }
        // Binds again on every call so the @BindView fields point into the returned view.
        ButterKnife.bind(this, mapLayout);
        return mapLayout;
    }

    private void init() {
        // Results are delivered to this fragment's onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
        // The pin is placed by pixel position, so it waits until the map has loaded and its view
        // size is known.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });
        // Each finished pan or zoom makes the pin jump and re-derives the start point from it.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition postion) {
                startJumpAnimation(postion);
            }
        });
    }

    /**
     * Gives the pin a hop and takes the start point from the pin's position. The interpolator's
     * value is the fraction of the way toward the target point 125 dp above. At input 0 it is 0,
     * at 0.25 it is 0.375, at 0.5 it peaks at 0.5, at 0.75 it is about 0.067, and at 1 it is 0
     * again. So the pin rises about 62.5 dp and falls back over 600 ms.
     */
    public void startJumpAnimation(final CameraPosition postion) {
        if (screenMarker != null) {
            LatLng latLng = screenMarker.getPosition();
            // Converts the pin's map position into screen pixels so the offset can be applied in
            // pixels.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // The point 125 dp above the pin is the jump target only. The pin itself is
            // reverse-geocoded and becomes the start coordinates.
            point.y -= dip2px(getActivity(), 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            // The lookup is asynchronous. The coordinates below are set at once, but tvStart only
            // changes when onRegeocodeSearched answers.
            getAddressByLatlng(latLng);
            areaLatitude = latLng.latitude;
            areaLongitude = latLng.longitude;
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();

        } else {
            // Reached if a camera change finishes before the map has loaded and the pin exists.
            LogUtils.e("startJumpAnimation", "screenMarker is null");
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 so that truncation to int rounds to
        // nearest. For example, 125 dp at density 2.75 gives 343.75 + 0.5 = 344.25, which becomes
        // 344 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 发起逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        // Takes a map LatLng and looks it up in the AMap coordinate system with a 500 search
        // radius; the answer comes back through onRegeocodeSearched.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    @Override
    protected void initView(View view) {
        // The ll3 section stays hidden until an end point is chosen in getEndPosition.
        ll3.setVisibility(View.GONE);
        initTimePicker();
        initRemark();
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The release button exists only while a time is set. Clearing tvTime after a
                // successful release therefore hides it again.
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
        View viewRemark = LayoutInflater.from(getActivity()).inflate(R.layout.popup_remark, null);
        // Full-width sheet, as tall as its content, sliding in with the shareAnimation style.
        popRemark = new PopupWindow(viewRemark, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popRemark.setOutsideTouchable(true);
        popRemark.setTouchable(true);
        // Focusable so the EditText inside can take keyboard input; touching outside dismisses it.
        popRemark.setFocusable(true);
        popRemark.setAnimationStyle(R.style.shareAnimation);
        TextView tvRemarkCancel = viewRemark.findViewById(R.id.tv_cancel);
        final EditText etRemark = viewRemark.findViewById(R.id.et_remark);
        Button btRemark = viewRemark.findViewById(R.id.bt_certain);
        final ImageView ivDeleteRemark = viewRemark.findViewById(R.id.iv_delete);
        ivDeleteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this delete icon again.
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
                // Only the confirm button copies the typed text into tvRemark; cancel leaves
                // tvRemark unchanged.
                tvRemark.setText(etRemark.getText());
                popRemark.dismiss();
            }
        });
        // The rules link is wired here together with the remark popup, so it works as soon as
        // initView has run.
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(new Intent(getActivity(), RentRulesActivity.class));
            }
        });
    }

    /**
     * Sets up a single high-accuracy request that includes an address and rejects mock locations.
     * Its one result goes to mLocationListener, which seeds the start point and the camera.
     */
    private void setUpMap() {
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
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
    public void onStop() {
        super.onStop();
        // Stops any request still running when the fragment leaves the screen.
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map and the location client. The EventBus unregister pairs with the
        // register in onCreate.
        mapView.onDestroy();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);

        GlideLoadUtils.getInstance().glideOnDestroy(getActivity());
    }

    private void addMarkerInScreenCenter() {
        LatLng latLng = aMap.getCameraPosition().target;
        //屏幕中心的Marker跳动
        if (screenMarker == null) {
            // Anchor 0.5,0.5 places the image's centre on the point. The marker is added only once
            // across calls.
            screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        }
        // Pins the marker to the centre pixel of the map view (540,800 for a 1080×1600 view), so
        // it stays put on screen while the map moves under it.
        screenMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    @OnClick({R.id.tv_remark, R.id.fg_rentleft_framelayout_ll_root, R.id.fg_rentleft_framelayout_iv_close, R.id.tv_time, R.id.ll_1, R.id.ll_2, R.id.bt_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                initDatePicker();
                break;
            case R.id.bt_release:
                // A missing flag defaults to 1, so it is treated the same as an unverified user.
                int isRename = (int) SpUtils.get(getActivity(), "IsRname", 1);
                // Only the value 4 reaches releaseTrip. Values 1–3 show a status toast and open
                // BasicInfoActivity; any other value does nothing.
                switch (isRename) {
                    case 1://失败需要认证
                        ToastUtils.showShortToast(getActivity(), "实名未认证");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;
                    case 2://审核中
                        ToastUtils.showShortToast(getActivity(), "实名认证审核中");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;
                    case 3://审核失败
                        ToastUtils.showShortToast(getActivity(), "实名认证审核失败");
                        getActivity().startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;
                    case 4:
                        releaseTrip();
                        break;
                }
                break;
            case R.id.ll_1:
                // The flag "start1" or "end1" tells the chooser which endpoint is being picked;
                // otid 4 is passed for both.
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "start1").putExtra("otid", 4));

                break;
            case R.id.ll_2:
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "end1").putExtra("otid", 4));
                break;
            case R.id.tv_remark:
                // The same reused popup opens at the bottom of the window, still showing the last
                // typed text.
                popRemark.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fg_rentleft_framelayout_iv_close:
                framelayoutRoot.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Local price estimate: 1.8 per kilometre, plus 1.6 more per kilometre beyond 20. For example,
     * 10 gives 18.0, and 25 gives 45 + 8 = 53.0. The pattern "0.0 " rounds to one decimal with a
     * trailing space, which Double.parseDouble trims away. So 12.3 km gives 22.14, then "22.1 ",
     * then 22.1.
     */
    public void Caculate(double distance) {
        double price;
        if (distance > 20.0) {
            price = 1.8 * distance + 1.6 * (distance - 20.0);

        } else {
            price = 1.8 * distance;
        }
        NumberFormat nf = new DecimalFormat("0.0 ");
        price = Double.parseDouble(nf.format(price));
        rl_price.setVisibility(View.VISIBLE);
        tv_system_price.setText(String.format(getResources().getString(R.string.system_price), price + ""));

    }


    private void releaseTrip() {
        ((BaseActivity) getActivity()).showDialog(getActivity());
        // Up to six decimal places, no padding. For example, 39.90876543 becomes "39.908765" and
        // 116.4 stays "116.4".
        DecimalFormat format = new DecimalFormat("##.######");
        String startLat = format.format(areaLatitude);
        String startLong = format.format(areaLongitude);
        String endLat = format.format(aimLatitude);
        String endLong = format.format(aimLongitude);
        Map<String, String> map = new HashMap<String, String>();

        // Falls back to 1 when no user id is stored.
        map.put("Fuid", SpUtils.get(getActivity(), "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(getActivity(), "Fsbm", "") + "");
        map.put("StartLong", startLong);
        map.put("StartLat", startLat);
        map.put("StartAddress", tvStart.getText() + "");
        map.put("EndLong", endLong);
        map.put("EndLat", endLat);
        map.put("EndAddress", tvEnd.getText() + "");
        map.put("StartTime", tvTime.getText() + "");
        map.put("Remarks", tvRemark.getText() + "");
        // Put last so the signature is computed over every other field already in the map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        // Enqueued asynchronously; Retrofit on Android delivers both callbacks on the main thread.
        MyApplication.httpUtils.FastCart(map).enqueue(new Callback<FastCart>() {
            @Override
            public void onResponse(Call<FastCart> call, Response<FastCart> response) {
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).dismissDialog();
                // An error number of 10002 is routed to ConfirmLoginOut. Any other reply is acted
                // on only if it carries result data.
                if (response != null && response.body() != null && 10002 == response.body().getErrNum()) {
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                } else if (response != null && response.body() != null && response.body().getResultData() != null) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // After success the end point, remark and time are cleared, but the start
                    // point is kept. Clearing the time hides btRelease through its watcher.
                    if (response.body().isSuccess()) {
                        tvEnd.setText("");
                        tvRemark.setText("");
                        tvTime.setText("");
                        rl_price.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        startActivity(new Intent(getActivity(), MyReleaseListActivity.class));
                    } else {
                        //调用支付控制器
                        FastCart.ResultDataBean data = response.body().getResultData();
                        // The payment screen opens only when both ids are non-zero. Otherwise only
                        // the message toast is shown.
                        if (data != null && data.getForeignKeyid() != 0 && data.getTranTypeId() != 0) {
                            startActivity(new Intent(getActivity(), PayOrderActivity.class)
                                    .putExtra("TranTypeId", data.getTranTypeId())
                                    .putExtra("foreignKeyid", data.getForeignKeyid()));
                        }
                        ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FastCart> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).dismissDialog();
                // Every transport failure, including a timeout, goes to loginOut.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());

            }
        });
    }

    private void initTimePicker() {
        // Month, day, hour and minute wheels, starting at the current moment, not wrapping at the
        // ends.
        timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setTitle("出行时间");
        //当前时间
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
    }

    /**
     * The listener is attached on each call and replaces the earlier one. The chosen moment is
     * written to tvTime using the pattern month.day hour:minute.
     */
    private void showTime() {
        timePickerView.show();
        //监听确定选择按钮
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
                tvTime.setText(simpleDateFormat.format(date));
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, until onDestroy, so place events are received
        // even while the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStartPosition(RentStartEvent event) {
        Tip tip = event.getTip();
        tvStart.setText(tip.getDistrict() + tip.getName());
        areaLatitude = tip.getPoint().getLatitude();
        areaLongitude = tip.getPoint().getLongitude();
        if (!TextUtils.isEmpty(tvEnd.getText().toString())) {
            // 计算两个的长度
            distance = AMapUtils.calculateLineDistance(new LatLng(areaLatitude, areaLongitude), new LatLng(aimLatitude, aimLongitude));
            // Metres to kilometres with one decimal: 12345.6 m / 100 = 123.456, which rounds to
            // 123, then / 10.0 gives 12.3 km.
            distance = Math.round(distance/100)/10.0;
            getRentPrice();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 19));
        addMarkerInScreenCenter();
    }

    /**
     * Asks the server for a quote. Both points are sent as "longitude,latitude", longitude first,
     * with the signature added last over both. A reply with result data shows OfferPrice and
     * caches it under RentSystemPrice. A failure leaves the panel as it was.
     */
    private void getRentPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("Destination", aimLongitude + "," + aimLatitude);
        map.put("Origin", areaLongitude + "," + areaLatitude);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        for (String s : map.values()) {
            LogUtils.e("RentLeftFragment", "值: " + s);
        }
        MyApplication.httpUtils.getRentingCarPrice(map).enqueue(new Callback<RentingCarPrice>() {
            @Override
            public void onResponse(Call<RentingCarPrice> call, Response<RentingCarPrice> response) {
                if (response != null && response.body() != null) {
                    LogUtils.e("RentLeftFragment", "onResponse: " + response.body().toString());
                    RentingCarPrice.ResultDataBean bean = response.body().getResultData();
                    if (bean != null) {
                        rl_price.setVisibility(View.VISIBLE);
                        // The offer price fills the system_price format string and makes the price
                        // panel visible.
                        tv_system_price.setText(String.format(getResources().getString(R.string.system_price), bean.getOfferPrice() + ""));
                        SpUtils.put(getContext(), "RentSystemPrice", bean.getOfferPrice() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<RentingCarPrice> call, Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getEndPosition(RentEndEvent event) {

        Tip tip = event.getTip();
        tvEnd.setText(tip.getDistrict() + tip.getName());
        aimLatitude = tip.getPoint().getLatitude();
        aimLongitude = tip.getPoint().getLongitude();
        // 计算两个的长度
        distance = AMapUtils.calculateLineDistance(new LatLng(areaLatitude, areaLongitude), new LatLng(aimLatitude, aimLongitude));
        // Same rounding as in getStartPosition: metres become kilometres to one decimal.
        distance = Math.round(distance/100)/10.0;
        getRentPrice();
        ll3.setVisibility(View.VISIBLE);
    }


    /**
     * Alternative pricing by distance, with the passenger count fixed at 1. A successful reply
     * shows the order price rounded half-up to one decimal; for example, 23.46 becomes 23.5. Error
     * 10002 leads to ConfirmLoginOut, and a transport failure to loginOut.
     */
    private void getMetered() {
        Map<String, String> map = new HashMap<>();
        map.put("Distance", distance + "");
        map.put("PeopleNum", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.Metered(map).enqueue(new Callback<Metered>() {
            @Override
            public void onResponse(Call<Metered> call, Response<Metered> response) {
                if (response != null && response.body() != null && 10002 == response.body().getErrNum()) {
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                } else if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        Metered.ResultDataBean data = response.body().getResultData();
                        ((BaseActivity) getActivity()).dismissDialog();
                        rl_price.setVisibility(View.VISIBLE);
                        tv_system_price.setText(String.format(getResources().getString(R.string.system_price), new BigDecimal(data.getOrderPrice()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + ""));
                    }
                }

            }

            @Override
            public void onFailure(Call<Metered> call, Throwable t) {
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
            }
        });
    }


    public void initDatePicker() {

        // Full 24-hour and 5-minute lists, used for any day after the first one and as the
        // starting data for the wheels.
        List<String> default_hour = Arrays.asList("00", "01", "02", "03",
                "04", "05", "06", "07", "08", "09", "10", "11", "12",
                "13", "14", "15", "16", "17", "18", "19", "20", "21",
                "22", "23");
        final List<String> default_min = Arrays.asList("00", "05", "10", "15",
                "20", "25", "30", "35", "40", "45", "50", "55");


        data_hour = new ArrayList<>();
        data_min = new ArrayList<>();


        ArrayList<String> dateTiems = new ArrayList<>();
        Calendar c = Calendar.getInstance();

        SimpleDateFormat dfff = new SimpleDateFormat("HHmm");
        SimpleDateFormat minuFormat = new SimpleDateFormat("MM-dd");
        // The "HHmm" pattern gives four digits. At 09:07, for example, it gives "0907": the first
        // two digits give hour 9 and the last two give minute 7.
        String dateString = dfff.format(c.getTime());
        hour = Integer.parseInt(dateString.substring(0, dateString.length() - 2));
        dateMinu = Integer.parseInt(dateString.substring(dateString.length() - 2));

        LogUtils.i("initDatePicker", "当前的小时" + hour + "当前的分钟" + dateMinu);
        // At 23:45, 60 − 45 = 15 < 20, so this is true. At 23:40, 20 is not less than 20, so it is
        // false.
        isOtherDay = 23 == hour && 60 - dateMinu < 20;
        // Builds seven "MM-dd weekday" entries. When isOtherDay is true, the calendar advances
        // before formatting, so the list starts tomorrow. Otherwise it advances after formatting,
        // so the list starts today.
        for (int i = 0; i < 7; i++) {
            if (isOtherDay) {
                c.add(Calendar.DATE, 1);  //时间加1天
            }
            String temp = minuFormat.format(c.getTime());
            dateTiems.add(temp + " " + getWeek(c));
            if (!isOtherDay) {

                c.add(Calendar.DATE, 1);  //时间加1天
            }

        }
        View viewDatePicker = LayoutInflater.from(getActivity()).inflate(R.layout.pop_trip_datepicker, null);
        popDatePicker = new PopupWindow(viewDatePicker, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popDatePicker.setOutsideTouchable(true);
        popDatePicker.setTouchable(true);
        popDatePicker.setFocusable(true);
        popDatePicker.setAnimationStyle(R.style.shareAnimation);
        TextView tvPersonCancel = (TextView) viewDatePicker.findViewById(R.id.tv_cancel);
        TextView tvPersonConfirm = (TextView) viewDatePicker.findViewById(R.id.tv_confirm);
        tvPersonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDatePicker.dismiss();

            }
        });
        tvPersonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads whatever the three wheels show when confirm is pressed. All three are
                // assigned below, before the popup is shown.
                String tempDay = (String) wlDate.getSelectionItem();
                String tempHour = (String) wlHour.getSelectionItem();
                String tempMinute = (String) wlMinu.getSelectionItem();
                StringBuffer sb = new StringBuffer();
                Calendar now = Calendar.getInstance();
                // Adds one to the current year when the chosen month is earlier than the current
                // month. For example, in month 12, picking "01" gives next year.
                sb.append((now.get(Calendar.YEAR) + (Integer.parseInt(tempDay.substring(0, 2)) < now.get(Calendar.MONTH) + 1 ? 1 : 0)) + "-");
                // Each date entry is "MM-dd" followed by a space and a three-character weekday
                // name. Cutting four characters removes the space and the weekday name, and the
                // year of that day is put in front (the next year when its month is earlier than
                // the current one).
                sb.append(tempDay.substring(0, tempDay.length() - 4));
                sb.append(" " + tempHour);
                sb.append(":");
                sb.append(tempMinute);
                // Produces "year-MM-dd HH:mm:00". Setting it fires the tvTime watcher, which shows
                // btRelease.
                tvTime.setText(sb.toString() + ":" + "00");
                popDatePicker.dismiss();
            }
        });
        wlDate = viewDatePicker.findViewById(R.id.wl_day);
        wlHour = viewDatePicker.findViewById(R.id.wl_hour);
        wlMinu = viewDatePicker.findViewById(R.id.wl_minute);

        wlDate.setWheelAdapter(new GLPersonWheelAdapter(getActivity())); // 文本数据源
        wlHour.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        wlMinu.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        // All three wheels use the Holo skin and show five rows, with the same style applied
        // below.
        wlDate.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wlDate.setWheelSize(5);
        wlHour.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wlHour.setWheelSize(5);
        wlMinu.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wlMinu.setWheelSize(5);
        wlDate.setWheelData(dateTiems); // 数据集合
        wlHour.setWheelData(default_hour);
        wlMinu.setWheelData(default_min);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 17;
        style.textSize = 14;
        style.selectedTextColor = (Color.parseColor("#00aaef"));
        style.textColor = Color.BLACK;
        wlDate.setStyle(style);
        wlHour.setStyle(style);
        wlMinu.setStyle(style);

        // Picking any day after the first shows the full lists. For the first day (and not
        // isOtherDay), hours start at the current hour if at least 20 minutes of it remain,
        // otherwise at the next hour. For example, at 14:35 the list is 14–23, and at 14:50 it is
        // 15–23.
        wlDate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (position != 0) {
                    //如果不是今天，则小时分钟设置为默认
                    wlHour.setWheelData(default_hour);
                    wlMinu.setWheelData(default_min);
                } else {
                    // Only the hour list is reset here; the minute wheel keeps its current data.
                    if (isOtherDay) {
                        //如果变为第二天了，把数组设置为默认

                        wlHour.setWheelData(default_hour);
                    } else {

                        if (60 - dateMinu >= 20) {
                            data_hour.clear();
                            //显示还可以选的小时
                            for (int i = hour; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour);
                        } else {
                            //需要加1个小时，显示小时数组
                            data_hour.clear();
                            for (int i = hour + 1; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour);
                        }

                        // In this branch position is 0, so only the hour wheel's position decides.
                        // Any hour other than the first one gets the full minute list.
                        if (wlHour.getCurrentPosition() != 0 || position != 0) {
                            wlMinu.setWheelData(default_min);

                        } else {
                            //分钟数组会该变，，并且从15分钟开始
                            if (dateMinu > 0 && dateMinu <= 5) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("20", "25", "30", "35",
                                        "40", "45", "50", "55"));
                            } else if (dateMinu > 5 && dateMinu <= 10) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("25", "30", "35",
                                        "40", "45", "50", "55"));
                            } else if (dateMinu > 10 && dateMinu <= 15) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("30", "35",
                                        "40", "45", "50", "55"));
                            } else if (dateMinu > 15 && dateMinu <= 20) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("35",
                                        "40", "45", "50", "55"));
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
                                data_min.addAll(Arrays.asList("05", "10", "15", "20", "25", "30",
                                        "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 50 && dateMinu <= 55) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("10", "15", "20", "25", "30", "35",
                                        "40", "45", "50", "55"));
                            } else if ((dateMinu > 55 && dateMinu < 60) || dateMinu == 0) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40",
                                        "45", "50", "55"));
                            }
                            wlMinu.setWheelData(data_min);
                        }
                    }

                }

            }

        });


        // Uses the same minute table only when both the date wheel and the hour wheel are on their
        // first entry. Any other pair gets the full minute list. For example, at 14:07 with hour
        // 14 selected, the minutes shown are 25–55.
        wlHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (wlDate.getCurrentPosition() != 0 || position != 0) {
                    wlMinu.setWheelData(default_min);
                } else {

                    if (dateMinu > 0 && dateMinu <= 5) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("20", "25", "30", "35",
                                "40", "45", "50", "55"));
                    } else if (dateMinu > 5 && dateMinu <= 10) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("25", "30", "35",
                                "40", "45", "50", "55"));
                    } else if (dateMinu > 10 && dateMinu <= 15) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("30", "35",
                                "40", "45", "50", "55"));
                    } else if (dateMinu > 15 && dateMinu <= 20) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("35",
                                "40", "45", "50", "55"));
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
                        data_min.addAll(Arrays.asList("05", "10", "15", "20", "25", "30",
                                "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 50 && dateMinu <= 55) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("10", "15", "20", "25", "30", "35",
                                "40", "45", "50", "55"));
                    } else if ((dateMinu > 55 && dateMinu < 60) || dateMinu == 0) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40",
                                "45", "50", "55"));
                    }
                    wlMinu.setWheelData(data_min);
                }

            }
        });

        wlMinu.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {

            }
        });
        // Anchored to tvRemark, like the remark popup, and opened from the bottom of the window.
        popDatePicker.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Indexed by DAY_OF_WEEK − 1: Calendar.SUNDAY (1) maps to index 0 and SATURDAY (7) to index 6.
     * Each name is three characters, which the confirm handler relies on when it cuts the entry.
     */
    private String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};//定义星期数组

    private String getWeek(Calendar cal) {
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;  //通过Calendar获取星期
        // DAY_OF_WEEK is 1 to 7, so this clamp only guards against a value below 1.
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];  //返回系统星期
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The result code in i is not checked; an empty result or address just leaves tvStart
        // unchanged.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        if (formatAddress == null) {
            return;
        }
        // 去掉地址前面固定长度的前缀
        tvStart.setText(formatAddress.length() > 9 ? formatAddress.substring(9) : formatAddress);
    }

    /**
     * Required by the listener interface; this fragment only issues reverse-geocode queries.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 声明AMapLocationListener接口对象
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    // Keeps the latest position in preferences under "Long" and "Lat".
                    SpUtils.put(getActivity(), "Long", amapLocation.getLongitude());
                    SpUtils.put(getActivity(), "Lat", amapLocation.getLatitude());
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息

                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息

                    double lat = amapLocation.getLatitude();
                    double lon = amapLocation.getLongitude();
                    // Moving the camera puts the fixed screen-centre pin over the located point.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 19));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(lat, lon));
                    // The marker is added invisible, so only the screen-centre pin is seen.
                    markerOptions.visible(false);
                    aMap.addMarker(markerOptions);
                    tvStart.setText(amapLocation.getAddress());
                    // Overwritten later by startJumpAnimation or getStartPosition whenever those
                    // run.
                    areaLatitude = amapLocation.getLatitude();
                    areaLongitude = amapLocation.getLongitude();
                    LogUtils.i("onLocationChanged", "默认在地图上的点为latLng" + areaLatitude + "-----long-----" + areaLongitude);
                } else {
                    //定位失败
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };


}
