/*
 * Collects a user's real-name identity data (name, sex, ID number and pictures of both sides of an
 * ID card) and submits it to the server. initView calls setInfo, which fills the form from any
 * stored record and keeps its check type id. Tapping a card picture opens a bottom popup for
 * camera or album, and the chosen bitmap goes to the front or back slot according to mIsFront.
 * Submit validates the form, then on a background thread uploads both bitmaps through upLoadImg
 * and waits on shared volatile flags before calling addCertification or editCertification.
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
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GetRnameIdCard;
import com.belvabex.xindi.model.RnameIdCardAdd;
import com.belvabex.xindi.model.RnameIdCardEdit;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.Validator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Methods not declared here, such as titleBarStatus, showDialog, dismissDialog and
 * backgroundAlpha, are inherited through BaseActivity.
 */
public class RealNameCertificationActivity extends BaseActivity {

    @BindView(R.id.act_realname_et_name)
    EditText etName;
    @BindView(R.id.act_realname_tv_reason)
    TextView tvReason;
    @BindView(R.id.act_realname_rb_man)
    RadioButton rbMan;
    @BindView(R.id.act_realname_rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.act_realname_et_certification_num)
    EditText etCertification;
    @BindView(R.id.act_realname_iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.act_realname_iv_negative)
    ImageView mIvNegative;
    @BindView(R.id.act_realname_bt_submit)
    Button btSubmit;
    /**
     * Server-side paths of the front and back pictures. setInfo fills them from the stored record,
     * and upLoadImg replaces them with the paths the upload returns; addCertification and
     * editCertification send them as FrontImg and InverseImg.
     */
    private String mPositiveUrl, mNegativeUrl;
    /**
     * True while the front picture is being chosen, false for the back. The picture clicks set it
     * before the popup opens and the result handlers read it, so it must not change between those
     * two moments.
     */
    private boolean mIsFront;
    /**
     * 1 after the man button, 0 after the woman button, and sent as Sex; isChecked turns true on
     * either click, and submit refuses while it is false.
     */
    private int sex;
    private boolean isChecked;
    /**
     * Set by upLoadImg on success and cleared before each submit; the submit thread waits for both.
     */
    private volatile boolean mUploadPosImgSucc, mUploadNegImgSucc;
    /**
     * Set by upLoadImg when an upload fails; the submit thread then stops waiting.
     */
    private volatile boolean mUploadImgFail;
    /**
     * Decoded pictures from camera or album; submit requires both to be non-null before it encodes
     * and uploads them.
     */
    private Bitmap mPositiveBm, mNegativeBm;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_FROM_ALBUM = 2;
    /**
     * Permission request code that selectFromAlbum uses for the storage request. It equals
     * SELECT_PIC_BY_TACK_PHOTO, but permission results and activity results arrive through
     * separate callbacks, so the two do not meet.
     */
    public static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int CROP_PICTURE = 3;
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    /**
     * File the camera is told to write to, named from the current chat user and the current time
     * in milliseconds with a .png suffix; onActivityResult decodes it when the content URI yields
     * no bitmap.
     */
    private File mCameraFile;
    /**
     * Content URI for mCameraFile. It is assigned only on API 24 and up, so on older versions it
     * stays null and the photo is read from the file.
     */
    private Uri mPhotoUri;
    private PopupWindow mPopAvatar;
    /**
     * Check type id from the stored record, 0 unless setInfo succeeded. A value of 0 or 1 makes
     * submit add a record, any other value makes it edit, and 3 with a non-empty reason shows that
     * reason.
     */
    private int mCheckTypeId;
    /**
     * Reason text from the stored record; each "|" in it becomes a line break when shown.
     */
    private String reason;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_certification;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("实名认证", "", 0, View.GONE, View.GONE);
        setInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    /**
     * Fetches the user's stored identity record and fills the form from it. Fuid and Fsbm come
     * from SpUtils, defaulting to 0 and an empty string when nothing is stored.
     */
    public void setInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        // Sgin is put after Fuid and Fsbm so that getEncryptionParams receives a map that already
        // holds both.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getRnameIdCard(map).enqueue(new Callback<GetRnameIdCard>() {
            @Override
            public void onResponse(Call<GetRnameIdCard> call, Response<GetRnameIdCard> response) {

                // The form is filled only when the response, its body, the body's success flag and
                // the HTTP status all pass. Otherwise a log line is written and the form keeps its
                // current contents.
                if (response != null && response.body() != null && response.body().isSuccess() && response.isSuccessful()) {
                    reason = response.body().getResultData().getReason() ;
                    GetRnameIdCard.ResultDataBean resultData = response.body().getResultData();
                    etName.setText(resultData.getRealName());
                    etCertification.setText(resultData.getIdCard());
                    mPositiveUrl = resultData.getFrontImg();
                    mNegativeUrl = resultData.getInverseImg();
                    // A non-empty stored path is shown by adding a fixed host prefix and loading
                    // it through the Glide helper; an empty path leaves the view unchanged.
                    if (!TextUtils.isEmpty(mPositiveUrl))
                        GlideLoadUtils.getInstance().glideLoad(RealNameCertificationActivity.this, "https://www.server.example/" + mPositiveUrl, mIvPositive);
                    if (!TextUtils.isEmpty(mNegativeUrl))
                        GlideLoadUtils.getInstance().glideLoad(RealNameCertificationActivity.this, "https://www.server.example/" + mNegativeUrl, mIvNegative);
                    mCheckTypeId = resultData.getCheckTypeId();
                    // performClick runs the bound onClick handler, so it also sets isChecked and
                    // sex: a value equal to "男" gives sex 1, and any other value gives sex 0.
                    if(resultData.getSex().equals("男"))
                        rbMan.performClick();
                    else rbWoman.performClick();

                    // For example, check type 3 with the reason "a|b" shows an empty line, then
                    // "a", then "b"; any other case hides the reason box.
                    if (mCheckTypeId == 3 && reason != null && !reason.isEmpty()) {
                        tvReason.setText("\n" + reason.replace("|", "\n"));
                        tvReason.setVisibility(View.VISIBLE);
                    } else {
                        tvReason.setVisibility(View.GONE);
                    }
                } else {
                    LogUtils.e("RealName setInfo", "null or not success");
                }

            }

