/*
 * Wraps one location string, fixed at construction because the class has no setter.
 */
package com.belvabex.xindi.event;

/**
 * 精确定位事件
 */
public class MyExactLocationEvent {
    private String location;

    public MyExactLocationEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
