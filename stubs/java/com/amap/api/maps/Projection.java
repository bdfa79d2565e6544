// Stand-in for AMap's Projection: a linear mapping around the camera, the camera target at the view centre and
// 256 * 2^zoom pixels per 360 degrees of longitude (latitude stretched by 1 / cos of the target's latitude).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    private double stretch() {
        return 1 / Math.cos(Math.toRadians(camera.target.latitude));
    }

    public Point toScreenLocation(LatLng p) {
        double s = pixelsPerDegree(camera.zoom);
        return new Point((int) Math.round(width / 2 + (p.longitude - camera.target.longitude) * s),
                (int) Math.round(height / 2 - (p.latitude - camera.target.latitude) * s * stretch()));
    }

    public LatLng fromScreenLocation(Point p) {
        double s = pixelsPerDegree(camera.zoom);
        return new LatLng(camera.target.latitude - (p.y - height / 2) / (s * stretch()),
                camera.target.longitude + (p.x - width / 2) / s);
    }
}
