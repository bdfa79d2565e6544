// Stand-in for AMap search's PoiItem: one place of a POI search answer.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, provinceName, cityName;

    public PoiItem(String title, String provinceName, String cityName) {
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
