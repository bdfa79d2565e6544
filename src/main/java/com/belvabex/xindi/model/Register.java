/*
 * Holds a response envelope (success flag, message, API name, row count, error number) around a
 * ResultDataBean of account values such as an id, balances and a user type id. Setters store
 * values as given and getters return them; nothing is derived or checked. Neither class overrides
 * toString, so printing one yields Object's default class name and hash code rather than field
 * values.
 */
package com.belvabex.xindi.model;

public class Register {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null until setResultData runs; getResultData returns null in that case, so check it before
     * reading Fuid or the balances.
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
     * Static nested, so it can be built without a Register instance; it is not Serializable,
     * unlike the nested bean in OtherSideIndex.
     */
    public static class ResultDataBean {

        private int Fuid;
        private String MobilePhone;
        private String HeadUrl;
        private String NickName;
        /**
         * Sex is a String here, so null and any text are possible, unlike the boolean Sex in
         * OtherSideIndex.
         */
        private String Sex;
        /**
         * IsRname and IsCard are ints defaulting to 0; nothing limits them to 0 and 1, so any int
         * passed to the setter is kept.
         */
        private int IsRname;
        private int IsCard;
        /**
         * Balances are binary doubles, so sums carry rounding error; for example 0.1 + 0.2 gives
         * 0.30000000000000004, and this class applies no rounding.
         */
        private double UserBalance;
        private double UserCoin;
        private int UserTypeId;
        private String Fsbm;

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

        public int getIsCard() {
            return IsCard;
        }

        public void setIsCard(int IsCard) {
            this.IsCard = IsCard;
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
    }
}