            @Override
            public void onFailure(Call<GetRnameIdCard> call, Throwable t) {
                // A network failure here calls the logout helper with this activity, in addition
                // to logging.
                MarkLoginOutUtil.getInstance().loginOut(RealNameCertificationActivity.this);
                LogUtils.e("RealName setInfo", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * One ButterKnife handler serves submit, the two sex buttons and the two card pictures.
     */
    @OnClick({R.id.act_realname_bt_submit, R.id.act_realname_rb_man, R.id.act_realname_rb_woman, R.id.act_realname_iv_positive, R.id.act_realname_iv_negative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_realname_bt_submit:
                // Checks run in this order and stop at the first failure with a toast: empty name,
                // empty ID number, no sex chosen, ID number rejected by Validator.isIDCard, then a
                // missing picture. The upload starts only when all of them pass.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(getApplication(), "姓名不能为空", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(etCertification.getText().toString())) {
                    Toast.makeText(getApplication(), "身份证号不能为空", Toast.LENGTH_LONG).show();
                } else if (!isChecked) {
                    Toast.makeText(getApplication(), "性别不能为空", Toast.LENGTH_LONG).show();
                } else if (!Validator.isIDCard(etCertification.getText().toString())) {
                    Toast.makeText(getApplication(), "请输入有效的身份证号", Toast.LENGTH_LONG).show();
                } else if (mPositiveBm == null || mNegativeBm == null) {
                    ToastUtils.showShortToast(this, "没设置图片或图片设置失败,可尝试更换图片上传方式重试");
                } else {
                    // The loading dialog opened here is closed by whichever path ends the flow: a
                    // failed upload in upLoadImg, an interrupt below, or the callback of
                    // addCertification or editCertification.
                    showDialog(this);
                    // The whole sequence runs off the main thread because the wait loop sleeps;
                    // encoding, uploading, waiting and submitting all happen on this one runnable.
                    ThreadUtils.runOnSubThreadSingle(new Runnable() {
                        @Override
                        public void run() {
                            // The three flags are cleared before either upload is enqueued, so a
                            // result left over from an earlier submit cannot end the wait early.
                            try {
                                //图片上传
                                mUploadPosImgSucc = false;
                                mUploadNegImgSucc = false;
                                mUploadImgFail = false;
                                // Each bitmap is compressed and encoded on this thread. upLoadImg
                                // only enqueues its request, so both uploads can be in flight at
                                // the same time.
                                if (mPositiveBm != null) {
                                    String posb64 = Bitmap2StrByBase64(mPositiveBm);
                                    upLoadImg(posb64, true);
                                }
                                if (mNegativeBm != null) {
                                    String negb64 = Bitmap2StrByBase64(mNegativeBm);
                                    upLoadImg(negb64, false);
                                }
                                // Both flags are set only in upLoadImg's success path, on the
                                // callback thread, so this loop polls once a second until both
                                // image URLs have come back or an upload fails. Add or edit runs
                                // only after both, so FrontImg and InverseImg carry the new server paths.
                                while (!mUploadNegImgSucc || !mUploadPosImgSucc) {
                                    if (mUploadImgFail) {
                                        return;
                                    }
                                    Thread.sleep(1000);
                                }
                                //图片上传成功后，添加实名认证信息
                                if(mCheckTypeId == 0 || mCheckTypeId == 1) {
                                    addCertification();
                                } else {
                                    editCertification();
                                }
                            } catch (InterruptedException e) {
                                // An interrupt during the sleep ends the flow here, closing the
                                // dialog without sending the record.
                                e.printStackTrace();
                                dismissDialog();
                            }
                        }
                    });
                }
                break;
            case R.id.act_realname_rb_man:
                isChecked = true;
                sex = 1;
                break;
            case R.id.act_realname_rb_woman:
                isChecked = true;
                sex = 0;
                break;
            case R.id.act_realname_iv_positive:
                mIsFront = true;
                switchAvatar();
                break;
            case R.id.act_realname_iv_negative:
                mIsFront = false;
                switchAvatar();
                break;
            default:
                break;

        }
    }

    /**
     * Sends the form and the two uploaded picture paths as a new record. The name and ID number
     * are trimmed, and Sgin is put last so it is computed over every other entry.
     */
    public void addCertification() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sex", sex + "");
        map.put("TrueName", etName.getText().toString().trim());
        map.put("IdCard", etCertification.getText().toString().trim());
        map.put("FrontImg", mPositiveUrl);
        map.put("InverseImg", mNegativeUrl);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.rNameIdCardAdd(map).enqueue(new Callback<RnameIdCardAdd>() {
            @Override
            public void onResponse(Call<RnameIdCardAdd> call, Response<RnameIdCardAdd> response) {
                // The dialog is closed first in every branch. On success the server message is
                // toasted and the activity finishes; on a reported failure the message is toasted
                // and the form stays open for another try; with no body only a log line is
                // written.
                dismissDialog();
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                    finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()){
                    ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                } else{
                    LogUtils.e("rNameIdCardAdd","null");
                }
            }

            @Override
            public void onFailure(Call<RnameIdCardAdd> call, Throwable t) {
                dismissDialog();
                LogUtils.e("RnameIdCardAdd", t.getMessage());
            }
        });

    }

    /**
     * Builds the same request as addCertification but sends it to the edit endpoint, used when the
     * check type id is neither 0 nor 1; the response is handled the same way.
     */
    public void editCertification() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sex", sex + "");
        map.put("TrueName", etName.getText().toString().trim());
        map.put("IdCard", etCertification.getText().toString().trim());
        map.put("FrontImg", mPositiveUrl);
        map.put("InverseImg", mNegativeUrl);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.rNameIdCardEdit(map).enqueue(new Callback<RnameIdCardEdit>() {
            @Override
            public void onResponse(Call<RnameIdCardEdit> call, Response<RnameIdCardEdit> response) {
                dismissDialog();
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                    finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()){
                    ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                } else{
                    LogUtils.e("RealNameAct","editCertification null");
                }
            }

            @Override
            public void onFailure(Call<RnameIdCardEdit> call, Throwable t) {
                dismissDialog();
                LogUtils.e("RealNameAct", "editCertification onFailure:" + t.getMessage());
            }
        });
    }

    //弹出底部pop
    private void switchAvatar() {
        // A new popup is built on each picture tap, so mPopAvatar always refers to the latest one;
        // each option's listener dismisses it before acting.
        View viewAvatar = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar, null);
        mPopAvatar = new PopupWindow(viewAvatar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopAvatar.setAnimationStyle(R.style.shareAnimation);
        // A focusable popup receives touches and the back key, so it can be closed without
        // choosing an option.
        mPopAvatar.setFocusable(true);
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Shown along the bottom edge of the window; whichever way it closes, the dismiss listener
        // calls backgroundAlpha(1f).
        mPopAvatar.showAtLocation(viewAvatar, Gravity.BOTTOM, 0, 0);
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        TextView tvCamera = viewAvatar.findViewById(R.id.tv_camera);
        TextView tvAlbum = viewAvatar.findViewById(R.id.tv_album);
        TextView tvCancel = viewAvatar.findViewById(R.id.tv_cancel);
        tvAlbum.setOnClickListener(new View.OnClickListener() { //从相册中选择
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
                selectFromAlbum();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() { //拍一张
            @Override
            public void onClick(View v) {
                mPopAvatar.dismiss();
                // From API 23 on, permissionForM checks camera and storage permissions first, and
                // takePhoto runs either there or after a grant.
                if (android.os.Build.VERSION.SDK_INT < 23) { //6.0以前的版本，不用动态权限申请
                    takePhoto();
                } else {
                    permissionForM();
                }
            }
        });
    }

    private void selectFromAlbum() {
        //判断存储权限
        int checkPermission = ContextCompat.checkSelfPermission(RealNameCertificationActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission is needed to read the picked image path; a first tap requests it, and
        // the picker opens once it is granted.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) { //无权限
            ActivityCompat.requestPermissions(RealNameCertificationActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA_CODE);
        } else {
            Intent intent;
            // Below API 19 the generic content picker is restricted to image/png; from 19 on the
            // media store image picker is used. Either way the result returns as
            // SELECT_PIC_FROM_ALBUM.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/png");
            } else {
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, SELECT_PIC_FROM_ALBUM);
        }
    }

    //拍一张
    private void takePhoto() {
        // Without external storage there is nowhere to write the photo, so a toast is shown and
        // the camera is not started.
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.sd_card_does_not_exist));
            return;
        } else {
            try {//使手机照片目录下产生相应文件
                // mkdirs creates the image directory if it is missing. Any exception while
                // building the file or URI or starting the camera is caught below and turned into
                // a toast that suggests the album.
                mCameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                        + System.currentTimeMillis() + ".png");
                if (mCameraFile.getParentFile() != null)
                    mCameraFile.getParentFile().mkdirs();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent intent8 = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The FileProvider shares mCameraFile with the camera, so the camera writes into
                    // it. That is what lets onActivityResult fall back to decoding the file when the
                    // stream yields nothing.
                    mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
                    intent8.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                    startActivityForResult(intent8, SELECT_PIC_BY_TACK_PHOTO);
                } else {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), SELECT_PIC_BY_TACK_PHOTO);
                }
            } catch (Exception e) {
                ToastUtils.showShortToast(this, "无法设置图片或图片设置失败,可尝试从相册选择上传重试");
                LogUtils.e("RealName Act","takePhoto Exception:"+e.getMessage());
            }
        }
    }

    /**
     * Opens the camera only when camera, write-storage and read-storage permissions are all held.
     * Otherwise it requests all three under PERMISSIONS_FOR_TAKE_PHOTO, and
     * onRequestPermissionsResult calls takePhoto after a grant.
     */
    private void permissionForM() {
        // 先判断有没有调用摄像头权限
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
        boolean hasWritePermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        boolean hasReadPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if (hasCameraPermission && hasWritePermission && hasReadPermission) {
            takePhoto();   //拥有权限，直接调起相机拍照
        } else { //没有权限，申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSIONS_FOR_TAKE_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is REQUEST_PERMISSION_CAMERA_CODE, which selectFromAlbum uses for the storage
        // request: a grant opens the album. A grant for PERMISSIONS_FOR_TAKE_PHOTO opens the camera.
        if (grantResults.length >= 1) {
            // Only the first result is checked, which belongs to the first permission requested:
            // storage for the album code, camera for the photo code. An empty result array, as
            // when the request is cancelled, does nothing.
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) { // 用户同意使用权限
                if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) selectFromAlbum();
                else if (requestCode == PERMISSIONS_FOR_TAKE_PHOTO) takePhoto();
            } else { // 用户不同意，向用户展示该权限作用
                ToastUtils.showShortToast(this, "未开启相机权限,请开启权限后再操作!");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both bitmaps and both views unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PIC_BY_TACK_PHOTO: // 拍照
                try {
                    Bitmap bitmap = null;
                    // With a content URI the photo is first decoded from a stream the resolver
                    // opens, closed by try-with-resources. A null bitmap, or no URI at all, falls
                    // through to decoding mCameraFile by path.
                    if(mPhotoUri != null) {
                        try (InputStream in = getContentResolver().openInputStream(mPhotoUri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    }
                    if (bitmap != null) {
                        if (mIsFront) {
                            mPositiveBm = bitmap;
                            mIvPositive.setImageBitmap(mPositiveBm);
                        }
                        else {
                            mNegativeBm = bitmap;
                            mIvNegative.setImageBitmap(mNegativeBm);
                        }
                    }
                    else {
                        // Reads the file the camera was told to write to; if it does not exist,
                        // the user is asked to retry or to pick from the album.
                        if (mCameraFile != null && mCameraFile.exists()) {
                            if (mIsFront) {
                                mPositiveBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                                mIvPositive.setImageBitmap(mPositiveBm);
                            }
                            else {
                                mNegativeBm = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                                mIvNegative.setImageBitmap(mNegativeBm);
                            }
                        }
                        else {
                            Toast.makeText(this, "拍照失败,请重试或从相册选择图片上传", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException e) {
                    // An IOException from opening the stream is only printed, and the slot keeps
                    // its earlier bitmap because the assignment is never reached.
                    e.printStackTrace();
                }
                break;
            case SELECT_PIC_FROM_ALBUM: //从相册中选择
                // Turns the picked URI into a file path by reading the media store DATA column of
                // the first row. A null, empty or "null" path shows a cannot-find toast instead of
                // decoding.
                String thePath = "";
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        thePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    if (thePath == null || thePath.isEmpty() || thePath.equals("null")) {
                        //找不到本地图片地址
                        Toast result = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                        result.setGravity(Gravity.CENTER, 0, 0);
                        result.show();
                    } else {
                        displayImage(thePath);
                    }
                } else { //弹出一些文件管理软件,再次尝试读取路径
                    uri = data.getData();
                    File file = new File(uri.getPath());
                    if (!file.exists()) {
                        //找不到本地图片地址
                        Toast result = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                        result.setGravity(Gravity.CENTER, 0, 0);
                        result.show();
                    } else {
                        displayImage(file.getAbsolutePath());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the file at full size into the front or back slot according to mIsFront and updates
     * the matching view. If decoding yields null, neither slot nor view changes.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                if (mIsFront) {
                    mPositiveBm = bitmap;
                    mIvPositive.setImageBitmap(mPositiveBm);
                }
                else {
                    mNegativeBm = bitmap;
                    mIvNegative.setImageBitmap(mNegativeBm);
                }
            }
        } else {
            ToastUtils.showShortToast(this, "设置图片路径失败");
        }
    }

    /**
     * Starts the system crop action for the given image with a 3:2 aspect, a 400 by 300 output and
     * the result returned inside the intent, under request code CROP_PICTURE.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//表示发送的是可裁剪的
        intent.putExtra("aspectX", 3);//X方向上的比例
        intent.putExtra("aspectY", 2);//Y方向上的比例
        intent.putExtra("outputX", 400);//裁剪区的宽
        intent.putExtra("outputY", 300);//裁剪区的高
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PICTURE);
    }

    //获取Bitmap的大小
    public static int getBitmapSize(Bitmap bitmap) {
        // Returns the bitmap's memory size in bytes using the best call the API level offers:
        // allocation size from 19, byte count from 12, otherwise row bytes times height. A fresh
        // 1000 by 500 ARGB_8888 bitmap gives 1000 * 4 * 500 = 2,000,000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //API 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {//API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();//earlier version
    }

    /**
     * 将图片进行压缩，并且生成base64字符串
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] bytes = null;
        try {
            // JPEG quality drops as memory size grows: up to 2 MiB (2,097,152 bytes) gives 100, up
            // to 8 MiB gives 70, up to 15 MiB gives 40, and anything larger gives 10. A
            // 2,000,000-byte bitmap is saved at 100; a 4000 by 3000 ARGB_8888 one (48,000,000
            // bytes) is saved at 10.
            if (getBitmapSize(bit) <= (2 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 将bitmap按100%静置  在内存中
            } else if (getBitmapSize(bit) <= (8 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            } else if (getBitmapSize(bit) <= (15 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            } else {
                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos);
            }
            bytes = bos.toByteArray();//以bytes数组返回
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT wraps the output into lines, so the string sent as HeadUrl contains
        // newline characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 图片上传
     */
    public void upLoadImg(String str, final boolean isFront) {
        // Uploads one base64 picture as HeadUrl and reports the result only through fields. On
        // success the returned path goes to mPositiveUrl or mNegativeUrl according to isFront, and
        // the matching flag is set for the submit thread's wait loop.
        Map<String, String> map = new HashMap<>();
        map.put("HeadUrl", str);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.uploadImg(map).enqueue(new Callback<UploadImg>() {
            @Override
            public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                // imgUrl is read before the success check so that a successful response with no
                // path can be detected inside the success branch.
                String imgUrl = response != null && response.body() != null ? response.body().getResultData() : null;
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (imgUrl != null){
                        if(isFront){
                            mPositiveUrl = imgUrl;
                            mUploadPosImgSucc = true;
                        }
                        else{
                            mNegativeUrl = imgUrl;
                            mUploadNegImgSucc = true;
                        }
                    } else {
                        // A successful response with no path counts as a failure: the flag ends
                        // the submit thread's wait without sending the record, and the server
                        // message is shown.
                        mUploadImgFail = true;
                        dismissDialog();
                        ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    // A failure reported by the server shows its message and sets the flag that
                    // stops the wait.
                    mUploadImgFail = true;
                    ToastUtils.showShortToast(RealNameCertificationActivity.this, response.body().getMsg());
                    dismissDialog();
                } else {
                    // Any other outcome, such as an HTTP error status or a missing body, also sets
                    // the failure flag and closes the dialog, without a message.
                    mUploadImgFail = true;
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<UploadImg> call, Throwable t) {
                // A transport failure sets the same flag, so the waiting submit thread returns on
                // its next one-second check.
                mUploadImgFail = true;
                dismissDialog();
                ToastUtils.showShortToast(RealNameCertificationActivity.this, "图片上传失败,请重试");
                LogUtils.e("UploadImg", "DrivAuth onFailure:" + t.getMessage());
            }
        });
    }
}
