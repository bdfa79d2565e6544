package com.belvabex.xindi.event;

/**
 * 选择城市事件: the city picked in CitiesActivity.
 */
public class CitiesEvent {
    private final String city;

    public CitiesEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
