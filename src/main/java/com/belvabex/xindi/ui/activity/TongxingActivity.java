/*
 * Screen where the user sets a route and then passes it to PeerActivity. On create, a one-shot
 * AMap location centres the map, drops a marker and fills the start address, and a background
 * Geocoder lookup of that text may refine the start coordinates. Start and end points picked on
 * LocationChoiceActivity arrive through EventBus handlers, and a wheel popup picks a departure
 * date. The release button appears only while the time text is non-empty. The start and end
 * latitude and longitude fields are shared by the main thread and the geocoding thread, with
 * startPicked guarded by synchronized(this).
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.wx.wheelview.widget.WheelView;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLPersonWheelAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.TongXingEndEvent;
import com.belvabex.xindi.event.TongXingStartEvent;
import com.belvabex.xindi.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TongxingActivity extends BaseActivity {

    /**
     * Log tag for location failures reported by the listener.
     */
    private static final String TAG = "AmapError";
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_3)
    RelativeLayout ll3;
    @BindView(R.id.bt_release)
    Button btRelease;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Created in onCreate before init runs, because setUpMap configures and starts this client.
     */
    public AMapLocationClient mLocationClient = null;
    private AMap aMap;
    private AMapLocationClientOption mLocationOption;

    /**
     * Read from the "Type" intent extra, defaulting to 0, and forwarded unchanged to PeerActivity.
     */
    private int type;

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("我的路线", "", 0, View.GONE, View.GONE);

        // Tying the release button to the time text means it stays hidden until the date picker's
        // confirm writes a date.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btRelease.setVisibility(View.VISIBLE);
                } else
                    btRelease.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {
        // Obtains the map only once, so a repeated init reuses the same AMap instance.
        if (aMap == null)
            aMap = mapView.getMap();

        setUpMap();
    }

    private void setUpMap() {
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address lookup must be on, or getAddress in the listener would give nothing to put in
        // tvStart and to geocode.
        mLocationOption.setNeedAddress(true);
        // With once-location, the client delivers a single fix and then stops, so the camera and
        // marker are set only once.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        // The option is applied before startLocation so the first request already uses
        // high-accuracy, one-shot settings.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tongxing;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it. Here that is onCreate,
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        // Uses the application context so the client does not hold this activity. The listener is
        // attached before init calls startLocation, so the first fix is not missed.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // Registration lets getStartPosition and getEndPosition receive picked points; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // type must be read before any release click, since it is copied into the PeerActivity
        // intent.
        type = getIntent().getIntExtra("Type", 0);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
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
        // Location is stopped when the screen leaves view. Because the fix is one-shot, nothing
        // here restarts it.
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map and location client are released and EventBus is unregistered, which pairs each
        // setup step made in onCreate.
        mapView.onDestroy();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_time, R.id.bt_release, R.id.ll_1, R.id.ll_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                initDatePicker();
                break;
            case R.id.bt_release:
                Intent it = new Intent(TongxingActivity.this, PeerActivity.class);
                // Coordinates that no fix, event or geocode has set yet are sent as the double
                // default 0.0.
                it.putExtra("StartLat", areaLatitude);
                it.putExtra("StartLong", areaLongitude);
                it.putExtra("EndLat", aimLatitude);
                it.putExtra("EndLong", aimLongitude);
                it.putExtra("startAddress", tvStart.getText().toString());
                it.putExtra("endAddress", tvEnd.getText().toString());
                it.putExtra("Type", type);
                it.putExtra("StartTime", tvTime.getText().toString());
                startActivity(it);
                break;
            case R.id.ll_1:
                // The "start1" and "end1" flags with otid 5 are what LocationChoiceActivity
                // receives. Results come back here through the two event handlers below.
                startActivity(new Intent(TongxingActivity.this, LocationChoiceActivity.class)
                        .putExtra("flag", "start1").putExtra("otid", 5));
                break;
            case R.id.ll_2:
                startActivity(new Intent(TongxingActivity.this, LocationChoiceActivity.class)
                        .putExtra("flag", "end1").putExtra("otid", 5));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getStartPosition(TongXingStartEvent event) {
        Tip tip = event.getTip();
        // The label joins district and name with no separator, for example a district "A" and name
        // "B" give "AB".
        tvStart.setText(tip.getDistrict() + tip.getName());
        // Setting startPicked together with the coordinates, under the same lock the geocoding
        // thread uses, stops a slower geocode result from overwriting the point the user chose.
        synchronized (this) {
            startPicked = true;
            areaLatitude = tip.getPoint().getLatitude();
            areaLongitude = tip.getPoint().getLongitude();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getEndPosition(TongXingEndEvent event) {
        Tip tip = event.getTip();
        tvEnd.setText(tip.getDistrict() + tip.getName());
        aimLatitude = tip.getPoint().getLatitude();
        aimLongitude = tip.getPoint().getLongitude();
        // Reveals ll3 only after an end point is known.
        ll3.setVisibility(View.VISIBLE);
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means the fix succeeded. Any other code is only logged, and a null
            // location is ignored.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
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

                    double area_lat = amapLocation.getLatitude();
                    double area_log = amapLocation.getLongitude();
                    // The raw fix becomes the provisional start coordinates until a geocode result
                    // or a picked tip replaces them.
                    areaLatitude = amapLocation.getLatitude();
                    areaLongitude = amapLocation.getLongitude();
                    //移动地图至当前定位
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(area_lat, area_log), 19));
                    //设置地图标志
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The same coordinates feed the camera, moved at zoom level 19, and this
                    // marker.
                    markerOptions.position(new LatLng(area_lat, area_log));
                    markerOptions.title("当前位置");
                    markerOptions.visible(true);
                    //自定义标签 Marker
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(
                                    getResources(), R.drawable.location_marker));
                    markerOptions.icon(bitmapDescriptor);
                    aMap.addMarker(markerOptions);

                    // Needs setNeedAddress(true) in setUpMap to be non-empty.
                    tvStart.setText(amapLocation.getAddress());
                    // Geocoder.getFromLocationName does blocking network I/O, so it runs off the
                    // main thread. Flag 0 makes it target the start coordinates.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getGeoPointBystr(tvStart.getText().toString(), 0);
                        }
                    }).start();
                } else {
                    //记录错误信息
                    LogUtils.e(TAG, "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    private double aimLatitude;
    private double aimLongitude;
    private double areaLatitude;
    private double areaLongitude;
    /**
     * Stays false until a TongXingStartEvent arrives. Once true, geocoding with flag 0 no longer
     * changes the start coordinates.
     */
    private boolean startPicked;

    /**
     * Flag 1 writes the end coordinates and flag 0 the start coordinates unless a start point has
     * been picked; any other flag only
     * logs. A null string, an empty result or an IOException leaves the coordinates unchanged.
     */
    public LatLonPoint getGeoPointBystr(String str, int flag) {
        LatLonPoint gpGeoPoint = null;
        if (str != null) {
            // Locale.CHINA shapes how the address string is interpreted. Asking for at most one
            // result means the first match is used.
            Geocoder geocoder = new Geocoder(this, Locale.CHINA);
            List<Address> addressList = null;
            try {
                addressList = geocoder.getFromLocationName(str, 1);
                LogUtils.i("getGeoPointBystr", "addressList==" + (addressList == null ? 0 : addressList.size()));
                //取得的结果可能不唯一，这里取得第一条
                if (addressList != null && !addressList.isEmpty()) {
                    Address address_temp = addressList.get(0);
                    if (flag == 1) {
                        aimLatitude = address_temp.getLatitude();
                        aimLongitude = address_temp.getLongitude();
                    } else if (flag == 0) {
                        // Checking startPicked and writing the coordinates under one lock keeps
                        // this step atomic with getStartPosition on the main thread.
                        synchronized (this) {
                            if (!startPicked) {
                                areaLatitude = address_temp.getLatitude();
                                areaLongitude = address_temp.getLongitude();
                            }
                        }
                    }
                } else {
                    LogUtils.i("getGeoPointBystr", "addressList.isEmpty()");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gpGeoPoint;
    }

    private PopupWindow popDatePicker;
    private WheelView wlDate, wlHour, wlMinu;
    private String selectedDay, selectedHour, selectedMinu;
    private int hour, dateMinu;
    private List<String> data_hour, data_min;
    private boolean isOtherDay;
    private String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public void initDatePicker() {
        ArrayList<String> dateTiems = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // "HHmm" yields four digits, so the substrings split hour and minute. For example, "2345"
        // gives hour 23 and dateMinu 45, and 60 - 45 = 15 < 20 sets isOtherDay. At 23:40, 20 is
        // not less than 20, so today stays first.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat minuFormat = new SimpleDateFormat("HHmm");
        String dateString = minuFormat.format(c.getTime());
        hour = Integer.parseInt(dateString.substring(0, dateString.length() - 2));
        dateMinu = Integer.parseInt(dateString.substring(dateString.length() - 2));
        // 晚于23:40时，日期列表从明天开始
        isOtherDay = (23 == hour && 60 - dateMinu < 20);
        // Always seven dates. When isOtherDay is set, the day is advanced before formatting,
        // giving tomorrow through seven days ahead; otherwise it advances after, giving today
        // through six days ahead.
        for (int i = 0; i < 7; i++) {
            if (isOtherDay) {
                c.add(Calendar.DATE, 1);
            }
            String temp = format.format(c.getTime());
            dateTiems.add(temp);
            if (!isOtherDay) {
                c.add(Calendar.DATE, 1);
            }
        }

        // A new popup and wheel are built on every tap of tv_time, and popDatePicker is reassigned
        // so the cancel and confirm handlers dismiss the current one.
        View viewDatePicker = LayoutInflater.from(this).inflate(R.layout.pop_dropby_datepicker, null);
        popDatePicker = new PopupWindow(viewDatePicker, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // wlDate is read at click time, so it is already assigned below. Writing tvTime
                // fires the text watcher, which shows the release button.
                String tempDay = (String) wlDate.getSelectionItem();
                tvTime.setText(tempDay);
                popDatePicker.dismiss();
            }
        });

        wlDate = (WheelView) viewDatePicker.findViewById(R.id.wl_day);
        wlDate.setWheelAdapter(new GLPersonWheelAdapter(this));
        wlDate.setSkin(WheelView.Skin.Holo);
        // Five rows are shown at once out of the seven dates.
        wlDate.setWheelSize(5);
        wlDate.setWheelData(dateTiems);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 17;
        style.textSize = 14;
        style.selectedTextColor = Color.parseColor("#00aaef");
        style.textColor = Color.BLACK;
        wlDate.setStyle(style);
        wlDate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
            }
        });

        // Anchored to tvTime only to reach its window; Gravity.BOTTOM places the popup at the
        // bottom of the screen.
        popDatePicker.showAtLocation(tvTime, Gravity.BOTTOM, 0, 0);
    }

    private String getWeek(Calendar cal) {
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes weekDays,
        // which starts at Sunday. For example, Monday (2) gives 1, "星期一".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
}
