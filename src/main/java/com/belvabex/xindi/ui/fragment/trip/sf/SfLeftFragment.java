/*
 * Runs the start-point screen for a free-ride trip: a map with a marker pinned to the screen
 * centre, fields for start, end, car, seats, time and remark, and a release button that sends the
 * trip. A one-shot location fix and each finished camera move set the start coordinates, and
 * reverse geocoding fills the start text. Start and end places can also arrive as SFStartEvent and
 * SFEndEvent on the EventBus. Seat count, remark and departure time come from popup windows; the
 * time uses three linked wheels whose first-day choices are trimmed to slots a little ahead of the
 * clock. Releasing checks the fields, the car flag and the saved real-name and licence states
 * before releaseTrip sends the signed request.
 */
package com.belvabex.xindi.ui.fragment.trip.sf;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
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
import com.belvabex.xindi.event.SFEndEvent;
import com.belvabex.xindi.event.SFStartEvent;
import com.belvabex.xindi.model.FreeRideAdd;
import com.belvabex.xindi.model.MyIndex;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.LocationChoiceActivity;
import com.belvabex.xindi.ui.activity.MyReleaseListActivity;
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
 * @description: 顺风 起点
 */

public class SfLeftFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Views bound by ButterKnife in onCreateView, both on first creation and again when the cached
     * layout is reused.
     */
    @BindView(R.id.map)
    TextureMapView mapView;

    @BindView(R.id.bt_release)
    Button btRelease;

    /**
     * ll3 and ll4 are hidden in initView and after a successful release, and shown again only in
     * getEndPosition, so these rows appear once an end point is known.
     */
    @BindView(R.id.ll_3)
    RelativeLayout ll3;

    @BindView(R.id.ll_4)
    LinearLayout ll4;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.ll_1)
    LinearLayout ll1;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_car)
    TextView tvCar;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Hidden by the close icon in onClick; nothing in this class makes it visible again.
     */
    @BindView(R.id.fg_sfleft_framelayout_ll_root)
    LinearLayout framelayoutRoot;

    /**
     * Root view cached across onCreateView calls, so the map, the location client and all
     * listeners are created only once per fragment instance.
     */
    private View mapLayout;

    /**
     * Centre marker, created once after the map loads and placed by screen pixels, so its
     * geographic position is whatever lies under the centre of the map view.
     */
    private Marker screenMarker;
    private AMap aMap;

    /**
     * popPerson and popRemark are built once in initView; popDatePicker is rebuilt on every tap of
     * the time field.
     */
    private PopupWindow popPerson;
    private PopupWindow popRemark;
    private PopupWindow popDatePicker;

    /**
     * Reports back to this fragment's onRegeocodeSearched, which writes the start address text.
     */
    private GeocodeSearch geocoderSearch;
    private TimePickerView timePickerView;

    /**
     * Assigned on every initDatePicker call; read by the confirm button and by each other's
     * selection listeners.
     */
    private WheelView wlDate;
    private WheelView wlHour;
    private WheelView wlMinu;

    /**
     * Start coordinates, written by the location fix, by each finished camera move and by
     * getStartPosition; releaseTrip formats them for the request.
     */
    private double areaLatitude;// 出发地址纬度
    private double areaLongitude;// 出发地址经度
    /**
     * End coordinates, set only in getEndPosition, so they stay 0.0 until an end point arrives.
     */
    private double aimLatitude;
    private double aimLongitude;

    /**
     * Gates release in onClick; set from the myIndex response, and set to true in getEndPosition
     * when the saved CartSeries preference is non-empty.
     */
    private boolean IsCartSeries;
    private String cartSeries;

    private String selectedDay;
    private String selectedHour;
    private String selectedMinu;
    /**
     * Snapshot of the clock taken when the date picker opens; the wheel listeners compare against
     * this snapshot, not against the live time.
     */
    private int hour;
    private int dateMinu;
    private boolean isOtherDay;

    /**
     * Created in onCreateView before init() runs, because setUpMap configures and starts this
     * client.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Handles the single fix requested in setUpMap: on success it saves the coordinates, centres
     * the camera, writes the address into the start field and stores the start coordinates; on a
     * non-zero error code it only logs. A null result is ignored.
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
                    // Saved under the "Long" and "Lat" preference keys as the last known position.
                    SpUtils.put(getActivity(), "Long", amapLocation.getLongitude());
                    SpUtils.put(getActivity(), "Lat", amapLocation.getLatitude());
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

                    double lat = amapLocation.getLatitude();
                    double lon = amapLocation.getLongitude();
                    // Zoom level 19 is a close street view; the centre marker then sits on the
                    // fixed position.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 19));

                    tvStart.setText(amapLocation.getAddress());

                    areaLatitude = amapLocation.getLatitude();
                    areaLongitude = amapLocation.getLongitude();

                } else {
                    //定位失败
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * 高德地图初始化设置
     */
    private AMapLocationClientOption mLocationOption;// 声明mLocationOption对象

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Override
    protected int getContentView() {
        return R.layout.fragment_sf_left;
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
        // First creation inflates through BaseFragment, binds views, forwards the saved state to
        // the map view, creates the location client with its listener and only then calls init().
        if (mapLayout == null) {
            mapLayout = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mapLayout);
            mapView.onCreate(savedInstanceState);
            // 初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            // 设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            init();
        } else {
            // A view that still has a parent cannot be added to another container, so the cached
            // layout is detached from its old parent before it is returned again.
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }
        }
        // Rebinds on every call so the bound fields point into the cached layout again.
        ButterKnife.bind(this, mapLayout);
        return mapLayout;
    }

    private void init() {
        // The geocoder is set up before the camera listener below, because every finished camera
        // move reverse-geocodes through it.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Starts the high-accuracy single fix; the result arrives in mLocationListener.
        setUpMap();

        // The marker is placed using the map view's width and height, so it is added only once the
        // map reports it has loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });

        // Only the finish callback acts, so a drag triggers one reverse geocode and one jump when
        // the camera stops, not one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition postion) {
                startJumpAnimation(postion);
            }
        });
    }

    /**
     * 给地图添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        if (screenMarker == null) {
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.purple_pin)));
        }

        // Half the view's size in pixels is the centre; for a 1080 by 1600 view the marker sits at
        // pixel 540, 800.
        screenMarker.setPositionByPixels(mapView.getWidth() / 2,
                mapView.getHeight() / 2);
    }

    /**
     * 地图移动后调用的方法
     */
    public void startJumpAnimation(CameraPosition postion) {
        // The marker is pinned to the screen centre, so its position follows the camera target.
        // The marker jumps up to a point 125dp above it on screen and falls back; the start
        // coordinates and the reverse geocode use the marker's own position.
        if (screenMarker != null) {
            // Because the marker is pinned to the centre, this is the point under the centre after
            // the move.
            LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Moves the animation target up on screen by 125dp converted to pixels; screen y grows
            // downward, so subtracting moves up.
            point.y -= dip2px(getActivity(), 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            // The request is asynchronous; the address replaces the start text later in
            // onRegeocodeSearched.
            getAddressByLatlng(latLng);
            areaLatitude = latLng.latitude;
            areaLongitude = latLng.longitude;
            // 使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target
            );
            // Returns 0 at input 0, 0.375 at 0.25, 0.5 at 0.5, about 0.067 at 0.75 and 0 at 1, so
            // the marker rises along a parabola, drops back quickly and ends where it started.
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
            // 整个移动所需要的时间
            animation.setDuration(600);
            // 设置动画
            screenMarker.setAnimation(animation);
            // 开始动画
            screenMarker.startAnimation();

        } else {
            LogUtils.e("startJumpAnimation", "screenMarker is null");
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating: with
     * density 2.75, 125dp gives 343.75, plus 0.5 is 344.25, which becomes 344.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The answer arrives on this fragment's onRegeocodeSearched listener.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    protected void initView(View view) {
        // Hidden until an end point is chosen; getEndPosition shows them.
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);

        // Builds the remark and seat popups once; the time popup is built on demand by
        // initDatePicker.
        initTimePicker();
        initRemark();
        initPerson();

        // Shows the release button whenever the time text becomes non-empty and hides it when the
        // text is cleared, as after a successful release.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && tvPerson.getText().toString() != null) {
                    btRelease.setVisibility(View.VISIBLE);
                } else {
                    btRelease.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule as for the time field, driven by the seat count text.
        tvPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && tvTime.getText().toString() != null) {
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

    /**
     * 备注
     */
    private void initRemark() {
        // Builds the remark popup once; the cancel button dismisses it without touching tvRemark.
        View viewRemark = LayoutInflater.from(getActivity()).inflate(R.layout.popup_remark, null);
        popRemark = new PopupWindow(viewRemark, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popRemark.setOutsideTouchable(true);
        popRemark.setTouchable(true);
        popRemark.setFocusable(true);
        popRemark.setAnimationStyle(R.style.shareAnimation);

        TextView tvRemarkCancel = (TextView) viewRemark.findViewById(R.id.tv_cancel);
        EditText etRemark = (EditText) viewRemark.findViewById(R.id.et_remark);
        Button btRemark = (Button) viewRemark.findViewById(R.id.bt_certain);
        ImageView ivDeleteRemark = (ImageView) viewRemark.findViewById(R.id.iv_delete);
        // Clearing the text also fires the watcher below, which hides this icon again.
        ivDeleteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etRemark.setText("");
            }
        });
        tvRemarkCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRemark.dismiss();
            }
        });

        // The delete icon is visible only while the remark field has text.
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

        // Copies the typed remark into tvRemark; releaseTrip sends it only when it is non-empty.
        btRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRemark.setText(etRemark.getText());
                popRemark.dismiss();
            }
        });
    }

    /**
     * 人数
     */
    private void initPerson() {
        // Builds the seat-count popup once with a single wheel.
        View viewPerson = LayoutInflater.from(getActivity()).inflate(R.layout.pop_person_count, null);
        popPerson = new PopupWindow(viewPerson, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popPerson.setOutsideTouchable(true);
        popPerson.setTouchable(true);
        popPerson.setFocusable(true);
        popPerson.setAnimationStyle(R.style.shareAnimation);

        TextView tvPersonCancel = (TextView) viewPerson.findViewById(R.id.tv_cancel);
        TextView tvPersonConfirm = (TextView) viewPerson.findViewById(R.id.tv_confirm);
        final WheelView wl = (WheelView) viewPerson.findViewById(R.id.wl);

        wl.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        wl.setSkin(WheelView.Skin.Holo);
        // Each entry is a digit followed by one character; releaseTrip removes that last character
        // to get the seat number, so "2人" is sent as "2".
        wl.setWheelData(Arrays.asList("1人", "2人", "3人", "4人"));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.selectedTextColor = Color.parseColor("#00aaef");
        style.textColor = Color.BLACK;

        wl.setStyle(style);

        tvPersonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPerson.dismiss();
            }
        });

        tvPersonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the selected entry as is; the tvPerson watcher then updates the release
                // button.
                tvPerson.setText((String) wl.getSelectionItem());
                popPerson.dismiss();
            }
        });
    }

    /**
     * 设置定位
     */
    private void setUpMap() {
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // 设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the single-fix client when the fragment is no longer visible; it is created once
        // and not restarted in onResume.
        mLocationClient.stopLocation();//停止定位
    }


    @Override
    public void onDestroy() {
        // Releases the map view and the location client, and unregisters from the EventBus to
        // match the register call in onCreate.
        super.onDestroy();
        mapView.onDestroy();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
        GlideLoadUtils.getInstance().glideOnDestroy(getActivity());
    }

    /**
     * One handler for all tappable views, switching on the view id.
     */
    @OnClick({R.id.tv_time, R.id.tv_car, R.id.tv_person, R.id.bt_release, R.id.ll_1, R.id.ll_2, R.id.tv_remark
            , R.id.fg_sfleft_framelayout_iv_close, 2131690518})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time://时间
                // Rebuilds the date popup with wheels based on the current time, so each opening
                // reflects the clock at that moment.
                initDatePicker();
                break;
            case R.id.tv_car://专车
                // Fetches the user's car series from the server; the response sets tvCar and the
                // IsCartSeries flag.
                myIndex();
                break;
            case R.id.tv_person://人数
                popPerson.showAtLocation(tvPerson, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_release://发布
                // Checks run in a fixed order and stop at the first failure with a toast: start,
                // end, car flag, car text, seats, time.
                String start = tvStart.getText().toString();
                String end = tvEnd.getText().toString();
                String car = tvCar.getText().toString();
                String perNum = tvPerson.getText().toString();
                String time = tvTime.getText().toString();
                if (start == null || start.length() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请输入出发地点");
                    return;
                }
                if (end == null || end.length() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请输入到达地点");
                    return;
                }
                // tvCar can hold the non-empty text "车辆未认证", so the flag, not the text, decides
                // whether the car is verified.
                if (!IsCartSeries) {
                    ToastUtils.showShortToast(getActivity(), "车辆未认证");
                    return;
                }
                if (car == null || car.length() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请确认车辆类型");
                    return;
                }
                if (perNum == null || perNum.length() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请选择可带人数");
                    return;
                }
                if (time == null || time.length() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请选择出发时间");
                    return;
                }
                // Both states default to 1 when nothing is stored, so a user with no saved states
                // is sent to BasicInfoActivity.
                int isRename = (int) SpUtils.get(getActivity(), "IsRname", 1);//1 未认证  2 审核中  3 审核失败  4 审核已通过
                int isCard = (int) SpUtils.get(getActivity(), "IsCard", 1);
                // Only when both states are 4 does releaseTrip run; states 1 to 3 show a toast and
                // open BasicInfoActivity, and any value outside 1 to 4 does nothing.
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
                                releaseTrip();//发布行程接口
                                break;
                        }
                        break;
                }
                break;
            case R.id.ll_1:// 起点
                // Opens the place chooser with the "start1" flag and otid 3; the fragment applies
                // start places in getStartPosition when an SFStartEvent arrives.
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "start1").putExtra("otid", 3));
                break;
            case R.id.ll_2://终点
                // Same chooser with the "end1" flag; end places are applied in getEndPosition from
                // an SFEndEvent.
                startActivity(new Intent(getActivity(), LocationChoiceActivity.class).putExtra("flag", "end1").putExtra("otid", 3));
                break;
            case R.id.tv_remark://备注
                popRemark.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fg_sfleft_framelayout_iv_close://删除
                framelayoutRoot.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 我的首页
     */
    private void myIndex() {
        // Builds the request parameters; Fuid defaults to 0 here when not stored.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        // The signature is computed from the map as filled so far and added last, so every other
        // parameter must be put before this call.
        String Sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", Sgin);


        Call<MyIndex> call = MyApplication.httpUtils.myIndex(map);
        call.enqueue(new Callback<MyIndex>() {
            @Override
            public void onResponse(Call<MyIndex> call, Response<MyIndex> response) {
                if (response != null && response.body() != null) {
                    // Error number 10002 goes to the login-out confirmation instead of reading the
                    // result data.
                    if (10002 == response.body().getErrNum()) {//跳转登录页面
                        MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                    } else {
                        if (response == null || response.body() == null || response.body().getResultData() == null) {
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            return;
                        }
                        MyIndex.ResultDataBean data = response.body().getResultData();
                        // A verified car sets the flag and shows the series name; otherwise the
                        // flag is cleared and tvCar shows the unverified text, which still counts
                        // as non-empty.
                        if (data.isIsCartSeries()) {//判断是否认证车辆
                            IsCartSeries = true;
                            tvCar.setText(response.body().getResultData().getCartSeries());
                        } else {
                            IsCartSeries = false;
                            tvCar.setText("车辆未认证");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<MyIndex> call, Throwable t) {
                // Any network failure of this call goes to loginOut and is logged.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
                LogUtils.e("SFLeftfg", "myIndex:" + t.getMessage());
            }
        });
    }

    /**
     * 发布行程
     */

    private void releaseTrip() {
        ((BaseActivity) getActivity()).showDialog(getActivity());

        // Keeps up to six fraction digits and drops trailing zeros: 30.1234567 becomes "30.123457"
        // and 120.5 becomes "120.5".
        DecimalFormat format = new DecimalFormat("##.######");
        String startLat = format.format(areaLatitude);
        String startLong = format.format(areaLongitude);
        String endLat = format.format(aimLatitude);
        String endLong = format.format(aimLongitude);

        Map<String, String> map = new HashMap<>();
        // Fuid defaults to 1 here when not stored.
        map.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        map.put("StartLong", startLong);
        map.put("StartLat", startLat);
        map.put("StartAddress", "" + tvStart.getText());
        map.put("EndLong", endLong);
        map.put("EndLat", endLat);
        map.put("EndAddress", "" + tvEnd.getText());
        // Sends the time text as set by the date picker's confirm button, in the form year-MM-dd
        // HH:mm:00.
        map.put("StartTime", "" + tvTime.getText());
        String reMark = tvRemark.getText().toString();
        // Remarks is included only when the remark text is non-empty.
        if (reMark != null && reMark.length() > 0) {
            map.put("Remarks", "" + tvRemark.getText());
        }
        String temp = tvPerson.getText().toString();
        if (temp != null) {
            // Drops the last character of the seat text, turning "3人" into "3".
            temp = temp.substring(0, temp.length() - 1);
        }
        map.put("SeatNum", temp);
        // Signed over every parameter above, so any new parameter must be added before this line.
        String Sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", Sgin);

        Call<FreeRideAdd> call = MyApplication.httpUtils.FreeRideAdd(map);
        call.enqueue(new Callback<FreeRideAdd>() {
            @Override
            public void onResponse(Call<FreeRideAdd> call, Response<FreeRideAdd> response) {
                // The fragment may be detached before the response arrives; without an activity
                // there is nothing to update.
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    // Error number 10002 leads to the login-out confirmation and stops here.
                    if (10002 == response.body().getErrNum()) {//跳转登录页面
                        MarkLoginOutUtil.getInstance().ConfirmLoginOut(getActivity());
                        return;
                    }
                }
                ((BaseActivity) getActivity()).dismissDialog();

                // The rest needs result data; a missing body or result stops here after the dialog
                // is dismissed.
                if (response == null || response.body() == null || response.body().getResultData() == null) {
                    return;
                }

                // On success the end, remark, time and seat fields are cleared and the extra rows
                // hidden, which also hides the release button through the watchers; the start
                // point stays. The user is then taken to the release list.
                if (response.body().isSuccess()) {
                    tvEnd.setText("");
                    tvRemark.setText("");
                    tvTime.setText("");
                    tvPerson.setText("");

                    ll3.setVisibility(View.GONE);
                    ll4.setVisibility(View.GONE);

                    Intent intent = new Intent(getActivity(), MyReleaseListActivity.class);
                    startActivity(intent);
                } else {
                    FreeRideAdd.ResultDataBean data = response.body().getResultData();
                    // When the server returns both a transaction type and a foreign key id that
                    // are non-zero, the user is sent to PayOrderActivity with them; the server
                    // message is shown in every failure case.
                    if (data != null && data.getForeignKeyid() != 0 && data.getTranTypeId() != 0) {
                        startActivity(new Intent(getActivity(), PayOrderActivity.class).putExtra("TranTypeId", data.getTranTypeId()).putExtra("foreignKeyid", data.getForeignKeyid()));
                    }
                    ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<FreeRideAdd> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // A network failure routes to loginOut before dismissing the dialog.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        //时间选择器
        timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setTitle("出行时间");
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
    }

    /**
     * 时间
     */
    private void showTime() {
        timePickerView.show();
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");

                tvTime.setText(format.format(date));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscribers below receive
        // events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * Applies a chosen start place: the text is district plus name, the coordinates come from the
     * tip's point, and the camera moves there at zoom 19 with the marker pinned again to the
     * centre.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStartPosition(SFStartEvent startEvent) {
        Tip data = startEvent.getTip();
        tvStart.setText(data.getDistrict() + data.getName());
        areaLatitude = data.getPoint().getLatitude();
        areaLongitude = data.getPoint().getLongitude();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.getPoint().getLatitude(), data.getPoint().getLongitude()), 19));
        addMarkerInScreenCenter();

    }

    /**
     * Applies a chosen end place, stores its coordinates and reveals the extra rows.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getEndPosition(SFEndEvent endEvent) {
        Tip data = endEvent.getTip();
        tvEnd.setText(data.getDistrict() + data.getName());
        aimLatitude = data.getPoint().getLatitude();
        aimLongitude = data.getPoint().getLongitude();
        ll3.setVisibility(View.VISIBLE);
        ll4.setVisibility(View.VISIBLE);

        // A non-empty saved CartSeries marks the car as verified and fills tvCar; an empty value
        // leaves the flag and text as they were.
        cartSeries = (String) SpUtils.get(getActivity(), "CartSeries", "");
        if (!cartSeries.equals("")) {
            IsCartSeries = true;
            tvCar.setText(cartSeries);
        }
    }

    /**
     * Shared lists reused by the wheel listeners; each is cleared and refilled before being handed
     * to a wheel.
     */
    private List<String> data_hour;
    private List<String> data_min;


    public void initDatePicker() {

        // Full hour list 00 to 23 and minute list in 5-minute steps, 12 entries, used whenever no
        // trimming applies.
        List<String> default_hour = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");
        List<String> default_min = Arrays.asList("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55");
        data_hour = new ArrayList<>();
        data_min = new ArrayList<>();
        final ArrayList<String> dateTiems = new ArrayList<>();
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat minuFormat = new SimpleDateFormat("HHmm");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM-dd");
        String dateString = minuFormat.format(c.getTime());

        // Splits "HHmm" into hour and minute: at 14:07 the text is "1407", so hour is 14 and
        // dateMinu is 7.
        hour = Integer.parseInt(dateString.substring(0, dateString.length() - 2));
        dateMinu = Integer.parseInt(dateString.substring(dateString.length() - 2));
        // True only from 23:41 on, when fewer than 20 minutes remain in the day: at 23:45, 60
        // minus 45 is 15, so the first bookable day is tomorrow.
        isOtherDay = hour == 23 && 60 - dateMinu < 20;
        // Builds 45 day entries as "MM-dd" plus a weekday; when isOtherDay the date is advanced
        // before formatting, so the list starts at tomorrow, otherwise at today.
        for (int i = 0; i < 45; i++) {// 获取当前日期以及以后的日期（共45天）
            if (isOtherDay)
                c.add(Calendar.DATE, 1);
            String temp = monthFormat.format(c.getTime());
            dateTiems.add(temp + " " + getWeek(c));
            if (!isOtherDay)
                c.add(Calendar.DATE, 1);
        }

        // A new popup is built on each opening, with fresh wheels and listeners.
        View viewDatePicker = LayoutInflater.from(getActivity()).inflate(R.layout.pop_trip_datepicker, null);
        popDatePicker = new PopupWindow(viewDatePicker, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
                // The day entry is "MM-dd" plus a space and a three-character weekday name.
                // Dropping the space and the weekday leaves the month and day. The year of that day
                // is put in front (the next year when its month is earlier than the current one),
                // and ":00" is added as seconds.
                String tempDay = (String) wlDate.getSelectionItem();
                String tempHour = (String) wlHour.getSelectionItem();
                String tempMinute = (String) wlMinu.getSelectionItem();
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                // A month earlier than the current one belongs to next year: picking month 01
                // while the current month is 12 gives the next year.
                if (Integer.parseInt(tempDay.substring(0, 2)) < now.get(Calendar.MONTH) + 1) {
                    year++;
                }
                StringBuffer sb = new StringBuffer();
                sb.append(year + "-");
                sb.append(tempDay
                        .substring(0, tempDay.length() - 4));
                sb.append(" " + tempHour);
                sb.append(":");
                sb.append(tempMinute);
                tvTime.setText(sb.toString() + ":00");
                popDatePicker.dismiss();
            }
        });
        // The confirm button reads these fields when it is tapped, so assigning them after
        // attaching its listener is fine.
        wlDate = (WheelView) viewDatePicker.findViewById(R.id.wl_day);
        wlHour = (WheelView) viewDatePicker.findViewById(R.id.wl_hour);
        wlMinu = (WheelView) viewDatePicker.findViewById(R.id.wl_minute);

        wlDate.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        wlHour.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        wlMinu.setWheelAdapter(new GLPersonWheelAdapter(getActivity()));
        wlDate.setSkin(WheelView.Skin.Holo);
        // Each wheel shows five visible rows.
        wlDate.setWheelSize(5);
        wlHour.setSkin(WheelView.Skin.Holo);
        wlHour.setWheelSize(5);
        wlMinu.setSkin(WheelView.Skin.Holo);
        wlMinu.setWheelSize(5);
        // The hour and minute wheels start with the full lists; the selection listeners below
        // narrow them for the first day.
        wlDate.setWheelData(dateTiems);
        wlHour.setWheelData(default_hour);
        wlMinu.setWheelData(default_min);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 17;
        style.textSize = 14;
        style.selectedTextColor = Color.parseColor("#00aaef");
        style.textColor = Color.BLACK;

        wlDate.setStyle(style);
        wlHour.setStyle(style);
        wlMinu.setStyle(style);
        /**
         * 选择天数更新小时及是否更新分钟
         */
        wlDate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Position 0 is the first day in the list: today, or tomorrow when isOtherDay.
                if (position == 0) {//是第一天，更新小时及是否判断分钟
                    // When the first day is already tomorrow, every hour is allowed.
                    if (isOtherDay) {//判断小时是否为23并且剩余分钟少于20
                        wlHour.setWheelData(default_hour);//小时超过23点，滚动的第一天所以小时都可以选
                    } else {
                        // With at least 20 minutes left in the hour, the current hour is offered:
                        // at 14:07 the hours are 14 to 23. At 14:50 only 10 minutes remain, so the
                        // list starts at 15.
                        if (60 - dateMinu >= 20) {
                            data_hour.clear();
                            for (int i = hour; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour);//小时不超过23点，剩余分钟不少于20，从当前小时开始
                        } else {
                            data_hour.clear();
                            for (int i = hour + 1; i < 24; i++) {
                                data_hour.add((i < 10 ? "0" : "") + i);
                            }
                            wlHour.setWheelData(data_hour);//小时不超过23点，剩余分钟少于20 (最快小时+1)
                        }

                        //判断分钟是否需要更新
                        if (wlHour.getCurrentPosition() == 0 && position == 0) {//滚动默认第一项并且是第一天的，判断分钟
                            // Each band gives the earliest slot at roughly 15–20 minutes ahead.
                            // For example, minute 3 starts at "20" and minute 12 starts at "30".
                            // From minute 41 on, the hour list already starts at the next hour. So
                            // minute 43 offers every slot of that hour, and minute 48 starts at
                            // "05". Minute 0 starts at "15" in the current hour.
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
                            } else if (dateMinu > 55 && dateMinu < 60 || dateMinu == 0) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                            }

                            wlMinu.setWheelData(data_min);//滚动第一天，，选择分钟的第一天，判断能选哪些分钟
                        } else {
                            wlMinu.setWheelData(default_min);
                        }
                    }

                } else {
                    // Any later day allows every hour and minute.
                    wlHour.setWheelData(default_hour);
                    wlMinu.setWheelData(default_min);
                }
            }
        });

        wlHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Repeats the first-day minute trimming when the hour wheel moves: only the first
                // day together with its earliest hour gets the trimmed list, and every other
                // combination gets all minutes.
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
                    } else if (dateMinu > 55 && dateMinu < 60 || dateMinu == 0) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                    }

                    wlMinu.setWheelData(data_min);//滚动第一天，便能选择分钟的第一天，判断能选哪些分钟
                } else {
                    wlMinu.setWheelData(default_min);
                }
            }
        });

        wlMinu.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
            }
        });

        // Anchored to the bottom of the window, with tvRemark only providing the window token.
        popDatePicker.showAtLocation(tvRemark, Gravity.BOTTOM, 0, 0);
    }

    private String getWeek(final Calendar cal) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting one gives 0 to 6, and the
        // guard keeps the index from going below 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The result code i is not checked; the start text changes only when an address string is
        // present.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        if (formatAddress == null) {
            return;
        }
        // Drops the first nine characters of the formatted address when it has at least nine,
        // otherwise shows it whole.
        tvStart.setText(formatAddress.length() >= 9 ? formatAddress.substring(9) : formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
