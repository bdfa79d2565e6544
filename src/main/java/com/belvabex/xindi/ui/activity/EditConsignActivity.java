/*
 * Shows one existing consignment, fetched by its release id, with most fields locked, and lets the
 * user publish the shown details again after a fee prompt. AMap location fixes arrive in
 * onLocationChanged and are posted on EventBus. getLocationMessage receives them and starts a
 * nearby POI search, and onPoiSearched turns the results into area choices. Publishing runs
 * releaseTrip, which geocodes both addresses into coordinate fields, checks the required fields,
 * then either publishes directly or shows the fee dialog that getEjectCoin builds. The radio
 * buttons write tripMode through onCheckedChanged, and consignRelease sends it with the
 * coordinates.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.TimePickerView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.trip.ChooseLocationAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.MyExactLocationEvent;
import com.belvabex.xindi.event.MyLocationEvent;
import com.belvabex.xindi.model.ConsignRelease;
import com.belvabex.xindi.model.GetConsignRelease;
import com.belvabex.xindi.model.GetEjectCoin;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is passed as the POI search listener, the radio buttons' check listener, the
 * click target and the AMap location listener, so all those callbacks land in the methods below.
 */
public class EditConsignActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AMapLocationListener {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_aim)
    EditText tvAim;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_bus)
    RadioButton rbBus;
    @BindView(R.id.rb_plane)
    RadioButton rbPlane;
    @BindView(R.id.rb_train)
    RadioButton rbTrain;
    @BindView(R.id.rl_thing)
    RelativeLayout rlThing;
    @BindView(R.id.tv_thing)
    TextView tvThing;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.bt_publish)
    Button btPublish;

    /**
     * Configured once in initTimePicker; showTime only shows it and attaches the selection
     * listener.
     */
    private TimePickerView timePickerView;
    /**
     * Both popups are rebuilt from a fresh inflated view each time they are opened, so no state
     * carries over between openings.
     */
    private PopupWindow popupChooseLocation, popupThing;
    private View viewChooseLocation, viewThing;
    private ChooseLocationAdapter chooseLocationAdapter;
    private List<String> listChooseCities;    // 存储搜索到的POI名称
    /**
     * Written both by getLocationMessage from the event and directly by onLocationChanged; the POI
     * item click joins them in front of the POI title.
     */
    private String district, province;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Replaced on every location event; onPoiSearched keeps only results whose query equals the
     * current value.
     */
    private PoiSearch.Query query;
    private PoiSearch search;
    private TextView tv_cancel, tv_title, tvRelease;   // 搜索的地区、popupThing顶部的“物品选择”、“物品重量”、发布提示
    private TextView tv_cancelThing;
    private EditText et_thing;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;  // 物品及重量选项
    private LinearLayout ll;
    private CheckBox checkBox;
    private Button btCancel, bt_certain, btCertain;
    /**
     * Stays null until getEjectCoin first succeeds, and releaseTrip checks for that null to decide
     * whether to fetch the fee again.
     */
    private Dialog releaseDialog;
    // amap定位
    public AMapLocationClient mlocationClient;
    /**
     * A new option object is created and applied on every initLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These location details are filled on each successful fix and packed into the MyLocationEvent
     * that onLocationChanged posts.
     */
    private String country;
    private String city;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private String aoiName;
    private String address;
    /**
     * Incremented by both onLocationChanged and onPoiSearched, so its value counts the two kinds
     * of callback together; both read it as count == 1.
     */
    private int count = 0;
    /**
     * Start (area) and destination (aim) coordinates are set only by getGeoPointBystr and stay 0.0
     * until a geocode succeeds; consignRelease sends whatever they hold.
     */
    private double latitude, longitude, areaLatitude, areaLongitude, aimLatitude, aimLongitude;
    private float accuracy;
    /**
     * tripMode uses 0 any, 1 bus, 2 plane, 3 train; fee is the coin amount shown in the release
     * dialog.
     */
    private int fee, ReleaseId, tripMode;
    /**
     * Read from the launching intent in initData; may be null if the extra is absent.
     */
    private String OtIdName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods below receive location events, including the
        // ones this activity posts itself.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_consign;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    // 收到定位后搜索附近的POI
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getLocationMessage(MyLocationEvent event) {
        // Empty keyword, type and city leave the search limited only by the bound set below.
        query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);      // 最多 20 条
        search = new PoiSearch(this, query);
        LogUtils.i("getLocationMessage", event.getLatitude() + ">>>>>>>>>>>>" + event.getLongitude());
        // Searches a 2000 metre radius around the coordinates carried by the event.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(event.getLatitude(), event.getLongitude()), 2000));
        search.searchPOIAsyn();
        search.setOnPoiSearchListener(this);
        // Kept so the adapter and the item click can prefix the chosen POI with province and
        // district.
        district = event.getDistrict();
        province = event.getProvince();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMyExactLocationMessage(MyExactLocationEvent event) {
        // Overwrites whatever area text is shown, including text loaded from the server.
        tvArea.setText(event.getLocation());
    }

    @Override
    protected void initView() {
        titleBarStatus("详情", "", View.VISIBLE, View.GONE, View.GONE);
        // initLocation must run first because startLocation calls the client it creates.
        initLocation();
        startLocation();
        initTimePicker();
        // Fetched early so the fee dialog already exists when the user first presses publish.
        getEjectCoin();
        // The listeners are not attached yet, so this click does not update tripMode, which is why
        // it is set explicitly next.
        rbAll.performClick();
        tripMode = 0;  //0不限 1汽车2飞机3火车
        rbAll.setOnCheckedChangeListener(this);
        rbBus.setOnCheckedChangeListener(this);
        rbPlane.setOnCheckedChangeListener(this);
        rbTrain.setOnCheckedChangeListener(this);
        // Runs after the listeners are attached, so the trip mode loaded from the server also
        // updates tripMode through onCheckedChanged.
        initData();
    }

    private void initData() {
        // Trip mode, destination and remark are shown read-only; setChecked and setText from code
        // still change them.
        rbAll.setEnabled(false);
        rbBus.setEnabled(false);
        rbTrain.setEnabled(false);
        rbPlane.setEnabled(false);
        tvAim.setEnabled(false);
        etRemark.setEnabled(false);
        // Defaults to 0 when the intent has no ReleaseId extra.
        ReleaseId = getIntent().getIntExtra("ReleaseId", 0);
        OtIdName = getIntent().getStringExtra("OtIdName");
        getConsignRelease();
    }

    public void getConsignRelease() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("ReleaseId", "" + ReleaseId);
        // The signature is computed over the map before Sgin is added, so it covers only the three
        // entries above; the same order is kept in every request here.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getConsignRelease(map).enqueue(new Callback<GetConsignRelease>() {
            @Override
            public void onResponse(Call<GetConsignRelease> call, Response<GetConsignRelease> response) {
                dismissDialog();
                // Three outcomes: success fills the screen, a server-side failure shows its
                // message, and a missing response or body is only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    tvDate.setText(response.body().getResultData().getAddtime());
                    tvArea.setText(response.body().getResultData().getStartAddress());
                    tvAim.setText(response.body().getResultData().getEndAddress());
                    tvThing.setText(response.body().getResultData().getOrderName());
                    // The server's trip-mode label picks the radio button; a label matching none
                    // of the four leaves the current selection and tripMode unchanged.
                    if (response.body().getResultData().getTripModeTxt().equals("不限")) {
                        rbAll.setChecked(true);
                    } else if (response.body().getResultData().getTripModeTxt().equals("汽车")) {
                        rbBus.setChecked(true);
                    } else if (response.body().getResultData().getTripModeTxt().equals("飞机")) {
                        rbPlane.setChecked(true);
                    } else if (response.body().getResultData().getTripModeTxt().equals("火车")) {
                        rbTrain.setChecked(true);
                    }
                    etRemark.setText(response.body().getResultData().getRemarks());
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(EditConsignActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("GetConsignRelease", "null");
                }
            }

            @Override
            public void onFailure(Call<GetConsignRelease> call, Throwable t) {
                // Network failure is only logged; the fields stay empty.
                LogUtils.e("GetConsignRelease", t.getMessage());
            }
        });
    }

    /**
     * 发布扣币提示框
     */
    private void releaseDialog() {
        // Creates a new dialog on each call and replaces the field, so only the latest one is
        // dismissed elsewhere.
        releaseDialog = new Dialog(this, R.style.Dialog);
        releaseDialog.setContentView(R.layout.dialog_release);
        tvRelease = (TextView) releaseDialog.findViewById(R.id.tv_release);
        checkBox = (CheckBox) releaseDialog.findViewById(R.id.checkbox);
        btCancel = (Button) releaseDialog.findViewById(R.id.bt_cancel);
        btCertain = (Button) releaseDialog.findViewById(R.id.bt_certain);
        tvRelease.setText("发布信息须收取" + fee + "元信币");

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the remembered choice, so the next publish shows the prompt
                // again.
                SpUtils.put(EditConsignActivity.this, "releaseAwake", false);
                releaseDialog.dismiss();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the checkbox state under releaseAwake; when true, releaseTrip publishes
                // without showing this dialog.
                if (isChecked) {
                    SpUtils.put(EditConsignActivity.this, "releaseAwake", true);
                } else {
                    SpUtils.put(EditConsignActivity.this, "releaseAwake", false);
                }
            }
        });
        btCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing leaves the dialog open; consignRelease dismisses it only on a
                // successful response.
                consignRelease();
            }
        });
    }


    private void chooseAreas() {
        // A fresh empty list on each call; onPoiSearched fills it and the item click reads from it
        // by position.
        listChooseCities = new ArrayList<>();
        viewChooseLocation = LayoutInflater.from(this).inflate(R.layout.popup_choose_location, null);
        // Height is three fifths of the display height, e.g. 1920 px gives 1152 px, using integer
        // division.
        popupChooseLocation = new PopupWindow(viewChooseLocation, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() * 3 / 5);
        popupChooseLocation.setTouchable(true);
        popupChooseLocation.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside close the popup, which triggers the
        // listener that restores full window opacity.
        popupChooseLocation.setOutsideTouchable(true);
        popupChooseLocation.setAnimationStyle(R.style.shareAnimation);
        popupChooseLocation.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        tv_cancel = (TextView) viewChooseLocation.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupChooseLocation.dismiss();
            }
        });
    }

    @Override
    @OnClick({2131689828, 2131689735, 2131689832, 2131689833, 2131689830, 2131689838, 2131689839, 2131689840,
            2131689841, 2131689843, 2131689844})
    public void onClick(View view) {
        // Only the area and publish ids have cases; clicks on any other bound id do nothing here.
        switch (view.getId()) {
            case R.id.tv_area:
                chooseAreas();
                LogUtils.v("POP", "Edit点击了所在区域");
                break;
            case R.id.bt_publish:
                releaseTrip();
                break;
        }
    }

    private void releaseTrip() {
        // Both addresses are geocoded before validation, so the coordinate fields are refreshed
        // even when validation then stops the publish.
        getGeoPointBystr(tvAim.getText().toString(), 1);
        getGeoPointBystr(tvArea.getText().toString(), 0);
        // Checks run in this order and stop at the first empty field: date, area, destination,
        // item.
        if (TextUtils.isEmpty(tvDate.getText())) {
            Toast.makeText(EditConsignActivity.this, "请选择托运日期", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvArea.getText())) {
            Toast.makeText(EditConsignActivity.this, "请选择所在区域", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.tvAim.getText())) {
            Toast.makeText(EditConsignActivity.this, "请输入目的地", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvThing.getText())) {
            Toast.makeText(EditConsignActivity.this, "请选择物品及其重量", Toast.LENGTH_SHORT).show();
        } else if (Boolean.parseBoolean("" + SpUtils.get(EditConsignActivity.this, "releaseAwake", false))) {
            // Publishing directly when the user chose not to be asked again; any open prompt is
            // closed first.
            if (releaseDialog != null) releaseDialog.dismiss();
            consignRelease();
        } else if (releaseDialog == null) {
            // The fee prompt exists only once the fee is known, so the fee is asked for again.
            getEjectCoin();
        } else {
            // The fee is already known, so the existing prompt is shown and its confirm button
            // publishes.
            releaseDialog.show();
        }
    }

    private void getThing() {
        // Each call inflates a new view, so the two-step choice always starts from the layout's
        // initial title.
        viewThing = LayoutInflater.from(this).inflate(R.layout.popup_thing, null);
        popupThing = new PopupWindow(viewThing, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupThing.setOutsideTouchable(true);
        popupThing.setTouchable(true);
        popupThing.setFocusable(true);
        popupThing.setAnimationStyle(R.style.shareAnimation);
        // Shown at the bottom of the window, anchored through rlThing.
        popupThing.showAtLocation(rlThing, Gravity.BOTTOM, 0, 0);
        ll = (LinearLayout) viewThing.findViewById(R.id.ll);
        tv_cancelThing = (TextView) viewThing.findViewById(R.id.tv_cancel);
        tv_cancelThing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupThing.dismiss();
            }
        });
        tv_title = (TextView) viewThing.findViewById(R.id.tv_title);
        et_thing = (EditText) viewThing.findViewById(R.id.et_thing);
        bt_certain = (Button) viewThing.findViewById(R.id.bt_certain);
        tv_6 = (TextView) viewThing.findViewById(R.id.tv_6);
        tv_1 = (TextView) viewThing.findViewById(R.id.tv_1);
        tv_2 = (TextView) viewThing.findViewById(R.id.tv_2);
        tv_3 = (TextView) viewThing.findViewById(R.id.tv_3);
        tv_4 = (TextView) viewThing.findViewById(R.id.tv_4);
        tv_5 = (TextView) viewThing.findViewById(R.id.tv_5);
        if (et_thing.getText() != null) {
            bt_certain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The step is held in the title text: the first confirm stores the typed item
                    // and switches to the weight step, a later confirm stores the typed weight and
                    // closes.
                    if (tv_title.getText().equals("物品选择")) {
                        tv_title.setText("物品重量");
                        tvThing.setText(et_thing.getText().toString());
                        et_thing.setText("");
                        // Hides the custom-entry row, which tv_6 shows again.
                        ll.setVisibility(View.GONE);
                        // The same five option views are relabelled as weights for the second
                        // step.
                        tv_1.setText("10kg");
                        tv_2.setText("15kg");
                        tv_3.setText("20kg");
                        tv_4.setText("30kg");
                        tv_5.setText("40kg");
                    } else {
                        // On the weight step the typed text goes to tvWeight and the popup closes.
                        tvWeight.setText(et_thing.getText().toString());
                        popupThing.dismiss();
                    }
                }
            });
        }
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.setVisibility(View.VISIBLE);
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five option views share thingWeight, which uses the current title to decide
                // whether the tap is an item or a weight.
                thingWeight(popupThing, tv_1);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thingWeight(popupThing, tv_2);
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thingWeight(popupThing, tv_3);
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thingWeight(popupThing, tv_4);
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thingWeight(popupThing, tv_5);
            }
        });
    }

    /*物品重量*/
    private void thingWeight(PopupWindow popupThing, TextView tv) {
        // On the item step the tapped label becomes the item and the options switch to weights; on
        // the weight step the label becomes the weight and the popup closes.
        if (tv_title.getText().equals("物品选择")) {
            tvThing.setText(tv.getText().toString());
            tv_1.setText("10kg");
            tv_2.setText("15kg");
            tv_3.setText("20kg");
            tv_4.setText("30kg");
            tv_5.setText("40kg");
            tv_title.setText("物品重量");
        } else {
            tvWeight.setText(tv.getText().toString());
            popupThing.dismiss();
        }
    }

    private void initTimePicker() {
        // Type ALL lets the picker choose both date and time, starting at the current moment.
        timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        timePickerView.setTitle("托运日期");
        timePickerView.setTime(new Date());
        // Non-cyclic wheels stop at their ends instead of wrapping around.
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
    }

    private void showTime() {
        timePickerView.show();
        // The listener is set again on every show; each assignment replaces the previous one.
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formats as four-digit year, month and day joined by dots, then a 24-hour time,
                // and this text is sent unchanged as StartTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                tvDate.setText(format.format(date));
            }
        });

    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Counted before any check, so failed searches also advance count.
        count++;
        // Any result code other than 1000 is logged as no result.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {
                // Results from an earlier query object are ignored when they do not equal the
                // current query.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        // The list and adapter are built only on the callback where count equals
                        // 1; on any other callback non-empty results are kept in poiResult only.
                        if (count == 1) {
                            for (int j = 0; j < poiItems.size(); j++) {
                                // Inserts at index j, so into an empty list titles keep search
                                // order; into a list [x] the titles a, b give [a, b, x].
                                listChooseCities.add(j, poiItems.get(j).getTitle());
                            }
                            chooseLocationAdapter = new ChooseLocationAdapter(listChooseCities, district, province);
                            chooseLocationAdapter.setOnItemClickListener(new ChooseLocationAdapter.OnItemClickListener() {
                                @Override
                                public void OnItemClicked(View view, int position) {
                                    popupChooseLocation.dismiss();
                                    // The shown area is province, district and POI title joined
                                    // with no separator, e.g. A, B and C give "ABC".
                                    tvArea.setText(province + district + listChooseCities.get(position));
                                }
                            });
                        }
                    } else {
                        LogUtils.e("onPoiSearched", "无结果");
                    }
                }
            } else {
                LogUtils.e("onPoiSearched", "无结果");
            }
        } else {
            LogUtils.e("onPoiSearched", "无结果");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Used to dim the window behind a popup; the dismiss listener resets it to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /*
	   * 根据地址获取经纬度。
	   * flag=1，目的地。flag=0，起点。
	   * aimLatitude目的地纬度。aimLongitude目的地经度。
	   * */
    public LatLonPoint getGeoPointBystr(String str, int flag) {
        // Returns null when the string is null, no address matches, or the lookup throws
        // IOException.
        LatLonPoint gpGeoPoint = null;
        if (str != null) {
            // Geocoder lookups block the calling thread and here ask for at most one match.
            Geocoder geocoder = new Geocoder(EditConsignActivity.this, Locale.CHINA);
            try {
                List<Address> addressList = geocoder.getFromLocationName(str, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    Address address_temp = addressList.get(0);
                    // flag picks which coordinate pair to overwrite; any other value updates
                    // neither pair.
                    if (flag == 1) {
                        aimLatitude = address_temp.getLatitude();
                        aimLongitude = address_temp.getLongitude();
                    } else if (flag == 0) {
                        areaLatitude = address_temp.getLatitude();
                        areaLongitude = address_temp.getLongitude();
                    }
                    gpGeoPoint = new LatLonPoint((int) aimLongitude, (int) aimLatitude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return gpGeoPoint;
    }

    public void consignRelease() {
        // Keeps at most six fraction digits and drops trailing zeros, e.g. 31.2304567 becomes
        // "31.230457" and 0.0 becomes "0".
        DecimalFormat format = new DecimalFormat("##.######");
        String startLat = format.format(areaLatitude);
        String startLong = format.format(areaLongitude);
        String endLat = format.format(aimLatitude);
        String endLong = format.format(aimLongitude);
        Map<String, String> map = new HashMap<>();
        // Item, addresses, date, tripMode and remark are read from the screen at send time, and
        // the coordinates from the fields geocoded in releaseTrip.
        map.put("Fuid", "" + SpUtils.get(EditConsignActivity.this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(EditConsignActivity.this, "Fsbm", ""));
        map.put("OrderName", "" + tvThing.getText().toString());
        map.put("StartLong", startLong);
        map.put("StartLat", startLat);
        map.put("StartAddress", tvArea.getText().toString());
        map.put("EndLong", endLong);
        map.put("EndLat", endLat);
        map.put("EndAddress", tvAim.getText().toString());
        map.put("StartTime", tvDate.getText().toString());
        map.put("TripMode", "" + tripMode);
        map.put("Remarks", "" + etRemark.getText());
        // Added last so the signature covers every entry above.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.consignRelease(map).enqueue(new Callback<ConsignRelease>() {
            @Override
            public void onResponse(Call<ConsignRelease> call, Response<ConsignRelease> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(EditConsignActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // The dialog may be null when publishing came through the releaseAwake path
                    // before any fee was loaded.
                    if (releaseDialog != null) releaseDialog.dismiss();
                    // Clears date, area, destination and item after success; the remark and weight
                    // are left as they are.
                    tvDate.setText("");
                    tvArea.setText("");
                    tvAim.setText("");
                    tvThing.setText("");
                    // Clicking checks rbAll, and since the listener is attached by now,
                    // onCheckedChanged resets tripMode to 0.
                    rbAll.performClick();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(EditConsignActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("consignRelease", "null");
                }
            }


            @Override
            public void onFailure(Call<ConsignRelease> call, Throwable t) {
                LogUtils.e("consignRelease", t.getMessage());
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the selection fires for the button being unchecked as well, so only the checked
        // one is used.
        if (isChecked) {
            if (buttonView.getText().equals("不限")) {
                tripMode = 0;
            } else if (buttonView.getText().equals("汽车")) {
                tripMode = 1;
            } else if (buttonView.getText().equals("飞机")) {
                tripMode = 2;
            } else {
                tripMode = 3;
            }
        }
    }

    /**
     * 获取发布所需信币
     */
    public void getEjectCoin() {
        Map<String, String> map = new HashMap<>();
        // Asks for the coin amount for the OrderRelease parameter; Fsbm is the only user value
        // sent.
        map.put("Parameter", "OrderRelease");
        map.put("Fsbm", "" + SpUtils.get(EditConsignActivity.this, "Fsbm", ""));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getEjectCoin(map).enqueue(new Callback<GetEjectCoin>() {
            @Override
            public void onResponse(Call<GetEjectCoin> call, Response<GetEjectCoin> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The value is cast to int before it is stored and shown in the prompt text.
                    fee = (int) (response.body().getResultData());
                    // Builds the prompt but does not show it; releaseTrip shows it on the next
                    // publish press.
                    releaseDialog();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(EditConsignActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("GetEjectCoin", "null");
                }
            }

            @Override
            public void onFailure(Call<GetEjectCoin> call, Throwable t) {
                LogUtils.e("GetEjectCoin", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Only coarse location is checked. Without it the permission is requested with request
        // code 1, and location starts from onRequestPermissionsResult once granted.
        int checkPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            LogUtils.i("startLocation", "弹出提示");
        } else {
            LogUtils.i("startLocation", "开始定位");
            // Requires mlocationClient to be non-null, so initLocation must have run since the
            // last onPause.
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission dialog pauses the screen and onPause drops the client, so it is made again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A new client is created before starting, since onPause may have released the
            // previous one.
            initLocation();
            startLocation();
        }
    }

    /**
     * 定位初始化
     */
    private void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }


    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are ignored.
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; anything else is logged with its code and info.
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.i("location", "定位成功了。。");
                // On the first successful fix count is 1, which gates the saved city below.
                count++;
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                accuracy = aMapLocation.getAccuracy();//获取精度信息
                address = aMapLocation.getAddress();
                country = aMapLocation.getCountry();
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                street = aMapLocation.getStreet();
                streetNum = aMapLocation.getStreetNum();
                cityCode = aMapLocation.getCityCode();
                adCode = aMapLocation.getAdCode();
                aoiName = aMapLocation.getAoiName();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                // Posted on the default bus; this activity's getLocationMessage receives it and
                // starts the POI search, once per fix at the 2000 ms interval.
                EventBus.getDefault().post(new MyLocationEvent(adCode, latitude, longitude, accuracy, address, country, province, city, district, street, streetNum, cityCode, aoiName));

                // Saves the city only on the first counted callback and only when no city is
                // stored yet.
                if (count == 1 && ("" + SpUtils.get(this, "city", "")).equals("")) {
                    SpUtils.put(this, "city", city);
                }

                if (count == 1 && ("" + SpUtils.get(this, "city", "")).equals("")) {
                    SpUtils.put(this, "city", city);
                }
            } else {
                LogUtils.e("onLocationChanged", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause after the client was already released.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // After release, location resumes only when initLocation and startLocation run again, as
        // in onRequestPermissionsResult.
        mlocationClient = null;
    }
}
