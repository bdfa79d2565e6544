/*
 * Maps the response for a trip list. The outer object holds the call's outcome (Success, Msg,
 * ApiName, RowCount, ErrNum), and ResultData holds one ResultDataBean per trip. Each row has the
 * same fields as a FreeRideApplyList row (a person's profile, car, offered and extra price, head
 * count, start and end coordinates with addresses, status) plus an IsComment string. Setters store
 * what they are given and getters return it, so the classes check nothing.
 */
package com.belvabex.xindi.model;

import java.util.List;

/**
 * 我的行程实体
 */
public class FreeRideOrderList {

    /**
     * Unset fields keep Java defaults, so a response with no Success value reads as false and
     * ResultData reads as null.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount and the ResultData size are independent values; nothing here checks that they
     * match.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * getResultData returns this exact list rather than a copy, so null-check it before iterating
     * and expect edits made through it to change this response object.
     */
    private List<ResultDataBean> ResultData;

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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Row type. It holds the FreeRideApplyList row's fields plus IsComment, but it is a separate
     * class that does not implement Serializable, so rows of one model cannot be passed where the
     * other is expected.
     */
    public static class ResultDataBean {

        private int ApplyId;
        private int Fuid;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        /**
         * StarLevel is a raw int with no range check; when unset it reads as 0.
         */
        private int StarLevel;
        private String MobilePhone;
        private String CartBrand;
        private String CartModels;
        private String CartColor;
        private String CartColor_Value;
        /**
         * OfferPrice and OtherPrice are kept apart, and no total is derived from them here.
         */
        private double OfferPrice;
        private int PeopleNum;
        private double OtherPrice;
        /**
         * AMap's LatLng takes latitude first, so the start point is new LatLng(StartLat,
         * StartLong) and the end point is new LatLng(EndCartLat, EndCartLong).
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndCartLong;
        private double EndCartLat;
        private String EndCartAddress;
        /**
         * StatusId and StatusName are stored independently and are not kept in step; an unset
         * StatusId reads as 0.
         */
        private int StatusId;
        private String StatusName;
        /**
         * IsComment is a String, not a boolean, so it must be compared by its text; it is null
         * when never set.
         */
        private String IsComment;
        /**
         * Addtime stays a raw string, with no parsing or format check.
         */
        private String Addtime;

        public int getApplyId() {
            return ApplyId;
        }

        public void setApplyId(int ApplyId) {
            this.ApplyId = ApplyId;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public int getStarLevel() {
            return StarLevel;
        }

        public void setStarLevel(int StarLevel) {
            this.StarLevel = StarLevel;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public int getPeopleNum() {
            return PeopleNum;
        }

        public void setPeopleNum(int PeopleNum) {
            this.PeopleNum = PeopleNum;
        }

        public double getOtherPrice() {
            return OtherPrice;
        }

        public void setOtherPrice(double OtherPrice) {
            this.OtherPrice = OtherPrice;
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

        public double getEndCartLong() {
            return EndCartLong;
        }

        public void setEndCartLong(double EndCartLong) {
            this.EndCartLong = EndCartLong;
        }

        public double getEndCartLat() {
            return EndCartLat;
        }

        public void setEndCartLat(double EndCartLat) {
            this.EndCartLat = EndCartLat;
        }

        public String getEndCartAddress() {
            return EndCartAddress;
        }

        public void setEndCartAddress(String EndCartAddress) {
            this.EndCartAddress = EndCartAddress;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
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

        public String getCartBrand() {
            return CartBrand;
        }

        public void setCartBrand(String CartBrand) {
            this.CartBrand = CartBrand;
        }

        public String getCartModels() {
            return CartModels;
        }

        public void setCartModels(String CartModels) {
            this.CartModels = CartModels;
        }

        public String getCartColor() {
            return CartColor;
        }

        public void setCartColor(String CartColor) {
            this.CartColor = CartColor;
        }

        public String getCartColor_Value() {
            return CartColor_Value;
        }

        public void setCartColor_Value(String CartColor_Value) {
            this.CartColor_Value = CartColor_Value;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String IsComment) {
            this.IsComment = IsComment;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }
    }
}
