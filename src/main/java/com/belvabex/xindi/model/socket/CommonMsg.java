/*
 * Plain holder for a phone number, a message text and two int ids, each read and written through a
 * getter and setter pair that do no checking.
 */
package com.belvabex.xindi.model.socket;

public class CommonMsg {

    private String Phone;//电话

    private String Msg;//消息
    private int fuid;
    private int ReleaseId;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getFuid() {
        return fuid;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }


    public int getReleaseId() {
        return ReleaseId;
    }

    /**
     * Stores the argument unchanged; both int ids stay 0 until their setters are called.
     */
    public void setReleaseId(int releaserIid) {
        this.ReleaseId = releaserIid;
    }


}
