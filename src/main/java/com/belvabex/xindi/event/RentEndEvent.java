package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 租车终点: the place picked in LocationChoiceActivity.
 */
public class RentEndEvent {
    private final Tip tip;

    public RentEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
