/*
 * Mutable holder for a status part (success flag, message, name, row and error counts) and one
 * nested ResultDataBean that gathers prices, coordinates, addresses, identifiers, status values
 * and yes/no flags. Every field is private and reached only through a getter and setter pair that
 * assigns or returns it unchanged, with no checks and nothing computed from other fields.
 * Instances share no state and need no call order, but getResultData stays null until it is set.
 */
package com.belvabex.xindi.model;

public class OrderApplyInfo {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * A single record, not a list; it is null until setResultData is called, so callers have to
     * check it before reading any record field.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    /**
     * ErrNum and RowCount are separate ints that start at 0, and nothing here ties either of them
     * to Success, so a caller that needs them to agree has to set all three.
     */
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
     * A static nested class that can be created as new OrderApplyInfo.ResultDataBean(); its
     * doubles start at 0.0, ints at 0, booleans false and Strings null.
     */
    public static class ResultDataBean {

        private boolean Role;
        private String OrderName;
        /**
         * OtId and OtIdName are stored separately, and setting OtId does not refresh OtIdName, so
         * both have to be set together to stay in step.
         */
        private int OtId;
        /**
         * All price values (Price, OfferPrice, CheapPrice, OtherPrice, StartPrice) are doubles
         * with no rounding, so a caller who sets 0.1 + 0.2 gets back 0.30000000000000004; any
         * money formatting or comparison happens outside this class.
         */
        private double Price;
        private int OtherId;
        private double OfferPrice;
        private double CheapPrice;
        /**
         * StatusId and StatusTxt are stored independently, and setting one never updates the
         * other, so a caller changing the status has to set both to keep them matching.
         */
        private int StatusId;
        private int Fuid;
        private String NickName;
        /**
         * Held as a String, so leading zeros and symbols are kept exactly as given.
         */
        private String MobilePhone;
        private String HeadUrl;
        private String US_City;
        private String Signature;
        private boolean Sex;
        private String OtIdName;
        private boolean IsColor;
        /**
         * Color holds one String and Color_value another, with IsColor as a separate flag; the
         * three are set one by one and never checked against each other.
         */
        private String Color;
        private String Color_value;
        private boolean IsRname;
        private boolean IsCard;
        private boolean IsTravel;
        private boolean IsDriving;
        private String Driving;
        private boolean IsCartTime;
        private String CartTime;
        private boolean IsCartSeries;
        private String CartSeries;
        /**
         * Like the other Is-prefixed flags, IsCartNumber is independent of CartNumber: the flag
         * may be true with a null number, or false with a value.
         */
        private boolean IsCartNumber;
        private String CartNumber;
        /**
         * Age and Praise are Strings, so any numeric use needs parsing by the caller.
         */
        private String Age;
        private String Praise;
        private String StatusTxt;
        /**
         * Kept as a String, not a date type, so its format is whatever the setter was given, and
         * it is never parsed here.
         */
        private String StartTime;        //开始工作时间


        public double getStartLong() {
            return StartLong;
        }

        public void setStartLong(double startLong) {
            StartLong = startLong;
        }

        /**
         * Coordinates are doubles that start at 0.0, so an unset start or end point cannot be told
         * apart from a real point at latitude and longitude 0.0.
         */
        private double StartLong;   //出发点经度

        public double getStartLat() {
            return StartLat;
        }

        public void setStartLat(double startLat) {
            StartLat = startLat;
        }

        private double StartLat;   //出发点纬度


        public String getStartAddress() {
            return StartAddress;
        }

        public void setStartAddress(String startAddress) {
            StartAddress = startAddress;
        }

        /**
         * A place name stored as text, kept apart from StartLat and StartLong; setting one does
         * not change the others.
         */
        private String StartAddress;    //出发点


        public double getEndLong() {
            return EndLong;
        }

        public void setEndLong(double endLong) {
            EndLong = endLong;
        }

        private double EndLong;     //目的地经度

        public double getEndLat() {
            return EndLat;
        }

        public void setEndLat(double endLat) {
            EndLat = endLat;
        }

        private double EndLat;     //目的地纬度

        public String getEndAddress() {
            return EndAddress;
        }

        public void setEndAddress(String endAddress) {
            EndAddress = endAddress;
        }

        private String EndAddress;    //目的地名称


        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String orderName) {
            OrderName = orderName;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int otId) {
            OtId = otId;
        }

        public String getOtIdName() {
            return OtIdName;
        }

        public void setOtIdName(String otIdName) {
            OtIdName = otIdName;
        }


        public double getCartLong() {
            return CartLong;
        }

        public void setCartLong(double cartLong) {
            CartLong = cartLong;
        }

        /**
         * CartLong and CartLat form a third coordinate pair, separate from the start and end ones,
         * with the same 0.0 default.
         */
        private double CartLong;

        public double getCartLat() {
            return CartLat;
        }

        public void setCartLat(double cartLat) {
            CartLat = cartLat;
        }

        private double CartLat;


        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }
        public double getOtherPrice() {
            return OtherPrice;
        }

        public void setOtherPrice(double otherPrice) {
            OtherPrice = otherPrice;
        }

        private double OtherPrice;


        public boolean isRole() {
            return Role;
        }

        public void setRole(boolean Role) {
            this.Role = Role;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public void setStartPrice(double startPrice) {
            StartPrice = startPrice;
        }

        private double StartPrice;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }


        public int getOtherId() {
            return OtherId;
        }

        public void setOtherId(int OtherId) {
            this.OtherId = OtherId;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public double getCheapPrice() {
            return CheapPrice;
        }

        public void setCheapPrice(double CheapPrice) {
            this.CheapPrice = CheapPrice;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getStatusTxt() {
            return StatusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            StatusTxt = statusTxt;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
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

        public boolean isIsColor() {
            return IsColor;
        }

        public void setIsColor(boolean IsColor) {
            this.IsColor = IsColor;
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

        public void setColor_value(String color_value) {
            Color_value = color_value;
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

        /**
         * Stores Age as given, including null or an empty string; nothing converts it to a number.
         */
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
