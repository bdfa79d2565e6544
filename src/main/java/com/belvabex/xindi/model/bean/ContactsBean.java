/*
 * Serves two roles. It carries Success, Msg, ApiName, RowCount, ErrNum and a single
 * ResultDataBean, and it extends BaseIndexPinyinBean so it can be used wherever the IndexBar
 * library expects that type. For the index, getTarget supplies name as the text to convert, and a
 * true isTop makes both isNeedToPinyin and isShowSuspension return false. ResultData and
 * mResultDataBean are separate fields of the same type with separate accessors, so setting one
 * leaves the other unchanged.
 */
package com.belvabex.xindi.model.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 手机通讯录
 *
 */

public class ContactsBean extends BaseIndexPinyinBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;
    private ResultDataBean mResultDataBean;


    private String name; //首字母要用的字段
    private boolean isTop; //是否是最上面的 不需要被转化成拼音的
    private String phoneNum;
    /**
     * Boxed Boolean initialised to false, so getRegister returns false rather than null until it
     * is set. After setRegister(null) it holds null, and unboxing that value would throw.
     */
    private Boolean isRegister = false;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String apiName) {
        ApiName = apiName;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int errNum) {
        ErrNum = errNum;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Boolean getRegister() {
        return isRegister;
    }

    public void setRegister(Boolean register) {
        isRegister = register;
    }

    public ResultDataBean getResultDataBean() {
        return mResultDataBean;
    }

    public void setResultDataBean(ResultDataBean resultDataBean) {
        mResultDataBean = resultDataBean;
    }

    /**
     * Prints only name, phoneNum and isRegister, separated by semicolons, and leaves out the other
     * top-level fields and the nested beans. For example, name x, phone 123 and unregistered give
     * Contacts{name='x'; phoneNum='123'; isRegister=false}.
     */
    @Override
    public String toString() {
        return "Contacts{" +
                "name='" + name + '\'' +
                "; phoneNum='" + phoneNum + '\'' +
                "; isRegister=" + isRegister +
                '}';
    }

    /**
     * Supplies name as the text the base class uses for indexing; a null name is passed through
     * unchanged.
     */
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    /**
     * Reads the same isTop flag as isNeedToPinyin, so a top entry both skips conversion and
     * reports no suspension; the two cannot be set independently.
     */
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    /**
     * Inner class, not static, so each instance holds a reference to an enclosing ContactsBean and
     * must be created as outer.new ResultDataBean(). Its implicit constructor takes that outer
     * instance, so tools that expect a no-argument constructor will not find one.
     */
    public class ResultDataBean {

        private String Fuid;
        private String MobilePhone;
        private String NickName;
        private String HeadUrl;
        private String US_City;
        private String Signature;
        private String Sex;
        private String Friends_Num;
        private String Follow_Num;
        private String Fans_Num;
        private String Memo_name;
        private boolean IsRname;
        private boolean IsCard;
        private String IsTravel;
        private boolean IsDriving;
        private String Driving;
        private boolean IsCartTime;
        private String CartTime;
        private boolean IsCartSeries;
        private String CartSeries;
        private boolean IsCartNumber;
        private String CartNumber;
        private String Color;
        private String Color_value;
        private String Age;
        private String Praise;
        private boolean isFriends;
        /**
         * Only Fuid and isFriends have accessors here. Every other field appears only in toString.
         */
        private String isShield;

        public String getFuid() {
            return Fuid;
        }

        public void setFuid(String fuid) {
            Fuid = fuid;
        }

        /**
         * Lists every field, with Strings quoted and booleans unquoted; a null String prints as
         * 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "Fuid='" + Fuid + '\'' +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", US_City='" + US_City + '\'' +
                    ", Signature='" + Signature + '\'' +
                    ", Sex='" + Sex + '\'' +
                    ", Friends_Num='" + Friends_Num + '\'' +
                    ", Follow_Num='" + Follow_Num + '\'' +
                    ", Fans_Num='" + Fans_Num + '\'' +
                    ", Memo_name='" + Memo_name + '\'' +
                    ", IsRname=" + IsRname +
                    ", IsCard=" + IsCard +
                    ", IsTravel='" + IsTravel + '\'' +
                    ", IsDriving=" + IsDriving +
                    ", Driving='" + Driving + '\'' +
                    ", IsCartTime=" + IsCartTime +
                    ", CartTime='" + CartTime + '\'' +
                    ", IsCartSeries=" + IsCartSeries +
                    ", CartSeries='" + CartSeries + '\'' +
                    ", IsCartNumber=" + IsCartNumber +
                    ", CartNumber='" + CartNumber + '\'' +
                    ", Color='" + Color + '\'' +
                    ", Color_value='" + Color_value + '\'' +
                    ", Age='" + Age + '\'' +
                    ", Praise='" + Praise + '\'' +
                    ", isFriends=" + isFriends +
                    ", isShield='" + isShield + '\'' +
                    '}';
        }

        /**
         * Returns the primitive field, which is false until setIsFriends is called.
         */
        public boolean getIsFriends() {
            return isFriends;
        }

        public void setIsFriends(boolean isFriends) {
            this.isFriends = isFriends;
        }
    }
}
