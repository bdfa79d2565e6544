package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺路带起点: the place picked in LocationChoiceActivity.
 */
public class DropByOwnerStartEvent {
    private final Tip tip;

    public DropByOwnerStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
