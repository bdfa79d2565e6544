/*
 * Holds a result envelope with a success flag, message, row count and error number, which wraps a
 * single ResultDataBean describing one order. That bean carries the order's status, prices, seat
 * and people counts, start and end addresses with coordinates, remarks, add time and the ids tied
 * to it. Unlike the other envelopes in this package it has no ApiName field. Both classes are
 * mutable beans whose fields sit behind getter and setter pairs, with nothing computed or checked.
 */
package com.belvabex.xindi.model;

public class OrderOngoingInfo {

    /**
     * Defaults to false, so an envelope whose flag was never set reads as unsuccessful.
     */
    private boolean Success;
    private String Msg;
    /**
     * Null until set, so code reading order details must check it before calling any getter on it.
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
     * A static nested bean; an envelope holds at most one of these, not a list.
     */
    public static class ResultDataBean {

        private int ApplyId;
        private int StatusId;
        private String StatusName;
        private int Fuid;
        private double StartPrice;
        private double OtherPrice;
        private double OfferPrice;
        private int PeopleNum;
        /**
         * Read through isIsSeat, which introspection maps to the property isSeat.
         */
        private boolean IsSeat;
        /**
         * The start and end fields are named asymmetrically, StartLong and StartLat beside
         * EndCartLong and EndCartLat, so the accessors differ too, for example getStartLat but
         * getEndCartLat.
         */
        private String StartCartAddress;
        private double StartLong;
        private double StartLat;
        private String EndCartAddress;
        private double EndCartLong;
        private double EndCartLat;
        private String Remarks;
        /**
         * Kept as raw text; nothing here parses it or checks its format.
         */
        private String Addtime;
        private int ReleaseId;
        /**
         * An int, so an absent value defaults to 0 and cannot be told apart from an id of 0.
         */
        private int OtherFuid;
        /**
         * Declared last, but its accessors sit among the other price accessors; like them it is a
         * double that defaults to 0.0.
         */
        private double CheapPrice;

        public int getApplyId() {
            return ApplyId;
        }

        public void setApplyId(int ApplyId) {
            this.ApplyId = ApplyId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public double getOtherPrice() {
            return OtherPrice;
        }

        public void setOtherPrice(double OtherPrice) {
            this.OtherPrice = OtherPrice;
        }

        public double getCheapPrice() {
            return CheapPrice;
        }

        public void setCheapPrice(double CheapPrice) {
            this.CheapPrice = CheapPrice;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public void setStartPrice(double StartPrice) {
            this.StartPrice = StartPrice;
        }

        public int getPeopleNum() {
            return PeopleNum;
        }

        public void setPeopleNum(int PeopleNum) {
            this.PeopleNum = PeopleNum;
        }

        public boolean isIsSeat() {
            return IsSeat;
        }

        public void setIsSeat(boolean IsSeat) {
            this.IsSeat = IsSeat;
        }

        public String getStartCartAddress() {
            return StartCartAddress;
        }

        public void setStartCartAddress(String StartCartAddress) {
            this.StartCartAddress = StartCartAddress;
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

        public String getEndCartAddress() {
            return EndCartAddress;
        }

        public void setEndCartAddress(String EndCartAddress) {
            this.EndCartAddress = EndCartAddress;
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

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public int getOtherFuid() {
            return OtherFuid;
        }

        public void setOtherFuid(int OtherFuid) {
            this.OtherFuid = OtherFuid;
        }
    }
}
