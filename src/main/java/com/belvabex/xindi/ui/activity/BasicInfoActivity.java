/*
 * Shows and edits the signed-in user's profile screen: nickname, signature, sex, area, avatar and
 * four certification statuses. On every resume it fetches the user's authentication info with a
 * signed parameter map and fills the rows. The stored status codes then decide which certification
 * screens a row tap may open. Avatar changes run as a chain of activity results: an album pick (1)
 * or a camera capture (2) feeds a system crop (3), whose 150x150 bitmap is uploaded as Base64,
 * then saved, shown and broadcast over EventBus. Area changes go through a two-list popup that
 * loads provinces, then the cities of the tapped province, and uploads the chosen pair on Confirm.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.event.FinishOwnerCertificationActivityEvent;
import com.belvabex.xindi.event.SwitchAvatarEvent;
import com.belvabex.xindi.event.SwitchSexEvent;
import com.belvabex.xindi.event.UpdateNicknameEvent;
import com.belvabex.xindi.model.UpdateUserInfoHeadUrl;
import com.belvabex.xindi.model.UserAuthenticationInfoBean;
import com.belvabex.xindi.model.bean.CityBean;
import com.belvabex.xindi.model.bean.ProvinceBean;
import com.belvabex.xindi.model.bean.UpdateAreaBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers such as showDialog, dismissDialog, titleBarStatus and backgroundAlpha are called
 * unqualified and are not declared here, so they come from BaseActivity. The EventBus subscription
 * lasts from onCreate to onDestroy, so the subscriber methods below only fire while this activity
 * exists.
 */
public class BasicInfoActivity extends BaseActivity {

    /**
     * Filled from the stored HeadUrl on each info fetch and from the server-returned url after an
     * upload; it is also the anchor view for the avatar popup.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.root_personal_basic_head)
    RelativeLayout root_personal_basic_head;
    @BindView(R.id.root_personal_basic_name)
    RelativeLayout root_personal_basic_name;
    @BindView(R.id.root_personal_basic_sex)
    RelativeLayout root_personal_basic_sex;

    @BindView(R.id.root_personal_basic_vertify)
    RelativeLayout mRlVertify;
    @BindView(R.id.root_personal_basic_license)
    RelativeLayout mRlLicense;
    @BindView(R.id.root_regionalmanager_license)
    RelativeLayout mRlTeamManager;

    @BindView(R.id.root_personal_basic_area)
    RelativeLayout root_personal_basic_area;
    @BindView(R.id.root_personal_basic_introduction)
    RelativeLayout root_personal_basic_introduction;

    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_driverLicence)
    TextView tvDriverLicence;
    @BindView(R.id.tv_areamanagerLicence)
    TextView tvAreaManagerLicence;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.act_baseinfo_rl_vehicleauth)
    RelativeLayout rlVehicleAuth;
    @BindView(R.id.act_baseinfo_tv_vehicleauth)
    TextView tvVehicleAuth;

    @BindView(R.id.act_basic_rl_qrcode)
    RelativeLayout rLQrcode;

    /**
     * Built once in initView by switchAvatar and reused for every tap on the avatar row; closed by
     * Cancel or after a successful upload.
     */
    private PopupWindow popAvatar;
    private View viewAvatar;

    /**
     * 定义请求码常量
     */
    public static final int REQUEST_PERMISSION_CAMERA_CODE = 1;

    private TextView tvCamera;
    private TextView tvAlbum;
    private TextView tvCancel;
    /**
     * Cropped avatar from request code 3. It is kept in a field because the upload callback reads
     * it later, both to save it to a file and to post it in SwitchAvatarEvent.
     */
    private Bitmap head;
    /**
     * Copies of Fuid and Fsbm read once in initView and passed to updateArea; the other requests
     * read SpUtils again each time they build their map.
     */
    private String fuid;
    private String fsbm;

    /**
     * All four hold the server codes that setStatusStr reads: 0 or 1 not certified, 2 under
     * review, 3 failed, 4 approved. As int fields they are 0 until the first successful fetch, so
     * before that only the real-name screen can open.
     */
    private int mIsQuasiInt;//区域负责人审核状态
    private int mIsRnameInt;//实名认证审核状态
    private int mIsCardInt;//驾驶认证审核状态
    private int mIsCardvLInt;//车辆认证审核状态

