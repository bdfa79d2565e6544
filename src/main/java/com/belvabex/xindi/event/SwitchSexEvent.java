/*
 * Event holding one sex value as a string, fixed at construction.
 */
package com.belvabex.xindi.event;

/**
 * 修改性别事件
 */
public class SwitchSexEvent {
    private final String sex;

    public SwitchSexEvent(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}
