/*
 * Holds a response envelope whose ResultData is a list of records. Each record carries the same
 * kinds of values as the single-record consign response: ids, order name, weight, start and end
 * coordinates and addresses, trip mode, times, contact details, status and remarks. The outer
 * getters and setters pass the list reference through unchanged. The inner class is pure field
 * storage with no derived values.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetConsignReleaseList {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount is stored apart from the list and never compared with ResultData.size(), so the two
     * can differ, for example RowCount 10 alongside a 3-element list.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * The list field starts as null, not empty; iterating getResultData() on an unpopulated
     * instance throws NullPointerException, so check for null before looping.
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

    /**
     * Returns the stored list itself, so adding or removing elements through the returned
     * reference changes this object's contents.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here; passing null returns the field to its unset state.
     */
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * A distinct nested type from GetConsignRelease.ResultDataBean even though the fields overlap.
     * It has no OtIdTxt field. Because the two types are unrelated, records cannot be assigned
     * between them without copying field by field.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        private String OrderName;
        private int FuId;
        private int OtId;
        /**
         * Weight and the coordinates default to 0.0 when never set, the same as a real zero.
         */
        private double Weight;
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        private int TripMode;
        private String TripModeTxt;
        /**
         * Start, add and update times are plain strings, kept unparsed and unchecked.
         */
        private String StartTime;
        private String Addtime;
        private String UpdateTime;
        private String NickName;
        private String HeadUrl;
        private String MobilePhone;
        private String Sex;
        /**
         * StatusId and StatusName are written by separate setters, and nothing keeps the name
         * consistent with the id.
         */
        private int StatusId;
        private String StatusName;
        private String Remarks;

        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String OrderName) {
            this.OrderName = OrderName;
        }

        public int getFuId() {
            return FuId;
        }

        public void setFuId(int FuId) {
            this.FuId = FuId;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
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

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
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

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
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

        public String getRemarks() {
            return Remarks;
        }

        /**
         * Remarks stays null when unset; like the rest of this class, it has no equals, hashCode
         * or toString override.
         */
        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }
    }
}
