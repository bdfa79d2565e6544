/*
 * Builds the point list once in the constructor: the start, then every polyline point of every
 * step in order, then the target. addToMap draws those points as one polyline and keeps a
 * reference to it so that removeFromMap can take it off the map. zoomToSpan moves the camera to
 * the bounds of the same points with a 50 dp margin, whether or not the line is currently drawn.
 */
package com.belvabex.xindi.mapdefine;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path on a map as a line from the start along the path's steps to the target,
 * and fits the camera to it. Through points are already part of the path's steps.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();
    /**
     * 50 dp converted to pixels, for example 150 px at density 3; used as the camera margin.
     */
    private final int padding;
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        points.add(toLatLng(start));
        // Step points are appended in order, so the line follows the path from start to target.
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                points.add(toLatLng(p));
            }
        }
        points.add(toLatLng(target));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void addToMap() {
        // The colour and a width of 18 are fixed here for every route.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#537EDC")).width(18));
    }

    public void removeFromMap() {
        // The null check makes a repeated call do nothing, and clearing the field lets a later
        // addToMap draw again.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        // moveCamera jumps straight to the bounds without animating.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }
}
