/*
 * Holds one decoded response: a status envelope (success flag, message, API name, row count, error
 * number) that wraps a single ResultDataBean of profile-style fields about another user. Both
 * classes are plain mutable holders: setters store values as given and getters hand them back, and
 * no method validates, converts or links one field to another. Both implement Serializable, so a
 * whole instance, nested bean included, can go through Java object serialization. The outer
 * toString pulls in the nested bean's toString, so one call prints everything.
 */
package com.belvabex.xindi.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written before the change no longer deserialize into
 * the new class.
 */
public class OtherSideIndex implements Serializable{

    /**
     * Field names start with a capital, while the accessors follow bean naming (isSuccess and
     * setSuccess imply a property called success), so anything that maps by field name sees
     * Success and anything that maps by accessor sees success.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null until setResultData is called; getResultData then returns null, so callers must check
     * before reading nested fields.
     */
    private ResultDataBean ResultData;
    /**
     * Both counters are primitive ints starting at 0, so an unset RowCount or ErrNum reads exactly
     * like a zero sent in the response.
     */
    private int RowCount;
    private int ErrNum;

    /**
     * Returns false until setSuccess(true) is called, since the primitive field starts false; an
     * unset flag cannot be told from an explicit false.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String ApiName) {
        this.ApiName = ApiName;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    /**
     * String concatenation turns a null Msg or ApiName into the text null inside the quotes, and
     * calls ResultData.toString when it is set, printing null otherwise; the label reads
     * resultData in lower case though the field is ResultData.
     */
    @Override
    public String toString() {
        return "OtherSideIndex{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", resultData=" + ResultData +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                '}';
    }

    /**
     * Static nested, so it can be created with new OtherSideIndex.ResultDataBean() without an
     * outer instance; it must stay Serializable, because serializing an outer object whose
     * ResultData is set would otherwise fail with NotSerializableException.
     */
    public static class ResultDataBean implements Serializable{

        private int Fuid;
        private String MobilePhone;
        private String NickName;
        private String HeadUrl;
        private String US_City;
        private String Signature;
        /**
         * Sex is a boolean here, so only two states exist and an unset value reads false; Register
         * and UserLogin keep their Sex as a String instead.
         */
        private boolean Sex;
        private int Friends_Num;
        private int Follow_Num;
        private int Fans_Num;
        private String Memo_name;
        /**
         * IsRname and IsCard are booleans here, whereas Register, UserLogin and
         * UserAuthenticationInfoBean hold fields of the same names as ints, so values cannot be
         * copied across without conversion.
         */
        private boolean IsRname;
        private boolean IsCard;
        private boolean IsTravel;
        /**
         * Each flag from IsDriving to IsCartNumber sits next to a String of the matching name; the
         * two are stored separately, so setting IsDriving to true leaves Driving as it was, null
         * included.
         */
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
        /**
         * Age and Praise are kept as text, so any arithmetic or sorting by value needs a parse by
         * the caller, and a non-numeric string makes Integer.parseInt throw NumberFormatException.
         */
        private String Age;
        private String Praise;
        /**
         * Unlike the rest, these two fields start with a lower-case is, which makes their
         * accessors isIsFriends and setIsFriends and their toString labels isFriends and isShield.
         */
        private boolean isFriends;
        private boolean isShield;

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getUS_City() {
            return US_City;
        }

        public void setUS_City(String US_City) {
            this.US_City = US_City;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public int getFriends_Num() {
            return Friends_Num;
        }

        public void setFriends_Num(int Friends_Num) {
            this.Friends_Num = Friends_Num;
        }

        public int getFollow_Num() {
            return Follow_Num;
        }

        public void setFollow_Num(int Follow_Num) {
            this.Follow_Num = Follow_Num;
        }

        public int getFans_Num() {
            return Fans_Num;
        }

        public void setFans_Num(int Fans_Num) {
            this.Fans_Num = Fans_Num;
        }

        public String getMemo_name() {
            return Memo_name;
        }

        public void setMemo_name(String Memo_name) {
            this.Memo_name = Memo_name;
        }

        /**
         * Boolean getters here put is in front of the field name, giving isIsRname; bean rules
         * read isIsRname together with setIsRname as one property named isRname.
         */
        public boolean isIsRname() {
            return IsRname;
        }

        public void setIsRname(boolean IsRname) {
            this.IsRname = IsRname;
        }

        public boolean isIsCard() {
            return IsCard;
        }

        public void setIsCard(boolean IsCard) {
            this.IsCard = IsCard;
        }

        public boolean isIsTravel() {
            return IsTravel;
        }

        public void setIsTravel(boolean IsTravel) {
            this.IsTravel = IsTravel;
        }

        public boolean isIsDriving() {
            return IsDriving;
        }

        public void setIsDriving(boolean IsDriving) {
            this.IsDriving = IsDriving;
        }

        public String getDriving() {
            return Driving;
        }

        public void setDriving(String Driving) {
            this.Driving = Driving;
        }

        public boolean isIsCartTime() {
            return IsCartTime;
        }

        public void setIsCartTime(boolean IsCartTime) {
            this.IsCartTime = IsCartTime;
        }

        public String getCartTime() {
            return CartTime;
        }

        public void setCartTime(String CartTime) {
            this.CartTime = CartTime;
        }

        public boolean isIsCartSeries() {
            return IsCartSeries;
        }

        public void setIsCartSeries(boolean IsCartSeries) {
            this.IsCartSeries = IsCartSeries;
        }

        public String getCartSeries() {
            return CartSeries;
        }

        public void setCartSeries(String CartSeries) {
            this.CartSeries = CartSeries;
        }

        public boolean isIsCartNumber() {
            return IsCartNumber;
        }

        public void setIsCartNumber(boolean IsCartNumber) {
            this.IsCartNumber = IsCartNumber;
        }

        public String getCartNumber() {
            return CartNumber;
        }

        public void setCartNumber(String CartNumber) {
            this.CartNumber = CartNumber;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getColor_value() {
            return Color_value;
        }

        public void setColor_value(String Color_value) {
            this.Color_value = Color_value;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getPraise() {
            return Praise;
        }

        public void setPraise(String Praise) {
            this.Praise = Praise;
        }

        public boolean isIsFriends() {
            return isFriends;
        }

        public void setIsFriends(boolean isFriends) {
            this.isFriends = isFriends;
        }

        public boolean isIsShield() {
            return isShield;
        }

        public void setIsShield(boolean isShield) {
            this.isShield = isShield;
        }

        /**
         * Lists every field, so logging the object writes MobilePhone and the other values as they
         * are; String fields are wrapped in single quotes, so a null prints as 'null' and cannot
         * be told apart from the four-letter text null.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "Fuid=" + Fuid +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", US_City='" + US_City + '\'' +
                    ", Signature='" + Signature + '\'' +
                    ", Sex=" + Sex +
                    ", Friends_Num=" + Friends_Num +
                    ", Follow_Num=" + Follow_Num +
                    ", Fans_Num=" + Fans_Num +
                    ", Memo_name='" + Memo_name + '\'' +
                    ", IsRname=" + IsRname +
                    ", IsCard=" + IsCard +
                    ", IsTravel=" + IsTravel +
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
                    ", isShield=" + isShield +
                    '}';
        }
    }
}
