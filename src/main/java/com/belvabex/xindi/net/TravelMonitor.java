/*
 * Carries one server reply: an envelope with a success flag, message, API name, row count and
 * error number that wraps one ResultDataBean record of ids, a type, two state codes and two time
 * strings. Every accessor only reads or stores its field, with no checks or conversions, so a
 * reply built without setResultData returns null from getResultData.
 */
package com.belvabex.xindi.net;

public class TravelMonitor {

    /**
     * Read through isSuccess rather than getSuccess, the usual bean form for a boolean; it is
     * false until set.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Null until setResultData is called, so callers reading nested values must check it first.
     */
    private ResultDataBean ResultData;
    /**
     * RowCount and ErrNum start at 0 when never set, so 0 cannot be told apart from a missing
     * value.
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
     * Static, so it can be created with new TravelMonitor.ResultDataBean() and needs no outer
     * instance.
     */
    public static class ResultDataBean {

        private int ForeignKeyid;
        private int TranTypeId;
        /**
         * TranNo is the only identifier kept as a String; the other ids are int and hold values
         * only up to 2147483647.
         */
        private String TranNo;
        private int OrderId;
        private int Fuid;
        private int Driver_fuid;
        private int ReleaseId;
        private int OtId;
        private int Type;
        /**
         * F_State and D_State are separate int codes whose meanings are not defined here; both
         * start at 0.
         */
        private int F_State;
        private int D_State;
        /**
         * AddTime and UpdateTime are stored as raw strings with no parsing, so their format is
         * whatever the setter received.
         */
        private String AddTime;
        private String UpdateTime;

        public int getForeignKeyid() {
            return ForeignKeyid;
        }

        public void setForeignKeyid(int ForeignKeyid) {
            this.ForeignKeyid = ForeignKeyid;
        }

        public int getTranTypeId() {
            return TranTypeId;
        }

        public void setTranTypeId(int TranTypeId) {
            this.TranTypeId = TranTypeId;
        }

        public String getTranNo() {
            return TranNo;
        }

        public void setTranNo(String TranNo) {
            this.TranNo = TranNo;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public int getDriver_fuid() {
            return Driver_fuid;
        }

        public void setDriver_fuid(int Driver_fuid) {
            this.Driver_fuid = Driver_fuid;
        }

        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getF_State() {
            return F_State;
        }

        public void setF_State(int F_State) {
            this.F_State = F_State;
        }

        public int getD_State() {
            return D_State;
        }

        public void setD_State(int D_State) {
            this.D_State = D_State;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
