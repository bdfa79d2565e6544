/*
 * Drives editing of a group's profile: choosing a new avatar from the camera or the album,
 * previewing it through the view, and sending the edited fields to the server. switchAvatar opens
 * a popup whose choices check permissions and start the camera or the picker. The host activity
 * must pass its results to onActivityResult, which sets mCameraFile and mSelectPicSuccess. submit
 * reads that flag to either send the edit with the existing avatar URL, or first upload the picked
 * image as Base64 and send the edit with the URL the server returns. Results reach the view as
 * submitEditSucc, establishFail or a preview call.
 */
package com.belvabex.xindi.ui.presenter;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.vilyever.resource.Resource;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.RenameGroupNameBean;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.ui.view.EditGroupInfoView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditGroupInfoPresenter implements IBasePresenter<EditGroupInfoView> {

    /**
     * Request code for the camera activity; selectFromAlbum also uses it when requesting storage
     * permission.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_FROM_ALBUM = 2;
    private static final int CROP_PICTURE = 3;
    /**
     * Request code for the combined camera and storage permission prompt in permissionForM.
     */
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    private EditGroupInfoView view;
    private Bitmap mBitmap;
    /**
     * Image to upload: the camera's output target, or the album file found in onActivityResult.
     * uploadImg decodes it, and it is non-null whenever mSelectPicSuccess is true.
     */
    private File mCameraFile;
    private String mOriginHeadurl;
    /**
     * Set only by onActivityResult; true makes submit upload mCameraFile first. Nothing here
     * resets it after a submit, so a later submit uploads the same file again.
     */
    private boolean mSelectPicSuccess;
    /**
     * Copies of the last submitted values, written by submitEditInfo before it builds the request;
     * headUrl holds the URL returned by the upload.
     */
    private String headUrl, maxUser, groupId, id, groupName, desc, address, lon, lat, isPublic;
    private BaseMVPActivity mBaseActivity;
    private PopupWindow mPopAvatar;
    private View mViewAvatar;
    private Uri photoUri;

    public EditGroupInfoPresenter(BaseMVPActivity baseMVPActivity, EditGroupInfoView view) {
        this.mBaseActivity = baseMVPActivity;
        attachView(view);
    }

    @Override
    public void attachView(EditGroupInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * With no picture chosen, the headUrl argument goes straight into the edit request; otherwise
     * it is not used and the uploaded image's URL takes its place.
     */
    public void submit(int maxUser, String headUrl, String groupId, String id, String groupName, String desc, String address, String lon, String lat) {
        if (!mSelectPicSuccess) {
            mOriginHeadurl = headUrl;
            submitEditInfo(maxUser, mOriginHeadurl, groupId, id, groupName, desc, address, lon, lat);
        } else {
            uploadImg(maxUser, groupId, id, groupName, desc, address, lon, lat);
        }
    }

    /**
     * Shows the progress dialog, then decodes and compresses the image on a background thread
     * through ThreadUtils. The dialog is closed by whichever step ends the chain: the decode
     * failure, a rejected upload, or submitEditInfo's callbacks.
     */
    public void uploadImg(int max, String groupId, String id, String groupName, String desc, String address, String lon, String lat) {
        mBaseActivity.showDialog(mBaseActivity);
        ThreadUtils.runOnSubThreadSingle(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                // decodeFile returns null for a missing or undecodable file; that case is posted
                // to the UI thread, where the dialog and view must be touched, and returns before
                // any request.
                mBitmap = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                if (mBitmap == null) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.dismissDialog();
                            view.establishFail("上传图片失败,请重试");
                        }
                    });
                    return;
                }
                // Here HeadUrl carries the Base64 image itself; in submitEditInfo the same key
                // carries a URL.
                map.put("HeadUrl", Bitmap2StrByBase64(mBitmap));
                map.put("Sgin", EncryUrl.getEncryptionParams(map));
                MyApplication.httpUtils.uploadImg(map).enqueue(new Callback<UploadImg>() {
                    @Override
                    public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                        if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                            // Only a successful reply with a non-empty trimmed URL continues to
                            // submitEditInfo. Every other reply closes the dialog without a view
                            // callback.
                            EditGroupInfoPresenter.this.headUrl = response.body().getResultData().trim();
                            if (EditGroupInfoPresenter.this.headUrl == null || EditGroupInfoPresenter.this.headUrl.isEmpty()) {
                                mBaseActivity.dismissDialog();
                                return;
                            } else {
                                // The dialog stays open here and is closed by submitEditInfo's
                                // callbacks.
                                submitEditInfo(max, EditGroupInfoPresenter.this.headUrl, groupId, id, groupName, desc, address, lon, lat);
                            }
                        } else {
                            mBaseActivity.dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImg> call, Throwable t) {
                        LogUtils.e("EditInfo Pre UploadImg", "onFailure:" + t.getMessage());
                        // A transport failure closes the dialog and reports a retry message.
                        mBaseActivity.dismissDialog();
                        view.establishFail("上传图片失败,请重试");
                    }
                });
            }
        });
    }

    /**
     * Records the arguments in fields, builds the signed request and reports the result to the
     * view; max goes out as its decimal string, so 50 becomes "50".
     */
    private void submitEditInfo(int max, String headUrl, String groupId, String id, String groupName, String desc, String address, String lon, String lat) {
        this.maxUser = "" + max;
        this.groupId = groupId;
        this.id = id;
        this.groupName = groupName;
        this.desc = desc;
        this.address = address;
        this.lon = lon;
        this.lat = lat;
        HashMap<String, String> map = new HashMap<>();
        map.put("HeadUrl", headUrl);
        map.put("Id", this.id);
        map.put("Lat", this.lat);
        map.put("Long", this.lon);
        map.put("Des", this.desc);
        map.put("Address", this.address);
        map.put("GroupId", this.groupId);
        map.put("MaxUsers", this.maxUser);
        map.put("GroupName", this.groupName);
        // Fuid and Fsbm come from stored preferences with defaults; Sgin is put last so it is
        // computed over every other key.
        map.put("Fuid", "" + SpUtils.get(mBaseActivity, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mBaseActivity, "Fsbm", ""));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        LogUtils.e("EditInfo Pre", map.toString());
        MyApplication.httpUtils.editGroupInfo(map).enqueue(new Callback<RenameGroupNameBean>() {
            @Override
            public void onResponse(Call<RenameGroupNameBean> call, Response<RenameGroupNameBean> response) {
                // Every reply closes the dialog first, then picks one outcome: success with the
                // server message, failure with the server message if one is present, or a fixed
                // failure text.
                mBaseActivity.dismissDialog();
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    view.submitEditSucc(response.body().getMsg());
                } else if (response != null && response.body() != null && response.body().getMsg() != null) {
                    view.establishFail(response.body().getMsg());
                } else {
                    view.establishFail("编辑失败,其他错误");
                }
            }

            @Override
            public void onFailure(Call<RenameGroupNameBean> call, Throwable t) {
                mBaseActivity.dismissDialog();
                view.establishFail("编辑失败,请重试");
            }
        });
    }

    /**
     * A new popup is inflated on each call; its dismiss listener sets the activity background
     * alpha back to 1.
     */
    public void switchAvatar() {
        mViewAvatar = LayoutInflater.from(mBaseActivity).inflate(R.layout.popup_change_avatar, null);
        mPopAvatar = new PopupWindow(mViewAvatar, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        mPopAvatar.setAnimationStyle(R.style.shareAnimation);
        mPopAvatar.setFocusable(true);
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBaseActivity.backgroundAlpha(1f);
            }
        });
        mPopAvatar.showAtLocation(mViewAvatar, Gravity.BOTTOM, 0, 0);
        TextView tvCamera = (TextView) mViewAvatar.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) mViewAvatar.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) mViewAvatar.findViewById(R.id.tv_cancel);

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
                // Before API 23 permissions are granted at install time, so the camera starts
                // directly; from 23 on, permissionForM checks the runtime grants first.
                if (Build.VERSION.SDK_INT < 23) {
                    takePhoto();
                } else {
                    permissionForM();
                }
            }
        });
    }

    private void selectFromAlbum() {
        int permission = ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission only the prompt is shown and the picker is not opened; the
        // user has to choose the album again once it is granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Intent intent;
            // Before API 19 a GET_CONTENT chooser limited to PNG is used; later versions pick from
            // the MediaStore image collection.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/png");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            mBaseActivity.startActivityForResult(intent, SELECT_PIC_FROM_ALBUM);
        }
    }

    private void takePhoto() {
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtils.showShortToast(mBaseActivity, Resource.getResources().getString(R.string.sd_card_does_not_exist));
        } else {
            try {
                // The name joins the current chat user with the time in milliseconds, so
                // successive captures get distinct files; parent folders are created because the
                // camera app writes into this path.
                mCameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".png");
                if (mCameraFile.getParentFile() != null) {
                    mCameraFile.getParentFile().mkdirs();
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = FileProvider.getUriForFile(mBaseActivity, mBaseActivity.getPackageName() + ".fileprovider", mCameraFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mBaseActivity.startActivityForResult(cameraIntent, SELECT_PIC_BY_TACK_PHOTO);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
                    mBaseActivity.startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
                }
            } catch (Exception e) {
                view.establishFail("无法设置图片或图片设置失败,可尝试从相册选择上传重试");
                LogUtils.e("RealName Act", "takePhoto Exception:" + e.getMessage());
            }
        }
    }


    private void permissionForM() {
        // All three permissions must already be granted; if any is missing, all three are
        // requested together under PERMISSIONS_FOR_TAKE_PHOTO and no photo is taken on this call.
        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_FOR_TAKE_PHOTO);
        }
    }

    /**
     * 处理拍照或从相册选择图片的结果
     */
    public void onActivityResult(int req, int res, Intent data) {
        if (res == Activity.RESULT_OK) {//是否选择，没选择就不会继续
            switch (req) {
                case SELECT_PIC_FROM_ALBUM://从图库选择
                    String picturePath = null;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The returned URI is resolved to a file path through the DATA column; a
                    // RESULT_OK album pick is expected to carry a non-null URI.
                    Cursor cursor = mBaseActivity.getContentResolver().query(data.getData(), filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);//获取到显示的选择文件
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                        // Rejects null, empty and the literal text "null" as paths.
                        if (picturePath != null && !picturePath.isEmpty() && !picturePath.equals("null")) {
                            mCameraFile = new File(picturePath);
                            view.displayImage(picturePath);
                            mSelectPicSuccess = true;
                        } else {
                            view.establishFail(Resource.getResources().getString(R.string.cant_find_pictures));
                            mSelectPicSuccess = false;
                        }
                    } else {
                        // With no cursor, the URI's path is treated as a file path and accepted
                        // only if that file exists.
                        mCameraFile = new File(data.getData().getPath());
                        if (!mCameraFile.exists()) {
                            view.establishFail(Resource.getResources().getString(R.string.cant_find_pictures));
                            mSelectPicSuccess = false;
                        } else {
                            view.displayImage(mCameraFile.getAbsolutePath());
                            mSelectPicSuccess = true;
                        }
                    }
                    break;
                case SELECT_PIC_BY_TACK_PHOTO:
                    if (photoUri != null) {
                        view.setImageBitmap(photoUri);
                        mSelectPicSuccess = true;
                    }
                    // The camera app writes into the mCameraFile that takePhoto set, and the
                    // capture counts as successful only if that file exists.
                    if (mCameraFile != null && mCameraFile.exists()) {
                        view.displayImage(mCameraFile.getAbsolutePath());
                        mSelectPicSuccess = true;
                    } else {
                        mSelectPicSuccess = false;
                        view.establishFail("拍照失败,请重试或从相册选择图片上传");
                    }
                    break;
            }
        }
    }

    /**
     * Returns the bitmap's memory size through the most specific API the device has. Example: a
     * 1000×1000 ARGB_8888 bitmap has 4000 row bytes, so the fallback gives 4,000,000.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //API 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { //API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();                //earlier version
    }

    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = null;
        byte[] bytes = null;
        try {
            bos = new ByteArrayOutputStream();
            // Larger bitmaps get lower JPEG quality: 100 up to 2 MiB, 70 up to 8 MiB, 40 up to 15
            // MiB, and 10 above that. Example: 4,000,000 bytes is above 2,097,152 and within
            // 8,388,608, so quality is 70. The output is JPEG even when the file was saved with a
            // .png name.
            if (getBitmapSize(bit) <= (2 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } else if (getBitmapSize(bit) <= (8 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            } else if (getBitmapSize(bit) <= (15 * 1024 * 1024)) {
                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            } else {
                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos);
            }
            bytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT inserts line breaks into the output, and the string is sent with them as
        // the HeadUrl field.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
