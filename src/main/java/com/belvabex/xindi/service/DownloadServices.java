/*
 * Runs an update download in the background. onStartCommand reads the URL and file name from the
 * intent, shows a progress notification and starts a DownFileThread that reports back through
 * updateHandler. The handler treats a msg.what of -1 as failure, -2 as completion and any other
 * value as progress, and stops the service on failure or completion. On completion it opens an
 * installer for .apk files or a viewer for the app directory. Binding hands out MyBinder so a
 * caller in the same process can reach this service.
 */
package com.belvabex.xindi.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvabex.xindi.R;
import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.util.DownFileThread;
import com.belvabex.xindi.util.MyNotification;

import java.io.File;

public class DownloadServices extends Service {


    private static final int DOWNLOAD_FAIL = -1; // 下载失败
    private static final int DOWNLOAD_COMPLETE = -2; // 下载完成
    private PendingIntent updatePendingIntent = null;// 下载更新的pendingIntent
    //下载线程
    private DownFileThread downFileThread;
    //下载服务的通知管理器
    public MyNotification myNotification;

    String filePathString;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent, in which case nothing is started.
        if (intent != null) {
            // 更新文件路径
            String DownUrl = intent.getStringExtra("URL");
            String fileName = intent.getStringExtra("fileName");
            Intent updateIntent = new Intent(this, SettingsActivity.class);//通知栏的跳转
            PendingIntent updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
            // Created before the URL check, so the notification appears even when the URL is empty
            // and only a toast follows.
            myNotification = new MyNotification(this, updatePendingIntent, 1);
            myNotification.showCustomizeNotification(R.drawable.logo, "版本更新", R.layout.notification);
            // Plain concatenation, so AppDirectory must end with a separator; for example, "/dir/"
            // plus "a.apk" gives "/dir/a.apk".
            filePathString = Constant.AppDirectory + fileName;
            if (!TextUtils.isEmpty(DownUrl)) {
                String url = DownUrl;
                downFileThread = new DownFileThread(updateHandler, url, filePathString);// 初始化下载任务
                // A new thread is started only when the task isn't already flagged as running.
                if (!downFileThread.isRun) {
                    new Thread(downFileThread).start();
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.settings_update_url), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stays null if no URL was ever received.
        if (downFileThread != null) {
            downFileThread.interuptThread();
        }
        this.stopSelf();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        //返回自定义类对象的方式可以拿service对象,从而利用它的方法
        return new MyBinder();
    }

    //绑定服务时返回的Binder
    public class MyBinder extends Binder {

        /**
         * Gives a same-process binder holder direct access to this service instance.
         */
        public DownloadServices getService() {
            return DownloadServices.this;
        }
    }

    // 更新UI
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    myNotification.changeNotificationText("文件下载失败！");
                    DownloadServices.this.stopSelf(); // 当下载失败时退出当前服务
                    break;
                case DOWNLOAD_COMPLETE:
                    File apkFile = downFileThread.getApkFile();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);

                    Uri data;
                    String type;
                    // A missing file or a name not ending in .apk opens the app directory with a
                    // generic type instead of the package installer.
                    if (apkFile == null || apkFile.getName() == null || !apkFile.getName().endsWith(".apk")) {
                        data = Uri.parse(Constant.AppDirectory);
                        intent.setDataAndType(data, "file/*");
                    } else {
                        data = Uri.fromFile(apkFile);
                        type = "application/vnd.android.package-archive";
                        intent.setDataAndType(data, type);
                    }
                    startActivity(intent);
                    myNotification.changeContentIntent(updatePendingIntent);
                    myNotification.notification.defaults = Notification.DEFAULT_SOUND;// 通知音效
                    myNotification.changeNotificationText("下载完成，请点击安装！");
                    myNotification.removeNotification();// 移除通知
                    DownloadServices.this.stopSelf(); // 当下载完成时退出当前服务
                    break;
                default:// 其他数字为进度条更新
                    // msg.what carries the progress; for example, 42 sets the bar to 42.
                    myNotification.changeProgressStatus(msg.what);// 设置通知的进度条
                    break;
            }
        }
    };
}
