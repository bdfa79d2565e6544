/*
 * Drives the screen where a passenger applies to join a free-ride trip identified by the releaseId
 * intent extra. Start and end text changes, whether typed or set from SFOderStartEvent or
 * SFOderEndEvent, send AMap geocode queries. onGeocodeSearched stores the returned coordinates,
 * recomputes the straight-line distance in kilometres and, once both fields hold text, asks the
 * server for a price quote through Metered. Passenger count, thanks fee and departure time come
 * from three bottom popups of wheel lists; the chosen labels are written into TextViews, and count
 * and fee are later parsed back by dropping their last character. The apply button checks the
 * fields and posts them with coordinates, distance and the seat-sharing flag, and the EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.wx.wheelview.widget.WheelView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLPersonWheelAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.SFOderEndEvent;
import com.belvabex.xindi.event.SFOderStartEvent;
import com.belvabex.xindi.model.FreeRideApply;
import com.belvabex.xindi.model.Metered;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 顺风行程
 */
public class SFOrderActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_apply)
    TextView bt_apply;
    @BindView(R.id.tv_thank)
    TextView tv_thank;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.sw)
    SwitchCompat sw;
    @BindView(R.id.tv_no_price)
    TextView tv_no_price;
    @BindView(R.id.tv_pinzuo_price)
    TextView tv_pinzuo_price;
    @BindView(R.id.tv_pinzuo)
    TextView tv_pinzuo;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_zhekou)
    TextView tv_zhekou;

    @BindView(R.id.tv_temp)
    TextView tv_temp;//退改规则
    /**
     * Date and time popup built by initDatePicker; tv_time opens it at the bottom of the screen.
     */
    private PopupWindow popDatePicker;
    private PopupWindow popPerson;//乘车人数
    private PopupWindow popThank;//感谢费
    private WheelView wlDate, wlHour, wlMinu;
    /**
     * Kilometres with one decimal after a geocode result; it starts as the Distance intent extra
     * (0.0 if absent) and is sent both to the quote and to the apply request.
     */
    private double distance;//距离
    /**
     * Written by whichever text watcher fired last and read by onGeocodeSearched to decide which
     * side a result belongs to.
     */
    private boolean isStartLocation;//判断公里数时，用的是开始地点还是结束地点
    private GeocodeSearch geocoderSearch;
    /**
     * Each pair stays 0.0 until a geocode result for that side arrives; the apply request sends
     * whatever values they hold at that moment.
     */
    private double startLat, startLon, endLat, endLon;
    /**
     * Kept in step with the switch sw by its change listener.
     */
    private int IsSeat = 0;//申请顺风行程是否要作位(0:不用作为,1:需要作为)
    /**
     * From the releaseId extra, 0 if absent; sent as ReleaseId.
     */
    private int releaseId;
    private View viewPerson, viewThank;
    /**
     * Clock snapshot taken once in initDatePicker; the hour and minute filters compare against
     * this value, not against the time the popup is opened.
     */
    private int hour, dateMinu;
    private boolean isOtherDay;//23点后本小时已无可选分钟时，日期从明天开始
    /**
     * Reused lists: the filters clear and refill these same objects and hand them to the wheels
     * again.
     */
    private List<String> data_min, data_hour;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sf_order;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // Registered first so the start and end events can reach the getStartPosition subscribers;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        distance = getIntent().getDoubleExtra("Distance", 0.0);
        releaseId = getIntent().getIntExtra("releaseId", 0);
        initPerson();
        initThank();
        // Also takes the hour and dateMinu snapshot used by the time filters.
        initDatePicker();
        // The first quote uses the incoming distance and one passenger, since no count has been
        // chosen yet.
        Metered(distance, 1);//单位为千米
        titleBarStatus("我的申请", "", View.VISIBLE, View.GONE, View.VISIBLE, Color.WHITE);

        // Created before the text watchers are added, because every watcher call sends its query
        // through this object.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Besides setting IsSeat, the listener highlights the matching price pair in orange:
        // checked highlights the seat-sharing price and its rebate, unchecked highlights the
        // no-seat price.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {     //isChecked 为 true,IsSeat值为1，拼座有折扣
                    IsSeat = 1;
                    tv_pinzuo.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.orange));
                    tv_zhekou.setBackgroundColor(ContextCompat.getColor(SFOrderActivity.this, R.color.orange));
                    tv_zhekou.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorWhite));
                    tv_pinzuo_price.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.orange));
                    tv_no.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorBlack));
                    tv_no_price.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorBlack));
                } else {      //isChecked 为 false,IsSeat值为0，不含拼座折扣
                    IsSeat = 0;
                    tv_no.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.orange));
                    tv_no_price.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.orange));
                    tv_pinzuo.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorBlack));
                    tv_zhekou.setBackgroundColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorBlack));
                    tv_pinzuo_price.setTextColor(ContextCompat.getColor(SFOrderActivity.this, R.color.colorBlack));
                }
            }
        });

        // CompoundButton calls its listener only when the state actually changes, so this fires
        // the else branch only if the switch started out checked.
        sw.setChecked(false);

        tv_start.addTextChangedListener(new TextWatcher() {//对开始地点输入监听，返回输入的经纬度
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set before the async query is sent, so the result that comes back is stored as
                // the start point.
                isStartLocation = true;
                if (s.length() > 0 && tv_start.getText().toString() != null) {
                    // The city comes from the SpUtils key city, defaulting to 深圳; every text
                    // change sends a new query, so a typed address can produce one result per
                    // keystroke.
                    GeocodeQuery query = new GeocodeQuery(tv_start.getText().toString(), "" + SpUtils.get(SFOrderActivity.this, "city", "深圳"));// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼
                    geocoderSearch.getFromLocationNameAsyn(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_end.addTextChangedListener(new TextWatcher() {//对结束地点输入框监听，返回输入地点的经纬度
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow as the start field, with the flag cleared so the result is stored as
                // the end point.
                isStartLocation = false;
                if (s.length() > 0 && tv_end.getText().toString() != null) {
                    GeocodeQuery query = new GeocodeQuery(tv_end.getText().toString(), "" + SpUtils.get(SFOrderActivity.this, "city", "深圳"));// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼
                    geocoderSearch.getFromLocationNameAsyn(query);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退改规则
                startActivity(new Intent(SFOrderActivity.this, SFRulesActivity.class));
            }
        });

    }

    /**
     * Requests a fare quote for distance in kilometres and perNum passengers, then writes the
     * three returned figures, each rounded to one decimal, into the no-seat price, seat-sharing
     * price and rebate views. A response with no body, no ResultData or not marked successful
     * leaves the views as they were.
     */
    private void Metered(final double distance, final int perNum) {//计价
        Map<String, String> map = new HashMap<>();
        map.put("Distance", "" + distance);//距离
        map.put("PeopleNum", "" + perNum);//人数

        // The signature is computed over the map as it stands, so every other parameter has to be
        // put before this line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.Metered(map).enqueue(new Callback<Metered>() {
            @Override
            public void onResponse(Call<Metered> call, Response<Metered> response) {
                if (response == null || response.body() == null || response.body().getResultData() == null || !response.body().isSuccess())
                    return;
                Metered.ResultDataBean data = response.body().getResultData();
                // Retrofit delivers this callback on Android's main thread, so the views are set
                // directly.
                tv_no_price.setText("" + doubleValue(1, data.getN_orderPrice()));
                tv_pinzuo_price.setText("" + doubleValue(1, data.getOrderPrice()));
                tv_zhekou.setText("" + doubleValue(1, data.getRebate()));


            }

            @Override
            public void onFailure(Call<Metered> call, Throwable t) {
                LogUtils.e("Metered",t.getMessage());
                // Any transport failure logs the message and then calls MarkLoginOutUtil loginOut
                // for this activity.
                MarkLoginOutUtil.getInstance().loginOut(SFOrderActivity.this);
            }
        });
    }

    public double doubleValue(int x, double y) {//对计价结果保留一位小数，四舍五入
        //x为要保留小数点的位数,y为传递的需要保留小数点位数的浮点型或双精度数字
        BigDecimal bd = new BigDecimal(y);
        // BigDecimal(double) keeps the exact binary value of y, and HALF_UP then rounds to x
        // places: y = 12.34 with x = 1 gives 12.3, and y = 7.96 gives 8.0.
        return bd.setScale(x, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @OnClick({R.id.tv_time, R.id.bt_apply, R.id.tv_start, R.id.tv_end, R.id.tv_thank, R.id.tv_person})
    public void onClick(View view) {
        // One handler for the six views bound through the OnClick annotation.
        switch (view.getId()) {
            case R.id.tv_time:
                //时间选择器
                popDatePicker.showAtLocation(tv_time, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_apply:
                String startName = tv_start.getText().toString();
                String endName = tv_end.getText().toString();
                String perNum = tv_person.getText().toString();

                // Checked in order start, end, passenger count; the first empty one is reported in
                // a toast and nothing is sent.
                if (startName == null || startName.length() == 0) {
                    ToastUtils.showShortToast(SFOrderActivity.this, "请输入开始地点");
                } else if (endName == null || endName.length() == 0) {
                    ToastUtils.showShortToast(SFOrderActivity.this, "请输入结束地点");
                } else if (perNum == null || perNum.length() == 0) {
                    ToastUtils.showShortToast(SFOrderActivity.this, "请选择乘车人数");
                } else {
                    FreeRideApply();//申请顺风行程
                }
                break;
            case R.id.tv_start:
                // Opens the place chooser with flag start1; the start text itself only changes
                // when an SFOderStartEvent reaches getStartPosition.
                startActivity(new Intent(this, LocationChoiceActivity.class)
                        .putExtra("flag", "start1")
                        .putExtra("otid",3)
                        .putExtra("isorder",true));
                break;
            case R.id.tv_end:
                // Same chooser with flag end1; the end text is set by the SFOderEndEvent
                // subscriber.
                startActivity(new Intent(this, LocationChoiceActivity.class)
                        .putExtra("flag", "end1")
                        .putExtra("otid",3)
                        .putExtra("isorder",true));
                break;

            case R.id.tv_thank:
                popThank.showAtLocation(viewThank, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_person:
                popPerson.showAtLocation(viewPerson, Gravity.BOTTOM, 0, 0);
                break;

        }
    }


    /**
     * Both subscribers share one name and are told apart by event type. Setting the text fires the
     * field's TextWatcher, which sends the geocode query and so, in turn, the quote. They run on
     * the main thread, so the views are touched directly.
     */
    @Subscribe(threadMode  = ThreadMode.MainThread)
    public void getStartPosition(SFOderStartEvent aStartEvent){
        Tip mTip = aStartEvent.getTip();
        // The label is the tip's district followed by its name, and that same text is what gets
        // geocoded.
        tv_start.setText(mTip.getDistrict()+mTip.getName());
    }
    @Subscribe(threadMode  = ThreadMode.MainThread)
    public void getStartPosition(SFOderEndEvent aEvent){
        Tip mTip = aEvent.getTip();
        tv_end.setText(mTip.getDistrict()+mTip.getName());
    }


    /**
     * Builds the passenger popup, a wheel of 1人 to 4人; confirm copies the label into tv_person and
     * asks for a new quote.
     */
    private void initPerson() {
        //  初始化乘车下拉菜单
        viewPerson = LayoutInflater.from(this).inflate(R.layout.pop_person_count, null);
        popPerson = new PopupWindow(viewPerson, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popPerson.setOutsideTouchable(true);
        popPerson.setTouchable(true);
        popPerson.setFocusable(true);
        popPerson.setAnimationStyle(R.style.shareAnimation);
        TextView tvPersonCancel =
                (TextView) viewPerson.findViewById(R.id.tv_cancel);
        TextView tvPersonConfirm = (TextView) viewPerson.findViewById(R.id.tv_confirm);
        final WheelView wl = (WheelView) viewPerson.findViewById(R.id.wl);
        wl.setWheelAdapter(new GLPersonWheelAdapter(this));
        wl.setSkin(WheelView.Skin.Holo);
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
                tv_person.setText((String) wl.getSelectionItem());
                String temp = tv_person.getText().toString();
                // Drops the trailing 人: 3人 gives 3, so the call becomes Metered(distance, 3).
                Metered(distance, Integer.parseInt(temp.substring(0, temp.length() - 1)));
                popPerson.dismiss();
            }
        });
    }

    /**
     * Same popup pattern for the thanks fee; confirm only updates tv_thank and asks for no new
     * quote, and FreeRideApply later strips the trailing 元.
     */
    private void initThank() {
        //  初始化感谢费下拉菜单
        viewThank = LayoutInflater.from(this).inflate(R.layout.pop_person_thank, null);
        popThank = new PopupWindow(viewThank, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popThank.setOutsideTouchable(true);
        popThank.setTouchable(true);
        popThank.setFocusable(true);
        popThank.setAnimationStyle(R.style.shareAnimation);
        TextView tvPersonCancel =
                (TextView) viewThank.findViewById(R.id.tv_cancel);
        TextView tvPersonConfirm = (TextView) viewThank.findViewById(R.id.tv_confirm);
        final WheelView wl = (WheelView) viewThank.findViewById(R.id.wl);
        wl.setWheelAdapter(new GLPersonWheelAdapter(this));
        wl.setSkin(WheelView.Skin.Holo);
        wl.setWheelData(Arrays.asList("0元", "1元", "2元", "5元", "10元", "15元", "20元", "30元"));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.selectedTextColor = Color.parseColor("#00aaef");
        style.textColor = Color.BLACK;
        wl.setStyle(style);
        tvPersonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popThank.dismiss();
            }
        });
        tvPersonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_thank.setText((String) wl.getSelectionItem());
                popThank.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so EventBus drops its reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Only the first address in the result is used; a null or empty list leaves the coordinates
     * and distance unchanged.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {//获取地理输入地址的经纬度
        List<GeocodeAddress> datas = geocodeResult.getGeocodeAddressList();
        if (datas == null || datas.size() <= 0) {
            return;
        }
        GeocodeAddress data = datas.get(0);
        LatLonPoint point = data.getLatLonPoint();
        if (isStartLocation) {
            startLat = point.getLatitude();
            startLon = point.getLongitude();
            // calculateLineDistance returns straight-line metres, and the other side may still be
            // at 0.0 if it was never geocoded. Example: 12345 m becomes 123.45, rounds to 123,
            // then 12.3 km.
            distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLon), new LatLng(endLat, endLon));
            //换算为千米，保留一位小数(四舍五入)
            distance = (double) Math.round(distance / 100) / 10;
            LogUtils.i("onGeocodeSearched", "开始地点" + distance);
            String temp = tv_person.getText().toString();
            // A quote is sent only once the end field also has text; the passenger count is parsed
            // from tv_person by dropping its last character.
            if (!TextUtils.isEmpty(tv_end.getText().toString())) {
                Metered(distance, Integer.parseInt(temp.substring(0, temp.length() - 1)));
            }
        } else {
            endLat = point.getLatitude();
            endLon = point.getLongitude();
            distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLon), new LatLng(endLat, endLon));
            distance = (double) Math.round(distance / 100) / 10;
            LogUtils.i("onGeocodeSearched", "结束地点" + distance);
            String temp = tv_person.getText().toString();
            // Mirror of the start branch: a quote is sent only once the start field has text.
            if (!TextUtils.isEmpty(tv_start.getText().toString())) {
                Metered(distance, Integer.parseInt(temp.substring(0, temp.length() - 1)));
            }
        }

    }

    /**
     * Shows the progress dialog, sends the application and closes the dialog in both callbacks.
     * Success opens ReleaseSuccessActivity, a body with isSuccess false shows the server's message
     * in a toast, and a null body only closes the dialog.
     */
    public void FreeRideApply() {//申请顺风行程
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // Fsbm and Fuid come from SpUtils, with defaults of an empty string and 0.
        map.put("Fsbm", "" + SpUtils.get(SFOrderActivity.this, "Fsbm", ""));//法人识别码
        map.put("Fuid", "" + SpUtils.get(SFOrderActivity.this, "Fuid", 0));//客户ID
        map.put("ReleaseId", "" + releaseId);//行程ID
        map.put("StartLong", "" + startLon);//开始地点经度
        map.put("StartLat", "" + startLat);//开始地点纬度
        map.put("StartAddress", tv_start.getText().toString());//开始地点
        map.put("EndCartLong", "" + endLon);//结束地点经度
        map.put("EndCartLat", "" + endLat);//结束地点纬度
        map.put("EndCartAddress", tv_end.getText().toString());//结束地点
        map.put("Distance", "" + distance);//距离
        map.put("OtherRemarks", "");//其它要求
        map.put("IsSeat", "" + IsSeat);//申请顺风行程是否要作位(0:不用作为;1:需要作为)

        String temp = tv_person.getText().toString();
        // PeopleNum and ThanksFee are added only when their views have text, each stripped of its
        // unit character: 2人 gives 2, 10元 gives 10.
        if (temp != null && temp.length() > 0) {
            map.put("PeopleNum", temp.substring(0, temp.length() - 1));//乘车人数
        }
        String thank = tv_thank.getText().toString();
        if (thank != null && thank.length() > 0) {
            map.put("ThanksFee", thank.substring(0, thank.length() - 1));//感谢费
        }


        // Signed last, after the optional PeopleNum and ThanksFee entries, so they are covered
        // too.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FreerideApply(map).enqueue(new Callback<FreeRideApply>() {
            @Override
            public void onResponse(Call<FreeRideApply> call, Response<FreeRideApply> response) {
                dismissDialog();
                if (response == null || response.body() == null)
                    return;
                if (response.body().isSuccess()) {
                    startActivity(new Intent(SFOrderActivity.this, ReleaseSuccessActivity.class));
                } else {
                    ToastUtils.showShortToast(SFOrderActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<FreeRideApply> call, Throwable t) {
                LogUtils.e("FreeRideApply",t.getMessage());
                dismissDialog();
                // A failed request logs the message and calls MarkLoginOutUtil loginOut, as the
                // quote request does.
                MarkLoginOutUtil.getInstance().loginOut(SFOrderActivity.this);
            }
        });

    }

    //时间选择器
    public void initDatePicker() {
        //默认的小时与分钟
        final List<String> default_hour = Arrays.asList("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23");
        // Five-minute slots; the filters below keep suffixes of this list.
        final List<String> default_min = Arrays.asList("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55");
        data_hour = new ArrayList<>();
        data_min = new ArrayList<>();

        // Seven day labels, each MM-dd followed by a space and the weekday name from getWeek.
        final ArrayList<String> dateTiems = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat minuFormat = new SimpleDateFormat("HHmm");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM-dd");

        //得到24小时制的小时，分钟
        String dateString = minuFormat.format(c.getTime());

        //时间转换
        hour = Integer.parseInt(dateString.substring(0, dateString.length() - 2));
        // HHmm gives four digits such as 0930: the first two become hour 9 and the last two
        // dateMinu 30.
        dateMinu = Integer.parseInt(dateString.substring(dateString.length() - 2));
        LogUtils.i("initDatePicker", "当前的小时" + hour + "当前的分钟" + dateMinu);

        // The cut-off is 23:41. From 23:41 no minute slot of the current hour is 15 minutes away
        // and the day list starts tomorrow; at 23:40 today stays first.
        isOtherDay = 23 == hour && dateMinu > 40;
        // Seven labels either way: when isOtherDay the day is advanced before formatting, giving
        // tomorrow through seven days on, otherwise after formatting, giving today through six
        // days on.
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

        View viewDatePicker = LayoutInflater.from(this).inflate(R.layout.pop_trip_datepicker, null);
        popDatePicker = new PopupWindow(viewDatePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popDatePicker.setOutsideTouchable(true);
        popDatePicker.setTouchable(true);
        popDatePicker.setFocusable(true);
        popDatePicker.setAnimationStyle(R.style.shareAnimation);
        TextView tvPersonCancel =
                (TextView) viewDatePicker.findViewById(R.id.tv_cancel);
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
                // The day label is MM-dd 星期X; removing its last three characters drops the weekday
                // and keeps MM-dd with its trailing space, so the result reads like MM-dd   09.30.
                String tempDay = (String) wlDate.getSelectionItem();
                String tempHour = (String) wlHour.getSelectionItem();
                String tempMinute = (String) wlMinu.getSelectionItem();
                StringBuffer sb = new StringBuffer();
                sb.append(tempDay.substring(0, tempDay.length() - 3));
                sb.append("  " + tempHour);
                sb.append(".");
                sb.append(tempMinute);
                tv_time.setText(sb.toString());

                popDatePicker.dismiss();
            }
        });

        // Looked up after the confirm listener is created; that listener reads these fields only
        // on click, by which time they are set.
        wlDate = (WheelView) viewDatePicker.findViewById(R.id.wl_day);
        wlHour = (WheelView) viewDatePicker.findViewById(R.id.wl_hour);
        wlMinu = (WheelView) viewDatePicker.findViewById(R.id.wl_minute);

        wlDate.setWheelAdapter(new GLPersonWheelAdapter(this));
        wlHour.setWheelAdapter(new GLPersonWheelAdapter(this));
        wlMinu.setWheelAdapter(new GLPersonWheelAdapter(this));

        wlDate.setSkin(WheelView.Skin.Holo);
        wlDate.setWheelSize(5);

        wlHour.setSkin(WheelView.Skin.Holo);
        wlHour.setWheelSize(5);

        wlMinu.setSkin(WheelView.Skin.Holo);
        wlMinu.setWheelSize(5);

        // Initial data is all seven days, all 24 hours and all twelve minute slots, unfiltered
        // until a day is selected.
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

        //日期选择监听
        wlDate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            // Only the first day is restricted, and only when that day is today.
            @Override
            public void onItemSelected(int position, Object o) {
                //只对第一天的时间进行控制
                if (position == 0) {
                    if (isOtherDay) {//第一项已是明天，不做限制
                        wlHour.setWheelData(default_hour);
                    } else {
                        // The last slot, 55, is at least 15 minutes away only up to minute 40. After
                        // that the current hour is dropped and the list starts at the next one.
                        if (dateMinu <= 40) {//本小时仍有可选分钟
                            // Example: at 14:25 the hours run from 14 to 23; at 14:50 the current
                            // hour is dropped and the list starts at 15.
                            data_hour.clear();
                            for (int i = hour; i < 24; i++) {
                                data_hour.add(i + "");
                            }
                            wlHour.setWheelData(data_hour);
                        } else {
                            data_hour.clear();
                            for (int i = (hour + 1); i < 24; i++) {
                                data_hour.add(i + "");
                            }
                            wlHour.setWheelData(data_hour);
                        }

                        //过滤当前小时内可选的分钟
                        if (wlHour.getCurrentPosition() == 0 && position == 0) {
                            // Each band keeps the slots at least 15 minutes ahead of dateMinu: 0
                            // keeps 15 onward, 7 keeps 25 onward (7 + 15 = 22, next slot 25), and
                            // 40 keeps only 55.
                            if (dateMinu == 0) {
                                data_min.clear();
                                data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                            } else if (dateMinu > 0 && dateMinu <= 5) {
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
                            } else if (dateMinu > 40) {
                                data_min.clear();
                                // For 41 to 59 the first hour is the next one, so the index
                                // (dateMinu − 41) / 5 picks the first slot at least 15 minutes on:
                                // 50 gives index 1, slot 05 (50 + 15 = 65), and 59 gives index 3,
                                // slot 15.
                                data_min.addAll(default_min.subList((dateMinu - 41) / 5, default_min.size()));
                            }
                            wlMinu.setWheelData(data_min);
                        } else {
                            // Any later hour allows every slot.
                            wlMinu.setWheelData(default_min);
                        }
                    }

                } else {
                    //默认小时，分钟填充数据
                    wlHour.setWheelData(default_hour);
                    wlMinu.setWheelData(default_min);
                }


            }
        });
        //对小时的逻辑监听
        wlHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {

                //对分钟进行过滤
                if (wlDate.getCurrentPosition() == 0 && position == 0 && !isOtherDay) {
                    if (dateMinu == 0) {
                        data_min.clear();
                        data_min.addAll(Arrays.asList("15", "20", "25", "30", "35", "40", "45", "50", "55"));
                    } else if (dateMinu > 0 && dateMinu <= 5) {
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
                    } else if (dateMinu > 40) {
                        data_min.clear();
                        data_min.addAll(default_min.subList((dateMinu - 41) / 5, default_min.size()));
                    }
                    wlMinu.setWheelData(data_min);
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
    }

    //星期数组
    private String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /*
 *返回当前是星期几的逻辑
 */
    private String getWeek(Calendar cal) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and minus one indexes weekDays,
        // which starts with Sunday: Wednesday, 4, gives index 3 and 星期三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
}
