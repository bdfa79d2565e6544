/*
 * Mutable holder for a status part (success flag, message, name, row and error counts) and one
 * nested ResultDataBean of strings, counts and yes/no flags. Every field in both classes is
 * private and is reached only through a getter and setter pair that returns or assigns it
 * unchanged. Nothing is checked or computed from other fields. Instances share no state and need
 * no call order, but the nested record stays null until it is set.
 */
package com.belvabex.xindi.model;

public class MyIndex {

    /**
     * Starts false, as do all boolean fields here, so an instance that was never filled reads as
     * not successful.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null until setResultData is called; getResultData then returns null, so a chained call such
     * as getResultData().getNickName() throws NullPointerException on an unfilled instance.
     */
    private ResultDataBean ResultData;
    /**
     * Int counts start at 0, and the setters accept any int, negative values included, with no
     * range check.
     */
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

    /**
     * Stores the given reference itself, so later changes made through that object show through
     * getResultData; passing null clears it.
     */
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
     * A static nested class, so it can be created on its own with new MyIndex.ResultDataBean()
     * without an outer instance; its String fields start null and its numbers at 0.
     */
    public static class ResultDataBean {

        private String NickName;
        private String HeadUrl;
        private String US_City;
        private String Signature;
        private boolean Sex;
        private int Friends_Num;
        private int Follow_Num;
        private int Fans_Num;
        /**
         * Each Is-prefixed boolean is a separate field from any String with a related name, such
         * as IsDriving beside Driving; setting one never changes the other, so any pairing between
         * them is up to the caller.
         */
        private boolean IsRname;
        private boolean IsCard;
        private boolean IsTravel;
        private boolean IsDriving;
        private String Driving;
        private boolean IsCartTime;
        private String CartTime;
        private boolean IsCartSeries;
        private String CartSeries;
        private boolean IsCartNumber;
        //车辆颜色
        private String Color;

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        //车辆品牌
        private String Brandname;

        public String getBrandname() {
            return Brandname;
        }

        public void setBrandname(String brandname) {
            Brandname = brandname;
        }

        /**
         * Declared between the accessors of other fields, which has no effect on behaviour; like
         * the other ints, it reads 0 until set.
         */
        private int Fuid;

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int fuid) {
            Fuid = fuid;
        }

        private String CartNumber;
        /**
         * Age and Praise are kept as Strings, not numbers, so they are stored and returned exactly
         * as given, and any arithmetic needs parsing by the caller.
         */
        private String Age;
        private String Praise;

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
    }
}
