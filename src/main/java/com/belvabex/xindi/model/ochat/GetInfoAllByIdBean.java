/*
 * Carries the response for one item: a success flag, a message and an API name, plus one
 * ResultDataBean. That record holds a head URL, a nick name, text, media links, coordinates, reply
 * identifiers, an address and an add time. It also holds a list of ReplyListBean entries, and
 * ReplyListBean declares no list of its own, so replies form a single level under the item. Every
 * accessor only stores or returns its field, the list is kept by reference, and unset fields keep
 * Java defaults.
 */
package com.belvabex.xindi.model.ochat;

import java.util.List;

public class GetInfoAllByIdBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * This is null until set, so code that reads the item must check it before calling the
     * record's getters.
     */
    private ResultDataBean ResultData;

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

    /**
     * The class is static nested, and so is ReplyListBean inside it, so both can be built without
     * an enclosing instance.
     */
    public static class ResultDataBean {

        private String HeadUrl;
        private String NickName;
        private int Fuid;
        private String FuidAll;
        private String IContent;
        private int InfoId;
        /**
         * IsReply, ParentId and ReplyId are stored independently, and nothing here keeps them
         * consistent with each other or with ReplyList.
         */
        private boolean IsReply;
        private String IUrl;
        private double Lat;
        /**
         * A field named Long obscures the type java.lang.Long inside this class. In an expression
         * such as Long.valueOf(x), the name resolves to this double field, so the wrapper type has
         * to be written as java.lang.Long. The same holds inside ReplyListBean.
         */
        private double Long;
        private int ParentId;
        private int ReplyId;
        private String Address;
        private String FaudioUrl;
        /**
         * AddTime is kept as a String, and no parsing or format check happens here.
         */
        private String AddTime;
        /**
         * This stays null until setReplyList is called, so an item without replies may hold either
         * null or an empty list, and callers should handle both.
         */
        private List<ReplyListBean> ReplyList;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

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

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public void setReplyList(List<ReplyListBean> ReplyList) {
            this.ReplyList = ReplyList;
        }

        /**
         * Its fields have the same names and types as the enclosing record's, so a reply can be
         * copied field by field through the matching getters and setters. RNickName is the only
         * field with no counterpart in the enclosing record.
         */
        public static class ReplyListBean {

            private String HeadUrl;
            private String NickName;
            private String RNickName;
            private int Fuid;
            private String FuidAll;
            private String IContent;
            private int InfoId;
            private boolean IsReply;
            private String IUrl;
            /**
             * Lat and Long default to 0.0, so an unset reply position reads as 0.0, 0.0 and cannot
             * be told apart from a real point at those values.
             */
            private double Lat;
            private double Long;
            private int ParentId;
            private int ReplyId;
            private String Address;
            private String FaudioUrl;
            private String AddTime;

            /**
             * Accessors here start with NickName while the fields start with HeadUrl. Declaration
             * order has no effect on behavior.
             */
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

            public String getRNickName() {
                return RNickName;
            }

            public void setRNickName(String RNickName) {
                this.RNickName = RNickName;
            }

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
}
