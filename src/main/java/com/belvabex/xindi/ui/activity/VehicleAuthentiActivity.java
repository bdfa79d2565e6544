/*
 * Runs the vehicle driving-licence certification screen: it collects the car's city, plate, model,
 * owner, registration date and photos of the licence's two sides, then sends them to the server.
 * On start it loads province short names into the plate spinner and fetches the user's existing
 * record to pre-fill the fields, the stored image paths and mCheckTypeId. Photos come from the
 * camera or the album through a popup, and mIsFront decides which side a result fills. On submit a
 * worker thread uploads both bitmaps as Base64 and polls volatile flags set by the upload
 * callbacks, then calls the add or the edit endpoint. City and close events arrive over EventBus,
 * registered in onCreate.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.mine.ProvinceTagAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.CitiesEvent;
import com.belvabex.xindi.event.FinishOwnerCertificationActivityEvent;
import com.belvabex.xindi.model.AuthentiCardBean;
import com.belvabex.xindi.model.DrivingCardEdit;
import com.belvabex.xindi.model.GetDrivingCardBean;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.model.bean.ProvinceBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/***
 *车辆认证
 */
public class VehicleAuthentiActivity extends BaseActivity {


    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell a camera
     * result from an album result.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_FROM_ALBUM = 2;
    private static final int CROP_PICTURE = 3;
    /**
     * Request code for the camera and storage permission request; onRequestPermissionsResult opens
     * the camera only for this code.
     */
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    /**
     * Tapping either image view sets mIsFront and opens the photo-source popup.
     */
    @BindView(R.id.act_vehicleauth_iv_positive)
    ImageView mActVehicleauthIvPositive;
    @BindView(R.id.act_vehicleauth_iv_negative)
    ImageView mActVehicleauthIvNegative;
    /**
     * Lists province short names; the selected item's ID is stored as the "provinceId" preference,
     * which the add and edit requests send.
     */
    @BindView(R.id.act_vehicleauth_spinner_carnum)
    Spinner mActVehicleauthSpinnerCarnum;
    @BindView(R.id.act_vehicleauth_et_carNumber)
    EditText mActVehicleauthEtCarNumber;
    @BindView(R.id.act_vehicleauth_rl_owner)
    RelativeLayout mActVehicleauthRlOwner;
    @BindView(R.id.act_vehicleauth_rl_carModel)
    RelativeLayout mActVehicleauthRlCarModel;
    @BindView(R.id.act_vehicleauth_rl_carRegisterData)
    RelativeLayout mActVehicleauthRlCarRegisterData;
    @BindView(R.id.act_vehicle_authenti_bt_submit)
    Button mActVehicleAuthentiBtSubmit;
    @BindView(R.id.act_vehicleauth_tv_city)
    TextView mActVehicleauthTvCity;
    @BindView(R.id.act_vehicleauth_tv_carModel)
    TextView mActVehicleauthTvCarModel;
    @BindView(R.id.act_vehicleauth_tv_carRegisterData)
    TextView mActVehicleauthTvCarRegisterData;
    @BindView(R.id.act_vehicleauth_et_owner)
    EditText mActVehicleauthEtOwner;
    /**
     * Set in onClick before the popup opens and read when a picture result arrives, so each result
     * lands on the side that was tapped.
     */
    private boolean mIsFront;
    private View mViewAvatar;
    private PopupWindow mPopAvatar;
    /**
     * Read first when a camera result arrives; if it is null or its stream decodes to nothing,
     * mCameraFile is decoded instead.
     */
    private Uri photoUri;
    /**
     * Output file handed to the camera app; takePhoto creates a new one for each shot.
     */
    private File mCameraFile;
    /**
     * Decoded front and back photos. Submit needs both to be non-null, and onDestroy recycles
     * them.
     */
    private Bitmap mPositiveBm, mNegativeBm;
    /**
     * Server paths of the two images, sent as TravelImg and AttachedImg. setInfo fills them from
     * the existing record and a successful upload overwrites them.
     */
    private String mPositiveUrl, mNegativeUrl;
    private TimePickerView carRegisterDate;
    private String mBooker;
    /**
     * From the existing record. 0 or 1 makes submit call addCertification, any other value
     * editCertification; it stays 0 if setInfo never succeeds.
     */
    private int mCheckTypeId;
    private String mCartRegisterTime;
    private String mCityName;
    private ProvinceTagAdapter provinceTagAdapter;
    /**
     * Province short names in server order, so spinner position i matches result entry i.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Province ID from the existing record; 0 means the record has none.
     */
    private int mProvinceId = 0;
    /**
     * These flags are set to true only in upLoadImg's success callback and are cleared at the start
     * of each submit. The submit worker thread polls them before it sends the certification.
     */
    private volatile boolean mUploadNegImgSucc = false;
    private volatile boolean mUploadPosImgSucc = false;
    /**
     * Set by every failing branch of upLoadImg; the worker loop then returns without sending
     * anything.
     */
    private volatile boolean mUploadFailed = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vehicle_authenti;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the title text, shows one title-bar element and hides the other.
        titleBarStatus("行驶证认证", "", View.VISIBLE, View.GONE);
        // Year-month-day picker; initCarRegisterDate configures it only after setInfo succeeds.
        carRegisterDate = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Both requests are asynchronous, and their callbacks may arrive in either order.
        getProvince();
        setInfo();
    }

    public void getProvince() {
        Map<String, String> map = new HashMap<>();
        // The signature is computed from the entries already in the map, so it is put after every
        // other parameter.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getProvince(map).enqueue(new retrofit2.Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, final Response<ProvinceBean> response) {
                // Without a body or result data the spinner keeps no adapter and stays empty.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        // Inserting at index i of a list that starts empty keeps list order equal
                        // to result order, which onItemSelected relies on to map a position back
                        // to its ID.
                        list.add(i,response.body().getResultData().get(i).getShorter());
                    }

                    provinceTagAdapter = new ProvinceTagAdapter(list, VehicleAuthentiActivity.this);
                    mActVehicleauthSpinnerCarnum.setAdapter(provinceTagAdapter);
                    // Moves the drop-down 80 pixels below the spinner.
                    mActVehicleauthSpinnerCarnum.setDropDownVerticalOffset(80);
                    mActVehicleauthSpinnerCarnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Looks up the ID in the captured response by position; for example,
                            // position 4 stores the ID of the fifth result entry.
                            SpUtils.put(VehicleAuthentiActivity.this, "provinceId", response.body().getResultData().get(position).getID());
                            // Selects without animation; the selection already equals position
                            // here.
                            mActVehicleauthSpinnerCarnum.setSelection(position, false);
                            provinceTagAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {
                // Failure is only logged, and the spinner stays empty.
                LogUtils.e("ProvinceBean", t.getMessage());
            }
        });

    }

    @OnClick({R.id.act_vehicleauth_tv_city, R.id.act_vehicleauth_tv_carModel, R.id.act_vehicleauth_tv_carRegisterData, R.id.act_vehicleauth_iv_positive, R.id.act_vehicleauth_iv_negative, R.id.act_vehicle_authenti_bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_vehicleauth_tv_city://选择城市
                startActivity(new Intent(this, CitiesActivity.class));
                break;
            case R.id.act_vehicleauth_tv_carModel://选择汽车型号
                startActivity(new Intent(this, ChooseCarModelActivity.class));
                break;
            case R.id.act_vehicleauth_tv_carRegisterData://汽车注册日期
                showCarRegisterDate();
                break;
            case R.id.act_vehicleauth_iv_positive://正面
                // Must be set before switchAvatar, because the picture result is routed by this
                // flag.
                mIsFront = true;
                switchAvatar();
                break;
            case R.id.act_vehicleauth_iv_negative://反面
                mIsFront = false;
                switchAvatar();
                break;
            case R.id.act_vehicle_authenti_bt_submit://提交
                submitData();
                break;
        }
    }

    private void submitData() {
        // Fields are checked in screen order and only the first empty one is reported. The check
        // is on raw text, so text made only of spaces passes.
        if (mActVehicleauthTvCity.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "车辆所在城市为空,请输入后重试");
        } else if (mActVehicleauthEtCarNumber.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "行驶证号为空,请输入后重试");
        }  else if (mActVehicleauthTvCarModel.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "车型为空,请输入后重试");
        } else if (mActVehicleauthEtOwner.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "车辆所有人为空,请输入后重试");
        } else if (mActVehicleauthTvCarRegisterData.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "车辆注册日期为空,请输入后重试");
        } else {
            // Only freshly picked bitmaps count. Images pre-filled from the server by setInfo are
            // loaded into the views but leave these fields null.
            if (mPositiveBm != null && mNegativeBm != null) {
                // The dialog stays up until an upload or certification callback, or an interrupt,
                // dismisses it.
                showDialog(this);
                // The body below sleeps in a loop, so it is handed to ThreadUtils instead of
                // running in this UI click handler.
                ThreadUtils.runOnSubThreadSingle(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing the flags first keeps results from an earlier submit from
                            // satisfying the wait loop below.
                            mUploadNegImgSucc = false;
                            mUploadPosImgSucc = false;
                            mUploadFailed = false;
                            if (mPositiveBm != null) {
                                // upLoadImg only encodes and enqueues the request; it returns
                                // before the server answers, and its callback sets the flags.
                                upLoadImg(Bitmap2StrByBase64(mPositiveBm), true);
                            }

                            if (mNegativeBm != null) {
                                upLoadImg(Bitmap2StrByBase64(mNegativeBm), false);
                            }

                            // wait until both images have been uploaded
                            while (!(mUploadNegImgSucc && mUploadPosImgSucc)){
                                // The failing callback has already dismissed the dialog and shown
                                // any message, so returning is enough.
                                if (mUploadFailed) {
                                    return;
                                }
                                // Checks the flags once a second.
                                Thread.sleep(1000);
                            }

                            // Both endpoints receive the same parameters; only the call and the
                            // response type differ.
                            if(mCheckTypeId == 1 || mCheckTypeId == 0) {
                            addCertification();
                            }else {
                                editCertification();
                            }

                        } catch (InterruptedException e) {
                            // An interrupt ends the wait without sending, so the dialog is closed
                            // here.
                            e.printStackTrace();
                            dismissDialog();
                        }

                    }
                });



            } else {
                // Shown when either side has no bitmap, for example after a decode that returned
                // null.
                ToastUtils.showShortToast(this, "没设置图片或图片设置失败,可尝试更换图片上传方式重试");
            }
        }
    }

    private void editCertification() {
        Map<String, String> map = new HashMap<>();
        // Preference defaults fill missing values: 0 for Fuid, an empty string for Fsbm, 1 for the
        // car and province IDs.
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("CartBrandId", SpUtils.get(this, "carBrandId", 1) + "");
        map.put("CartModelId", SpUtils.get(this, "carModelId", 1) + "");
        map.put("ColorId",SpUtils.get(this, "carColorId", 1) + "");
        // The key is sent with this exact spelling; the same spelling is used in addCertification.
        map.put("Provinceld",SpUtils.get(this, "provinceId", 1) + "");
        map.put("CityId", mActVehicleauthTvCity.getText().toString());
        map.put("Booker", mActVehicleauthEtOwner.getText().toString());
        map.put("CartregisterTime",mActVehicleauthTvCarRegisterData.getText().toString().trim());
        // Plate and registration date are trimmed; the owner and city are sent as typed.
        map.put("CartNumber", mActVehicleauthEtCarNumber.getEditableText().toString().trim());
        map.put("TravelImg", mPositiveUrl);
        map.put("AttachedImg", mNegativeUrl);
        // Computed last so that the signature covers every parameter above.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.VehicleCardEdit(map).enqueue(new retrofit2.Callback<DrivingCardEdit>() {
            @Override
            public void onResponse(Call<DrivingCardEdit> call, Response<DrivingCardEdit> response) {
                // Dismissed first in every response path, because the dialog was shown in
                // submitData.
                dismissDialog();
                // Only a successful call whose body reports success closes the page.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                    finish();
                } else if (response != null && response.body() != null) {
                    // A refusal keeps the page open and shows the server's reason.
                    ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<DrivingCardEdit> call, Throwable t) {
                dismissDialog();
                // A network failure is only logged and shows no toast; the page stays open for
                // another attempt.
                LogUtils.e("Vehi Auth", "editCertification onFailure:" + t.getMessage());
            }
        });

    }

    private void addCertification() {
        // Sends the same parameters as editCertification, but to the add endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("CartBrandId", SpUtils.get(this, "carBrandId", 1) + "");
        map.put("CartModelId", SpUtils.get(this, "carModelId", 1) + "");
        map.put("ColorId",SpUtils.get(this, "carColorId", 1) + "");
        map.put("Provinceld",SpUtils.get(this, "provinceId", 1) + "");
        // As in editCertification, CityId is the city text shown on screen.
        map.put("CityId", mActVehicleauthTvCity.getText().toString());
        map.put("Booker", mActVehicleauthEtOwner.getText().toString());
        map.put("CartregisterTime",mActVehicleauthTvCarRegisterData.getText().toString().trim());
        map.put("CartNumber", mActVehicleauthEtCarNumber.getEditableText().toString().trim());
        map.put("TravelImg", mPositiveUrl);
        map.put("AttachedImg", mNegativeUrl);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.VehicleCardAdd(map).enqueue(new retrofit2.Callback<AuthentiCardBean>() {
            @Override
            public void onResponse(Call<AuthentiCardBean> call, Response<AuthentiCardBean> response) {
                dismissDialog();
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                    finish();
                } else if (response != null && response.body() != null) {
                    ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                } else {
                    // An HTTP error without a body shows nothing to the user and is only logged.
                    LogUtils.e("vehi Auth Act","addCertification null or not success");
                }
            }

            @Override
            public void onFailure(Call<AuthentiCardBean> call, Throwable t) {
                dismissDialog();
                LogUtils.e("Vehi Auth Act", "addCertification onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, so any earlier bitmap stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_FROM_ALBUM:
                    // Asks the media provider for the file path behind the picked URI.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                    if (cursor != null) {
                        String imagePath = null;
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 when the column is missing and moveToFirst is
                        // false for an empty cursor; either way imagePath stays null.
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            imagePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                        // The literal text "null" is treated the same as a missing path.
                        if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("null")) {
                            displayImage(imagePath);
                        } else {
                            Toast t = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show();
                        }
                    } else {
                        // With no cursor the URI's path is used directly as a file path.
                        File file = new File(data.getData().getPath());
                        if (!file.exists()) {
                            Toast t = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show();
                            return;
                        }
                        displayImage(file.getAbsolutePath());
                    }
                    break;
                // The camera writes to the EXTRA_OUTPUT target set in takePhoto, so the image is
                // read from there rather than from the result intent.
                case SELECT_PIC_BY_TACK_PHOTO:
                    Bitmap bitmap = null;
                    try {
                        if (photoUri != null) {
                            // try-with-resources closes the stream; a missing target throws
                            // FileNotFoundException, which is caught below as an IOException.
                            try (InputStream in = this.getContentResolver().openInputStream(photoUri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        }

                        if (bitmap != null) {
                            if (mIsFront) {
                                mPositiveBm = bitmap;
                                mActVehicleauthIvPositive.setImageBitmap(mPositiveBm);
                            } else {
                                mNegativeBm = bitmap;
                                mActVehicleauthIvNegative.setImageBitmap(mNegativeBm);
                            }
                        } else if (mCameraFile != null && mCameraFile.exists()) {
                            if (mIsFront) {
                                mPositiveBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                                mActVehicleauthIvPositive.setImageBitmap(mPositiveBm);
                            } else {
                                mNegativeBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                                mActVehicleauthIvNegative.setImageBitmap(mNegativeBm);
                            }
                        } else {
                            ToastUtils.showShortToast(VehicleAuthentiActivity.this, "拍照失败,请重试或从相册选择图片上传");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * load image into image view
     */
    private void displayImage(String imagePath) {
        // decodeFile returns null for a missing or unreadable file, and then no view or field
        // changes.
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                if (mIsFront) {
                    mPositiveBm = bitmap;
                    mActVehicleauthIvPositive.setImageBitmap(mPositiveBm);
                } else {
                    mNegativeBm = bitmap;
                    mActVehicleauthIvNegative.setImageBitmap(mNegativeBm);
                }
            }
        } else {
            ToastUtils.showShortToast(VehicleAuthentiActivity.this, "设置图片路径失败");
        }
    }

    /**
     * select pictures from local pictures
     */
    private void selectFromAlbum() {
        // The request here uses code 1, which onRequestPermissionsResult hands to the superclass,
        // so once permission is granted the album opens on the next tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent;
            // Below API 19 a GET_CONTENT chooser limited to PNG is used; from 19 the external
            // images collection is picked from directly.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/png");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, SELECT_PIC_FROM_ALBUM);
        }
    }

    /**
     * 打开相机拍照
     */
    private void takePhoto() {
        // Stops before creating the output file when external storage is absent.
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtils.showShortToast(this,getResources().getString(R.string.sd_card_does_not_exist));
            return;
        }

        try {
            // The name joins the current chat user and the current time in milliseconds, so each
            // shot gets a new file.
            mCameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                    + System.currentTimeMillis() + ".png");
            if (mCameraFile.getParentFile() != null) {
                // Creates the image directory if needed, so the camera app can write the file.
                mCameraFile.getParentFile().mkdirs();
            }

            // 开启系统拍照的Action
            if(Build.VERSION.SDK_INT >= 24){
                // From API 24 a file URI passed to another app throws FileUriExposedException, so
                // a FileProvider content URI is passed instead.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
            }else{
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)),
                        SELECT_PIC_BY_TACK_PHOTO);
            }
        } catch (Exception e){
            ToastUtils.showShortToast(this,"无法设置图片或图片设置失败,可尝试从相册选择上传重试");
            LogUtils.e("RealName Act","takePhoto Exception:"+e.getMessage());
        }
    }

    /**
     * upload images to server
     */
    public void upLoadImg(String picture, final boolean isFront) {

        Map<String, String> map = new HashMap<>();
        // The Base64 image text is sent under this key.
        map.put("HeadUrl", picture);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.uploadImg(map).enqueue(new retrofit2.Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                // The server returns the stored image path as result data.
                String imgUrl = response != null && response.body() != null ? response.body().getResultData() : null;
                if(response != null && response.isSuccessful() && response.body()!= null && response.body().isSuccess()) {
                    // The path is written before the flag. Because the flag is volatile, the
                    // worker thread that sees the flag as true also sees the path.
                    if (imgUrl != null) {
                        if (isFront) {
                            mPositiveUrl = imgUrl;
                            mUploadPosImgSucc = true;
                        } else {
                           mNegativeUrl = imgUrl;
                            mUploadNegImgSucc = true;
                        }
                    } else {
                        mUploadFailed = true;
                        dismissDialog();
                        ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                    }
                }else if( response != null && response.body() != null && !response.body().isSuccess()) {
                    mUploadFailed = true;
                    ToastUtils.showShortToast(VehicleAuthentiActivity.this, response.body().getMsg());
                    dismissDialog();
                } else {
                    mUploadFailed = true;
                    dismissDialog();
                }

            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                // Network failure: the flag stops the worker loop and the toast asks the user to
                // retry.
                dismissDialog();
                mUploadFailed = true;
                ToastUtils.showShortToast(VehicleAuthentiActivity.this,"图片上传失败,请重试");
                LogUtils.e("UploadImg", "DrivAuth onFailure:" + t.getMessage());
            }
        });

    }


    /**
     * Returns the bitmap's size in memory in bytes, using the best call each API level has; for
     * example a 1000×800 ARGB_8888 bitmap gives 3,200,000.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //API 19

            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { // API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();                // earlier version
    }

    /**
     * 将图片转换成Tobase64
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        // The JPEG quality drops as the in-memory size grows: up to 2 MiB gives 100, up to 8 MiB
        // gives 70, up to 15 MiB gives 40, above that 10. For example 3,200,000 bytes is above
        // 2,097,152 and at most 8,388,608, so quality 70 is used.
        ByteArrayOutputStream bos = null;
        byte[] bytes = null;
        try {
            bos = new ByteArrayOutputStream();
            if (getBitmapSize(bit) <= 2 * 1024 * 1024) {

                // Always JPEG, even for camera files named with a .png suffix.
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (getBitmapSize(bit) <= 8 * 1024 * 1024) {

                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            } else if (getBitmapSize(bit) <= 15 * 1024 * 1024) {

                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            } else {

                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos);
            }
            bytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT breaks the output into lines of 76 characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    public void setInfo() {
        Map<String, String> map = new HashMap<>();
        // The record is looked up by the stored Fuid and Fsbm.
        map.put("Fuid", SpUtils.get(this,"Fuid", 0)+"");
        map.put("Fsbm", SpUtils.get(this,"Fsbm", "")+"");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getDrivingCard(map).enqueue(new retrofit2.Callback<GetDrivingCardBean>() {
            @Override
            public void onResponse(Call<GetDrivingCardBean> call, Response<GetDrivingCardBean> response) {
                // Every field is filled only when the HTTP call, the body and its success flag all
                // check out; otherwise the form stays empty and the date picker stays
                // unconfigured.
                if (response != null && response.body() != null && response.body().getResultData() != null && response.isSuccessful() && response.body().isSuccess()) {
                    GetDrivingCardBean.ResultDataBean info = response.body().getResultData();
                    mBooker = info.getBooker();
                    mCheckTypeId = info.getCheckTypeId_VL();
                    mCartRegisterTime = info.getCartRegisterTime();
                    mCityName = info.getCityName();
                    mProvinceId = info.getProvince_Id();
                    // This assumes province IDs start at 1 and follow the same order as the
                    // spinner list: ID 1 is position 0, ID 5 is position 4. A user who has never
                    // certified a vehicle has province 0, which has no position: the spinner keeps
                    // its own selection then.
                    if (mProvinceId > 0) {
                        mActVehicleauthSpinnerCarnum.setSelection(mProvinceId-1);
                        SpUtils.put(VehicleAuthentiActivity.this, "provinceId", mProvinceId);
                    }

                    // The value "无" counts as no city, so the city saved in preferences is shown
                    // instead.
                    if(mCityName != null && !mCityName.isEmpty() && !"无".equals(mCityName)) {
                        mActVehicleauthTvCity.setText(mCityName);
                    }else {
                        mActVehicleauthTvCity.setText(SpUtils.get(VehicleAuthentiActivity.this, "city", "") + "");

                    }
                    // Preference values are the fallback model text if the record lacks any part.
                    String brandname = SpUtils.get(VehicleAuthentiActivity.this, "Brandname", "") + "";
                    String serisename = SpUtils.get(VehicleAuthentiActivity.this, "CartSeries", "") + "";
                    String color = SpUtils.get(VehicleAuthentiActivity.this, "Color", "") + "";
                    String carModel = ""+brandname+serisename+color;
                    // All three parts must be non-null, and they are joined without separators.
                    // They are then saved to preferences so that onResume shows the same text.
                    String str = info.getBrandname() == null || info.getSeriesname() == null || info.getColor() == null
                            ? null : info.getBrandname() + info.getSeriesname() + info.getColor();
                    if (str != null) {
                        mActVehicleauthTvCarModel.setText(str);
                        SpUtils.put(VehicleAuthentiActivity.this, "Brandname", info.getBrandname());
                        SpUtils.put(VehicleAuthentiActivity.this, "CartSeries", info.getSeriesname());
                        SpUtils.put(VehicleAuthentiActivity.this, "Color", info.getColor());
                    } else {
                        mActVehicleauthTvCarModel.setText(carModel);
                    }
                    mActVehicleauthEtOwner.setText(mBooker);
                    mActVehicleauthEtCarNumber.setText(info.getCartNumber());
                    mActVehicleauthTvCarRegisterData.setText(mCartRegisterTime);
                    // Non-empty stored paths are appended to a fixed host and loaded into the
                    // views through GlideLoadUtils.
                    mPositiveUrl = info.getTravelImg();
                    if(!mPositiveUrl.isEmpty()){
                        GlideLoadUtils.getInstance().glideLoad(VehicleAuthentiActivity.this, "http://www.sample-host.example/"+mPositiveUrl,mActVehicleauthIvPositive);

                    }
                    mNegativeUrl = info.getAttachedImg();
                    if(!mNegativeUrl.isEmpty()){
                        GlideLoadUtils.getInstance().glideLoad(VehicleAuthentiActivity.this,"http://www.sample-host.example/"+mNegativeUrl,mActVehicleauthIvNegative);

                    }
                    // The picker's range and title are set only here, after a successful fetch.
                    initCarRegisterDate();
                }

            }

            @Override
            public void onFailure(Call<GetDrivingCardBean> call, Throwable t) {
                LogUtils.e("Vericle Act getDrivingCard", "onFailure:" + t.getMessage());
            }
        });
    }

    private void switchAvatar() {
        // A new view and popup are built on each tap.
        mViewAvatar = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar,null);
        mPopAvatar = new PopupWindow(mViewAvatar, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopAvatar.setAnimationStyle(R.style.shareAnimation);
        // Focusable, so the back key and taps outside dismiss the popup.
        mPopAvatar.setFocusable(true);
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window's full opacity when the popup closes.
                backgroundAlpha(1f);
            }
        });
        mPopAvatar.showAtLocation(mViewAvatar, Gravity.BOTTOM, 0, 0);

        // The buttons are wired after showing the popup; each one dismisses it first.
        initPopAvatarButton(mViewAvatar);
    }

    private void initPopAvatarButton(View view) {
        TextView tvCamera = (TextView)view.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView)view.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView)view.findViewById(R.id.tv_cancel);

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
                selectFromAlbum();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();

                // Below API 23 permissions are granted at install, so the camera opens at once.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {
                    VehicleAuthentiActivity.this.permissionForM();
                }

            }
        });

    }

    private void permissionForM() {
        // If any of the three permissions is missing, all three are requested together.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_FOR_TAKE_PHOTO);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_FOR_TAKE_PHOTO) {
            // Only the first result, for CAMERA, is checked before the camera opens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.showShortToast(VehicleAuthentiActivity.this, "未获取拍照权限,无法拍照,请进入设置允许");
            }
        } else {
            // Other codes, such as the album's code 1, go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    public void initCarRegisterDate() {
        carRegisterDate.setTitle("车辆注册日期");
        // Years run from 1990 to the current year, and today is preselected.
        carRegisterDate.setRange(1990, Calendar.getInstance().get(Calendar.YEAR));
        carRegisterDate.setTime(new Date());
        carRegisterDate.setCyclic(false);
        carRegisterDate.setCancelable(true);
    }

    private void showCarRegisterDate() {
        carRegisterDate.show();
        // The listener is replaced on each show; a chosen date is shown as a four-digit year and
        // two-digit month and day, separated by dots.
        carRegisterDate.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                mActVehicleauthTvCarRegisterData.setText(format.format(date));
            }
        });
    }

    //关闭此页面
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishActivityEvent(FinishOwnerCertificationActivityEvent event) {
        // Another screen can close this one by posting this event.
        finish();
    }

    //接收传递来的城市
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getCity(CitiesEvent event) {
        // Fills the city with the value posted back by CitiesActivity.
        mActVehicleauthTvCity.setText(event.getCity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Object carBrandName = SpUtils.get(this, "Brandname", "");
        Object carCardModel = SpUtils.get(this, "CartSeries", "");
        Object carColor = SpUtils.get(this, "Color", "");
        // Joined without separators, as in setInfo; unset preferences add empty text.
        String str = carBrandName + "" + carCardModel + "" + carColor;
        // This runs on every return to the page. It replaces the car model text with the stored
        // preferences; the city comes from setInfo or from getCity.
        mActVehicleauthTvCarModel.setText(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCity and finishActivityEvent receive their events from here on.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriptions registered in onCreate, then frees the dialog,
        // the image loads and both bitmaps.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissDialog();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        if(mNegativeBm != null && !mNegativeBm.isRecycled()){
            mNegativeBm.recycle();
        }
        if(mPositiveBm != null && !mPositiveBm.isRecycled()){
            mPositiveBm.recycle();
        }
    }
}
