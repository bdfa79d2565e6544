package com.belvabex.xindi.constant;

import android.os.Environment;

public class Constant {

    /**
     * Set once a login has succeeded.
     */
    public static boolean isLogin;

    /**
     * The app's directory on external storage (with a trailing slash), for downloads and the
     * files the app writes.
     */
    public static String AppDirectory = Environment.getExternalStorageDirectory().getPath() + "/xindi/";

    /**
     * Directory of the locally kept avatar picture (no trailing slash).
     */
    public static String BASICAVATRPATH = AppDirectory + "avatar";
}
