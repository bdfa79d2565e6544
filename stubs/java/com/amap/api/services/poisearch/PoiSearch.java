// Stand-in for AMap search's POI search: places of the stand-in's list matching the keyword (empty: all) and city,
// inside the search bound (nearest first), one page, answered on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import amapstub.Place;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;
        int pageSize = 20;

        /**
         * type is ignored here, whereas AMap also filters by this POI type.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Place.post(() -> {
            List<Place> found = Place.find(query.keyword, query.city, true);
            if (bound != null) {
                final double lat = bound.center.getLatitude(), lon = bound.center.getLongitude();
                List<Place> near = new ArrayList<>();
                for (Place p : found) {
                    if (p.distanceTo(lat, lon) <= bound.radius) {
                        near.add(p);
                    }
                }
                Collections.sort(near, Comparator.comparingDouble(p -> p.distanceTo(lat, lon)));
                found = near;
            }
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (Place p : found.subList(0, Math.min(query.pageSize, found.size()))) {
                pois.add(new PoiItem(p.name, p.province, p.city));
            }
            if (listener != null) {
                // 1000 is AMap's success code; this stub never reports any other code.
                listener.onPoiSearched(new PoiResult(query, pois), 1000);
            }
        });
    }
}
