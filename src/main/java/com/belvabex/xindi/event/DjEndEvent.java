package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 代驾终点: the place picked in LocationChoiceActivity.
 */
public class DjEndEvent {
    private final Tip tip;

    public DjEndEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
