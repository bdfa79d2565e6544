/*
 * Invite screen. The share icon in the title bar and the download text both open a OnekeyShare
 * sheet whose text and links carry the stored nickname and MobilePhone as an invitation code.
 * initView creates the share object and a PopupWindow from popup_share. Dismissing that popup
 * restores the window's full opacity through backgroundAlpha. getIcon saves a snapshot of a view
 * as a PNG, and openGaoDeMap starts AMap navigation when that app is installed.
 */
package com.belvabex.xindi.ui.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.tools.utils.BitmapHelper;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.util.AMapUtil;
import com.belvabex.xindi.util.SpUtils;

import java.io.File;
import java.io.FileOutputStream;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    private PopupWindow popupShare;
    /**
     * One instance is reused for every click; each click sets all its fields again before show.
     */
    private OnekeyShare oks;

    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Assigned by initTitle, not by a BindView annotation.
     */
    ImageView iv_title_right;

    @Override
    protected void initView() {
        // Must run first: it assigns iv_title_right, which gets its listener further down.
        initTitle();
        oks = new OnekeyShare();
        View view = LayoutInflater.from(this).inflate(R.layout.popup_share, null);
        popupShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupShare.setTouchable(true);
        popupShare.setFocusable(true);
        popupShare.setAnimationStyle(R.style.shareAnimation);
        // Dismissal calls onDismiss, which sets the window alpha back to 1.
        popupShare.setOnDismissListener(this);
        iv_title_right.setOnClickListener(this);
        tvDownload.setOnClickListener(this);

    }

    /**
     * Returns "" when the capture throws or gives null. Once the path is set, it is returned even
     * if writing the file fails, because that exception is swallowed.
     */
    private String getIcon(View view) {
        String iconPath = "";
        try {
            //1.获取要截屏的bitmap
            Bitmap bm = BitmapHelper.captureView(view, view.getWidth(), view.getHeight());
            //2.保存图片
            if (bm != null) {
                try {
                    String dirPath = Environment.getExternalStorageDirectory().getPath();
                    // The file is always screenshot.png in the external storage root, so each call
                    // overwrites the previous one.
                    iconPath = dirPath + File.separator + "screenshot.png";
                    File fileimage = new File(iconPath);
                    FileOutputStream out = new FileOutputStream(fileimage);
                    // PNG is lossless, so the quality value 100 is ignored for it.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {

                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return iconPath;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitle() {
        titleBarStatus(getString(R.string.inviteFriends), "", 0, View.VISIBLE, View.GONE);
        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
        iv_title_right.setImageResource(R.drawable.icon_fenxiang);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both views open the same share sheet.
            case R.id.iv_title_right:
            case R.id.tv_download:
                oks.disableSSOWhenAuthorize();
                oks.setTitle("信的");
                // With no stored MobilePhone the link ends in "phone=" with an empty value; the
                // title url, url and site url all use the same link.
                oks.setTitleUrl("http://share.example/download/sharePage.html?phone=" + SpUtils.get(InviteFriendsActivity.this, "MobilePhone", ""));
                // Nickname and MobilePhone are read again on each click, so the text always
                // reflects the stored values at that moment.
                oks.setText("你的好友" + SpUtils.get(InviteFriendsActivity.this, "NickName", "") + ",邀请码:" + SpUtils.get(InviteFriendsActivity.this, "MobilePhone", "") + "邀请你注册信的");
                oks.setUrl("http://share.example/download/sharePage.html?phone=" + SpUtils.get(InviteFriendsActivity.this, "MobilePhone", ""));
                oks.setComment("信的");
                oks.setSite("信的");
                // The logo view is handed to the share sheet as the image to share.
                oks.setViewToShare(ivLogo);
                oks.setSiteUrl("http://share.example/download/sharePage.html?phone=" + SpUtils.get(InviteFriendsActivity.this, "MobilePhone", ""));
                oks.show(this);
                break;
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 1 is fully opaque, and lower values fade
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    //调用高德地图
    private void openGaoDeMap() {
        // Navigation starts only when the package is reported installed; otherwise the method does
        // nothing.
        boolean isInstall = AMapUtil.isInstallByRead("com.autonavi.minimap");
        if (isInstall == true) {
            AMapUtil.goToNaviActivity(this, "test", null, "22.55833", "113.8669", "1", "2");
        }

    }

}
