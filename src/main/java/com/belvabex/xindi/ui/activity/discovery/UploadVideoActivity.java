/*
 * Publishes a post that can carry a video, text, or both, either as an ordinary post or as a
 * road-traffic post, chosen by the "dynamic_road" intent extra. initView starts a one-shot
 * location lookup whose listener fills lat, lon and newAddress, and for road posts it also loads a
 * tag list into the flow layout, where a tap sets PromptId. The video comes from ImageGridActivity
 * once camera permission is granted, and the visibility range comes from UploadRangActivity; both
 * arrive in onActivityResult. The send button gathers these fields and calls addDynamic or
 * addRoad, which build a signed multipart form and finish the screen on success.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.FindPrompTall;
import com.belvabex.xindi.model.bean.AddDynamicBean;
import com.belvabex.xindi.model.bean.AddTrafficBean;
import com.belvabex.xindi.ui.activity.ImageGridActivity;
import com.belvabex.xindi.ui.activity.UploadRangActivity;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.HotFragment;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.VideoThumbnail;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Field state is filled in step by step (location callback, activity results, tag taps) and is
 * only read when the send button is pressed, so anything not yet set goes out with its default.
 */
public class UploadVideoActivity extends BaseActivity {
    private Context mContext;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 11;
    /**
     * Stays null until a picker result carries a "path" extra, and that null is what makes a send
     * count as text-only.
     */
    private String videoPath = null;
    //判断是道路交通还是普通动态的标识 1.动态 2.道路交通
    private static final int IsDynamic = 1;
    private static final int IsRoad = 2;
    //文件类型
    private static final int FILETYPEPHOTO = 1;
    private static final int FILETYPEWORD = 2;
    private static final int FILETYPEVIDEO = 3;
    //权限
    private static final int POWERS_PUBLIC = 1;//所有人可见
    private static final int POWERS_FRIENDS = 2;//好友可见
    private static final int POWERS_FANS = 3;//粉丝可见
    private static final int POWERS_SPECIFY = 4;//指定好友可见
    private static final int POWERS_OWNER = 5;//仅自己可见
    /**
     * Remains 0 unless a tag is tapped, and tags are only loaded for road posts, so ordinary posts
     * always send PromptId 0.
     */
    private int PromptId;

    /**
     * Set just before each send: 3 when a video path exists, otherwise 2.
     */
    private int FILETYPE = 0;
    /**
     * Only assigned when range 3 is picked. Otherwise it stays null, and FuidAll is sent as the
     * text "null" because it is concatenated with "".
     */
    private String selected;//获取指定好友的id值
    /**
     * Built by the location listener. Until the first fix arrives it is null, and Address is then
     * sent as "null".
     */
    private String newAddress;
    /**
     * Holds the raw "Rang" code (0–4) returned by UploadRangActivity and is sent unchanged as
     * Powers, so "公开" sends 0.
     */
    private int rangId;
    @BindView(R.id.et_dynamic_upload)
    EditText etDynamicUpload;//输入框
    @BindView(R.id.img_dynamic_upload_add)
    ImageView imgDynamicUploadAdd;//添加视频
    @BindView(R.id.txt_dynamic_upload_location)
    TextView txtDynamicUploadLocation;//位置
    @BindView(R.id.txt_dynamic_upload_domain)
    TextView txtDynamicUploadDomain;//可见范围
    @BindView(R.id.bt_title_send)
    TextView bt_title_send;//发布
    @BindView(R.id.img_dynamic_upload_play)
    ImageView imgDynamicUploadPlay;

