package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 租车起点: the place picked in LocationChoiceActivity.
 */
public class RentStartEvent {
    private final Tip tip;

    public RentStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
