/*
 * Wraps one map coordinate; the setter swaps the reference and accepts null, which getTarget then
 * returns.
 */
package com.belvabex.xindi.event;

import com.amap.api.maps.model.LatLng;

public class MyMapEvent {
    private LatLng target;

    public MyMapEvent(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }

    public void setTarget(LatLng target) {
        this.target = target;
    }
}
