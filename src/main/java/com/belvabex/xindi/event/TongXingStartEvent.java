package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 同行起点: the place picked in LocationChoiceActivity.
 */
public class TongXingStartEvent {
    private final Tip tip;

    public TongXingStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
