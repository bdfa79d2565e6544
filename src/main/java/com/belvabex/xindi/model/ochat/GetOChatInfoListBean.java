/*
 * Carries a list response: a success flag, a message, an API name, a row count and an error
 * number, plus a list of ResultDataBean records. Each record has the same item fields as the
 * record in GetInfoAllByIdBean, except that it has no HeadUrl, NickName or ReplyList. List entries
 * therefore carry no name, head URL or replies. Every accessor only stores or returns its field.
 */
package com.belvabex.xindi.model.ochat;

import java.util.List;

public class GetOChatInfoListBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount is stored independently of ResultData and is never checked against the list size.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * The setter keeps the caller's list and the getter returns that same list. It is null until
     * set.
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
     * The class is static nested, so records can be created without an outer bean. Unset fields
     * read 0, 0.0, false or null.
     */
    public static class ResultDataBean {

        private int Fuid;
        private String FuidAll;
        private String IContent;
        private int InfoId;
        /**
         * IsReply, ParentId and ReplyId are stored independently, and no rule here links them.
         */
        private boolean IsReply;
        private String IUrl;
        private double Lat;
        /**
         * The field named Long obscures java.lang.Long by simple name inside this class. An
         * expression such as Long.valueOf(x) resolves to this double field, so the wrapper type
         * has to be written fully qualified here.
         */
        private double Long;
        private int ParentId;
        private int ReplyId;
        private String Address;
        private String FaudioUrl;
        /**
         * AddTime stays a String with no parsing or format check.
         */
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
