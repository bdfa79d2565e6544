/*
 * Collects vehicle and driver-licence details for owner certification and forwards them to
 * DriverCertificationActivity. On start it fetches province short names for the spinner and any
 * saved driving-card data to prefill the form. Those two requests run in parallel and share
 * mNotNull and provinceTag, so either one may apply the spinner preselection. The city arrives
 * through a CitiesEvent and the car model is rebuilt from SharedPreferences on each resume.
 * EventBus is registered in onCreate and unregistered in onDestroy, and a
 * FinishOwnerCertificationActivityEvent closes the screen.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.mine.ProvinceTagAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.CitiesEvent;
import com.belvabex.xindi.event.FinishOwnerCertificationActivityEvent;
import com.belvabex.xindi.model.GetDrivingCardBean;
import com.belvabex.xindi.model.bean.ProvinceBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerCertificationActivity extends BaseActivity {

    @BindView(R.id.bt_next)
    Button btNext;

    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_driverName)
    RelativeLayout rlDriverName;
    @BindView(R.id.rl_driverLicense)
    RelativeLayout rlDriverLicense;
    @BindView(R.id.rl_getDriverLicenseDate)
    RelativeLayout rlGetDriverLicenseDate;
    @BindView(R.id.rl_carModel)
    RelativeLayout rlCarModel;
    @BindView(R.id.rl_carRegisterDate)
    RelativeLayout rlCarRegisterDate;
    @BindView(R.id.rl_owner)
    RelativeLayout rlOwner;

    @BindView(R.id.et_carNumber)
    EditText etCarNumber;
    @BindView(R.id.et_driver_quasitype)
    EditText etQuasiType;
    @BindView(R.id.et_driverName)
    EditText etDriverName;
    @BindView(R.id.et_driverLicense)
    EditText etDriverLicense;
    @BindView(R.id.et_owner)
    EditText etOwner;

    @BindView(R.id.tv_carRegisterDate)
    TextView tvCarRegisterDate;
    @BindView(R.id.tv_getDriverLicenseDate)
    TextView tvGetDriverLicenseDate;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.spinner)
    Spinner spinner;


    private TimePickerView carRegisterDate;
    private TimePickerView getCarLicenceDate;
    private ProvinceTagAdapter provinceTagAdapter;
    /**
     * Holds province short names in server order, so spinner position n maps to resultData entry
     * n.
     */
    private List<String> list = new ArrayList<>();

    /**
     * The type id and the four image paths come from the driving-card response and are only passed
     * on in the next Intent.
     */
    private int checkDringTypeId = 0;
    private String dr_travelImg;
    private String travelImg;
    private String attachedImg;
    private String driverImg;
    private String mQuasiTypeStr;
    /**
     * Province id from the server, used as a 1-based spinner position: an id of 3 selects position
     * 2.
     */
    private int provinceTag = 0;
    /**
     * Codes 1 to 6 stand for A1, A2, A3, B1, B2 and C1, and 7 stands for any other text.
     */
    private int mQuasiTypeInt = 7;
    /**
     * True only when all eight driving-card fields are non-null; getProvince reads it to decide
     * whether to preselect the saved province.
     */
    private boolean mNotNull;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_certification;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("车主认证", "", 0, View.GONE, View.GONE);
        // Both pickers are created here but given their title, year range and start time only in a
        // successful driving-card response.
        carRegisterDate = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        getCarLicenceDate = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        getProvince();

        getDrivingCard();
    }

    public void getDrivingCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getDrivingCard(map).enqueue(new Callback<GetDrivingCardBean>() {
            @Override
            public void onResponse(Call<GetDrivingCardBean> call, Response<GetDrivingCardBean> response) {
                // Requires both an HTTP success status and a success flag in the body; anything
                // else is only logged.
                if (response != null && response.body() != null && response.body().getResultData() != null && response.isSuccessful() && response.body().isSuccess()) {
                    GetDrivingCardBean.ResultDataBean resultData = response.body().getResultData();
                    String cartNumber = resultData.getCartNumber();
                    String booker = resultData.getBooker();
                    String cartRegisterTime = resultData.getCartRegisterTime();
                    String driverName = resultData.getDriverName();
                    String cardNo = resultData.getCardNo();
                    String theLicensingTime = resultData.getTheLicensingTime();
                    String cityName = resultData.getCityName();
                    // Reads the same getter as cardNo, so the licence field shows the card number.
                    String driverLicense = resultData.getCardNo();
                    checkDringTypeId = resultData.getCheckTypeId();
                    provinceTag = resultData.getProvince_Id();
                    dr_travelImg = resultData.getDr_TravelImg();
                    attachedImg = resultData.getAttachedImg();
                    driverImg = resultData.getDriverImg();
                    travelImg = resultData.getTravelImg();
                    // Any null field leaves the form empty; only the pickers are configured.
                    mNotNull = cartNumber != null && booker != null && cartRegisterTime != null && driverName != null && cardNo != null && cityName != null && theLicensingTime != null && driverLicense != null;
                    if (!mNotNull) {
                        initCarRegisterDate();
                        initGetCarLicenceDate();
                    } else {
                        etCarNumber.setText(cartNumber);
                        tvCarRegisterDate.setText(cartRegisterTime);
                        etOwner.setText(booker);
                        etDriverName.setText(driverName);
                        etDriverLicense.setText(driverLicense);
                        tvGetDriverLicenseDate.setText(theLicensingTime);
                        initCarRegisterDate();
                        initGetCarLicenceDate();
                        // Car model text is brand, series and colour read from SharedPreferences
                        // and joined with no separator, the same as in onResume.
                        String text = "" + SpUtils.get(OwnerCertificationActivity.this, "Brandname", "") + SpUtils.get(OwnerCertificationActivity.this, "CartSeries", "") + SpUtils.get(OwnerCertificationActivity.this, "Color", "");
                        tvCarModel.setText(text);
                        // Applies the saved province when the province list arrived first; at that
                        // moment mNotNull was still false there, so getProvince skipped it.
                        spinner.setSelection(provinceTag - 1);
                        tvCity.setText(cityName);
                        // The switch reads the field, not the response, so it keeps 7 and matches
                        // no case unless bt_next has already mapped a typed value.
                        switch (mQuasiTypeInt) {
                            case 1:
                                etQuasiType.setText("A1");
                                break;
                            case 2:
                                etQuasiType.setText("A2");
                                break;
                            case 3:
                                etQuasiType.setText("A3");
                                break;
                            case 4:
                                etQuasiType.setText("B1");
                                break;
                            case 5:
                                etQuasiType.setText("B2");
                                break;
                            case 6:
                                etQuasiType.setText("C1");
                                break;
                            default:
                                break;
                        }
                        // Puts the cursor after the last character of the prefilled car number.
                        etCarNumber.setSelection(cartNumber.length());
                    }
                } else {
                    LogUtils.e("getDrivingCard", "null");
                }
            }

            @Override
            public void onFailure(Call<GetDrivingCardBean> call, Throwable t) {
                // A network failure sends the user through the login-out helper.
                MarkLoginOutUtil.getInstance().loginOut(OwnerCertificationActivity.this);
                LogUtils.e("getDrivingCard", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * The driver name, licence and owner rows are bound here but have no case, so clicking them
     * does nothing.
     */
    @OnClick({R.id.rl_city, R.id.rl_driverName, R.id.rl_driverLicense, R.id.rl_getDriverLicenseDate, R.id.rl_carModel, R.id.rl_carRegisterDate, R.id.rl_owner, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                startActivity(new Intent(this, CitiesActivity.class));
                break;

            case R.id.rl_carModel:
                startActivity(new Intent(this, ChooseCarModelActivity.class));
                break;

            case R.id.rl_carRegisterDate:
                showCarRegisterDate();
                break;

            case R.id.rl_getDriverLicenseDate:
                showGetCarLicenceDate();
                break;
            //下一步
            case R.id.bt_next:
                if (TextUtils.isEmpty(etDriverName.getText())) {
                    Toast.makeText(this, "请输入司机姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The licence number must be 16 to 18 characters long: 18 characters pass, and 15
                // or 19 are rejected.
                if (TextUtils.isEmpty(etDriverLicense.getText()) || !(etDriverLicense.getText().length() > 15 && etDriverLicense.getText().length() < 19)) {
                    Toast.makeText(this, "请输入正确的驾驶证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvGetDriverLicenseDate.getText())) {
                    Toast.makeText(this, "请选择初次领取驾驶证日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                mQuasiTypeStr = etQuasiType.getText().toString();
                if (TextUtils.isEmpty(etQuasiType.getText())) {
                    Toast.makeText(this, "请根据驾驶证填写准驾车型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Matching ignores case, so "b2" maps to 5, and any unlisted text such as "C2"
                // maps to 7.
                if ("A1".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 1;
                } else if ("A2".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 2;
                } else if ("A3".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 3;
                } else if ("B1".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 4;
                } else if ("B2".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 5;
                } else if ("C1".equalsIgnoreCase(mQuasiTypeStr)) {
                    mQuasiTypeInt = 6;
                } else {
                    mQuasiTypeInt = 7;
                }
                // The extra keys must match what DriverCertificationActivity reads; the date
                // strings pass through in the same form they were shown.
                Intent intent = new Intent(this, DriverCertificationActivity.class);
                intent.putExtra("CartNumber", etCarNumber.getText().toString());
                intent.putExtra("BooKer", etOwner.getText().toString());
                intent.putExtra("CartRegisterTime", tvCarRegisterDate.getText().toString());
                intent.putExtra("DriverName", etDriverName.getText().toString());
                intent.putExtra("CardNo", etDriverLicense.getText().toString());
                intent.putExtra("TheLicensingTime", tvGetDriverLicenseDate.getText().toString());
                intent.putExtra("checkDringTypeId", checkDringTypeId);
                intent.putExtra("dr_travelImg", dr_travelImg);
                intent.putExtra("attachedImg", attachedImg);
                intent.putExtra("driverImg", driverImg);
                intent.putExtra("travelImg", travelImg);
                intent.putExtra("QuasiType", mQuasiTypeInt);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so the city and finish subscribers can receive events
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes straight into a view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCity(CitiesEvent citiesEvent) {
        tvCity.setText(citiesEvent.getCity());
    }

    public void getProvince() {
        Map<String, String> map = new HashMap<>();
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getProvince(map).enqueue(new Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, final Response<ProvinceBean> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // Each short name goes in at its index, keeping the list aligned with
                    // resultData for the later ID lookup.
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i).getShorter());
                    }
                    provinceTagAdapter = new ProvinceTagAdapter(list, OwnerCertificationActivity.this);
                    spinner.setAdapter(provinceTagAdapter);
                    // Pushes the dropdown down by 80 pixels below the spinner.
                    spinner.setDropDownVerticalOffset(80);
                    // Applies the saved province only when the driving-card response already
                    // arrived with complete data; otherwise getDrivingCard does it later.
                    if (mNotNull) {
                        provinceTagAdapter.notifyDataSetChanged();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // false selects without animation; provinceTag - 1 turns the
                                // 1-based id into a position.
                                spinner.setSelection(provinceTag - 1, false);
                            }
                        });
                    }
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Stores the server ID of the chosen province, not its position,
                            // reusing the captured response to look it up.
                            SpUtils.put(OwnerCertificationActivity.this, "provinceId", response.body().getResultData().get(position).getID());

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {
                LogUtils.e("ProvinceBean", t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the car model text each time the screen comes back to the front, so values
        // stored meanwhile show up.
        tvCarModel.setText("" + SpUtils.get(this, "Brandname", "") + SpUtils.get(this, "CartSeries", "") + SpUtils.get(this, "Color", ""));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //车辆注册日期
    public void initCarRegisterDate() {
        carRegisterDate.setTitle("车辆注册日期");
        // Allows years from 1990 to the current year and opens on today.
        carRegisterDate.setRange(1990, Calendar.getInstance().get(Calendar.YEAR));
        carRegisterDate.setTime(new Date());
        carRegisterDate.setCyclic(false);
        carRegisterDate.setCancelable(true);
    }

    //领取驾驶证日期
    private void initGetCarLicenceDate() {
        getCarLicenceDate.setTitle("领取驾驶证日期");
        getCarLicenceDate.setRange(1990, Calendar.getInstance().get(Calendar.YEAR));
        getCarLicenceDate.setTime(new Date());
        getCarLicenceDate.setCyclic(false);
        getCarLicenceDate.setCancelable(true);
    }

    /**
     * 车辆注册时间
     */
    private void showCarRegisterDate() {
        // The select listener is set again on every show, replacing the previous one.
        carRegisterDate.show();
        carRegisterDate.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Formats as a four-digit year, then two-digit month and day, separated by dots.
                SimpleDateFormat myDate = new SimpleDateFormat("yyyy.MM.dd");
                tvCarRegisterDate.setText(myDate.format(date));
            }
        });
    }

    //领取驾驶证日期
    private void showGetCarLicenceDate() {
        getCarLicenceDate.show();
        getCarLicenceDate.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Same dotted year, month and day format as the car register date, so both fields
                // read alike when forwarded.
                SimpleDateFormat myDate = new SimpleDateFormat("yyyy.MM.dd");
                tvGetDriverLicenseDate.setText(myDate.format(date));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivityEvent(FinishOwnerCertificationActivityEvent o) {
        // Lets a later screen close this form once it has been handled.
        this.finish();
    }
}
