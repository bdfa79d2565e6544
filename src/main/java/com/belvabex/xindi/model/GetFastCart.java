/*
 * Holds a response envelope with one ResultData record. The record holds a release id, two further
 * ids with a text value, start and end coordinates and addresses, trip mode, times, remarks,
 * contact details and status. The outer fields report the call's result, and the record is reached
 * through getResultData(). Neither class computes, validates or converts anything, so every getter
 * returns what the matching setter stored, or the Java default.
 */
package com.belvabex.xindi.model;

public class GetFastCart {

    /**
     * Primitive flag that defaults to false, so an instance that was never filled reads as
     * unsuccessful.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * ResultData stays null until set, so callers must check it before reading any field of the
     * record.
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
     * Has its own nested record type whose fields match GetConsignRelease.ResultDataBean without
     * Weight and OrderName. The two types are unrelated, so records cannot be assigned across
     * them.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        private int FuId;
        private int OtId;
        private String OtIdTxt;
        /**
         * Coordinates are doubles that default to 0.0, so an unset point reads as 0,0 and cannot
         * be told apart from a real point there.
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        private int TripMode;
        private String TripModeTxt;
        /**
         * Start, add and update times are plain strings with no parsing or format check.
         */
        private String StartTime;
        private String Addtime;
        private String UpdateTime;
        private String Remarks;
        private String NickName;
        private String HeadUrl;
        private String MobilePhone;
        private String Sex;
        /**
         * StatusId and StatusName are independent fields, and nothing checks that the name matches
         * the id.
         */
        private int StatusId;
        private String StatusName;

        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public int getStatusId() {
            return StatusId;
        }

        /**
         * Setters here mix this.X assignment with bare-field assignment depending on the
         * parameter's case; both update the same instance field.
         */
        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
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

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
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

        /**
         * Contact fields are returned exactly as stored.
         */
        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getSex() {
            return Sex;
        }

        /**
         * Last setter of the record; the class overrides no toString, equals or hashCode, so
         * instances compare by identity and print with Object's default text.
         */
        public void setSex(String Sex) {
            this.Sex = Sex;
        }
    }
}
