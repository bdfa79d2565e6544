package com.belvabex.xindi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.services.geocoder.RegeocodeAddress;

import java.io.File;

/**
 * Hands navigation over to the AMap app through its URI interface, and words AMap's reverse
 * geocoding results.
 */
public class AMapUtil {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * Whether an app is installed, judged by its data directory.
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Starts navigation to lat/lon in the AMap app; dev and style are passed on as the app's
     * parameters of the same names.
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiName, String lat,
                                        String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiName)) {
            uri.append("&poiname=").append(poiName);
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(AMAP_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * The city followed by the formatted address with a leading province and city dropped. A null
     * formatted address counts as empty.
     */
    public static String cityAddress(RegeocodeAddress regeocodeAddress) {
        String rest = regeocodeAddress.getFormatAddress() == null ? "" : regeocodeAddress.getFormatAddress();
        String province = regeocodeAddress.getProvince();
        String city = regeocodeAddress.getCity();
        if (province != null && rest.startsWith(province)) {
            rest = rest.substring(province.length());
        }
        if (city != null && rest.startsWith(city)) {
            rest = rest.substring(city.length());
        }
        return city + rest;
    }
}
