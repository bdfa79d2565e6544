package com.belvabex.xindi.event;

/**
 * A new circle-chat message was pushed; the circle-chat screens reload. Subscribers read nothing
 * from it, so the constructor's type code is not kept.
 */
public class OChatNotifyEvent {

    public OChatNotifyEvent(int type) {
    }
}
