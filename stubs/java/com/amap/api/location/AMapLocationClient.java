// Stand-in for the AMap location SDK's client (a device): after startLocation() it reports on the main looper,
// once or every interval, the position given by the system properties xindi.location.lat / .lon and the address
// parts xindi.location.country / province / city / district / street / streetNum / cityCode / adCode / aoiName /
// address; unset parts come from the nearest place of the stand-in's place list (default: a point in Shenzhen).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import amapstub.Place;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
    }

    private static String setting(String key, String def) {
        return System.getProperty("xindi.location." + key, def);
    }

    private AMapLocation fix() {
        Place home = Place.ALL.get(0);
        AMapLocation l = new AMapLocation();
        l.setLatitude(Double.parseDouble(setting("lat", "" + home.lat)));
        l.setLongitude(Double.parseDouble(setting("lon", "" + home.lon)));
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        if (option.needAddress) {
            Place p = Place.nearest(l.getLatitude(), l.getLongitude());
            l.country = setting("country", "中国");
            l.province = setting("province", p.province);
            l.city = setting("city", p.city);
            l.district = setting("district", p.district);
            l.street = setting("street", p.street);
            l.streetNum = setting("streetNum", p.number);
            l.cityCode = setting("cityCode", p.cityCode);
            l.adCode = setting("adCode", p.adCode);
            l.aoiName = setting("aoiName", p.name);
            l.address = setting("address", l.province + (l.city.equals(l.province) ? "" : l.city) + l.district
                    + l.street + l.streetNum + l.aoiName);
        }
        return l;
    }
}
