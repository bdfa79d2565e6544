/*
 * Maps a list response of release records. The outer object holds the call's outcome (Success,
 * Msg, ApiName, RowCount, ErrNum), and ResultData holds one ResultDataBean per record. Each row
 * carries the release id and order name, a status, a user id and profile fields, a seat count,
 * start and end coordinates with addresses, a start time, and coded values paired with their
 * display text. All accessors store and return values as given, so no rule links one field to
 * another.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class FreeRideList {

    /**
     * Unset fields keep Java defaults: isSuccess gives false, the strings and ResultData give
     * null, and the counts give 0.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount is not derived from ResultData; the two can disagree, and nothing here reconciles
     * them.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * Null until set. The getter hands back the stored list itself, so callers must null-check it,
     * and any edits made through it change this object.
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
     * Row type. Unlike the row in FreeRideApplyList, it does not implement Serializable, so it
     * cannot go through Java serialization as it stands.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        private String OrderName;
        /**
         * StatusId and StatusName are set independently, so changing one does not update the
         * other; an unset id reads as 0.
         */
        private int StatusId;
        private String StatusName;
        private int FuId;
        /**
         * SeatNum is a plain int with no lower bound, so a value of 0 or below is stored
         * unchanged.
         */
        private int SeatNum; // 空余座位数
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private String MobilePhone;
        /**
         * OtId and OtIdTxt form a code-and-text pair, as do TripMode and TripModeTxt. The text is
         * stored rather than looked up from the code, so each pair agrees only if the values set
         * into it match.
         */
        private int OtId;
        private String OtIdTxt;
        /**
         * Coordinates are split into doubles. AMap's LatLng takes latitude first, so build the
         * start point as StartLat, StartLong and the end point as EndLat, EndLong.
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        /**
         * The end point here uses EndLong and EndLat, while the apply and order models name theirs
         * EndCartLong and EndCartLat.
         */
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * StartTime, Addtime and UpdateTime are raw strings that are never parsed here, so sorting
         * them as text matches time order only if their format sorts that way.
         */
        private String StartTime;
        private int TripMode;
        private String TripModeTxt;
        private String Addtime;
        private String UpdateTime;
        /**
         * Remarks is free text and stays null when never set.
         */
        private String Remarks;

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String OrderName) {
            this.OrderName = OrderName;
        }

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

        public int getSeatNum() {
            return SeatNum;
        }

        public void setSeatNum(int SeatNum) {
            this.SeatNum = SeatNum;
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
    }
}
