/*
 * Holds a login response envelope around a ResultDataBean of account values, including balances, a
 * user type, and login times and counts. Setters store values as given and getters return them;
 * the time fields stay text, so no date parsing or validation takes place here. Neither class
 * overrides toString, so printing yields Object's default class name and hash code.
 */
package com.belvabex.xindi.model;

public class UserLogin {

    private boolean Success;
    private String Msg;
    /**
     * Null until setResultData runs, and getResultData then returns null, so check it before
     * reading the nested values.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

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

    public static class ResultDataBean {

        private int Fuid;
        private String MobilePhone;
        private String HeadUrl;
        private String NickName;
        private String Sex;
        /**
         * IsRname and IsCard are ints with String partners IsRnameString and IsCardString, stored
         * separately, so setting one does not update the other.
         */
        private int IsRname;
        private String IsRnameString;
        private int IsCard;
        private String IsCardString;
        /**
         * UserBalance and UserCoin start at 0.0 and accept any double, negatives and NaN included,
         * since the setters do no checks.
         */
        private double UserBalance;
        private double UserCoin;
        private int UserTypeId;
        private String Fsbm;
        /**
         * Both times are plain Strings, so comparing them uses text order, which matches time
         * order only when both share a fixed-width format.
         */
        private String LastTime; //上次登陆时间
        /**
         * Starts at 0 and changes only through setLogin_num; nothing here increments it on a
         * login.
         */
        private int Login_num;//登陆次数
        private String LoginTime;//登陆时间

        /**
         * These accessors refer to UserType, which is declared below them; Java resolves fields
         * anywhere in the class body, so the order is legal.
         */
        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        /**
         * Null until setUserType runs; it is kept apart from UserTypeId, and neither is derived
         * from the other.
         */
        private String UserType;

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

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public int getIsRname() {
            return IsRname;
        }

        public void setIsRname(int IsRname) {
            this.IsRname = IsRname;
        }

        public String getIsRnameString() {
            return IsRnameString;
        }

        public void setIsRnameString(String IsRnameString) {
            this.IsRnameString = IsRnameString;
        }

        public int getIsCard() {
            return IsCard;
        }

        public void setIsCard(int IsCard) {
            this.IsCard = IsCard;
        }

        public String getIsCardString() {
            return IsCardString;
        }

        public void setIsCardString(String IsCardString) {
            this.IsCardString = IsCardString;
        }

        public double getUserBalance() {
            return UserBalance;
        }

        public void setUserBalance(double UserBalance) {
            this.UserBalance = UserBalance;
        }

        public double getUserCoin() {
            return UserCoin;
        }

        public void setUserCoin(double UserCoin) {
            this.UserCoin = UserCoin;
        }

        public int getUserTypeId() {
            return UserTypeId;
        }

        public void setUserTypeId(int UserTypeId) {
            this.UserTypeId = UserTypeId;
        }

        public String getFsbm() {
            return Fsbm;
        }

        public void setFsbm(String Fsbm) {
            this.Fsbm = Fsbm;
        }

        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String lastTime) {
            LastTime = lastTime;
        }

        public int getLogin_num() {
            return Login_num;
        }

        public void setLogin_num(int login_num) {
            Login_num = login_num;
        }

        public String getLoginTime() {
            return LoginTime;
        }

        public void setLoginTime(String loginTime) {
            LoginTime = loginTime;
        }
    }
}
