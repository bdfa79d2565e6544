// Stand-in for AMap search's reverse-geocode address: that of the nearest place of the stand-in's list.
package com.amap.api.services.geocoder;

import amapstub.Place;

public class RegeocodeAddress {
    private final Place place;

    RegeocodeAddress(Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }
}
