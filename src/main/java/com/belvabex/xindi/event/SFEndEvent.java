package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺风车终点: the place picked in LocationChoiceActivity.
 */
public class SFEndEvent {
    private final Tip tip;

    public SFEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
