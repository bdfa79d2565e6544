/*
 * Holds a result envelope with a success flag, message, API name, row count and error number, plus
 * a list of ResultDataBean entries. Each entry describes one release: its status, start and end
 * coordinates and addresses, start time, trip mode and its text, add and update times, and an
 * order name. Both classes are mutable beans; besides getters and setters they add only toString
 * methods that print every field, and the envelope's version prints the list through each entry's
 * own toString. A ResultDataBean can only be built by passing an order name to its constructor.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class OrderReleaseList {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Null until setResultData runs; toString then prints it as null rather than failing.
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

    /**
     * Whatever int is passed in is stored into RowCount; the parameter's name has no effect on
     * which field is set.
     */
    public void setRowCount(int ResultData) {
        this.RowCount = ResultData;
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

    public void setResultData(List<ResultDataBean> resultData) {
        ResultData = resultData;
    }

    /**
     * String concatenation turns a null Msg or ApiName into the text null. Appending the list
     * calls List.toString, which wraps the entries' own strings in brackets separated by commas,
     * for example resultData=[ResultDataBean{...}, ResultDataBean{...}]; an empty list prints as
     * [].
     */
    @Override
    public String toString() {
        return "OrderReleaseList{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    /**
     * A static nested bean describing one release; the list's elements are created independently
     * of the envelope.
     */
    public static class ResultDataBean {

        /**
         * These accessors come before the field declarations, which Java allows because a method
         * may use fields declared later in the class body.
         */
        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String orderName) {
            OrderName = orderName;
        }

        private int ReleaseId;
        private int StatusId;
        private String StatusName;
        private int FuId;
        private int OtId;
        private String OtIdName;
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        private String StartTime;
        /**
         * TripMode holds the number and TripModeTxt holds a separate text; nothing here keeps the
         * two consistent.
         */
        private int TripMode;
        private String TripModeTxt;
        private String Addtime;
        private String UpdateTime;
        private String OrderName;

        public int getTripMode() {
            return TripMode;
        }

        public void setTripMode(int tripMode) {
            TripMode = tripMode;
        }

        public String getTripModeTxt() {
            return TripModeTxt;
        }

        public void setTripModeTxt(String tripModeTxt) {
            TripModeTxt = tripModeTxt;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        /**
         * Declaring this constructor removes the implicit no-argument one, so every instance is
         * created with an order name. Code that builds beans through a no-argument constructor
         * cannot create this class, and the name can still be replaced later with setOrderName.
         */
        public ResultDataBean(String OrderName) {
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

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }


        public String getOtIdName() {
            return OtIdName;
        }

        public void setOtIdName(String OtIdName) {
            this.OtIdName = OtIdName;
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

        /**
         * Lists every field in declaration order, with strings in single quotes. A null string
         * prints as 'null', so a missing value and the literal text null look the same.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "ReleaseId=" + ReleaseId +
                    ", StatusId=" + StatusId +
                    ", StatusName='" + StatusName + '\'' +
                    ", FuId=" + FuId +
                    ", OtId=" + OtId +
                    ", OtIdName='" + OtIdName + '\'' +
                    ", StartLong=" + StartLong +
                    ", StartLat=" + StartLat +
                    ", StartAddress='" + StartAddress + '\'' +
                    ", EndLong=" + EndLong +
                    ", EndLat=" + EndLat +
                    ", EndAddress='" + EndAddress + '\'' +
                    ", StartTime='" + StartTime + '\'' +
                    ", TripMode=" + TripMode +
                    ", TripModeTxt='" + TripModeTxt + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", OrderName='" + OrderName + '\'' +
                    '}';
        }
    }
}
