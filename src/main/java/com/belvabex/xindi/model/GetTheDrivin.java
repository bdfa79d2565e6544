/*
 * Holds a status envelope with a single-object payload. Its nested ResultDataBean has the same
 * trip fields as the nested bean in GetFreeRideRelease, except that it lacks SeatNum and every
 * field from IsColor through Praise, and adds an ApplyId string. The two nested beans are separate
 * types, so one cannot be assigned to the other and copying between them has to go field by field.
 * Both classes only store and return fields: unset ints read 0, doubles 0.0, and strings and the
 * payload null.
 */
package com.belvabex.xindi.model;

public class GetTheDrivin {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null on a fresh instance, so check it before reading nested fields.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    /**
     * ErrNum, Msg and Success are independent fields, and nothing keeps them consistent with one
     * another.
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

    public static class ResultDataBean {

        private int ReleaseId;
        /**
         * StatusId/StatusName, OtId/OtIdTxt and TripMode/TripModeTxt are number-and-text pairs
         * written by separate setters, and nothing keeps the two halves of a pair in step.
         */
        private int StatusId;
        private String StatusName;
        private int FuId;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private String MobilePhone;
        private int OtId;
        private String OtIdTxt;
        /**
         * Start and end points read 0.0 coordinates and null addresses until they are set, so an
         * unset point looks like one stored at 0.0, 0.0.
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * StartTime, Addtime and UpdateTime are raw strings with no parsing or format check here,
         * so callers parse them before comparing.
         */
        private String StartTime;
        private int TripMode;
        private String TripModeTxt;
        private String Addtime;
        private String UpdateTime;
        private String Remarks;
        /**
         * ApplyId is a String while ReleaseId and the other ids here are ints, so comparing it
         * with them needs a conversion by the caller. Null means it was never set.
         */
        private String ApplyId;

        public String getApplyId() {
            return ApplyId;
        }

        /**
         * The parameter differs from the field only in case, so the bare name ApplyId resolves to
         * the field without a this qualifier. Renaming the parameter to ApplyId would make this
         * line assign the parameter to itself and leave the field unchanged.
         */
        public void setApplyId(String applyId) {
            ApplyId = applyId;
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
