/*
 * Runs the group-creation screen: the user picks an avatar from the camera or the gallery through
 * a bottom popup, and submitting uploads that image and then creates the group on the server.
 * switchAvatar opens the popup, which leads to takePhoto (after runtime permission checks on M and
 * up) or to selectFromAlbum. The host activity forwards its onActivityResult here, which sets
 * mCameraFile to the chosen image and shows it in the view. submit needs mCameraFile, encodes it
 * as Base64 JPEG, uploads it, and with the returned URL sends a second signed request that creates
 * the group, reporting the outcome to the attached view.
 */
package com.belvabex.xindi.ui.presenter;

import android.Manifest;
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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.vilyever.resource.Resource;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.CreateUserGroupBean;
import com.belvabex.xindi.model.UploadImg;
import com.belvabex.xindi.ui.view.EstablishGroupView;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstablishGroupPresenter implements IBasePresenter<EstablishGroupView> {
    private BaseActivity mBaseActivity;
    private PopupWindow mPopAvatar;
    private View mViewAvatar;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * camera results from gallery results.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_FROM_ALBUM = 2;
    private static final int CROP_PICTURE = 3;
    /**
     * The avatar image file, shared by the pickers and submit: takePhoto sets it before the camera
     * opens, and the gallery branch sets it from the picked path. submit stops early while it is
     * null.
     */
    private File mCameraFile;
    private Uri photoUri;
    /**
     * Request code for the combined camera and storage permission request in permissionForM; the
     * result is delivered to the activity, not to this class.
     */
    private static final int PERMISSIONS_FOR_TAKE_PHOTO = 10;
    private EstablishGroupView mEstablishGroupView;
    /**
     * The form values are copied into fields so the asynchronous upload and create callbacks can
     * read them after submit returns.
     */
    private String groupName;
    private String address;
    private String desc;
    private String headUrl;
    private Bitmap mBitmap;
    private String isPublic;
    public EstablishGroupPresenter(BaseActivity baseActivity, EstablishGroupView view) {
        this.mBaseActivity = baseActivity;
        attachView(view);
    }

    /**
     * Validates that an image was chosen, then runs decode, encode and upload inside a Runnable
     * given to ThreadUtils. Only a successful upload leads to the create request, so the two
     * network calls always run in that order.
     */
    public void submit(String groupName, String desc, String address, String isPublic){
        this.groupName=groupName;
        this.address=address;
        this.desc=desc;
        this.isPublic=isPublic;
        if (mCameraFile==null){
            mEstablishGroupView.establishFail("图片设置失败,请拍照或从相册中选择重试");
            return;
        }
        mBaseActivity.showDialog(mBaseActivity);
        ThreadUtils.runOnSubThreadSingle(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                if (mCameraFile!=null){
                    // Decoding yields null when the file is missing or is not an image. For
                    // example, takePhoto assigns the path before the camera runs, so a cancelled
                    // capture leaves a path with no file behind it.
                    mBitmap = BitmapFactory.decodeFile(mCameraFile.getAbsolutePath());
                    if (mBitmap==null){
                        // Posts to the UI thread because the dialog and the view are UI objects
                        // and this code is running inside the submitted Runnable.
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBaseActivity.dismissDialog();
                                if (mEstablishGroupView!=null){
                                    mEstablishGroupView.establishFail("图片设置失败,请拍照或从相册中选择重试");
                                }
                            }
                        });
                        return;
                    }
                    map.put("HeadUrl",Bitmap2StrByBase64(mBitmap));
                    // The signature is computed over the map's current entries, so it is added
                    // only after HeadUrl is in place.
                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                    MyApplication.httpUtils.uploadImg(map).enqueue(new Callback<UploadImg>() {
                        @Override
                        public void onResponse(Call<UploadImg> call, Response<UploadImg> response) {
                            // Every part of the response is null-checked before use; any failed
                            // check skips to the plain dialog dismissal at the end, with no
                            // message to the view.
                            if (response!=null&&response.isSuccessful()&&response.body()!=null&&response.body().isSuccess()&&response.body().getResultData()!=null) {
                                headUrl=response.body().getResultData().trim();
                                // A blank URL after trimming stops the flow here: the dialog
                                // closes and the view gets no callback.
                                if (headUrl!=null&&!headUrl.isEmpty()){
                                    // This map shadows the outer one. Fuid is read with default 0,
                                    // so a missing value sends "0" as both Fuid and Owner, and a
                                    // missing Fsbm sends an empty string.
                                    HashMap<String,String> map=new HashMap<>();
                                    map.put("Fuid",""+ SpUtils.get(mBaseActivity, "Fuid", 0));
                                    map.put("Fsbm",""+ SpUtils.get(mBaseActivity, "Fsbm", ""));
                                    map.put("GroupName",EstablishGroupPresenter.this.groupName);
                                    map.put("desc",EstablishGroupPresenter.this.desc);
                                    // Group limits and flags are fixed here rather than taken from
                                    // the form: 200 members, members-only, invites allowed. Only
                                    // Public comes from the caller.
                                    map.put("MaxUsers","200");
                                    map.put("Owner",""+SpUtils.get(mBaseActivity,"Fuid",0));
                                    map.put("Address",EstablishGroupPresenter.this.address);
                                    map.put("HeadUrl",headUrl);
                                    map.put("Mebers_Only","true");
                                    map.put("Public",isPublic);
                                    map.put("AllowInvites","true");
                                    // Signed last, for the same reason as the upload request, so
                                    // the signature covers every field above.
                                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                                    MyApplication.httpUtils.createUserGroup(map).enqueue(new Callback<CreateUserGroupBean>() {
                                        @Override
                                        public void onResponse(Call<CreateUserGroupBean> call, Response<CreateUserGroupBean> response) {
                                            // The dialog is dismissed before the view check
                                            // because it belongs to the activity and must close
                                            // even after detachView.
                                            mBaseActivity.dismissDialog();
                                            if (mEstablishGroupView==null){
                                                return;
                                            }
                                            if (response!=null&&response.isSuccessful()&&response.body()!=null&&response.body().isSuccess()){
                                                mEstablishGroupView.establishSuccess();
                                            }else{
                                                if (response!=null&&response.body()!=null&&response.body().getMsg()!=null){
                                                    mEstablishGroupView.establishFail("创建群失败,请重试:"+response.body().getMsg());
                                                }else{
                                                    // With no server message, the response object's own
                                                    // string form is appended so the failure text still
                                                    // carries some detail.
                                                    mEstablishGroupView.establishFail("创建群失败,请重试,内容为空:"+response);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CreateUserGroupBean> call, Throwable t) {
                                            LogUtils.e("CreateUserGroup","onFailure:"+t.getMessage());
                                            mBaseActivity.dismissDialog();
                                            if (mEstablishGroupView!=null){
                                                mEstablishGroupView.establishFail("创建群失败,请重试");
                                            }
                                        }
                                    });
                                    // Returns so the dismissal below is not repeated; the create
                                    // callbacks dismiss the dialog themselves.
                                    return;
                                }
                            }
                            // Reached when the upload response is unusable or the URL is blank;
                            // the dialog closes without a callback to the view.
                            mBaseActivity.dismissDialog();
                        }

                        @Override
                        public void onFailure(Call<UploadImg> call, Throwable t) {
                            // Upload transport failures are logged, close the dialog and are
                            // reported to the view. The create request is never made.
                            LogUtils.e("CreateUserGroup Pre UploadImg","onFailure:"+t.getMessage());
                            mBaseActivity.dismissDialog();
                            if (mEstablishGroupView!=null){
                                mEstablishGroupView.establishFail("创建群失败,请重试");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void attachView(EstablishGroupView view) {
        mEstablishGroupView=view;
    }

    @Override
    public void detachView() {
        // Clearing the view makes the pending network callbacks skip their view updates, since
        // they check it for null. The decoded bitmap is then recycled to free its pixel memory.
        mEstablishGroupView=null;
        if (mBitmap!=null&&!mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap=null;
        }
    }

    /**
     * Builds a new popup on every call, sized to its content and focusable so it receives key and
     * touch events. On dismiss it restores full activity opacity.
     */
    public void switchAvatar () {
        mViewAvatar = LayoutInflater.from(mBaseActivity).inflate(R.layout.popup_change_avatar, null);
        mPopAvatar = new PopupWindow(mViewAvatar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopAvatar.setAnimationStyle(R.style.shareAnimation);
        mPopAvatar.setFocusable(true);
        mPopAvatar.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //onPopupWindow消失屏幕变亮
                mBaseActivity.backgroundAlpha(1f);
            }
        });
        // The popup is anchored to the bottom of the window, and its three buttons are wired after
        // it is shown.
        mPopAvatar.showAtLocation(mViewAvatar, Gravity.BOTTOM, 0, 0);
        TextView tvCamera = (TextView) mViewAvatar.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) mViewAvatar.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) mViewAvatar.findViewById(R.id.tv_cancel);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相册
                mPopAvatar.dismiss();
                selectFromAlbum();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopAvatar.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍照
                mPopAvatar.dismiss();
                // Below API 23 permissions are granted at install time, so the camera can start
                // directly; on newer versions the runtime check runs first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    takePhoto();
                } else {
                    permissionForM();
                }
            }
        });
    }

    //从相册
    private void selectFromAlbum() {
        // Check whether has the write exteral storage permission or not.
        int hasWriteExternalStorgePermission = ContextCompat.checkSelfPermission(mBaseActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission this call only asks for it and opens nothing; the picker
        // starts only when permission is already granted.
        if (hasWriteExternalStorgePermission != PackageManager.PERMISSION_GRANTED) {
            //Request the permission.
            ActivityCompat.requestPermissions(mBaseActivity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent;
            // Before API 19 a generic content picker filtered to PNG is used; later versions pick
            // directly from the MediaStore external images collection.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/png");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            mBaseActivity.startActivityForResult(intent, SELECT_PIC_FROM_ALBUM);
        }
    }

    //拍照
    private void takePhoto() {
        // Requires external storage, since the photo is written to a file on it.
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtils.showShortToast(mBaseActivity, Resource.getResources().getString(R.string.sd_card_does_not_exist));
            return;
        }
        try {
            // The file name joins the current chat user, the current time in milliseconds and
            // ".png", so each capture gets a new file. For example, user "u1" at 1500000000000
            // gives "u11500000000000.png".
            mCameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                    + System.currentTimeMillis() + ".png");
            if (mCameraFile != null && mCameraFile.getParentFile() != null) {
                mCameraFile.getParentFile().mkdirs();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //将拍下来的照片存到这个路径中
                    Uri uri = FileProvider.getUriForFile(mBaseActivity, mBaseActivity.getPackageName() + ".fileprovider", mCameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    mBaseActivity.startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
                }else {
                    mBaseActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)),
                            SELECT_PIC_BY_TACK_PHOTO);
                }
            }
        }catch (Exception e){
            // Any failure while preparing the file or starting the camera is reported to the view
            // and logged instead of being thrown.
            mEstablishGroupView.establishFail("无法设置图片或图片设置失败,可尝试从相册选择上传重试");
            LogUtils.e("RealName Act","takePhoto Exception:"+e.getMessage());
        }
    }

    /**
     * The camera opens only when all three permissions are already granted; otherwise all three
     * are requested together, and this call does not open the camera.
     */
    private void permissionForM() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(mBaseActivity,
                Manifest.permission.CAMERA);
        int hasWriteExternalStorgePermission = ContextCompat.checkSelfPermission(mBaseActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadExternalStorgePermission = ContextCompat.checkSelfPermission(mBaseActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED &&
                hasWriteExternalStorgePermission == PackageManager.PERMISSION_GRANTED &&
                hasReadExternalStorgePermission == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            // 请求拍照和读写存储所需的权限.
            ActivityCompat.requestPermissions(mBaseActivity,
                    new String[] {
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_FOR_TAKE_PHOTO);
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled camera result leaves mCameraFile pointing at the path
     * takePhoto chose.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO: {
                    if (photoUri!=null){
                        mEstablishGroupView.setImageBitmap(photoUri);
                    }
                    // The camera writes to mCameraFile through EXTRA_OUTPUT, so an existing file
                    // shows that a photo was saved.
                    if (mCameraFile != null && mCameraFile.exists()){
                        mEstablishGroupView.displayImage(mCameraFile.getAbsolutePath());
                    }else {
                        mEstablishGroupView.establishFail("拍照失败,请重试或从相册选择图片上传");
                    }
                    break;
                }

                case SELECT_PIC_FROM_ALBUM: {
                    // Resolves the picked content URI to a file path by asking for the MediaStore
                    // DATA column.
                    String st2 = Resource.getResources().getString(R.string.cant_find_pictures);
                    String picturePath = null;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mBaseActivity.getContentResolver().query(data.getData(), filePathColumn,
                            null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 when the provider has no such column, and
                        // moveToFirst is false for an empty result; either case leaves the path
                        // null.
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                        // A null, empty or literal "null" path is treated as a picture that cannot
                        // be found.
                        if (picturePath == null || picturePath.isEmpty() || picturePath.equals("null")) {
                            mEstablishGroupView.establishFail(st2);
                            break;
                        }
                        mCameraFile = new File(picturePath);
                        mEstablishGroupView.displayImage(picturePath);
                    }else {
                        // With no cursor the URI's path is used as a file path directly, and the
                        // file must exist to be accepted.
                        mCameraFile = new File(data.getData().getPath());
                        if(!mCameraFile.exists()) {
                            mEstablishGroupView.establishFail(st2);
                            break;
                        }
                        mEstablishGroupView.displayImage(mCameraFile.getAbsolutePath());
                    }

                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Gives the bitmap's memory size in bytes, using the most exact API available. For example, a
     * 4000 x 3000 ARGB_8888 bitmap gives 4000 * 3000 * 4 = 48,000,000 bytes.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        //API 19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        //API12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        //API 10
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Chooses the JPEG quality from the bitmap's memory size so larger images are compressed
     * harder: up to 2 MiB uses 100, up to 8 MiB uses 70, up to 15 MiB uses 40, and anything larger
     * uses 10. For example, 1920 x 1080 ARGB_8888 is 8,294,400 bytes, just under 8 MiB, so it gets
     * quality 70; the 48,000,000 byte bitmap above gets 10.
     */
    public String Bitmap2StrByBase64(Bitmap bit)
    {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (getBitmapSize(bit)<=2*1024*1024){
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }else if (getBitmapSize(bit)<=8*1024*1024){
                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            }else if (getBitmapSize(bit)<=15*1024*1024){
                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            }else {
                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos);
            }
            bytes = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT wraps the output with line breaks, and that wrapped text is what gets
        // sent as HeadUrl.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