    @Override
    protected int getContentViewId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // String concatenation turns whatever SpUtils returns into text, so these fields are
        // strings whatever type is stored.
        fuid = (SpUtils.get(this, "Fuid", 0) + "");
        fsbm = (SpUtils.get(this, "Fsbm", "") + "");
        titleBarStatus("基本信息", "", 0, View.GONE, View.GONE);

        // The dialog is closed in both callbacks of getUserInfoByFuid. onResume fetches again, so
        // the rows refresh whenever this screen comes back to the front.
        showDialog(this);
        getUserInfoByFuid();

        // Builds the avatar popup once, so it exists before any tap on the avatar row calls
        // showAtLocation on it.
        switchAvatar();
    }

    //获取当前用户认证信息
    private void getUserInfoByFuid() {
        //获取鉴权码
        Map<String, String> map = new HashMap<>();
        // EncryUrl signs the entries that are in the map when it is called, so Sgin is put last,
        // after Fuid and Fsbm.
        map.put("Fuid", SpUtils.get(BasicInfoActivity.this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(BasicInfoActivity.this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        // The call runs asynchronously. On Android, Retrofit delivers both callbacks on the main
        // thread, so the views can be set directly inside them.
        MyApplication.httpUtils.getUserAuthenticationInfo(map).enqueue(new Callback<UserAuthenticationInfoBean>() {
            @Override
            public void onResponse(Call<UserAuthenticationInfoBean> call, Response<UserAuthenticationInfoBean> response) {
                dismissDialog();
                // A null body, a null result, a non-2xx status or a false isSuccess all lead to
                // the log branch, which leaves every row as it was.
                if (null != response && null != response.body() && null != response.body().getResultData() && response.isSuccessful() && response.body().isSuccess()) {
                    UserAuthenticationInfoBean.ResultData resultData = response.body().getResultData();
                    tvNickName.setText(resultData.getNickName());
                    tvIntroduce.setText(resultData.getSignature());
                    tvSex.setText(resultData.getSex() + "");
                    tvArea.setText(resultData.getUS_City());

                    // The avatar comes from the locally stored HeadUrl, not from this response; a
                    // successful upload keeps that stored value current.
                    GlideLoadUtils.getInstance().glideLoad(BasicInfoActivity.this, "" + SpUtils.get(BasicInfoActivity.this, "HeadUrl", ""), ivAvatar);

                    //设置文字信息 区域负责人
                    mIsQuasiInt = resultData.getIsQuasi();
                    // The codes are kept in fields because onClick reads them to decide which
                    // certification screen may open.
                    setStatusStr(tvAreaManagerLicence,mIsQuasiInt);
                    //实名
                    mIsRnameInt = resultData.getIsRname();
                    setStatusStr(tvCertification,mIsRnameInt);
                    //驾驶证认证
                    mIsCardInt = resultData.getIsCard();
                    setStatusStr(tvDriverLicence,mIsCardInt);
                    //车辆认证
                    mIsCardvLInt = resultData.getIsCard_VL();
                    setStatusStr(tvVehicleAuth,mIsCardvLInt);
                } else {
                    LogUtils.e("getUserInfoByFuid", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<UserAuthenticationInfoBean> call, Throwable t) {
                dismissDialog();
                // Any transport failure logs the user out through MarkLoginOutUtil, besides
                // closing the dialog.
                MarkLoginOutUtil.getInstance().loginOut(BasicInfoActivity.this);
                LogUtils.e("getUserInfoByFuid", "onFailure:" + t.getMessage());
            }
        });
    }

    //设置TextView文字
    private void setStatusStr(TextView textView, int checkType) {
        // Maps a status code to its label, with 0 and 1 sharing one label. Any other value leaves
        // the TextView's text unchanged; for example, 5 keeps whatever the layout or an earlier
        // call set.
        switch (checkType) {
            case 0:
                textView.setText("未认证");
                break;
            case 1:
                textView.setText("未认证");
                break;
            case 2:
                textView.setText("审核中");
                break;
            case 3:
                textView.setText("审核失败");
                break;
            case 4:
                textView.setText("已审核");
                break;
        }
    }

    /*
    *  初始化view
    *  1、根据布局文件popup_change_avatar.xml获取到View视图
    * 　2、将视图View添加到PopupWindow中，popwindow就被new出来，
    * 　3、设置一些属性，并设置监听
    * */
    private void switchAvatar() {
        //根据布局文件popup_change_avatar.xml获取View视图
        viewAvatar = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar, null);

        /**将视图View添加到PopupWindow中，popwindow就被new出来
         * 第一个参数：弹窗的视图View
         * 第二个参数：popwindow的宽度  wrap_content:适配内容
         * 第三个参数：popwindow的高度
         * */
        popAvatar = new PopupWindow(viewAvatar, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置popwindow出现的动画
        popAvatar.setAnimationStyle(R.style.shareAnimation);
        //设置popwindow可以聚焦
        popAvatar.setFocusable(true);
        //响应popwindow的消失事件
        popAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);// 恢复屏幕亮度
            }
        });

        // These lookups need the view inflated above, and the three listener setups below use the
        // fields they fill, so this order must hold.
        tvCamera = (TextView) viewAvatar.findViewById(R.id.tv_camera);
        tvAlbum = (TextView) viewAvatar.findViewById(R.id.tv_album);
        tvCancel = (TextView) viewAvatar.findViewById(R.id.tv_cancel);

        //为TextView设置一系列监听
        cameraToAvatar();//调用照相机更换头像
        albumToAvatar();//从相册选择更换头像
        cancelToAvatar();//取消更换头像
    }

    //设置取消监听
    private void cancelToAvatar() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //点击取消隐藏popwindow
                popAvatar.dismiss();
            }
        });
    }

    //更换头像----从相册选择
    private void albumToAvatar() {
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (Build.VERSION.SDK_INT < 19) {  /* 调用系统相册*/
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }

                startActivityForResult(intent, 1); //启动系统相册------1
            }
        });
    }

    //更换头像-----照相获取
    private void cameraToAvatar() {
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions apply from API 23. When CAMERA is missing, the answer
                // arrives in onRequestPermissionsResult, which launches the camera if it is
                // granted, so the user does not have to tap again.
                if (Build.VERSION.SDK_INT >= 23) {//验证SDK版本
                    if (ContextCompat.checkSelfPermission(BasicInfoActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        //有权限，直接启动相机
                        launchCamera();
                    } else {
                        // 没有权限，申请相机权限
                        ActivityCompat.requestPermissions(BasicInfoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
                    }
                } else {
                    //系统低于6.0直接执行
                    launchCamera();
                }
            }
        });
    }

    //系统照相
    private void launchCamera() {
        // Any exception while building or starting the intent ends in the toast instead of a
        // crash. Examples are no app that handles ACTION_IMAGE_CAPTURE, or a file path that
        // FileProvider refuses.
        try {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is asked to write a full-size image to head.jpg in the app's external
            // files folder, shared through the FileProvider. The same uri is read back for
            // request code 2.
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri());
            startActivityForResult(intentCamera, 2);//------2代表用户启动系统相机的识别码,
        } catch (Exception e) {
            Toast.makeText(this, "相机无法启动，请先开启相机权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The authority is the package name plus ".fileprovider", so it has to match a provider
     * declared for this app. Every call builds the uri from the same file and authority, which
     * lets onActivityResult rebuild it instead of keeping it in a field.
     */
    private Uri cameraUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(getExternalFilesDir(null), "head.jpg"));
    }

    /**
     * One ButterKnife handler serves ten rows, and the switch on the view id picks the action.
     */
    @OnClick({R.id.root_personal_basic_head, R.id.root_personal_basic_name, R.id.act_basic_rl_qrcode, R.id.root_personal_basic_sex,
            R.id.root_personal_basic_vertify, R.id.root_personal_basic_license, R.id.act_baseinfo_rl_vehicleauth,
            R.id.root_regionalmanager_license, R.id.root_personal_basic_area, R.id.root_personal_basic_introduction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_personal_basic_head://更换头像
                // The popup is anchored at the bottom, 20 px up, and the background dims to 0.7;
                // the popup's dismiss listener sets it back to 1.
                popAvatar.showAtLocation(ivAvatar, Gravity.BOTTOM, 0, 20);
                backgroundAlpha(0.7f);//透明度处理
                break;
            case R.id.root_personal_basic_name://修改昵称
                // The current text is passed so the edit screen can start from it; the new name
                // comes back as an UpdateNicknameEvent.
                startActivity(new Intent(BasicInfoActivity.this, UpdateNicknameActivity.class)
                        .putExtra("nickName", tvNickName.getText().toString()));
                break;
            case R.id.act_basic_rl_qrcode:   //二维码
                // The QR screen gets a prebuilt url with the stored MobilePhone value appended to
                // it.
                startActivity(new Intent(BasicInfoActivity.this, QCodeActivity.class)
                        .putExtra("webUrl", "http://qr.liantu.com/api.php?text=http://www.app-host.example/download/sharePage.html?phone=" + SpUtils.get(BasicInfoActivity.this, "MobilePhone", "")));
                break;
            case R.id.root_personal_basic_sex:
                startActivity(new Intent(BasicInfoActivity.this, SexActivity.class));
                break;
            case R.id.root_personal_basic_vertify://实名认证
                // The real-name screen opens only for codes 0, 1 and 3. While the status is under
                // review (2) or approved (4), the tap does nothing and shows no toast.
                if (mIsRnameInt == 0 || mIsRnameInt == 1 || mIsRnameInt == 3) {
                    startActivity(new Intent(BasicInfoActivity.this, RealNameCertificationActivity.class));
                }
                break;
            case R.id.root_personal_basic_license://驾驶证认证
                // The driving-licence screen needs real-name status 4 first; any other code shows
                // the toast.
                if (mIsRnameInt == 4) {
                    startActivity(new Intent(BasicInfoActivity.this, DrivingAuthentiActivity.class));
                }else {
                    ToastUtils.showShortToast(BasicInfoActivity.this,"您还未进行或未通过实名认证,请先补充实名认证信息");
                }
                break;
            case R.id.act_baseinfo_rl_vehicleauth://车辆认证
                // Vehicle auth needs real-name and driving status both at 4. The real-name check
                // comes first, so its toast is the one shown when both are missing.
                if (mIsRnameInt == 4){
                    if (mIsCardInt == 4){
                        startActivity(new Intent(BasicInfoActivity.this, VehicleAuthentiActivity.class));
                    }else {
                        ToastUtils.showShortToast(BasicInfoActivity.this,"您还未进行或未通过驾驶证认证,请先补充驾驶认证信息");
                    }
                }else {
                    ToastUtils.showShortToast(BasicInfoActivity.this,"您还未进行或未通过实名认证,请先补充实名认证信息");
                }
                break;
            case R.id.root_regionalmanager_license://区域负责人申请\审核结果
                startActivity(new Intent(BasicInfoActivity.this, RegionalManagerActivity.class));
                break;
            case R.id.root_personal_basic_area://地区
                // A new popup is made on every tap. Its constructor clears the shared province and
                // city lists and reloads the provinces, so entries do not pile up across openings.
                selectorPopWindow = new SelectorPopWindow(BasicInfoActivity.this, tvArea, provinceStr, provinceID, cityStr);
                selectorPopWindow.showAtLocation(root_personal_basic_area, Gravity.NO_GRAVITY, 0, 0);//改变PopupWindow显示位置
                break;
            case R.id.root_personal_basic_introduction://个人介绍
                startActivity(new Intent(BasicInfoActivity.this, PersonalUpdateIntroductionActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes after super.onCreate and pairs with the unregister call in onDestroy.
        super.onCreate(savedInstanceState);
        //回调方法注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return, for example after a certification screen, so the labels and
        // the gated taps in onClick use fresh codes.
        getUserInfoByFuid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        EventBus.getDefault().unregister(this);
    }

    //EventBus回调---更新昵称
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateNickname(UpdateNicknameEvent updateNicknameEvent) {
        // ThreadMode.MainThread delivers the event on the UI thread, so the TextView can be set
        // directly.
        tvNickName.setText(updateNicknameEvent.getNickName());
    }

    //EventBus回调---更新性别
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateSex(SwitchSexEvent switchSexEvent) {
        tvSex.setText(switchSexEvent.getSex());
    }

    //EventBus回调---更新驾驶证状态
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateDrivingCertificationType(FinishOwnerCertificationActivityEvent finishOwnerCertificationActivityEvent) {
        // Only status 2 is acted on: the licence row is disabled and labelled as under review.
        // Other codes are ignored here, and the next fetch rewrites the label anyway.
        if (finishOwnerCertificationActivityEvent.getDrivingCheckType() == 2) {//已提交审核
            mRlLicense.setEnabled(false);
            tvDriverLicence.setText("审核中");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // An empty grantResults, which Android delivers when the request is interrupted,
                // changes nothing. Only CAMERA was requested, so index 0 holds its result. The
                // value 1 cannot clash with album request code 1, because permission results and
                // activity results come through separate callbacks.
                if (grantResults.length >= 1) {
                    // 等于0就是授权了
                    boolean writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeExternalStorage) {
                        //启动系统相机
                        launchCamera();
                    } else {
                        Snackbar.make(tvCamera, "未开启相机权限,请开启权限后再操作!", Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }/**
     启动Activity，1，2，3，------用户自定义识别码，用于确定回调来自哪个用户Activity

     resultCode：------RESULT_OK；-----RESULT_CANCELED
     用户取消选择图片或拍照时回调RESULT_CANCELED，此时不做处理；选择图片或者拍照完毕，点击确认后回调RESULT_OK。

     data:用户通过Activity返回的Intent对象，封装了incoming data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There are three chained request codes: 1 (album) and 2 (camera) both hand a uri to
        // cropPhoto, and the crop result returns as 3 and is uploaded. A cancel on 1 or 2 does
        // nothing, while code 3 only checks that data is present.
        switch (requestCode) {
            case 1:
                /* 相册选择返回*/
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData()); //该uri就是照片URI
                }
                break;

            case 2:
                /* 相机拍照返回*/
                if (resultCode == RESULT_OK) {
                    // This uri must match the EXTRA_OUTPUT set in launchCamera. The camera
                    // writes there instead of returning data, so data is not read for this code.
                    cropPhoto(cameraUri()); //该uri就是照片URI
                }
                break;

            case 3:
                // Because cropPhoto sets return-data, the cropped bitmap arrives as the "data"
                // extra. A missing extra gives null, and then nothing is uploaded.
                if (data != null) {
                    final Bundle extras = data.getExtras();
                    head = extras != null ? extras.<Bitmap>getParcelable("data") : null;
                    if (head != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Fuid", SpUtils.get(BasicInfoActivity.this, "Fuid", 0) + "");
                        map.put("Fsbm", SpUtils.get(BasicInfoActivity.this, "Fsbm", "") + "");
                        // The bitmap is sent as a Base64 JPEG string in the HeadUrl field and
                        // signed together with Fuid and Fsbm.
                        map.put("HeadUrl", Bitmap2StrByBase64(head));
                        map.put("Sgin", EncryUrl.getEncryptionParams(map));
                        //用户头像更改
                        MyApplication.httpUtils.updateUserInfoHeadUrl(map).enqueue(new Callback<UpdateUserInfoHeadUrl>() {
                            @Override
                            public void onResponse(Call<UpdateUserInfoHeadUrl> call, Response<UpdateUserInfoHeadUrl> response) {
                                // On success the steps run in this order: save the file, load the
                                // server url into the view, close the popup, store the url for
                                // later fetches, then broadcast the bitmap to other screens.
                                if (null != response && null != response.body() && response.body().isSuccess() && null != response.body().getResultData()) {
                                    UpdateUserInfoHeadUrl.ResultDataBean resultData = response.body().getResultData();
                                    setPicToView(head);//保存在SD卡中
                                    GlideLoadUtils.getInstance().glideLoad(BasicInfoActivity.this, resultData.getHeadUrl(), ivAvatar);
                                    popAvatar.dismiss();
                                    SpUtils.put(BasicInfoActivity.this, "HeadUrl", response.body().getResultData().getHeadUrl());
                                    EventBus.getDefault().post(new SwitchAvatarEvent(head));
                                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                                    // A refusal from the server shows its message; the popup stays
                                    // open so the user can try again.
                                    ToastUtils.showShortToast(BasicInfoActivity.this, response.body().getMsg());
                                } else {
                                    LogUtils.e("updateUserInfoHeadUrl", "null or not success");
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateUserInfoHeadUrl> call, Throwable t) {
                                LogUtils.e("UpdateUserInfoHeadUrl Fail", t.getMessage());
                                MarkLoginOutUtil.getInstance().loginOut(BasicInfoActivity.this);
                            }
                        });
                    }
                }
                break;
        }
        // super is called after the switch, so the base class still sees every result, including
        // these three codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
        调用系统裁剪图片，裁剪结果通过请求码3返回
    */
    public void cropPhoto(Uri uri) {
        // Uses the implicit crop action. The read and write grants let the crop app open content
        // uris, such as the FileProvider one from the camera.
        Intent intentCrop = new Intent("com.android.camera.action.CROP");//------系统裁剪图片的动作
        intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intentCrop.setDataAndType(uri, "image/*");//1.哪张图片  2.图片的MIME（媒体）类型

        // 设置裁剪
        intentCrop.putExtra("crop", "true");//开启裁剪

        // aspectX aspectY 是宽高的比例
        intentCrop.putExtra("aspectX", 1);//设置裁剪框的宽高比例，1：1的宽高比，既正方形。
        intentCrop.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intentCrop.putExtra("outputX", 150);
        // The output is a 150x150 square. With return-data true, the bitmap comes back inside the
        // result intent rather than as a file, which is what request code 3 reads.
        intentCrop.putExtra("outputY", 150);
        intentCrop.putExtra("return-data", true);

        startActivityForResult(intentCrop, 3);//系统裁剪图片
    }

    /*
     保存在SD卡
     1、判断SD卡是否存在并且已经就绪
     2、创建文件保存的路径
     3、文件输出流，输出文件
     */
    private void setPicToView(Bitmap mBitmap) {
        // Writes only when external storage is mounted; otherwise the call does nothing, and the
        // upload's other steps still run.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File hdfile = new File(Constant.BASICAVATRPATH);
            // The result of mkdirs is not checked; if the folder is missing, opening the stream
            // below throws FileNotFoundException, which is only printed.
            hdfile.mkdirs();
            String headpath = Constant.BASICAVATRPATH + "/head.jpg";
            FileOutputStream b = null;
            try {
                b = new FileOutputStream(headpath);
                // Writes a full-quality JPEG and replaces any earlier head.jpg at this path.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // flush and close run in finally, so the file is released however the try block
                // ends.
                if (b != null) {
                    try {
                        b.flush();
                        b.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //Bitmap到Base64
    public String Bitmap2StrByBase64(Bitmap bit) {
        // Encodes at JPEG quality 100, then to Base64 with DEFAULT flags, which also break the
        // text into lines. Every 3 bytes become 4 characters, so a 30000-byte JPEG gives about
        // 40000 characters before line breaks.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 以质量100压缩为JPEG写入字节数组输出流
        byte[] bytes = bos.toByteArray();
        String photo = Base64.encodeToString(bytes, Base64.DEFAULT);// 将字节数组Base64编码并转化为字符串
        return photo;
    }

    /* 地区选择------------id和ProvinceId 和  CityId*/
    private SelectorPopWindow selectorPopWindow;
    /**
     * Province names and ids stay index-aligned: position i in one list matches position i in the
     * other. getProvince fills both in one loop, and the popup constructor clears both.
     */
    private List<String> provinceStr = new ArrayList<String>();
    private List<String> provinceID = new ArrayList<String>();
    /**
     * Last area text returned by updateArea; it is also saved under "US_City" in SpUtils.
     */
    private String US_city;

    /**
     * Assigned in SelectorPopWindow's constructor before getProvince runs, because the province
     * callback calls notifyDataSetChanged on it.
     */
    private MyBaseAdaper provinceBaseAdapter;

    /**
     * Adapter for both lists of the area popup. It keeps the caller's list object itself, so adds
     * and clears made elsewhere show up after notifyDataSetChanged.
     */
    private class MyBaseAdaper extends BaseAdapter {
        private List<String> data;
        /**
         * -1 means no row is highlighted; the row whose index equals selectedPos is drawn in the
         * theme color.
         */
        private int selectedPos = -1;//选中项

        public MyBaseAdaper(List<String> data) {
            super();
            this.data = data;
        }

        //设置选中项并刷新列表
        public void setSelectedItem(int selectedItem) {
            this.selectedPos = selectedItem;
            // Redraws every row, so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }

        //ListView的条数
        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * The listeners here never use ids or items; they read the parallel id lists by position
         * instead.
         */
        @Override  //ItemId
        public long getItemId(int i) {
            return 0;
        }


        @Override //ListItem
        public Object getItem(int i) {
            return null;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater mInflater = LayoutInflater.from(BasicInfoActivity.this);
            ViewHolder holder;
            // A recycled row and its holder are reused when given; otherwise a new row is inflated
            // and tagged with a new holder.
            if (view == null) {
                view = mInflater.inflate(R.layout.popwindow_selector_item, null);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.txt_item_selector);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textView.setText(data.get(i));

            // Selection state is set on every bind, because a recycled row may still carry the
            // previous row's highlight.
            view.setSelected(selectedPos == i);
            holder.textView.setSelected(selectedPos == i);
            holder.textView.setTextColor(selectedPos == i ? ContextCompat.getColor(
                    BasicInfoActivity.this, R.color.colorTheme) :
                    ContextCompat.getColor(BasicInfoActivity.this, R.color.colorBlack));
            return view;
        }

        private class ViewHolder {
            public TextView textView;
        }
    }

    /**
     * Full-screen area picker: the left list shows provinces, the right list shows the cities of
     * the tapped province, and Confirm uploads the pair.
     */
    private class SelectorPopWindow extends PopupWindow {
        private ListView listView;
        private ListView listview_sec;
        private TextView txt_cancle;
        private TextView txt_confirm;
        private View mMenuView;
        /**
         * Ids picked in the two lists. Both must be non-null for Confirm to upload, and tapping a
         * new province sets the city back to null.
         */
        private String selectProivceID;

        private String selectCityID;

        /**
         * At its call site the list arguments are the activity's provinceStr, provinceID and
         * cityStr fields, so the clear calls below empty those fields in place.
         */
        public SelectorPopWindow(Activity context, TextView tv, List<String> provinceData, final List<String> provinceIDData, List<String> cityData) {
            super(context);

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = mInflater.inflate(R.layout.popwindow_selector, null);
            listView = (ListView) mMenuView.findViewById(R.id.listview);
            listview_sec = (ListView) mMenuView.findViewById(R.id.listview_sec);
            txt_cancle = (TextView) mMenuView.findViewById(R.id.txt_cancle);
            txt_confirm = (TextView) mMenuView.findViewById(R.id.txt_confirm);

            txt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without both a province and a city picked, Confirm just closes the popup.
                    if (null != selectProivceID && null != selectCityID) {
                        // Sends the fuid and fsbm values cached in initView.
                        updateArea(fuid, selectProivceID, selectCityID, fsbm);
                    }
                    dismiss();
                }
            });
            txt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            //设置SelectPicPopupWindow的View
            this.setContentView(mMenuView);
            //设置SelectPicPopupWindow弹出窗体的宽
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体的高
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            //设置SelectPicPopupWindow弹出窗体可点击
            this.setFocusable(true);
            //设置SelectPicPopupWindow弹出窗体动画效果
            this.setAnimationStyle(R.style.Animation);
            //实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            //设置SelectPicPopupWindow弹出窗体的背景
            this.setBackgroundDrawable(dw);
            //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A touch whose y is above the top of the selector panel counts as outside.
                    // For example, with the panel top at 600, releasing at y 400 closes the popup,
                    // while releasing at 700 does not. Every touch is consumed.
                    int height = mMenuView.findViewById(R.id.root_pop_selector)
                            .getTop();
                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

            //省份适配器
            provinceBaseAdapter = new MyBaseAdaper(provinceData);
            // The lists are cleared before getProvince appends to them, so each opening starts
            // empty instead of repeating provinces.
            provinceData.clear();
            provinceIDData.clear();
            listView.setAdapter(provinceBaseAdapter);

            //城市适配器
            cityBaseAdapter = new MyBaseAdaper(cityData);
            // cityID is not cleared here; getCity clears both city lists when its response
            // arrives.
            cityData.clear();
            listview_sec.setAdapter(cityBaseAdapter);

            // The load is asynchronous. Both adapters exist by now, so the callback's
            // notifyDataSetChanged has a target.
            getProvince();

            if (null != provinceData && null != provinceIDData) {//------点击事件
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The id comes from the provinceID field, which is the same list as
                        // provinceIDData, at the tapped position.
                        selectProivceID = provinceID.get(position);
                        // A city of the previous province no longer counts.
                        selectCityID = null;
                        // The city highlight is cleared too, because the city list is about to be
                        // replaced.
                        cityBaseAdapter.setSelectedItem(-1);

                        provinceBaseAdapter.setSelectedItem(position);
                        // 点击省份之后加载该省的城市数据
                        getCity("" + provinceIDData.get(position));
                    }
                });
            }

            if (cityData != null) {
                listview_sec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //子类选择
                        selectCityID = cityID.get(position);

                        cityBaseAdapter.setSelectedItem(position);
                    }
                });
            }
        }
    }

    /**
     * Set in SelectorPopWindow's constructor and refreshed by getCity when a city list arrives.
     */
    private MyBaseAdaper cityBaseAdapter;
    private List<String> cityStr = new ArrayList<String>();  //城市名称
    private List<String> cityID = new ArrayList<String>(); //城市ID
    private String mCityProvinceId; //最近一次请求城市的省份ID

    /**
     * 上传地区信息
     *
     * @param Fuid
     * @param ProvinceId
     * @param CityId
     * @param Fsbm
     */
    public void updateArea(String Fuid, String ProvinceId, String CityId, String Fsbm) {
        // The dialog closes in both callbacks. Sgin signs the four fields and is added last.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", Fuid + "");
        map.put("ProvinceId", ProvinceId + "");
        map.put("CityId", CityId + "");
        map.put("Fsbm", Fsbm + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.updateArea(map).enqueue(new Callback<UpdateAreaBean>() {
            @Override
            public void onResponse(Call<UpdateAreaBean> call, Response<UpdateAreaBean> response) {
                dismissDialog();
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    /*拼接地区信息*/
                    US_city = response.body().getResultData().getUS_City();
                    tvArea.setText(US_city);
                    SpUtils.put(BasicInfoActivity.this, "US_City", US_city);

                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(BasicInfoActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("updateArea", "null");
                }
            }

            @Override
            public void onFailure(Call<UpdateAreaBean> call, Throwable t) {
                dismissDialog();
                // A network failure shows a toast and logs the user out.
                ToastUtils.showShortToast(BasicInfoActivity.this,getResources().getString(R.string.net_error));
                MarkLoginOutUtil.getInstance().loginOut(BasicInfoActivity.this);
                LogUtils.e("updateArea", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 获取所有省份
     */
    public void getProvince() {
        // No other parameter is sent, so Sgin is computed over a map with no other entries.
        Map<String, String> map = new HashMap<>();
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getProvince(map).enqueue(new Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, Response<ProvinceBean> response) {
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    // Names and ids are appended in the same loop, so both lists keep matching
                    // indices. The lists are expected to start empty, which the popup constructor
                    // ensures.
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        provinceStr.add(response.body().getResultData().get(i).getShortName());
                        provinceID.add(response.body().getResultData().get(i).getID() + "");
                    }
                    provinceBaseAdapter.notifyDataSetChanged();
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    // A refusal from the server shows its message for 1000 ms.
                    Snackbar.make(tvArea, response.body().getMsg(), 1000).show();
                } else {
                    LogUtils.e("getProvince", "null");
                }

            }

            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {
                Snackbar.make(tvArea, getResources().getString(R.string.net_error), 1000).show();
                MarkLoginOutUtil.getInstance().loginOut(BasicInfoActivity.this);
                LogUtils.e("BasicInfoActivity getProvince onFailure", t.getMessage());
            }
        });
    }

    /**
     * 获取指定省份的城市
     *
     * @param provinceId
     */
    public void getCity(final String provinceId) {
        // Records the most recently requested province, and a response for an older one is dropped
        // in onResponse. For example, after tapping province 11 and then 12 quickly, if the cities
        // for 11 arrive last, 11 no longer equals mCityProvinceId 12, so the list keeps the cities
        // of 12.
        mCityProvinceId = provinceId;
        Map<String, String> map = new HashMap<>();
        map.put("ProvinceId", provinceId + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getCity(map).enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                if (!provinceId.equals(mCityProvinceId)) {
                    return;
                }
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    // Both lists are cleared and refilled together, which keeps names and ids
                    // aligned with the positions the city click listener reads.
                    cityStr.clear();
                    cityID.clear();
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        cityStr.add(response.body().getResultData().get(i).getCityShortName());
                        cityID.add(response.body().getResultData().get(i).getID() + "");
                    }
                    cityBaseAdapter.notifyDataSetChanged();
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    Snackbar.make(tvArea, response.body().getMsg(), 1000).show();
                } else {
                    LogUtils.e("getCity", "null");
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                Snackbar.make(tvArea, getResources().getString(R.string.net_error), 1000).show();
                MarkLoginOutUtil.getInstance().loginOut(BasicInfoActivity.this);
                LogUtils.e("getCity", "onFailure:" + t.getMessage());
            }
        });
    }
}
