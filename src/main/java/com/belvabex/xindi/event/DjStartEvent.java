package com.belvabex.xindi.event;

import com.amap.api.services.help.Tip;

/**
 * 代驾起点: the place picked in LocationChoiceActivity.
 */
public class DjStartEvent {
    private final Tip tip;

    public DjStartEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
