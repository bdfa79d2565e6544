/*
 * Mutable holder for a status part (success flag, message, name, row and error counts) and a list
 * of nested ResultDataBean records, with a toString at both levels for printing. Values go in
 * through setters, or by direct assignment for the five record fields that are public, and come
 * back unchanged through getters; nothing is checked or derived. The outer toString embeds the
 * list's own string form, so printing a filled bean also prints its list.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class OChatAboutMeBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Null until setResultData is called, so code that loops over getResultData() has to check for
     * null first; an empty list and a null list are different states here.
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
     * Keeps the caller's list object, not a copy, so adding to or removing from that list
     * afterwards changes what this bean returns and prints.
     */
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * With Success true, Msg "ok", RowCount 2, other fields unset and no list, this returns
     * OChatAboutMeBean{Success=true, Msg='ok', ApiName='null', RowCount=2, ErrNum=0,
     * resultData=null}; a null string prints as the quoted word null.
     */
    @Override
    public String toString() {
        return "OChatAboutMeBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    public static class ResultDataBean {

        private String NickName;
        private String HeadUrl;
        private String RNickName;
        private int Fuid;
        private String FuidAll;
        private String IContent;
        private int InfoId;
        private boolean IsReply;
        /**
         * IUrl, Lat, Long, Address and FileTypeId are public, so other code can change them
         * without going through their setters, which do nothing more than assign.
         */
        public String IUrl;
        public double Lat;
        /**
         * Inside this class, the name Long in an expression refers to this double field rather
         * than java.lang.Long, so new code here has to write java.lang.Long in full to reach the
         * wrapper class.
         */
        public double Long;
        private int ParentId;
        private int ReplyId;
        public String Address;
        private String FaudioUrl;
        private String AddTime;

        /**
         * The only field with a lower-case name; it is a String, so a distance is stored as text,
         * and toString prints it without quotes, unlike the other strings.
         */
        private String distance;

        /**
         * isReply/setReply and isIsReply/setIsReply read and write the same IsReply field, so a
         * value set through one pair is seen through the other.
         */
        public boolean isReply() {
            return IsReply;
        }

        public void setReply(boolean reply) {
            IsReply = reply;
        }

        public int getFileTypeId() {
            return FileTypeId;
        }

        public void setFileTypeId(int fileTypeId) {
            FileTypeId = fileTypeId;
        }

        /**
         * Declared after its accessors; it starts at 0 and is left out of toString, so printed
         * records never show it.
         */
        public int FileTypeId;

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Doubles print in Java's default double-to-string form, so unset Lat and Long show as
         * 0.0.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "NickName='" + NickName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", RNickName='" + RNickName + '\'' +
                    ", Fuid=" + Fuid +
                    ", FuidAll='" + FuidAll + '\'' +
                    ", IContent='" + IContent + '\'' +
                    ", InfoId=" + InfoId +
                    ", IsReply=" + IsReply +
                    ", IUrl='" + IUrl + '\'' +
                    ", Lat=" + Lat +
                    ", Long=" + Long +
                    ", ParentId=" + ParentId +
                    ", ReplyId=" + ReplyId +
                    ", Address='" + Address + '\'' +
                    ", FaudioUrl='" + FaudioUrl + '\'' +
                    ", AddTime='" + AddTime + '\'' +
                    ", distance=" + distance +
                    '}';
        }
    }
}
