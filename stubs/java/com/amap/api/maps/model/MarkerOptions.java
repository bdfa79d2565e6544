// Stand-in for AMap's MarkerOptions: keeps what is set on it for the Marker.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    boolean visible = true;
    float anchorU = 0.5f, anchorV = 1f;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
