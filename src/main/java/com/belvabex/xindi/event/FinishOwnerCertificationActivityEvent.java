/*
 * Holds one int driving-check type, set at construction and replaceable through the setter; no
 * range check is done, so any int, including 0, is stored.
 */
package com.belvabex.xindi.event;

/**
 * 结束车主认证页面
 */
public class FinishOwnerCertificationActivityEvent {

    private int drivingCheckType; // 要通过的车主认证状态

    public FinishOwnerCertificationActivityEvent(int drivingCheckType) {
        this.drivingCheckType = drivingCheckType;
    }

    public int getDrivingCheckType() {
        return drivingCheckType;
    }

    public void setDrivingCheckType(int drivingCheckType) {
        this.drivingCheckType = drivingCheckType;
    }
}
