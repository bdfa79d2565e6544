/*
 * Lets a driver capture or pick four certificate photos, crop them, preview them and upload each
 * one, keeping the server path that comes back; it also preloads photos the server already has.
 * Tapping an image sets flag and opens a popup; the camera or album result goes to cropPhoto, and
 * the crop result is stored in a bitmap field, shown, encoded by Bitmap2StrByBase64 and sent by
 * getUpLoadImg. The shared flag must not change between a tap and its crop result, since it picks
 * the camera file name, the bitmap field, the view and the path field. At start,
 * submitDrivCardInfo asynchronously sets isAddDrivCardInfo, which decides whether submit calls
 * drivingCardAdd or drivingCardEdit, each building a signed parameter map.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GetDrivingCardBean;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.util.AndroidBug54971Workaround;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverCertificationActivity extends BaseActivity {

    @BindView(R.id.img_personal_upload_drive_first)
    ImageView img_personal_upload_drive_first;
    @BindView(R.id.img_personal_upload_drive_sec)
    ImageView img_personal_upload_drive_sec;
    @BindView(R.id.img_personal_upload_vehicle_first)
    ImageView img_personal_upload_vehicle_first;
    @BindView(R.id.img_personal_upload_vehicle_sec)
    ImageView img_personal_upload_vehicle_sec;
    @BindView(R.id.bt_license_submit)
    Button bt_license_submit;


    /**
     * Starts true and becomes false only when the getDrivingCard reply reports success; a null
     * body or network failure leaves it as it is, so submit then takes the add path.
     */
    private boolean isAddDrivCardInfo = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_license_certification;
    }

    /**
     * 是否全屏显示
     *
     * @return
     */
    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private PopupWindow popAvatar;                  // 切换头像的弹出框

    @Override
    protected void initView() {
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        titleBarStatus("车主认证","",View.VISIBLE,View.GONE,View.GONE);
        Intent intent=getIntent();
        // With no "checkDringTypeId" extra the id is 0, so no existing photos are preloaded.
        int checkTypeId=intent.getIntExtra("checkDringTypeId",0);
        // The request is asynchronous, so a submit tapped before its reply arrives still sees the
        // default isAddDrivCardInfo of true.
        submitDrivCardInfo();
        // For ids 2, 3 and 4 the intent carries paths already on the server: "driverImg" and
        // "dr_travelImg" go to the driving licence front and back views, "travelImg" and
        // "attachedImg" to the first and second vehicle views. Keeping them in the path fields
        // means add or edit sends them unless a new upload replaces them.
        if(4==checkTypeId||3==checkTypeId||2==checkTypeId){
            driveImgNegUrl=intent.getStringExtra("dr_travelImg");
            travelImgNegUrl=intent.getStringExtra("attachedImg");
            driveImgPosUrl=intent.getStringExtra("driverImg");
            travelImgPosUrl=intent.getStringExtra("travelImg");

            // A null or empty extra leaves the path field null and the matching view and bitmap
            // untouched.
            if(driveImgNegUrl!=null&&!driveImgNegUrl.isEmpty()) {
                GlideLoadUtils.getInstance().glideLoad(this,"http://www.carapp.example/"+driveImgNegUrl, img_personal_upload_drive_sec);
                // Glide's get() blocks until the image is loaded, so it runs on its own thread;
                // filling driveNegBp lets the submit check pass without the user picking the photo
                // again.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Returns a centre-cropped 500 by 500 bitmap; on an interrupted or
                            // failed load the exception is printed and the field stays null.
                            driveNegBp=Glide.
                                    with(DriverCertificationActivity.this).
                                    load("http://www.carapp.example/"+driveImgNegUrl).
                                    asBitmap().
                                    centerCrop().
                                    into(500,500).
                                    get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            if(travelImgNegUrl!=null&&!travelImgNegUrl.isEmpty()) {
                GlideLoadUtils.getInstance().glideLoad(this,"http://www.carapp.example/"+travelImgNegUrl, img_personal_upload_vehicle_sec);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // travelNegBp is filled here for the second vehicle image but is not
                            // part of the submit check.
                            travelNegBp=Glide.
                                    with(DriverCertificationActivity.this).
                                    load("http://www.carapp.example/"+travelImgNegUrl).
                                    asBitmap().
                                    centerCrop().
                                    into(500,500).
                                    get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            if(driveImgPosUrl!=null&&!driveImgPosUrl.isEmpty()) {
                GlideLoadUtils.getInstance().glideLoad(this,"http://www.carapp.example/"+driveImgPosUrl, img_personal_upload_drive_first);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // drivePosBp, together with driveNegBp, is one of the two bitmaps that
                            // submit requires.
                            drivePosBp=Glide.
                                    with(DriverCertificationActivity.this).
                                    load("http://www.carapp.example/"+driveImgPosUrl).
                                    asBitmap().
                                    centerCrop().
                                    into(500,500).
                                    get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            if(travelImgPosUrl!=null&&!travelImgPosUrl.isEmpty()) {
                GlideLoadUtils.getInstance().glideLoad(this,"http://www.carapp.example/"+travelImgPosUrl, img_personal_upload_vehicle_first);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            travelPosBp=Glide.
                                    with(DriverCertificationActivity.this).
                                    load("http://www.carapp.example/"+travelImgPosUrl).
                                    asBitmap().
                                    centerCrop().
                                    into(500,500).
                                    get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * button  click event
     * @param view
     */
    @OnClick({R.id.img_personal_upload_drive_first,R.id.img_personal_upload_drive_sec,
            R.id.img_personal_upload_vehicle_first,R.id.img_personal_upload_vehicle_sec,
            R.id.bt_license_submit})
    public void onClick(View view) {
        // Each image sets flag before the popup opens: 1 driving licence front, 4 driving licence
        // back, 2 first vehicle image, 3 second vehicle image. An existing photo is replaced only
        // through a new crop result.
        switch (view.getId()) {
            case R.id.img_personal_upload_drive_first: {// 驾驶证正面
                flag=1;
                switchAvatar();
                break;
            }
            case R.id.img_personal_upload_drive_sec: { // 驾驶证副面
                flag=4;
                switchAvatar();
                break;
            }
            case R.id.img_personal_upload_vehicle_first: {// 主营运证第一张
                flag=2;
                switchAvatar();
                break;
            }
            case R.id.img_personal_upload_vehicle_sec: {// 主营运证第二张
                flag=3;
                switchAvatar();
                break;
            }
            case R.id.bt_license_submit: {// 提交
                // Only the two driving licence bitmaps are required; the add and edit maps fill
                // empty strings for missing vehicle image paths.
                if(drivePosBp!=null&&driveNegBp!=null){
                    if(isAddDrivCardInfo){
                        drivingCardAdd();
                    }else{
                        drivingCardEdit();
                    }
                }else{
                    Toast.makeText(this,"请上传驾驶证照片",Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 获取Bitmap 内存大小
     * @param bitmap
     * @return
     */
    public static int getBitmapSize(Bitmap bitmap){
        // Uses the most exact size the running API level offers. The allocation count (API 19+)
        // can exceed the byte count for a reused bitmap. For a 400 by 200 bitmap at 4 bytes per
        // pixel every branch gives 400 * 4 * 200 = 320000 bytes.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) { //API 19
            return bitmap.getAllocationByteCount();
        }
        if(Build.VERSION.SDK_INT>=  Build.VERSION_CODES.HONEYCOMB_MR1){ //API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();                //earlier version
    }

    /**
     * Bitmap to base64
     * @param bitmap
     * @return
     */
    public  String Bitmap2StrByBase64(Bitmap bitmap) {
        // Picks a quality value from the bitmap's memory size, with limits of 1, 8 and 15 MiB. A
        // 400 by 200 crop of 320000 bytes falls in the first tier and is compressed with quality
        // 100.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 根据实际头像大小 大于一定内存 调节压缩比例
        if(getBitmapSize(bitmap)<=1*(1024*1024)) {          // 1M
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        }else if(getBitmapSize(bitmap)<=8*(1024*1024)) {    // 8M
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        }else if(getBitmapSize(bitmap)<=15*(1024*1024)) {   // 15M
            bitmap.compress(Bitmap.CompressFormat.PNG, 40, bos);
        }else {
            bitmap.compress(Bitmap.CompressFormat.PNG, 10, bos);
        }
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT wraps the output into lines, so the string contains newline characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Last path the upload service returned; it is also copied into one of the four path fields,
     * chosen by flag.
     */
    private String url;
    // 上传，并返回一个图片路径地址
    public void getUpLoadImg(String headUrl){
        Map<String, String> params = new HashMap<>();
        // "HeadUrl" carries the Base64 image data itself, not a link.
        params.put("HeadUrl",headUrl);// 图片 base64
        // The signature is computed over the map before "Sgin" is added, so it covers every other
        // parameter but not itself.
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin",sgin);
        MyApplication.httpUtils.uploadImg(params).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                // Any missing or unsuccessful reply is logged and ignored, leaving the path fields
                // as they were, whether preloaded or null.
                if(response==null||response.body()==null||!response.isSuccessful()||!response.body().isSuccess()||response.body().getResultData()==null){
                    LogUtils.e("uploadImg","fail nor not success");
                    return;
                }
                url = response.body().getResultData();
                // flag is read when the reply arrives, not when the request was sent, so the path
                // goes to whichever image was tapped most recently.
                if(flag==1){
                    driveImgPosUrl = url;
                }else if(flag==2){
                    travelImgPosUrl = url;
                }else if(flag==3){
                    travelImgNegUrl = url;
                }else if(flag==4){
                    driveImgNegUrl = url;
                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                LogUtils.e("DriverCertificationActivity uploadImg fail",t.getMessage());
            }
        });
    }
    /**
     * Server paths for the four images, filled from the intent extras in initView or from upload
     * replies and read by drivingCardAdd and drivingCardEdit.
     */
    private String driveImgPosUrl,driveImgNegUrl,travelImgPosUrl,travelImgNegUrl;
    public void drivingCardAdd(){
        // Combines values read through SpUtils (defaults 0, "" and 1) with strings from the
        // launching intent; a missing string extra is put as null, and a missing "QuasiType"
        // becomes "7".
        Map<String, String> params = new HashMap<>();
        params.put("Fuid",SpUtils.get(this,"Fuid",0)+"");// 用户ID
        params.put("Fsbm",SpUtils.get(this,"Fsbm","")+"");// 机器码string
        params.put("ProvinceId",SpUtils.get(getApplication(),"provinceId",1)+"");  // 省id
        params.put("CityId",SpUtils.get(getApplication(),"cityId",1)+"");           // city id
        params.put("CartNumber",getIntent().getStringExtra("CartNumber"));         // 车牌号
        params.put("CartBrandId",SpUtils.get(getApplication(),"carBrandId",1)+"");// 车品牌
        params.put("CartModelId",SpUtils.get(getApplication(),"carModelId",1)+"");// 车型号
        params.put("ColorId",SpUtils.get(getApplication(),"carColorId",1)+"");             // 颜色
        params.put("BooKer",getIntent().getStringExtra("BooKer"));   // 发证机关
        params.put("CartRegisterTime",getIntent().getStringExtra("CartRegisterTime"));  // 注册时间
        params.put("DriverName",getIntent().getStringExtra("DriverName")); // 名字
        params.put("CardNo",getIntent().getStringExtra("CardNo"));     // 证号
        params.put("QuasiType",getIntent().getIntExtra("QuasiType",7)+"");// 准驾车型
        params.put("TheLicensingTime",getIntent().getStringExtra("TheLicensingTime"));// 领证时间
        // "DriverImg" and "Dr_TravelImg" are left out when their path is null, while "TravelImg"
        // and "AttachedImg" fall back to an empty string.
        if(driveImgPosUrl!=null) params.put("DriverImg", driveImgPosUrl);// 驾驶证正面地址
        if(travelImgPosUrl!=null) params.put("TravelImg",travelImgPosUrl); // 主营运证正面地址
        else {params.put("TravelImg","");}
        if(travelImgNegUrl!=null) params.put("AttachedImg",travelImgNegUrl); // 主营运证副面地址
        else{params.put("AttachedImg","");}
        if(driveImgNegUrl!=null) params.put("Dr_TravelImg",driveImgNegUrl); // 驾驶证副面地址
        // Signed last, after all other keys are in place, so every field is covered by the
        // signature.
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin",sgin);
    }
    public void drivingCardEdit(){
        // Builds the same keys with the same defaults as drivingCardAdd; submit chooses between
        // the two by isAddDrivCardInfo.
        Map<String, String> params = new HashMap<>();
        params.put("Fuid",SpUtils.get(this,"Fuid",0)+"");// 用户ID
        params.put("Fsbm",SpUtils.get(this,"Fsbm","")+"");// 机器码string
        params.put("ProvinceId",SpUtils.get(getApplication(),"provinceId",1)+"");  // 省id
        params.put("CityId",SpUtils.get(getApplication(),"cityId",1)+"");           // city id
        params.put("CartNumber",getIntent().getStringExtra("CartNumber"));         // 车牌号
        params.put("CartBrandId",SpUtils.get(getApplication(),"carBrandId",1)+"");// 车品牌
        params.put("CartModelId",SpUtils.get(getApplication(),"carModelId",1)+"");// 车型号
        params.put("ColorId",SpUtils.get(getApplication(),"carColorId",1)+"");             // 颜色
        params.put("BooKer",getIntent().getStringExtra("BooKer"));   // 发证机关
        params.put("CartRegisterTime",getIntent().getStringExtra("CartRegisterTime"));  // 注册时间
        params.put("DriverName",getIntent().getStringExtra("DriverName")); // 名字
        params.put("CardNo",getIntent().getStringExtra("CardNo"));     // 证号
        params.put("QuasiType",getIntent().getIntExtra("QuasiType",7)+"");// 准驾车型
        params.put("TheLicensingTime",getIntent().getStringExtra("TheLicensingTime"));// 领证时间
        if(driveImgPosUrl!=null) params.put("DriverImg", driveImgPosUrl);// 驾驶证正面地址
        if(travelImgPosUrl!=null) params.put("TravelImg",travelImgPosUrl); // 主营运证正面地址
        else {params.put("TravelImg","");}
        if(travelImgNegUrl!=null) params.put("AttachedImg",travelImgNegUrl); // 主营运证副面地址
        else{params.put("AttachedImg","");}
        if(driveImgNegUrl!=null) params.put("Dr_TravelImg",driveImgNegUrl); // 驾驶证副面地址
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin",sgin);
    }
    public void submitDrivCardInfo(){
        Map<String, String> params = new HashMap<>();
        // Only the user id and the "Fsbm" value are sent to look up an existing driving card.
        params.put("Fuid",SpUtils.get(this,"Fuid",0)+"");// 用户ID
        params.put("Fsbm",SpUtils.get(this,"Fsbm","")+"");// 机器码string
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin",sgin);
        MyApplication.httpUtils.getDrivingCard(params).enqueue(new Callback<GetDrivingCardBean>() {
            @Override
            public void onResponse(Call<GetDrivingCardBean> call, Response<GetDrivingCardBean> response) {
                // A null response or body logs and returns without touching isAddDrivCardInfo.
                if(response==null||response.body()==null){
                    LogUtils.e("getDrivingCard","submitDrivCardInfo null nor not success");
                    return;
                }
                // A reply that is not marked successful selects the add path; a successful one
                // selects edit.
                if(!response.body().isSuccess()){
                    isAddDrivCardInfo=true;
                }else{
                    isAddDrivCardInfo=false;
                }
            }
            @Override
            public void onFailure(Call<GetDrivingCardBean> call, Throwable t) {
                LogUtils.e("submitDrivCardInfo fail",t.getMessage());
            }
        });
    }

    /**
     * Replaced by a newly inflated popup layout each time switchAvatar runs.
     */
    public View viewAvatar;

    /**
     * 更改头像弹出框
     */
    private void switchAvatar() {
        // A new popup is built on every tap; popAvatar always refers to the latest one, which
        // cancel and the crop result dismiss.
        viewAvatar = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar, null);
        popAvatar = new PopupWindow(viewAvatar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popAvatar.setAnimationStyle(R.style.shareAnimation);
        // Focusable so the popup takes input, including the back key that dismisses it.
        popAvatar.setFocusable(true);

        // Runs on every dismissal, whether from cancel or after a crop result.
        popAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        popAvatar.showAtLocation(viewAvatar, Gravity.BOTTOM, 0, 0);

        // The three text views must be found before the three helpers below, which attach their
        // click listeners to them.
        tvCamera = (TextView) viewAvatar.findViewById(R.id.tv_camera);
        tvAlbum = (TextView) viewAvatar.findViewById(R.id.tv_album);
        tvCancel = (TextView) viewAvatar.findViewById(R.id.tv_cancel);
        cameraToAvatar();
        albumToAvatar();
        cancelToAvatar();
    }

    private TextView tvCamera, tvAlbum, tvCancel;
    private static final int AlbumToAvatarRequestCode = 1;           // 从相册选取
    /**
     * 相册选取图片
     */
    private void albumToAvatar() {
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Below API 19 a generic image chooser is used; from 19 the media store picker.
                // Both return the chosen Uri in the result's data.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, AlbumToAvatarRequestCode);
            }
        });
    }

    /**
     * 取消
     */
    private void cancelToAvatar() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves flag set, but the next tap on an image sets it again.
                popAvatar.dismiss();
            }
        });
    }

    private static final int cameraToAvatarRequestCode = 2;      // 从照相进入

    /**
     * 直接拍照
     */
    private void cameraToAvatar() {
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From API 23 the camera permission is checked at run time; if it is missing, the
                // request result arrives in onRequestPermissionsResult, which launches the camera
                // on grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                    //判断是否具有权限
                    if (ContextCompat.checkSelfPermission(DriverCertificationActivity.this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {

                        launchCamera();

                    } else {
                        //request the permission
                        ActivityCompat.requestPermissions(DriverCertificationActivity.this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
                    }
                } else {//API<23

                    launchCamera();

                }
            }
        });
    }

    private void launchCamera() {
        try {

            //调用系统相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定照片保存路径（SD卡），每次拍照后这个图片都会被替换
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/Xindi/driverCade" + flag + ".jpg")));

            startActivityForResult(cameraIntent, cameraToAvatarRequestCode);


        } catch (Exception e) {
            // Any exception while starting the camera, such as no app handling the capture intent,
            // ends in this toast.
            Toast.makeText(DriverCertificationActivity.this,
                    "相机无法启动，请先开启相机权限",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Has the same value as AlbumToAvatarRequestCode, but permission results arrive in
     * onRequestPermissionsResult, apart from onActivityResult.
     */
    public final static int REQUEST_PERMISSION_CAMERA_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, so the length check comes
        // first.
        if (REQUEST_PERMISSION_CAMERA_CODE == requestCode && grantResults.length >= 1) {
            //get result
            boolean permission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (permission) {
                launchCamera();
            } else {
                // Anchored to the camera text view of the most recently built popup.
                Snackbar.make(tvCamera, "未开启相机权限,请开启权限后再操作!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Distinct from the album (1) and camera (2) codes so onActivityResult can tell the three
     * results apart.
     */
    private static final int cropPhotoRequestCode = 3;
    /**
     * 0 until the first image tap, then 1 to 4 as set in onClick.
     */
    private int flag;
    private Bitmap drivePosBp,driveNegBp,travelPosBp,travelNegBp;
    /**
     * 返回值来源
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the popup stays open and no field changes.
        if (resultCode == RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case AlbumToAvatarRequestCode:          // 相册
                    uri = data.getData();
                    cropPhoto(uri);
                    break;
                case cameraToAvatarRequestCode:       // 相机
                    //获取拍后的照片
                    File cameraFile = new File(Environment.getExternalStorageDirectory(), "/Xindi/driverCade" + flag + ".jpg");
                    uri = Uri.fromFile(cameraFile);
                    cropPhoto(uri);
                    break;
                case cropPhotoRequestCode:
                    // A crop reply without data returns before any field or view changes.
                    if (data == null) {
                        return;
                    } else {
                        try {
                            //将剪切完的图片解析成图片
                            Bundle extras = data.getExtras();
                            // Routes the crop: 1 fills drivePosBp and the licence front view, 2
                            // fills travelNegBp and the first vehicle view, 3 fills travelPosBp
                            // and the second vehicle view, 4 fills driveNegBp and the licence back
                            // view.
                            if(flag==1){
                                drivePosBp = extras.getParcelable("data");
                                if (drivePosBp != null) {
                                    //set image bitmap
                                    img_personal_upload_drive_first.setImageBitmap(drivePosBp);
                                    // The preview is set before upload, so a failed upload still
                                    // shows the new image while its path field keeps its old
                                    // value.
                                    getUpLoadImg(Bitmap2StrByBase64(drivePosBp));
                                }
                            }else if(flag==2){
                                travelNegBp = extras.getParcelable("data");
                                if (travelNegBp != null) {
                                    //set image bitmap
                                    img_personal_upload_vehicle_first.setImageBitmap(travelNegBp);
                                    getUpLoadImg(Bitmap2StrByBase64(travelNegBp));
                                }
                            }else if(flag==3){
                                travelPosBp = extras.getParcelable("data");
                                if (travelPosBp != null) {
                                    //set image bitmap
                                    img_personal_upload_vehicle_sec.setImageBitmap(travelPosBp);
                                    getUpLoadImg(Bitmap2StrByBase64(travelPosBp));
                                }
                            }else if(flag==4){
                                driveNegBp = extras.getParcelable("data");
                                if (driveNegBp != null) {
                                    //set image bitmap
                                    img_personal_upload_drive_sec.setImageBitmap(driveNegBp);
                                    getUpLoadImg(Bitmap2StrByBase64(driveNegBp));
                                }
                            }
                            // The popup is closed only after a crop reply has been handled; any
                            // exception, such as missing extras, is printed and skips this step.
                            if (popAvatar != null) {
                                popAvatar.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 剪切图片
     *
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // Sends the image to an activity handling the crop action and grants it read and write
        // access to the Uri.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Requests an 860:600 crop frame and a 400 by 200 pixel result.
        intent.putExtra("aspectX", 860);
        intent.putExtra("aspectY", 600);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 200);
        // The cropped bitmap comes back in the result extras under "data", which is where
        // onActivityResult reads it; no output file is written.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, cropPhotoRequestCode);
    }

}
