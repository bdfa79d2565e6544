package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺风车订单起点: the place picked in LocationChoiceActivity.
 */
public class SFOderStartEvent {
    private final Tip tip;

    public SFOderStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
