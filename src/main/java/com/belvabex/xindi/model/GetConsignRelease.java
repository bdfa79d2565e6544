/*
 * Holds one response envelope with a single nested record. The outer object carries a success
 * flag, message, api name, row count and error number. ResultData holds one ResultDataBean of ids,
 * weight, start and end coordinates with addresses, trip mode, times kept as text, contact
 * details, status and remarks. Neither class computes or checks anything, so each getter returns
 * what its setter last stored, or the Java default if no setter ran.
 */
package com.belvabex.xindi.model;

public class GetConsignRelease {

    /**
     * Primitive flag, so an instance that was never populated reads false rather than null; this
     * field alone cannot tell "never set" apart from an explicit false.
     */
    private boolean Success;
    private String  Msg;
    private String  ApiName;
    /**
     * A single nested record, not a list; it stays null until setResultData runs, so callers must
     * null-check it before reading any of its fields.
     */
    private ResultDataBean ResultData;
    /**
     * RowCount and ErrNum are plain ints that default to 0, and nothing here ties RowCount to
     * whether ResultData is present.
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
     * Static nested class, so it can be created without an outer GetConsignRelease instance; it
     * declares no constructor and relies on the implicit no-argument one.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        private int FuId;
        private int OtId;
        private String OtIdTxt;
        /**
         * Weight and the four coordinate fields are doubles that read 0.0 when unset, which cannot
         * be told apart from a real zero value.
         */
        private double Weight;
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * TripMode, OtId and StatusId each sit next to a text field; the class stores the id and
         * the text separately and never checks that they agree.
         */
        private int TripMode;
        private String TripModeTxt;
        /**
         * Time fields are raw strings with no parsing or format check, so any conversion to a date
         * type is up to the caller.
         */
        private String Addtime;
        private String UpdateTime;
        private String Remarks;
        private String StartTime;
        private String OrderName;
        private String NickName;
        private String HeadUrl;
        private String MobilePhone;
        private String Sex;
        private int StatusId;
        private String StatusName;

        public String getOrderName() {
            return OrderName;
        }

        /**
         * Setters in this class use two styles: they assign through this.X when the parameter has
         * the field's exact name, and assign the bare field when the parameter starts in lower
         * case. Both write the same instance field.
         */
        public void setOrderName(String orderName) {
            OrderName = orderName;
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

        public void setFuId(int fuId) {
            FuId = fuId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        /**
         * Contact fields are returned exactly as stored, with no trimming, masking or validation.
         */
        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int otId) {
            OtId = otId;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double weight) {
            Weight = weight;
        }

        public String getOtIdTxt() {
            return OtIdTxt;
        }

        public void setOtIdTxt(String otIdTxt) {
            OtIdTxt = otIdTxt;
        }

        public double getStartLong() {
            return StartLong;
        }

        public void setStartLong(double startLong) {
            StartLong = startLong;
        }

        public double getStartLat() {
            return StartLat;
        }

        public void setStartLat(double startLat) {
            StartLat = startLat;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public void setStartAddress(String startAddress) {
            StartAddress = startAddress;
        }

        public double getEndLong() {
            return EndLong;
        }

        public void setEndLong(double endLong) {
            EndLong = endLong;
        }

        public double getEndLat() {
            return EndLat;
        }

        public void setEndLat(double endLat) {
            EndLat = endLat;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public void setEndAddress(String endAddress) {
            EndAddress = endAddress;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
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

        /**
         * Last setter of the record; the class overrides no equals, hashCode or toString, so two
         * records holding the same values compare unequal and print with Object's default text.
         */
        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }
    }
}
