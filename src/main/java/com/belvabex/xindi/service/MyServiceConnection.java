/*
 * Receives the binding to DownloadServices and unwraps its MyBinder.
 */
package com.belvabex.xindi.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

//下载服务的连接

public class MyServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast only works for a binder returned by DownloadServices.onBind in this process;
        // any other binder throws ClassCastException.
        DownloadServices.MyBinder binder = (DownloadServices.MyBinder) iBinder;
        binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
