/*
 * Holds the fields of a push message: several int ids, a success flag, a phone number, a message
 * text and two string ids. Accessors expose them with no checking, and some fields can be read but
 * not written through this class.
 */
package com.belvabex.xindi.model.socket;

/**
 * 推送消息
 */
public class ConsignMsg {

    private int ApplyId;
    private int foreignKeyid;
    private int TranTypeId;
    private int ReleaseId;
    private int fuid;
    /**
     * A boolean field defaults to false, so isSuccess reports false until setSuccess(true) is
     * called.
     */
    private boolean Success;
    private String MobilePhone;//电话
    private String Msg;//消息
    private String id;
    private String GroupId;
    /**
     * getPhone and setPhone read and write MobilePhone, the same field getMobilePhone returns, so
     * the two getters always give the same value.
     */
    public String getPhone() {
        return MobilePhone;
    }

    public void setPhone(String phone) {
        MobilePhone = phone;
    }
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
    public int getForeignKeyid() {
        return foreignKeyid;
    }

    public void setForeignKeyid(int foreignKeyid) {
        this.foreignKeyid = foreignKeyid;
    }
    public int getTranTypeId() {
        return TranTypeId;
    }

    public void setTranTypeId(int tranTypeId) {
        this.TranTypeId = tranTypeId;
    }

    public int getApplyId() {
        return ApplyId;
    }

    public void setApplyId(int applyId) {
        this.ApplyId = applyId;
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

    public void setReleaseId(int releaserIid) {
        this.ReleaseId = releaserIid;
    }


    /**
     * id and GroupId have only getters here; nothing in this class assigns them, so unless
     * something outside these methods fills them they stay null.
     */
    public String getId() {
        return id;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }
}
