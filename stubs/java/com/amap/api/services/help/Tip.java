// Stand-in for AMap search's input tip: a place of the stand-in's list.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

import amapstub.Place;

public class Tip {
    private final Place place;

    Tip(Place place) {
        this.place = place;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }

    public String getName() {
        return place.name;
    }

    public String getDistrict() {
        return place.area();
    }
}
