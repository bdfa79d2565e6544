/*
 * Edits an existing group: initView fills name, description, address, member-limit spinner and
 * avatar from intent extras, creates the presenter, sets up reverse geocoding and starts a
 * one-shot location request. The address text and mLat/mLon can be replaced by three sources, the
 * location fix, a GroupChoiseAddressEvent2 posted after the address picker, and the
 * reverse-geocode result that event triggers, so whichever arrives last is shown. Submit hands the
 * spinner's member limit, the trimmed texts and the coordinates to the presenter, which reports
 * back through the EditGroupInfoView callbacks. The activity registers with EventBus in onCreate,
 * and onDestroy unregisters, destroys the location client and releases Glide.
 */
package com.belvabex.xindi.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.belvabex.xindi.event.GroupChoiseAddressEvent2;
import com.belvabex.xindi.ui.presenter.EditGroupInfoPresenter;
import com.belvabex.xindi.ui.view.EditGroupInfoView;
import com.belvabex.xindi.util.AMapUtil;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.io.InputStream;

/**
 * 编辑群组信息界面
 */


public class EditGroupInfoActivity extends BaseMVPActivity implements EditGroupInfoView, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.act_editgroupinfo_iv_icon)
    ImageView mActEditgroupinfoIvIcon;
    @BindView(R.id.act_editgroupinfo_et_name)
    EditText mActEditgroupinfoEtName;
    @BindView(R.id.act_editgroupinfo_et_desc)
    EditText mActEditgroupinfoEtDesc;
    @BindView(R.id.act_editgroupinfo_sp_count)
    Spinner mActEditgroupinfoSpinCount;
    @BindView(R.id.act_editgroupinfo_bt_submit)
    Button mActEditgroupinfoBtCreate;
    @BindView(R.id.act_editgroupinfo_tv_address)
    TextView mActEditgroupinfoTvAddress;


    /**
     * Created lazily by obtainPresenter during initView; onClick and onActivityResult assume it
     * already exists.
     */
    private EditGroupInfoPresenter mEditGroupInfoPresenter;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Index into the editgroupinfo_sp_count array; it stays 1 when no entry matches the group's
     * maxUsers.
     */
    private int mSpinSelect = 1;
    /**
     * Copied from the intent and passed unchanged to submit; mHeadUrl also forms the avatar
     * address.
     */
    private String mId, mGroupId, mHeadUrl;
    /**
     * Start from the intent extras (0 when absent) and are overwritten by the location fix or a
     * chosen address; submit sends them as strings.
     */
    private double mLat, mLon;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_group_info;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("编辑群组信息", "", 0, android.view.View.GONE);
        // Called for its side effect of creating mEditGroupInfoPresenter; the returned value is
        // not used here.
        obtainPresenter();
        initData();
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Location starts right away, so a successful fix replaces the address text and
        // coordinates initData just set from the intent.
        setMap();
    }

    private void initData() {
        Intent mIntent = getIntent();
        // Prefixing "" turns a missing extra into the text "null" instead of a null reference, so
        // these values are never null but may read "null".
        mId = "" + mIntent.getStringExtra("id");
        mGroupId = "" + mIntent.getStringExtra("groupId");
        String mGroupName = "" + mIntent.getStringExtra("groupName");
        String mDesc = "" + mIntent.getStringExtra("desc");
        String mAddress = "" + mIntent.getStringExtra("address");
        // Turned into a string to compare with the spinner's string entries; a missing extra gives
        // "0", which leaves mSpinSelect at 1 unless an entry is "0".
        String mMaxUsers = "" + mIntent.getIntExtra("maxUsers", 0);
        mLat = mIntent.getDoubleExtra("lat", 0);
        mLon = mIntent.getDoubleExtra("lon", 0);
        mHeadUrl = "" + mIntent.getStringExtra("headUrl");
        mActEditgroupinfoEtName.setText(mGroupName);
        mActEditgroupinfoEtDesc.setText(mDesc);
        mActEditgroupinfoTvAddress.setText(mAddress);

        String[] stringArray = getResources().getStringArray(R.array.editgroupinfo_sp_count);
        // The loop does not stop at a match, so if the same entry appears twice the later index is
        // chosen.
        for (int i = 0; i < stringArray.length; i++) {
            if (stringArray[i].equals(mMaxUsers)) {
                mSpinSelect = i;
            }
        }

        // The avatar address is a fixed server base followed by mHeadUrl, which reads "null" when
        // no headUrl extra was given.
        GlideLoadUtils.getInstance().glideLoad(this, "http://www.app-server.example/" + mHeadUrl,mActEditgroupinfoIvIcon);
        mActEditgroupinfoSpinCount.setSelection(mSpinSelect);
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        if (mEditGroupInfoPresenter == null) {
            mEditGroupInfoPresenter = new EditGroupInfoPresenter(this, this);
        }
        return mEditGroupInfoPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public void editFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void submitEditSucc(String msg) {
        ToastUtils.showShortToast(this, msg);
        finish();
    }

    @Override
    public void displayImage(String path) {
        // decodeFile returns null when the path cannot be decoded, and passing null to
        // setImageBitmap clears the icon.
        Bitmap bm = BitmapFactory.decodeFile(path);
        mActEditgroupinfoIvIcon.setImageBitmap(bm);
    }

    @Override
    public void setImageBitmap(Uri photoUri) {
        // bm stays null when photoUri is null or decoding fails, and then the current icon is
        // kept.
        Bitmap bm = null;
        try {
            if (photoUri != null) {
                // The stream is closed by try-with-resources; an IOException from opening or
                // closing it lands in the catch below.
                try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                    bm = BitmapFactory.decodeStream(in);
                }
            }
            if (bm != null) {
                mActEditgroupinfoIvIcon.setImageBitmap(bm);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void establishFail(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @OnClick({R.id.act_editgroupinfo_iv_icon, R.id.act_editgroupinfo_bt_submit, R.id.act_editgroupinfo_tv_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_editgroupinfo_iv_icon:
                mEditGroupInfoPresenter.switchAvatar();
                break;
            case R.id.act_editgroupinfo_bt_submit:
                // Submit goes ahead only with a non-blank trimmed name; otherwise only a toast is
                // shown.
                if (mActEditgroupinfoEtName.getText() != null && !mActEditgroupinfoEtName.getText().toString().trim().isEmpty()) {
                    Integer.parseInt(getResources().getStringArray(R.array.editgroupinfo_sp_count)[mActEditgroupinfoSpinCount.getSelectedItemPosition()]);
                    // The member limit is the selected spinner entry parsed as an int, so a
                    // non-numeric entry throws NumberFormatException; coordinates are sent
                    // longitude first, e.g. "0.0" when neither the intent nor a fix supplied them.
                    mEditGroupInfoPresenter.submit(Integer.parseInt(getResources().getStringArray(R.array.editgroupinfo_sp_count)[mActEditgroupinfoSpinCount.getSelectedItemPosition()]), mHeadUrl, mGroupId, mId, mActEditgroupinfoEtName.getText().toString().trim(), mActEditgroupinfoEtDesc.getText().toString().trim(),mActEditgroupinfoTvAddress.getText().toString().trim(),mLon+"",mLat+"");
                } else {
                    ToastUtils.showShortToast(this, "群名称不能为空");
                }
                break;
            case R.id.act_editgroupinfo_tv_address:
                // The picker is started without a request code; its choice returns through the
                // GroupChoiseAddressEvent2 subscriber below, not onActivityResult.
                Intent inten = new Intent(this, GroupChoiseAddressActivity.class);
                startActivity(inten);
                overridePendingTransition(R.anim.anim_activity_bottom_in, R.anim.anim_activity_no_change);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the presenter, which decides which ones it
        // handles.
        mEditGroupInfoPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A status other than 1000, or a missing result or address, leaves the address text
        // unchanged.
        if (i != 1000 || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        LogUtils.e("Edit Info", "" + formatAddress);
        LogUtils.e("edit","setText:"+regeocodeAddress.getCity()+formatAddress);
        // The field shows AMapUtil.cityAddress's text, not the formatAddress logged above.
        mActEditgroupinfoTvAddress.setText(AMapUtil.cityAddress(regeocodeAddress));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /**
     * Runs for the single fix requested in setMap; on success it overwrites mLat/mLon and the
     * address text, and on an error code it only logs.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功
                    aMapLocation.getLocationType();//定位结果来源
                    mLat = aMapLocation.getLatitude();//获取纬度
                    mLon = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    // String concatenation puts "null" into the text for any part the fix did not
                    // fill.
                    String address = aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum();
                        LogUtils.e("edit","setText:"+aMapLocation.getCity()+address);
                        mActEditgroupinfoTvAddress.setText(aMapLocation.getCity()+address);

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    private void setMap() {
        // Built on the application context and destroyed in onDestroy, so the client is released
        // when the screen goes away.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMyExactLocationMessage(GroupChoiseAddressEvent2 evnet){
                // The picked address and its LatLng target replace the current text and
                // coordinates.
                mActEditgroupinfoTvAddress.setText(evnet.getAddress());
                mLat = evnet.getTarget().latitude;
                mLon = evnet.getTarget().longitude;
        LatLonPoint latLonPoint = new LatLonPoint(mLat, mLon);
        LogUtils.e("EditInfo","lat:"+evnet.getTarget().latitude+","+evnet.getTarget().longitude+",add:"+evnet.getAddress());
        // Reverse-geocodes within 500 around the chosen point in AMAP coordinates; the answer
        // arrives in onRegeocodeSearched and replaces the text set just above.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The client is null if initView never ran, so destroying it is guarded.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }
}
