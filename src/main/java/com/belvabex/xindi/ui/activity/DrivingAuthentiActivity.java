/*
 * Lets a driver enter driving-licence details with front and back photos and submit them to the
 * server. On start, setInfo fetches any saved record, fills the form, keeps the check state and
 * shows the saved photos. Tapping a photo slot sets mIsFront and opens a popup for camera or
 * album, and onActivityResult puts the chosen image into mPositiveBm or mNegativeBm. submitData
 * checks the form, uploads both bitmaps as Base64 on a background thread and polls volatile flags
 * until both URLs are back. It then calls addCertification or editCertification depending on
 * mCheckTypeId, and a successful reply finishes the activity.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.AuthentiCardBean;
import com.belvabex.xindi.model.GetDrivingCardBean;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：司机驾驶证认证
 */
public class DrivingAuthentiActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.act_driving_anthenti_bt_next)
    Button mBtNext;
    /**
     * Driver name field; submitData rejects an empty value, and setInfo fills it from the saved
     * record.
     */
    @BindView(R.id.et_driverName)
    EditText mEtDriverName;
    /**
     * Licence number field, sent as CardNo on add and edit.
     */
    @BindView(R.id.act_drivingauthenti_et_idcard)
    EditText mEtDriverIDCard;
    /**
     * Shows the first-issue date in yyyy.MM.dd form, set by the date picker or by setInfo, and is
     * sent unchanged as TheLicensingTime.
     */
    @BindView(R.id.act_drivingauthenti_tv_data)
    TextView mTvGetDriverLicenseDate;
    /**
     * Free-text licence class field; changeQuasi(String) turns its trimmed text into the numeric
     * code the server receives.
     */
    @BindView(R.id.act_drivingauthenti_et_quasitype)
    EditText mEtDriverQuasitype;
    /**
     * Front photo slot; a tap opens the image-source popup with mIsFront set to true.
     */
    @BindView(R.id.act_drivingauthenti_iv_positive)
    ImageView mIvPositive;
    /**
     * Back photo slot; a tap opens the popup with mIsFront set to false.
     */
    @BindView(R.id.act_drivingauthenti_iv_negative)
    ImageView mIvNegative;
    /**
     * Rebuilt on every photo-slot tap by switchAvatar and dismissed by each of its three buttons.
     */
    private PopupWindow mPopAvatar;
    /**
     * 正面反面图片
     **/
    private boolean mIsFront;
    /**
     * Back-side image picked in this session; submitData needs it non-null, and images loaded by
     * setInfo through Glide never set it.
     */
    private Bitmap mNegativeBm;
    /**
     * Front-side image picked in this session, under the same rule as mNegativeBm; onDestroy
     * recycles both.
     */
    private Bitmap mPositiveBm;
    private View mViewAvatar;
    /**
     * Picker for the licence date, created in initView; its title and year range are set only
     * after setInfo gets a successful reply.
     */
    private TimePickerView getCarLicenceDate;
    private String mDriverName;
    private String mDriverImg;
    private String mDr_travelImg;
    private String mTheLicensingTime;
    private int mQuasiType;
    /**
     * Server check state from setInfo; it stays 0 when that call fails, and submitData treats 0 or
     * 1 as a new record (add) and any other value as edit.
     */
    private int mCheckTypeId;
    private String mCardNo;
    /**
     * 上传图片成功的url
     **/
    private String mPositiveUrl;
    private String mNegativeUrl;

    /**
     * The three flags are written by upload callbacks and read by the polling loop on another
     * thread, so they are volatile to keep the writes visible.
     */
    private volatile boolean mUploadPosImgSucc = false;
    private volatile boolean mUploadNegImgSucc = false;
    /**
     * Set when either upload fails, which makes the polling loop return without submitting.
     */
    private volatile boolean mUploadImgFailed = false;

    /**
     * Request codes: 1 for camera and 2 for album are matched in onActivityResult, and 10 is the
     * permission request handled in onRequestPermissionsResult.
     */
    private static final int CROP_PICTURE = 3;
    /**
     * 从相册选取图片的请求码
     **/
    public static final int SELECT_PIC_FROM_ALBUM = 2;
    /**
     * 拍照的请求码
     **/
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    /*** 拍照所用相片文件*/
    private File mCameraFile;

    /**
     * Read first when a camera result arrives; if it is null or cannot be decoded, the camera file
     * is read instead.
     */
    private Uri photoUri;
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_driving_authenti;
    }

    @Override
    protected void initView() {
        // setInfo needs the bound views and the picker, so it runs last.
        super.initView();
        titleBarStatus("驾驶证认证", "", View.VISIBLE, View.GONE);
        getCarLicenceDate = new TimePickerView(DrivingAuthentiActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        setInfo();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.act_drivingauthenti_tv_data, R.id.act_drivingauthenti_iv_positive, R.id.act_drivingauthenti_iv_negative, R.id.act_driving_anthenti_bt_next})
    protected void onClick(View view) {
        // The two photo cases set mIsFront before opening the popup, because every later result
        // handler uses that flag to choose the slot.
        switch (view.getId()) {
            case R.id.act_drivingauthenti_tv_data:
                showGetDrivingAuthentiDate();
                break;
            case R.id.act_drivingauthenti_iv_positive:
                mIsFront = true;
                switchAvatar();
                break;
            case R.id.act_drivingauthenti_iv_negative:
                mIsFront = false;
                switchAvatar();
                break;
            case R.id.act_driving_anthenti_bt_next:
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album screen returns here with nothing changed, so the slot keeps
        // its old image.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PIC_BY_TACK_PHOTO:// 当选择拍照时调用
                Bitmap bm = null;
                try {
                    if (photoUri != null) {
                        // try-with-resources closes the stream even when decoding fails; an
                        // IOException from opening it is only printed.
                        try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                            bm = BitmapFactory.decodeStream(in);
                        }
                    }
                    if (bm != null) {
                        if (mIsFront) {
                            mPositiveBm = bm;
                            mIvPositive.setImageBitmap(mPositiveBm);
                        } else {
                            mNegativeBm = bm;
                            mIvNegative.setImageBitmap(mNegativeBm);
                        }
                    } else if (mCameraFile != null && mCameraFile.exists()) {
                        if (mIsFront) {
                            mPositiveBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                            mIvPositive.setImageBitmap(mPositiveBm);
                        } else {
                            mNegativeBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                            mIvNegative.setImageBitmap(mNegativeBm);
                        }
                    } else {
                        Toast.makeText(this, "拍照失败,请重试或从相册选择图片上传", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case SELECT_PIC_FROM_ALBUM:// 从相册获取的Intent
                // Asks the content resolver for the DATA column, which holds a file path for
                // media-store images.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(data.getData(),
                        filePathColumn, null, null, null);
                if (cursor != null) {
                    String picturePath = null;
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                    // The literal text "null" is treated like a missing path, as are null and an
                    // empty string, and each shows a toast and stops.
                    if (picturePath == null || picturePath.isEmpty() || picturePath.equals("null")) {
                        Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    }
                    displayImage(picturePath);
                } else {
                    // When the resolver returns no cursor, the URI's own path is taken as a file
                    // path, as with a file URI.
                    File file = new File(data.getData().getPath());
                    if (!file.exists()) {
                        Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        break;
                    }
                    displayImage(file.getAbsolutePath());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Decodes the file at full size into the slot chosen by mIsFront; a file that does not decode
     * leaves the slot unchanged without a message.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null) {
                if (mIsFront) {
                    mPositiveBm = bm;
                    mIvPositive.setImageBitmap(mPositiveBm);
                } else {
                    mNegativeBm = bm;
                    mIvNegative.setImageBitmap(mNegativeBm);
                }
            }
        } else {
            ToastUtils.showShortToast(this, "设置图片路径失败");
        }
    }

    /**
     * 从相册中选择图片
     */
    private void selectFromAlbum() {
        // On this branch only the permission request is made; request code 1 is not matched in
        // onRequestPermissionsResult, which passes it to the superclass, so the picker opens on a
        // later tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent;
            // Below API 19, ACTION_GET_CONTENT with type image/png is used; from API 19 on,
            // ACTION_PICK on external media-store images is used.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/png");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, SELECT_PIC_FROM_ALBUM);
        }
    }

    private void takePhoto() {
        if (EaseCommonUtils.isSdcardExist()) {
            try {
                // The file name joins the current chat user, the time in milliseconds and .png, so
                // each shot gets a new file; mkdirs creates the image folder if needed.
                mCameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                        + System.currentTimeMillis() + ".png");
                if (mCameraFile.getParentFile() != null) {
                    mCameraFile.getParentFile().mkdirs();
                }
                // From API 24 a file URI cannot be passed to another app, so a FileProvider URI
                // under the authority package name plus .fileprovider is used instead.
                if (Build.VERSION.SDK_INT >= 24) {//Android 7.0后直接fromFile报错
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
                } else {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), SELECT_PIC_BY_TACK_PHOTO);
                }
            } catch (Exception e) {
                ToastUtils.showShortToast(this, "无法设置图片或图片设置失败,可尝试从相册选择上传重试");
                LogUtils.e("RealName Act", "takePhoto Exception:" + e.getMessage());
            }
        } else {
            ToastUtils.showShortToast(this, getResources().getString(R.string.sd_card_does_not_exist));
        }
    }

    private void permissionForM() {
        // All three permissions are requested together if any one is missing, and takePhoto runs
        // only when all are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_FOR_TAKE_PHOTO);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_FOR_TAKE_PHOTO) {
            // Only the first result, CAMERA, is checked before takePhoto runs; if it is denied
            // nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Fields are checked in a fixed order, name, licence number, class, then date, and only the
     * first empty one is reported. The upload starts only when both bitmaps exist, so server
     * photos shown by setInfo must be picked again.
     */
    private void submitData() {
        if (mEtDriverName.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "司机姓名为空,请输入后重试");
        } else if (mEtDriverIDCard.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "驾驶证号为空,请输入后重试");
        } else if (mEtDriverQuasitype.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "准驾车型为空,请输入后重试");
        } else if (mTvGetDriverLicenseDate.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(this, "初次领取驾驶证日期为空,请输入后重试");
        } else if (mPositiveBm != null && mNegativeBm != null) {
            // The progress dialog stays open until an upload callback fails or the add or edit
            // reply arrives.
            showDialog(DrivingAuthentiActivity.this);

            // Runs on a background thread because the loop below sleeps while it waits for the two
            // asynchronous uploads.
            ThreadUtils.runOnSubThreadSingle(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The flags are reset on each submit so that results from an earlier
                        // attempt cannot count.
                        mUploadPosImgSucc = false;
                        mUploadNegImgSucc = false;
                        mUploadImgFailed = false;
                        if (mPositiveBm != null) {
                            upLoadImg(Bitmap2StrByBase64(mPositiveBm), true);
                        }
                        if (mNegativeBm != null) {
                            upLoadImg(Bitmap2StrByBase64(mNegativeBm), false);
                        }
                        // 等待两张图片都上传成功
                        while (!mUploadNegImgSucc || !mUploadPosImgSucc) {
                            if (mUploadImgFailed) {
                                return;
                            }
                            Thread.sleep(1000);
                        }
                        // Add or edit is chosen by the check state from setInfo; for example, a
                        // record loaded with state 2 is sent as an edit.
                        if (mCheckTypeId == 1 || mCheckTypeId == 0) {
                            addCertification();
                        } else {
                            editCertification();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }
            });

        } else {
            ToastUtils.showShortToast(this, "没设置图片或图片设置失败,可尝试更换图片上传方式重试");
        }
    }

    /**
     * 上传图片
     */
    public void upLoadImg(String base64Str, final boolean isFront) {
        // The Base64 image goes in the HeadUrl field, and Sgin is computed from the map after that
        // field is added.
        Map<String, String> upLoadImg = new HashMap<>();
        upLoadImg.put("HeadUrl", base64Str);
        upLoadImg.put("Sgin", EncryUrl.getEncryptionParams(upLoadImg));
        MyApplication.httpUtils.uploadImg(upLoadImg).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                // A null response, an HTTP error, a missing body or a body that reports failure
                // all set the failure flag; a message from the server is shown only when the body
                // reports failure.
                if (response == null || !response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    mUploadImgFailed = true;
                    if (response != null && response.body() != null && !response.body().isSuccess()) {
                        ToastUtils.showShortToast(DrivingAuthentiActivity.this, response.body().getMsg());
                        dismissDialog();
                    } else {
                        dismissDialog();
                    }
                } else {
                    String url = response.body().getResultData();
                    // An empty or missing URL in a successful reply also counts as a failure, so
                    // the polling loop does not wait forever.
                    if (url != null && !url.isEmpty()) {
                        if (isFront) {
                            mPositiveUrl = url;
                            mUploadPosImgSucc = true;
                        } else {
                            mNegativeUrl = url;
                            mUploadNegImgSucc = true;
                        }
                    } else {
                        mUploadImgFailed = true;
                        dismissDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                // A network failure also sets the failure flag, which ends the polling loop on its
                // next check.
                mUploadImgFailed = true;
                dismissDialog();
                ToastUtils.showShortToast(DrivingAuthentiActivity.this, "图片上传失败,请重试");
                LogUtils.e("UploadImg", "DrivAuth onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * 获取图片占用的字节数
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Byte size by platform level: allocation count from API 19, byte count from API 12,
        // otherwise row bytes times height.
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * bitmap转为base64
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = null;
        byte[] bytes = null;
        try {
            bos = new ByteArrayOutputStream();
            // JPEG quality falls as the in-memory size grows: up to 2 MiB uses 100, up to 8 MiB
            // uses 70, up to 15 MiB uses 40, and anything larger uses 10. For example, a 1080x1920
            // ARGB_8888 bitmap is 8,294,400 bytes, which is just under 8,388,608, so it is sent at
            // 70.
            if (getBitmapSize(bit) <= 2 * 1024 * 1024) {//100%
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (getBitmapSize(bit) <= 8 * 1024 * 1024) {//70%
                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            } else if (getBitmapSize(bit) <= 15 * 1024 * 1024) {//40%
                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            } else {//10%
                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos);
            }
            bytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // DEFAULT flags put line breaks in the Base64 output, and that text is what upLoadImg
        // sends.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 添加作证
     */
    public void addCertification() {
        // Fuid and Fsbm come from saved preferences, defaulting to 0 and an empty string; the
        // other values are read from the form when the call is made, after both uploads have
        // finished.
        Map<String, String> addcertification = new HashMap<>();
        addcertification.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        addcertification.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        addcertification.put("CardNo", mEtDriverIDCard.getText().toString());
        addcertification.put("DriverName", mEtDriverName.getText().toString());
        addcertification.put("TheLicensingTime", mTvGetDriverLicenseDate.getText().toString());
        // The class text goes through changeQuasi, so "b2" is sent as 5 and any unknown text as 7.
        addcertification.put("QuasiType", changeQuasi(mEtDriverQuasitype.getEditableText().toString().trim()) + "");
        addcertification.put("DriverImg", mPositiveUrl);
        addcertification.put("Dr_TravelImg", mNegativeUrl);
        // Sgin is computed from the map as filled so far, so it has to be the last entry added.
        addcertification.put("Sgin", EncryUrl.getEncryptionParams(addcertification));

        MyApplication.httpUtils.drivingCardAdd(addcertification).enqueue(new Callback<AuthentiCardBean>() {
            @Override
            public void onResponse(Call<AuthentiCardBean> call, Response<AuthentiCardBean> response) {
                // The dialog is closed on every reply before the result is checked.
                dismissDialog();
                if (response == null || !response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    if (response != null && response.body() != null) {
                        ToastUtils.showShortToast(DrivingAuthentiActivity.this, response.body().getMsg());
                    }
                    LogUtils.e("driv auth Act", "addCertification null or not success");
                } else {
                    // Only a successful add shows the server message and closes the screen; a
                    // failure keeps the form open for another try.
                    ToastUtils.showShortToast(DrivingAuthentiActivity.this, response.body().getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AuthentiCardBean> call, Throwable t) {
                dismissDialog();
                LogUtils.e("driv auth Act", "DrivAuth onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 修改作证
     */
    public void editCertification() {
        // Sends the same fields and signature order as addCertification, but to the edit endpoint;
        // chosen when mCheckTypeId is neither 0 nor 1.
        Map<String, String> editcertification = new HashMap<>();

        editcertification.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        editcertification.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        editcertification.put("CardNo", mEtDriverIDCard.getText().toString());
        editcertification.put("DriverName", mEtDriverName.getText().toString());
        editcertification.put("TheLicensingTime", mTvGetDriverLicenseDate.getText().toString());
        editcertification.put("QuasiType", changeQuasi(mEtDriverQuasitype.getEditableText().toString().trim()) + "");
        editcertification.put("DriverImg", mPositiveUrl);
        editcertification.put("Dr_TravelImg", mNegativeUrl);
        editcertification.put("Sgin", EncryUrl.getEncryptionParams(editcertification));
        MyApplication.httpUtils.drivingCardEdit(editcertification).enqueue(new Callback<AuthentiCardBean>() {
            @Override
            public void onResponse(Call<AuthentiCardBean> call, Response<AuthentiCardBean> response) {
                dismissDialog();
                if (response == null || !response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    // A body that reports failure shows its message; other failures are only
                    // logged.
                    if (response != null && response.body() != null && !response.body().isSuccess()) {
                        ToastUtils.showShortToast(DrivingAuthentiActivity.this, response.body().getMsg());
                    } else {
                        LogUtils.e("driv auth Act", "editCertification null or not succ");
                    }
                } else {
                    ToastUtils.showShortToast(DrivingAuthentiActivity.this, response.body().getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AuthentiCardBean> call, Throwable t) {
                dismissDialog();
                LogUtils.e("driv auth Act", "editCertification DrivAuth onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * 设置个人认证信息
     */
    private void setInfo() {
        Map<String, String> getInfo = new HashMap<>();
        getInfo.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        getInfo.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        getInfo.put("Sgin", EncryUrl.getEncryptionParams(getInfo));
        MyApplication.httpUtils.getDrivingCard(getInfo).enqueue(new Callback<GetDrivingCardBean>() {
            @Override
            public void onResponse(Call<GetDrivingCardBean> call, Response<GetDrivingCardBean> response) {
                // Any missing layer, an HTTP error or a body that reports failure leaves the form
                // blank and mCheckTypeId at 0, so a later submit is sent as an add.
                if (response == null || response.body() == null || response.body().getResultData() == null
                        || !response.isSuccessful() || !response.body().isSuccess()) {
                    LogUtils.e("DrivAuth getDrivingCard setInfo", "null or not success");
                } else {
                    GetDrivingCardBean.ResultDataBean ResultData = response.body().getResultData();
                    mDriverName = ResultData.getDriverName();
                    mCardNo = ResultData.getCardNo();
                    //审核状态，决定提交时新增还是修改
                    mCheckTypeId = ResultData.getCheckTypeId();
                    mQuasiType = ResultData.getQuasiType();
                    mTheLicensingTime = ResultData.getTheLicensingTime();

                    mEtDriverName.setText(mDriverName);
                    mEtDriverIDCard.setText(mCardNo);
                    // The stored numeric class is turned into text; for example, 4 shows "B1" and
                    // any code outside 1 to 6 shows "C2".
                    mEtDriverQuasitype.setText(changeQuasi(mQuasiType));
                    mTvGetDriverLicenseDate.setText(mTheLicensingTime);
                    mDriverImg = ResultData.getDriverImg();
                    // Saved photos are loaded by relative path under the server host, only into
                    // the image views; the bitmap fields stay null.
                    if (mDriverImg != null && !mDriverImg.isEmpty()) {
                        GlideLoadUtils.getInstance().glideLoad(DrivingAuthentiActivity.this,
                                "http://www.app-host.example/" + mDriverImg, mIvPositive);
                    }
                    mDr_travelImg = ResultData.getDr_TravelImg();
                    if (mDr_travelImg != null && !mDr_travelImg.isEmpty()) {
                        GlideLoadUtils.getInstance().glideLoad(DrivingAuthentiActivity.this,
                                "http://www.app-host.example/" + mDr_travelImg, mIvNegative);
                    }

                    // The picker is set up only here, after a successful fetch; if the fetch fails
                    // it opens with its default range.
                    initGetDrivingAuthentiDate();
                }
            }

            @Override
            public void onFailure(Call<GetDrivingCardBean> call, Throwable t) {
                LogUtils.e("DrivAuth getDrivingCard setInfo", "onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * 选择图片的弹出框
     */
    private void switchAvatar() {
        // A new view and popup are built on every tap, replacing the previous mPopAvatar.
        mViewAvatar = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar,
                null);
        mPopAvatar = new PopupWindow(mViewAvatar, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopAvatar.setAnimationStyle(R.style.shareAnimation);
        mPopAvatar.setFocusable(true);
        // On dismiss the background alpha goes back to fully opaque; backgroundAlpha belongs to
        // the base class.
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopAvatar.showAtLocation(mViewAvatar, Gravity.BOTTOM, 0, 0);
        // Buttons are wired after the popup is shown; each handler dismisses the popup before it
        // acts.
        initPopAvatarButton(mViewAvatar);
    }

    /**
     * 为弹出窗口实现监听类
     */
    private void initPopAvatarButton(View view) {
        TextView btn_take_photo = (TextView) view.findViewById(R.id.tv_camera);
        TextView btn_pick_photo = (TextView) view.findViewById(R.id.tv_album);
        TextView btn_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // 添加事件监听器
        btn_pick_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
                selectFromAlbum();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
            }
        });
        btn_take_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
                // Runtime permission checks are only needed from API 23, so older versions go
                // straight to the camera.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {
                    permissionForM();
                }
            }
        });
    }


    /**
     * 初始化领取驾驶证日期选择器
     */
    private void initGetDrivingAuthentiDate() {
        //领取时间选择器
        getCarLicenceDate.setTitle("领取驾驶证日期");
        //设置年份范围
        getCarLicenceDate.setRange(1990, Calendar.getInstance().get(Calendar.YEAR));
        //设置当前选择的时间
        getCarLicenceDate.setTime(new Date());
        getCarLicenceDate.setCyclic(false);//设置是否循环滚动
        getCarLicenceDate.setCancelable(true);//设置是否可取消
    }

    /**
     * 弹出选择驾驶证获取日期
     */
    private void showGetDrivingAuthentiDate() {
        getCarLicenceDate.show();
        // The listener is replaced on every open; the chosen date is written in yyyy.MM.dd form,
        // so 7 March 2015 becomes "2015.03.07".
        getCarLicenceDate.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                mTvGetDriverLicenseDate.setText(dateFormat.format(date));
            }
        });
    }

    /**
     * 准驾车型
     */
    public String changeQuasi(int type) {
        String data;
        // Codes 1 to 6 map to A1, A2, A3, B1, B2 and C1; anything else, including 7 and 0, maps to
        // C2.
        switch (type) {
            case 1:
                data = "A1";
                break;
            case 2:
                data = "A2";
                break;
            case 3:
                data = "A3";
                break;
            case 4:
                data = "B1";
                break;
            case 5:
                data = "B2";
                break;
            case 6:
                data = "C1";
                break;
            default:
                data = "C2";
                break;
        }
        return data;
    }

    /**
     * Reverse of the int version: it accepts upper or lower case for A1 to C1, and any other text,
     * including C2 and an empty string, gives 7. The input is the trimmed field text, so it is not
     * null there.
     */
    public int changeQuasi(String type) {
        int data = 1;
        switch (type) {
            case "A1":
            case "a1":
                data = 1;
                break;
            case "a2":
            case "A2":
                data = 2;
                break;
            case "a3":
            case "A3":
                data = 3;
                break;
            case "b1":
            case "B1":
                data = 4;
                break;
            case "b2":
            case "B2":
                data = 5;
                break;
            case "c1":
            case "C1":
                data = 6;
                break;
            default:
                data = 7;
                break;
        }
        return data;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open progress dialog so it does not outlive the activity.
        dismissDialog();
        //释放glide
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        // Each bitmap is recycled only if it exists and has not been recycled already.
        if (mNegativeBm != null && !mNegativeBm.isRecycled()) {
            mNegativeBm.recycle();
        }
        if (mPositiveBm != null && !mPositiveBm.isRecycled()) {
            mPositiveBm.recycle();
        }
    }
}
