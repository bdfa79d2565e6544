/*
 * Holds a response envelope around a nested ResultData of account and verification fields, where
 * several states appear twice: as an int code and as a String beside it. The outer class exposes
 * only the success flag and the nested object; Msg, RowCount and ErrNum have no accessors. The
 * nested setters store values as given, and no method keeps an int code and its String partner in
 * step or converts one into the other.
 */
package com.belvabex.xindi.model;

public class UserAuthenticationInfoBean {

    private boolean Success;
    private String Msg;
    /**
     * Field and nested type share the name ResultData; where a simple name could mean either in an
     * expression, Java picks the field, so ResultData = resultData below assigns the field, and a
     * static member of the type would need the qualified name.
     */
    private ResultData ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    /**
     * The fully qualified parameter and return types name the same nested class as the plain
     * ResultData in the field declaration.
     */
    public void setResultData(com.belvabex.xindi.model.UserAuthenticationInfoBean.ResultData resultData) {
        ResultData = resultData;
    }

    public com.belvabex.xindi.model.UserAuthenticationInfoBean.ResultData getResultData() {
        return ResultData;
    }

    /**
     * Static nested, so it can be instantiated as new UserAuthenticationInfoBean.ResultData() with
     * no outer object.
     */
    public static class ResultData {

        /**
         * Fuid is a String here, while Register, UserLogin and OtherSideIndex hold it as an int,
         * so moving ids between these classes needs Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String Fuid;
        private String MobilePhone;
        private String HeadUrl;
        private String NickName;
        private String Sex;
        /**
         * Each int code has a String partner (IsRname and IsRnameString, IsCard and IsCardString,
         * IsCard_VL and IsCard_VLString, IsQuasi and IsQuasiStrin); setting the int leaves the
         * String untouched, so both must be set to keep them consistent.
         */
        private int IsRname;
        private String IsRnameString;
        private int IsCard;
        private String IsCardString;
        private String IsCard_VLString;
        private int IsCard_VL;
        private String UserType;
        private int UserTypeId;
        private String Signature;
        private String US_City;
        private int IsQuasi;
        private String IsQuasiStrin;

        public int getIsRname() {
            return IsRname;
        }

        public void setIsRname(int isRname) {
            IsRname = isRname;
        }

        public int getIsCard() {
            return IsCard;
        }

        public void setIsCard(int isCard) {
            IsCard = isCard;
        }

        public int getIsCard_VL() {
            return IsCard_VL;
        }

        public void setIsCard_VL(int isCard_VL) {
            IsCard_VL = isCard_VL;
        }

        public String getFuid() {
            return Fuid;
        }

        public void setFuid(String fuid) {
            Fuid = fuid;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getIsRnameString() {
            return IsRnameString;
        }

        public void setIsRnameString(String isRnameString) {
            IsRnameString = isRnameString;
        }

        public String getIsCardString() {
            return IsCardString;
        }

        public void setIsCardString(String isCardString) {
            IsCardString = isCardString;
        }

        public String getIsCard_VLString() {
            return IsCard_VLString;
        }

        public void setIsCard_VLString(String isCard_VLString) {
            IsCard_VLString = isCard_VLString;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public int getUserTypeId() {
            return UserTypeId;
        }

        public void setUserTypeId(int userTypeId) {
            UserTypeId = userTypeId;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String signature) {
            Signature = signature;
        }

        public String getUS_City() {
            return US_City;
        }

        public void setUS_City(String US_City) {
            this.US_City = US_City;
        }

        public int getIsQuasi() {
            return IsQuasi;
        }

        public void setIsQuasi(int isQuasi) {
            IsQuasi = isQuasi;
        }

        public String getIsQuasiStrin() {
            return IsQuasiStrin;
        }

        public void setIsQuasiStrin(String isQuasiStrin) {
            IsQuasiStrin = isQuasiStrin;
        }

        /**
         * Prints int codes as bare numbers and their String partners in single quotes, so a null
         * partner shows as 'null'; the label starts resultData in lower case.
         */
        @Override
        public String toString() {
            return "resultData{" +
                    "Fuid='" + Fuid + '\'' +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", Sex='" + Sex + '\'' +
                    ", IsRname=" + IsRname +
                    ", IsRnameString='" + IsRnameString + '\'' +
                    ", IsCard=" + IsCard +
                    ", IsCardString='" + IsCardString + '\'' +
                    ", IsCard_VLString='" + IsCard_VLString + '\'' +
                    ", IsCard_VL=" + IsCard_VL +
                    ", UserType='" + UserType + '\'' +
                    ", UserTypeId=" + UserTypeId +
                    ", Signature='" + Signature + '\'' +
                    ", US_City='" + US_City + '\'' +
                    ", IsQuasi=" + IsQuasi +
                    ", IsQuasiStrin='" + IsQuasiStrin + '\'' +
                    '}';
        }
    }
}
