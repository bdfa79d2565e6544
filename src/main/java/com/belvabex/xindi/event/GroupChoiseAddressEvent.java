/*
 * Carries a chosen map point and its address text, and writes both to the error log as soon as the
 * event is built.
 */
package com.belvabex.xindi.event;

import com.amap.api.maps.model.LatLng;
import com.belvabex.xindi.util.LogUtils;

/**
 * 车友会中选择地址页面选择好的地址
 */
public class GroupChoiseAddressEvent {

    private LatLng target;
    private String address;

    /**
     * target must be non-null because the log call reads its latitude and longitude, so a null
     * target throws NullPointerException; a null address only prints as "null".
     */
    public GroupChoiseAddressEvent(LatLng target, String address) {
        this.target = target;
        this.address = address;
        LogUtils.e("Event", target.latitude + "," + target.longitude + ",add:" + address);
    }

    public LatLng getTarget() {
        return target;
    }

    public void setTarget(LatLng target) {
        this.target = target;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
