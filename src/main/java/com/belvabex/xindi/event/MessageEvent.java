package com.belvabex.xindi.event;

/**
 * Asks the main screen to sign out; msg is the reason code handed on to the login screen.
 */
public class MessageEvent {
    private int msg;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
