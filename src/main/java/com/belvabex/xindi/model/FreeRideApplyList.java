/*
 * Maps a list response of apply records. The outer object holds the call's outcome (Success, Msg,
 * ApiName, RowCount, ErrNum), and ResultData holds one ResultDataBean per record. Each row
 * describes a person (name, avatar, sex, star level, phone) and their car, an offered price, a
 * head count and an extra price, start and end coordinates with addresses, and a status. Every
 * setter stores its argument as given and every getter returns the stored value, so the classes
 * hold data but enforce no rules.
 */
package com.belvabex.xindi.model;

import java.io.Serializable;
import java.util.List;

public class FreeRideApplyList {

    /**
     * Fields left unset keep Java defaults: false here, null for the strings and the list, and 0
     * for the ints, so a response with no Success value reads as failed.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount is stored apart from ResultData, and nothing here checks that it equals the list
     * size, so callers should rely on one of them consistently.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * Null until set. getResultData returns this same list reference, so callers should null-check
     * before iterating, and any change made through it is seen by every holder of this object.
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
     * Row type. It implements Serializable and every field is a primitive or a String, so a whole
     * row can go through Java serialization, for example as an Android Intent extra; the outer
     * wrapper does not implement Serializable.
     */
    public static class ResultDataBean implements Serializable {

        private int ApplyId;
        private int Fuid;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private int StarLevel; // 星级(用户)，和项目中其他地方不一致
        private String MobilePhone;
        private String CartBrand;
        private String CartModels;
        private String CartColor;
        private String CartColor_Value;
        /**
         * OfferPrice and OtherPrice are separate doubles and no total is computed here, so a sum
         * such as 30.0 plus 5.0 giving 35.0 is left to callers.
         */
        private double OfferPrice;
        private int PeopleNum;
        private double OtherPrice;
        /**
         * Coordinates are split into longitude and latitude doubles. AMap's LatLng constructor
         * takes latitude first, so build the start point as new LatLng(StartLat, StartLong).
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        /**
         * The end-point fields use the EndCart prefix, unlike EndLong and EndLat in FreeRideList,
         * so code shared between the two models cannot read them through the same getter names.
         */
        private double EndCartLong;
        private double EndCartLat;
        private String EndCartAddress;
        private int StatusId; // 状态 20 已同意 25 已拒绝 27 已过期
        /**
         * StatusName is held apart from StatusId and nothing keeps the two in step; an unset
         * StatusId reads as 0, which matches none of the listed states 20, 25 or 27.
         */
        private String StatusName;
        /**
         * Addtime is kept as a raw string, with no date parsing or format check here.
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

        /**
         * Returns the raw int with no range clamping; an unset level reads as 0.
         */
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

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }
    }
}
