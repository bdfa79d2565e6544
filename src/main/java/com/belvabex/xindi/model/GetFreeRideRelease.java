/*
 * Holds one result record wrapped in a status envelope. The outer class carries the outcome fields
 * (success flag, message, API name, row count, error number) and a single ResultDataBean payload;
 * the nested bean carries the record itself. Both classes are plain mutable holders with no logic:
 * each getter returns its field and each setter overwrites it, with no checks, copies or
 * cross-field updates. Unset fields keep Java defaults, so a fresh instance reports false, 0, 0.0
 * or null rather than signalling absence. Nothing here imposes an order of calls, so setters may
 * run in any order and any number of times.
 */
package com.belvabex.xindi.model;

/**
 * The payload is a single object, not a list, so RowCount and ResultData are independent: nothing
 * ties the count to whether ResultData is null.
 */
public class GetFreeRideRelease {

    /**
     * Read through isSuccess and false by default, so an instance that was never filled looks the
     * same as one whose flag was set to false.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null until setResultData runs, so callers must check getResultData() for null before reading
     * any nested field.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    /**
     * ErrNum and Msg are set separately from Success and nothing keeps them consistent, so a true
     * Success with a nonzero ErrNum can be stored.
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
     * Static nested, so it can be created without an outer instance. It shares only its simple
     * name with the ResultDataBean classes in the other envelopes; each is a distinct type with
     * its own fields.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        /**
         * StatusId and StatusName are stored side by side and set through separate setters, so
         * changing one never updates the other.
         */
        private int StatusId;
        /**
         * A plain int with no range check; it defaults to 0 and accepts negative values.
         */
        private int SeatNum;
        private String StatusName;
        private int FuId;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private String MobilePhone;
        /**
         * OtId and OtIdTxt form another number-and-text pair that is just as independent as
         * StatusId and StatusName, and so do TripMode and TripModeTxt below.
         */
        private int OtId;
        private String OtIdTxt;
        /**
         * Each point pairs a longitude, a latitude and an address string. The coordinates are
         * doubles that default to 0.0, so an unset point reads as 0.0, 0.0 and cannot be told
         * apart from a point stored at those coordinates.
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * Times are kept as raw strings with no parsing or format check here. Ordering StartTime,
         * Addtime or UpdateTime therefore has to be done by callers after they parse the values.
         */
        private String StartTime;
        private int TripMode;
        private String TripModeTxt;
        private String Addtime;
        private String UpdateTime;
        private String Remarks;
        /**
         * Each Is* flag sits next to the value it relates to (IsColor with Color and Color_value,
         * IsDriving with Driving, IsCartTime with CartTime, and so on), while IsRname, IsCard and
         * IsTravel have no companion value. The setters are independent: setting a flag to false
         * leaves its value in place, and a value may be non-null while its flag is false.
         */
        private boolean IsColor;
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
        private boolean IsCartNumber;
        private String CartNumber;
        /**
         * Age and Praise are strings rather than numbers, so any arithmetic on them needs parsing
         * by the caller, and that caller must also handle non-numeric text.
         */
        private String Age;
        private String Praise;

        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public int getSeatNum() {
            return SeatNum;
        }

        public void setSeatNum(int SeatNum) {
            this.SeatNum = SeatNum;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getFuId() {
            return FuId;
        }

        public void setFuId(int FuId) {
            this.FuId = FuId;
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

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }

        public String getOtIdTxt() {
            return OtIdTxt;
        }

        public void setOtIdTxt(String OtIdTxt) {
            this.OtIdTxt = OtIdTxt;
        }

        public double getStartLong() {
            return StartLong;
        }

        public void setStartLong(double StartLong) {
            this.StartLong = StartLong;
        }

        public double getStartLat() {
            return StartLat;
        }

        public void setStartLat(double StartLat) {
            this.StartLat = StartLat;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public void setStartAddress(String StartAddress) {
            this.StartAddress = StartAddress;
        }

        public double getEndLong() {
            return EndLong;
        }

        public void setEndLong(double EndLong) {
            this.EndLong = EndLong;
        }

        public double getEndLat() {
            return EndLat;
        }

        public void setEndLat(double EndLat) {
            this.EndLat = EndLat;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public void setEndAddress(String EndAddress) {
            this.EndAddress = EndAddress;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getTripMode() {
            return TripMode;
        }

        public void setTripMode(int TripMode) {
            this.TripMode = TripMode;
        }

        public String getTripModeTxt() {
            return TripModeTxt;
        }

        public void setTripModeTxt(String TripModeTxt) {
            this.TripModeTxt = TripModeTxt;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        /**
         * Boolean fields already named Is* get accessors named isIs* and setIs*. Renaming these
         * accessors changes the property names that JavaBeans-style introspection derives from
         * them.
         */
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

        public void setColor_value(String Color_value) {
            this.Color_value = Color_value;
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
