package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺风车起点: the place picked in LocationChoiceActivity.
 */
public class SFStartEvent {
    private final Tip tip;

    public SFStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
