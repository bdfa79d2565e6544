// Stand-in for AMap search's (re)geocoding service: answered on the main looper from the stand-in's place list;
// a reverse geocode gives the nearest place, a geocode the places of the city matching the text.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import amapstub.Place;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Place.post(() -> {
            Place p = Place.nearest(query.point.getLatitude(), query.point.getLongitude());
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(p)), 1000);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Place.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            if (query.locationName != null && !query.locationName.trim().isEmpty()) {
                for (Place p : Place.find(query.locationName, query.city, true)) {
                    found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lon)));
                }
            }
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(found), 1000);
            }
        });
    }
}
