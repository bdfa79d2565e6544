package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 顺路带终点: the place picked in LocationChoiceActivity.
 */
public class DropByOwnerEndEvent {
    private final Tip tip;

    public DropByOwnerEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
