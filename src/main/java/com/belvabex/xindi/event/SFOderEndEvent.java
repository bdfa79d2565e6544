package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺风车订单终点: the place picked in LocationChoiceActivity.
 */
public class SFOderEndEvent {
    private final Tip tip;

    public SFOderEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
