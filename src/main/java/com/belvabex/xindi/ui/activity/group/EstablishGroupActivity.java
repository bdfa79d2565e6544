/*
 * Screen for creating a group: the user enters a name and description, picks public or private,
 * sets an icon and an address, then submits through EstablishGroupPresenter. It implements
 * EstablishGroupView so the presenter can show loading and report either success, which finishes
 * the screen, or failure, shown as a centred toast. The address first comes from a single AMap
 * location fix started in initView. When a GroupChoiseAddressEvent arrives on EventBus, its point
 * is reverse-geocoded and the result replaces the address text. Both location paths update lat and
 * lon, but submit receives only the text fields and the mIspublic string.
 */
package com.belvabex.xindi.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.event.GroupChoiseAddressEvent;
import com.belvabex.xindi.ui.presenter.EstablishGroupPresenter;
import com.belvabex.xindi.ui.view.EstablishGroupView;
import com.belvabex.xindi.util.AMapUtil;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class EstablishGroupActivity extends BaseMVPActivity implements EstablishGroupView,GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set by obtainPresenter, which initView calls; the click and result handlers use it without a
     * null check.
     */
    private EstablishGroupPresenter mEstablishGroupPresenter;
    /**
     * mLocalAddress and mCity are filled only by a successful location fix and combined into the
     * address text.
     */
    private String mLocalAddress = "";
    private String mCity = "";
    private GeocodeSearch mGeocodeSearch;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Passed to submit as the string "true" or "false"; the default matches the yes button that
     * initView checks.
     */
    private String mIspublic = "true";
    @BindView(R.id.act_establish_et_name)
    EditText mActEstablishEtName;
    @BindView(R.id.act_establish_rb_ispublic_yes)
    RadioButton mActEstablishRbYes;
    @BindView(R.id.act_establish_rb_ispublic_no)
    RadioButton mActEstablishRbNo;
    @BindView(R.id.act_establish_rg_ispublic)
    RadioGroup mRgispublic;
    @BindView(R.id.act_establish_tv_address)
    TextView mActEstablishTvAddress;
    @BindView(R.id.act_establish_et_describe)
    EditText mActEstablishEtDescribe;
    @BindView(R.id.act_establish_iv_icon)
    ImageView mActEstablishIvIcon;
    @BindView(R.id.act_establish_bt_create)
    Button mActEstablishBtCreate;
    /**
     * Latest coordinates, from either the location fix or a chosen-address event.
     */
    private double lat;
    private double lon;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_establish_group;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }



    @Override
    @NonNull
    public IBasePresenter obtainPresenter() {
        if (mEstablishGroupPresenter == null)
            mEstablishGroupPresenter = new EstablishGroupPresenter(this, this);
        return mEstablishGroupPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The isRegistered check prevents a second registration of the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        obtainPresenter();
        titleBarStatus("创建群", "", 0, View.GONE);
        // The geocoder must exist before a GroupChoiseAddressEvent arrives, because
        // getMyExactLocationMessage uses it without a null check; its results come back through
        // onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        setMap();

        // The yes button is checked before the listener is attached, so the callback does not fire
        // and mIspublic keeps its default.
        mRgispublic.check(R.id.act_establish_rb_ispublic_yes);
        mRgispublic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id, including -1 when the group is cleared, falls back to
                // public.
                if (checkedId == R.id.act_establish_rb_ispublic_yes)
                    mIspublic = "true";
                else if (checkedId == R.id.act_establish_rb_ispublic_no) {
                    mIspublic = "false";
                } else mIspublic = "true";
            }
        });
    }

    @Override
    public void showLoading() {
        showDialog(this);
    }

    @Override
    public void dismissLoad() {
        dismissDialog();
    }

    @Override
    public void establishSuccess() {
        ToastUtils.showShortToast(this, "创建群成功");
        finish();
    }

    @Override
    public void establishFail(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void displayImage(String picturePath) {
        // decodeFile returns null for an unreadable path, and setting a null bitmap clears the
        // icon.
        mActEstablishIvIcon.setImageBitmap(BitmapFactory.decodeFile(picturePath));
    }

    @Override
    public void setImageBitmap(Uri photoUri) {
        // Unlike displayImage, a failed decode keeps the current icon, because the bitmap is only
        // set when it is non-null.
        Bitmap bitmap = null;
        try {
            if (photoUri != null) {
                InputStream in = getContentResolver().openInputStream(photoUri);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed in finally, so it is released even if decoding throws;
                    // a failure to close is only logged.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (bitmap != null) {
                mActEstablishIvIcon.setImageBitmap(bitmap);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.act_establish_tv_address, R.id.act_establish_iv_icon, R.id.act_establish_bt_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_establish_tv_address:
                startActivity(new Intent(this, GroupChoiseAddressActivity.class));
                // The address screen slides in from the bottom while this screen stays in place.
                overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_no_change);
                break;
            case R.id.act_establish_iv_icon:
                // The soft keyboard is hidden before switchAvatar runs; getCurrentFocus returns
                // null when no view has focus, so then nothing needs hiding.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mEstablishGroupPresenter.switchAvatar();
                break;
            case R.id.act_establish_bt_create:
                // Name and address are required after trimming. For example, a name of three
                // spaces trims to empty, shows a toast and stops submission. The description is
                // optional and is sent untrimmed.
                if (mActEstablishEtName.getText().toString().trim() == null || mActEstablishEtName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "群名称为空,请填写");
                    return;
                }
                if (mActEstablishTvAddress.getText().toString().trim() == null || mActEstablishTvAddress.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast(this, "群地址为空,请选择一个固定地点");
                    return;
                }
                mEstablishGroupPresenter.submit(mActEstablishEtName.getText().toString().trim(),
                        mActEstablishEtDescribe.getText().toString(),
                        mActEstablishTvAddress.getText().toString().trim(),
                        mIspublic);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the presenter, so it can handle the activities it
        // started.
        mEstablishGroupPresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A result code other than 1000, or a result without a formatted address, is logged and
        // leaves the address text unchanged.
        if (rCode != 1000 || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null
                || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
            LogUtils.e("est", "regeocode failed, rCode:" + rCode);
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String address = regeocodeAddress.getFormatAddress();
        LogUtils.e("est","setText:"+regeocodeAddress.getCity() +address);
        // The shown text comes from AMapUtil.cityAddress, not from the formatted address that was
        // checked and logged.
        mActEstablishTvAddress.setText(AMapUtil.cityAddress(regeocodeAddress));

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /***********************
     **************************************** 高德地图定位 ****************************************
     ***********************/
    private void setMap() {
        // The client is built on the application context so that it does not hold this activity;
        // its fixes go to mLocationListener.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        // Because setOnceLocation is true, the client delivers a single fix; onStop stops it if it
        // is still running, and onDestroy releases it.
        mLocationClient.startLocation();
    }

    /**
     * 地图定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a fix was obtained; any other code is only logged.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();

                    amapLocation.getAccuracy();
                    amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    amapLocation.getAdCode();
                    amapLocation.getAoiName();
                    // City, district, street and street number are joined with no separators. A
                    // fix that arrives after an address was chosen overwrites that address in the
                    // text view.
                    mLocalAddress = amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                    mCity = amapLocation.getCity();
                    mActEstablishTvAddress.setText(mCity + mLocalAddress);
                } else {
                    //记录错误码ErrCode与错误信息errInfo
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // isStarted skips the stop call when the single fix has already finished the client or it
        // never started.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Glide work tied to this activity and the location client, then unregisters so
        // events no longer reach a destroyed activity.
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        mLocationListener = null;
        mLocationOption = null;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //解除订阅
        EventBus.getDefault().unregister(this);
    }


    /**
     * @param event EventBus 事件，传递选择的地点，
     *              对其进行逆地理编码
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMyExactLocationMessage(GroupChoiseAddressEvent event) {
        // The chosen point replaces lat and lon. An asynchronous reverse-geocode query with a
        // radius of 500 and AMap coordinates is then sent, and its answer sets the address text in
        // onRegeocodeSearched.
        lat = event.getTarget().latitude;
        lon = event.getTarget().longitude;
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        LogUtils.e("EditInfo","lat:"+event.getTarget().latitude+","+event.getTarget().longitude+",add:"+event.getAddress());
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }
}