    @BindView(R.id.rl_promp)
    RelativeLayout rl_promp;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flow;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    private String fsbm;
    private int fuid;
    //判断是道路还是动态的
    private int dynamic_road=0;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic_upload_video;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // setMap runs before mContext is assigned. The location listener never reads mContext, so
        // this order is harmless.
        titleBarStatus(getResources().getString(R.string.publicate), "", 0, 0);
        setMap();
        mContext = this;
        fsbm= SpUtils.get(mContext, "Fsbm","").toString();
        // SpUtils returns an Object, so the value is turned into a string and parsed. A stored
        // value that is not numeric would throw NumberFormatException here.
        fuid= Integer.parseInt(SpUtils.get(mContext, "Fuid",0)+"");
        dynamic_road=getIntent().getIntExtra("dynamic_road",0);
        // Only road-traffic posts show the tag row and fetch its data.
        if (2==dynamic_road){
            rl_promp.setVisibility(View.VISIBLE);
            FindPrompTall();
        }
    }


    @OnClick({R.id.et_dynamic_upload, R.id.img_dynamic_upload_add, R.id.txt_dynamic_upload_location, R.id.txt_dynamic_upload_domain, R.id.bt_title_send,R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1 identifies the range picker's result in onActivityResult.
            case R.id.rl:
                Intent intent1 = new Intent(this, UploadRangActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.img_dynamic_upload_add:
                applyVideoPermission();
                break;
            case R.id.bt_title_send:
                //封装参数
                String fContent = etDynamicUpload.getText().toString().trim();
                // Coordinates are read at send time. If no location fix has arrived yet, both are
                // 0.0.
                double LongGps = lon;
                double LatGps = lat;
                String Address =  newAddress;
                int Powers = rangId;
                String FuidAll = selected;
                // The send is refused only when there is no video and the trimmed text is empty.
                // For example, a video with no text passes and goes out as FILETYPE 3 with an
                // empty fContent.
                if (videoPath == null && (TextUtils.isEmpty(fContent) || "".equals(fContent))) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.upload_null));
                } else {
                    if (videoPath != null) {
                        FILETYPE = FILETYPEVIDEO;
                    } else {
                        FILETYPE = FILETYPEWORD;
                    }
                    if (dynamic_road==IsDynamic){
                        addDynamic(fuid, fContent, FILETYPE, LongGps, LatGps, Address, Powers, FuidAll, fsbm, videoPath);
                    }else if (dynamic_road==IsRoad){
                        addRoad(fuid, fContent, FILETYPE, LongGps, LatGps, Address, Powers, FuidAll, fsbm, videoPath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 申请视频权限
     */
    private void applyVideoPermission() {
        // Without camera permission the request is started and the picker is opened later from
        // onRequestPermissionsResult. With permission it opens immediately.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
        } else {
            Intent intent1 = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent1, REQUEST_CODE_CAMERA);
            LogUtils.e("zsf","打开了拍照权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "相机权限已开启", Toast.LENGTH_SHORT).show();
                // Calling applyVideoPermission again now finds the permission granted, so it goes
                // straight on to open the picker.
                applyVideoPermission();
            } else {
                Toast.makeText(this, "相机权限,请在设置中手动打开相机权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are passed to the base class untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is closed without a result, leaves the current video
        // and range unchanged.
        if (data != null) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // A result with no "path" extra clears any earlier video and hides the play
                // overlay, so the next send is treated as text-only.
                videoPath = data.getStringExtra("path");
                LogUtils.d(getClass().getName(), "videoPath=" + videoPath);
                if (videoPath != null) {
                    // The thumbnail is asked for at 200×200 in MICRO_KIND size and replaces the
                    // add-button image.
                    Bitmap vBitmap = VideoThumbnail.getVideoThumbnail(videoPath, 200, 200,
                            MediaStore.Images.Thumbnails.MICRO_KIND);
                    imgDynamicUploadAdd.setImageBitmap(vBitmap);
                    imgDynamicUploadPlay.setVisibility(View.VISIBLE);
                } else {
                    imgDynamicUploadPlay.setVisibility(View.GONE);
                }
            } else if (requestCode == 1) {
               rangId = data.getIntExtra("Rang", 0);
                // Only code 3 also reads the "selected" friend ids. Choosing another range
                // afterwards keeps the old selected value, and it is still sent as FuidAll.
                switch (rangId) {
                    case 0:
                        txtDynamicUploadDomain.setText("公开");
                        break;
                    case 1:
                        txtDynamicUploadDomain.setText("好友");
                        break;
                    case 2:
                        txtDynamicUploadDomain.setText("粉丝");
                        break;
                    case 3:
                        txtDynamicUploadDomain.setText("指定好友");
                        selected = data.getStringExtra("selected");
                        break;
                    case 4:
                        txtDynamicUploadDomain.setText("仅自己");
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Holds the last tag list received. The tag click listener indexes into it by position.
     */
    private      List<FindPrompTall.ResultDataBean> flowDatas;
    /**
     * 查询动态标签
     */
    private void FindPrompTall(){
        // The signature is computed over an empty map before the "Sgin" entry is added, so only
        // the signature itself is sent.
        Map<String, String> map = new HashMap<>();
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FindPrompTALL(map).enqueue(new Callback<FindPrompTall>() {
            @Override
            public void onResponse(Call<FindPrompTall> call, Response<FindPrompTall> response) {
                // Any missing response, body, result list or a non-success status quietly leaves
                // the tag row empty. Network failures are ignored in the same way in onFailure.
                if (response==null||response.body()==null||response.body().getResultData()==null||!response.isSuccessful())return;
                flowDatas = response.body().getResultData();
                setAdapter(flowDatas);
            }

            @Override
            public void onFailure(Call<FindPrompTall> call, Throwable t) {

            }
        });
    }
    private void setAdapter(List<FindPrompTall.ResultDataBean> resultData) {
        // Each tag is inflated from flow_tv and shows only its prompt name.
        flow.setAdapter(new TagAdapter<FindPrompTall.ResultDataBean>(resultData) {
            @Override
            public View getView(FlowLayout parent, int position, FindPrompTall.ResultDataBean s) {
                LayoutInflater mInflater = LayoutInflater.from(UploadVideoActivity.this);
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv, flow, false);
                tv.setText(s.getPromptName());
                return tv;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes flowDatas, which is the same list handed to the adapter, so the
                // indices line up. A later tap overwrites the earlier PromptId.
                if (flowDatas!=null){
                    PromptId = flowDatas.get(position).getPromptId();
                }
                // Returning true marks the tap as consumed by this listener.
                return true;
            }
        });

        flow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selection changes are only logged. PromptId is set by the click listener above.
                LogUtils.i("Mark","选择了"+selectPosSet);
            }
        });
    }
    /**
     * 添加动态
     */
    public void addDynamic(int fuid, String fContent, int FileTypeId, double LongGps, double LatGps,
                           String Address, int Powers, String FuidAll, String fsbm, String video) {
        // The progress dialog is dismissed in both onResponse and onFailure, so every completed
        // call clears it.
        showDialog(mContext);
        // The map holds the same keys and values as the form and is used only to compute Sgin. A
        // field added to the form but not to the map would not be part of the signature input.
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("fContent", fContent);
        map.put("FileTypeId", FileTypeId + "");
        map.put("LongGps", LongGps + "");
        map.put("LatGps", LatGps + "");
        // Concatenating with "" turns a null value into the text "null" rather than leaving the
        // field out.
        map.put("Address", Address + "");
        map.put("Powers", Powers + "");
        map.put("FuidAll", FuidAll + "");
        map.put("IsRoad", "1");
        map.put("PromptId",PromptId + "");
        map.put("fsbm", fsbm + "");
        File videoFile = null;
        if(video!=null) {
            videoFile = new File(video);
        }
        MultipartBody.Builder multiBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multiBody.addFormDataPart("fuid", fuid + "");
        multiBody.addFormDataPart("fContent", fContent);
        multiBody.addFormDataPart("FileTypeId", FileTypeId + "");
        multiBody.addFormDataPart("LongGps", LongGps + "");
        multiBody.addFormDataPart("LatGps", LatGps + "");
        multiBody.addFormDataPart("Address", Address + "");
        multiBody.addFormDataPart("Powers", Powers + "");
        multiBody.addFormDataPart("FuidAll", FuidAll + "");
        multiBody.addFormDataPart("IsRoad", "1");
        multiBody.addFormDataPart("fsbm", fsbm + "");
        multiBody.addFormDataPart("PromptId", PromptId + "");
        // Sgin is computed after the map is fully filled, so it covers every entry above.
        multiBody.addFormDataPart("Sgin", EncryUrl.getEncryptionParams(map));
        // The file part is attached only when a video was picked. It is always labelled video/mp4,
        // whatever the picked file is.
        if (videoFile != null) {
            multiBody.addFormDataPart("file", videoFile.getName(),
                    RequestBody.create(MediaType.parse("video/mp4"), videoFile));
        }
        RequestBody requestBody = multiBody.build();
        MyApplication.httpUtils.addDynamic(requestBody).enqueue(new Callback<AddDynamicBean>() {
            @Override
            public void onResponse(Call<AddDynamicBean> call, Response<AddDynamicBean> response) {
                dismissDialog();
                // A response without a body leaves the dialog dismissed but shows no message and
                // keeps the screen open.
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                       finish();
                       // The flag is set after finish() is called. finish only schedules the
                       // close, so the flag is set before the previous screen resumes.
                       HotFragment.isRefresh = true;
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddDynamicBean> call, Throwable t) {
                dismissDialog();
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 添加路况
     */
    public void addRoad(int fuid, String fContent, int FileTypeId, double LongGps, double LatGps,
                        String Address, int Powers, String FuidAll, String fsbm, String video) {
        showDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("fContent", fContent);
        map.put("FileTypeId", FileTypeId + "");
        map.put("LongGps", LongGps + "");
        map.put("LatGps", LatGps + "");
        map.put("Address", Address + "");
        map.put("Powers", Powers + "");
        map.put("FuidAll", FuidAll + "");
        // Road posts send IsRoad "0" in both the map and the form, so the signature input matches
        // what is posted.
        map.put("IsRoad", "0");
        map.put("PromptId",PromptId + "");
        map.put("fsbm", fsbm + "");
        File videoFile = null;
        if(video!=null){
            videoFile = new File(video);
        }
        MultipartBody.Builder multiBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multiBody.addFormDataPart("fuid", fuid + "");
        multiBody.addFormDataPart("fContent", fContent);
        multiBody.addFormDataPart("FileTypeId", FileTypeId + "");
        multiBody.addFormDataPart("LongGps", LongGps + "");
        multiBody.addFormDataPart("LatGps", LatGps + "");
        multiBody.addFormDataPart("Address", Address + "");
        multiBody.addFormDataPart("Powers", Powers + "");
        multiBody.addFormDataPart("FuidAll", FuidAll + "");
        multiBody.addFormDataPart("IsRoad", "0");
        multiBody.addFormDataPart("PromptId", PromptId + "");
        multiBody.addFormDataPart("fsbm", fsbm + "");
        // As in addDynamic, the signature is computed after the map is complete.
        multiBody.addFormDataPart("Sgin", EncryUrl.getEncryptionParams(map));
        if (videoFile != null) {
            multiBody.addFormDataPart("file", videoFile.getName(),
                    RequestBody.create(MediaType.parse("video/mp4"), videoFile));
        }
        RequestBody requestBody = multiBody.build();
        MyApplication.httpUtils.addTraffic(requestBody).enqueue(new Callback<AddTrafficBean>() {
            @Override
            public void onResponse(Call<AddTrafficBean> call, Response<AddTrafficBean> response) {
                dismissDialog();
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // Only the screen is closed here, and no feed refresh flag is set.
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddTrafficBean> call, Throwable t) {
                dismissDialog();
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    //////////////////////////////////////////////////////
/////////////////////地图定位及地址解析/////////////////////////
////////////////////////////////////////////////////////
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Both stay 0.0 until the first successful fix.
     */
    private double lat, lon;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result or a non-zero error code leaves lat, lon and the address label
            // unchanged. Errors are only logged.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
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

                    // Only these three values feed the upload. The getter calls above discard
                    // their results.
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // The label text is district, street and street number joined with no
                    // separators. A part the provider leaves null appears as "null".
                    newAddress=amapLocation.getDistrict()+amapLocation.getStreet()+amapLocation.getStreetNum();
                    txtDynamicUploadLocation.setText(newAddress);
                } else {
                    //定位失败
                    LogUtils.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Creates the client, attaches the listener and starts a single high-accuracy lookup that
     * includes address data. With setOnceLocation(true) the listener is expected to fire once for
     * each startLocation call.
     */
    private void setMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新。每次定位主动刷新WIFI模块会提升WIFI定位精度，但相应的会多付出一些电量消耗。
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location updates while the screen is hidden. The client is only released in
        // onDestroy.
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in setMap. setMap runs in initView, so the client
        // is assumed to exist by now.
        mLocationClient.onDestroy();
    }
}
