package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 同行终点: the place picked in LocationChoiceActivity.
 */
public class TongXingEndEvent {
    private final Tip tip;

    public TongXingEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
