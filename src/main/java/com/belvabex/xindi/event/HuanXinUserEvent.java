/*
 * Bundles three strings for a chat user: the user id, the remark name and the avatar URL. The
 * constructor sets all three together, and each can later be replaced through its own setter.
 */
package com.belvabex.xindi.event;

/**
 * 发送环信用户信息事件
 */
public class HuanXinUserEvent {

    private String hyfuid; // 用户令牌
    private String memoname; // 用户备注名(昵称)
    private String headUrl; // 头像url

    /**
     * Arguments are stored as given, in this order, with no null or empty checks.
     */
    public HuanXinUserEvent(String hyfuid, String memoname, String headUrl) {
        this.hyfuid = hyfuid;
        this.memoname = memoname;
        this.headUrl = headUrl;
    }

    public String getHyfuid() {
        return hyfuid;
    }

    public void setHyfuid(String hyfuid) {
        this.hyfuid = hyfuid;
    }

    public String getMemoname() {
        return memoname;
    }

    public void setMemoname(String memoname) {
        this.memoname = memoname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

}
