package com.belvabex.xindi.event;

/**
 * 定位事件: a location fix. The constructor takes every part of the fix; only the parts that
 * subscribers read are kept.
 */
public class MyLocationEvent {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String district;

    public MyLocationEvent(String adCode, double latitude, double longitude, float accuracy, String address,
                           String country, String province, String city, String district, String street,
                           String streetNum, String cityCode, String aoiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
