/*
 * Holds a result envelope with a success flag, message, API name, row count and error number, plus
 * a list of ResultDataBean entries. Each entry is one order record with its addresses, prices,
 * distance, rebate, status, seat and people counts, remarks and comment flags. Both classes are
 * mutable beans with private fields behind getter and setter pairs; nothing is derived or checked,
 * and the list is kept exactly as it was set.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class OrderCompleted {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Null until setResultData runs. RowCount is a separate int and nothing here ties it to this
     * list's size, so a row count of 5 can sit beside a list of 2.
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
     * Returns the held list itself rather than a copy, so changes made through it reach this
     * object.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * A static nested bean, so each list element is created on its own without an enclosing
     * OrderCompleted.
     */
    public static class ResultDataBean {

        private String Addtime;
        private String StatusName;
        private String EndAddress;
        private double OtherPrice;
        private int Fuid;
        private double StartPrice;
        private String OrderName;
        private String StartAddress;
        private boolean IsComment;
        /**
         * Held as a String here, while the other order models in this package keep ReleaseId as an
         * int. Code moving values between them must convert, for example with Integer.parseInt on
         * a text such as 42.
         */
        private String ReleaseId;
        private boolean IsDriverComment;
        private int ApplyId;
        private int OtId;
        private String OtIdName;
        private double Rebate;
        /**
         * Also a String, where OrderApplyList and OrderOngoingInfo use a boolean IsSeat. Its
         * accessor is therefore getIsSeat rather than isIsSeat, because the is-prefix form applies
         * only to boolean properties.
         */
        private String IsSeat;
        private int PeopleNum;
        private int StatusId;
        private double OrderPrice;
        private double Distance;
        private String Remarks;

        public int getApplyId() {
            return ApplyId;
        }

        public void setApplyId(int applyId) {
            ApplyId = applyId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int fuid) {
            Fuid = fuid;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            OrderPrice = orderPrice;
        }

        public double getOtherPrice() {
            return OtherPrice;
        }

        public void setOtherPrice(double otherPrice) {
            OtherPrice = otherPrice;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public void setStartPrice(double startPrice) {
            StartPrice = startPrice;
        }

        public double getDistance() {
            return Distance;
        }

        /**
         * Stored exactly as given; no unit conversion or rounding is applied, here or in the other
         * price and rebate setters.
         */
        public void setDistance(double distance) {
            Distance = distance;
        }

        public double getRebate() {
            return Rebate;
        }

        public void setRebate(double rebate) {
            Rebate = rebate;
        }

        public int getPeopleNum() {
            return PeopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            PeopleNum = peopleNum;
        }

        public String getIsSeat() {
            return IsSeat;
        }

        public void setIsSeat(String isSeat) {
            IsSeat = isSeat;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }


        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public String getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(String releaseId) {
            ReleaseId = releaseId;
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

        public String getStartAddress() {
            return StartAddress;
        }

        public void setStartAddress(String startAddress) {
            StartAddress = startAddress;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public void setEndAddress(String endAddress) {
            EndAddress = endAddress;
        }

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String orderName) {
            OrderName = orderName;
        }

        /**
         * Introspection strips the is prefix from this name and yields the property isComment.
         */
        public boolean isIsComment() {
            return IsComment;
        }

        public void setIsComment(boolean isComment) {
            IsComment = isComment;
        }

        /**
         * Works the same way as isIsComment and gives the property isDriverComment.
         */
        public boolean isIsDriverComment() {
            return IsDriverComment;
        }

        public void setIsDriverComment(boolean isDriverComment) {
            IsDriverComment = isDriverComment;
        }
    }
}
