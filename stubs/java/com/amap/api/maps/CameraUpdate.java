// Stand-in for AMap's CameraUpdate: a change of centre and/or zoom, or a fit to bounds, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition camera, int width, int height) {
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double fitX = Math.max(1, width - 2 * padding) / (ne.longitude - sw.longitude);
            double fitY = Math.max(1, height - 2 * padding) * Math.cos(Math.toRadians(center.latitude))
                    / (ne.latitude - sw.latitude);
            // The zoom comes from this stub's linear scale and is clamped to 3–19, where AMap fits
            // the bounds in its Web Mercator projection.
            double z = Math.log(Math.min(fitX, fitY) / Projection.pixelsPerDegree(0)) / Math.log(2);
            return new CameraPosition(center, (float) Math.max(3, Math.min(19, z)));
        }
        return new CameraPosition(target != null ? target : camera.target, Float.isNaN(zoom) ? camera.zoom : zoom);
    }
}
