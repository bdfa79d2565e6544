/*
 * Carries a new nickname string, set once by the constructor, with no setter.
 */
package com.belvabex.xindi.event;

/**
 * 修改个人昵称事件
 */
public class UpdateNicknameEvent {

    private String nickName; // 昵称

    public UpdateNicknameEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

}
