/*
 * Holds a status envelope whose payload is a list of records. Each record holds int ids, an
 * IsReply flag, text fields, two URL strings, a point with an address, and a time string. The
 * outer class and the nested ResultDataBean are plain holders: each getter returns its field and
 * each setter stores the given value, and for the list that means the reference itself. ResultData
 * is null until it is set, and a null list and an empty list are distinct states.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetOChatAllByIdBean2 {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * RowCount is stored separately from the list, so it need not equal getResultData().size().
     * Loops should bound themselves by the list itself.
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

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getResultData().
     */
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private int InfoId;
        /**
         * IsReply, ParentId and ReplyId are each set on their own. Nothing here makes IsReply
         * agree with the id fields, and both ids read 0 when unset.
         */
        private boolean IsReply;
        private int Fuid;
        private String FuidAll;
        private String IContent;
        private String IUrl;
        /**
         * Inside this nested class the simple name Long in an expression refers to this double
         * field, while in a type position it still names java.lang.Long. getLong and setLong take
         * and return double.
         */
        private double Long;
        private double Lat;
        private String Address;
        private String FaudioUrl;
        private int ParentId;
        private int ReplyId;
        private String AddTime;

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getFuidAll() {
            return FuidAll;
        }

        public void setFuidAll(String FuidAll) {
            this.FuidAll = FuidAll;
        }

        public String getIContent() {
            return IContent;
        }

        public void setIContent(String IContent) {
            this.IContent = IContent;
        }

        public int getInfoId() {
            return InfoId;
        }

        public void setInfoId(int InfoId) {
            this.InfoId = InfoId;
        }

        public boolean isIsReply() {
            return IsReply;
        }

        public void setIsReply(boolean IsReply) {
            this.IsReply = IsReply;
        }

        public String getIUrl() {
            return IUrl;
        }

        public void setIUrl(String IUrl) {
            this.IUrl = IUrl;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLong() {
            return Long;
        }

        public void setLong(double Long) {
            this.Long = Long;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getReplyId() {
            return ReplyId;
        }

        public void setReplyId(int ReplyId) {
            this.ReplyId = ReplyId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getFaudioUrl() {
            return FaudioUrl;
        }

        public void setFaudioUrl(String FaudioUrl) {
            this.FaudioUrl = FaudioUrl;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
