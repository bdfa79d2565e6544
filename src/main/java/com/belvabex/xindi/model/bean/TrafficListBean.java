/*
 * Carries a list response: a success flag, a message, an API name, a row count and an error
 * number, plus a list of ResultDataBean records. Each record holds identifiers, text, media links,
 * GPS coordinates, counters, a road name, an add time and yes/no flags. The outer setter keeps the
 * list it is given and the getter returns that same list, so a change made through either
 * reference is visible to every holder of the bean. No accessor checks or converts anything. Unset
 * numbers read 0 or 0.0, flags read false, and strings and the list read null.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class TrafficListBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * RowCount is stored exactly as given, and nothing here ties it to the size of ResultData, so
     * the two values can differ.
     */
    private int RowCount;
    private int ErrNum;
    /**
     * This is null until setResultData runs, so code that iterates it must handle null as well as
     * an empty list.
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
     * The class is static nested, so a record can be built with new
     * TrafficListBean.ResultDataBean() without an outer bean.
     */
    public static class ResultDataBean {

        private int FindId;
        private int Fuid;
        private String NickName;
        private String HeadUrl;
        private String FContent;
        private int PromptId;
        private String FUrl;
        private int FileTypeId;
        private String FileType;
        /**
         * LongGps and LatGps are doubles that default to 0.0, so an unset position reads as 0.0,
         * 0.0 and cannot be told apart from a real point at those values.
         */
        private double LongGps;
        private double LatGps;
        private String Address;
        /**
         * The three counters are plain ints with no range check, so a negative value is stored
         * unchanged.
         */
        private int ForwardNum;
        private int ReviewNum;
        private int CommentNum;
        /**
         * The boolean fields get accessors named isIsRoad, isIsFollow and isIsReview because the
         * is prefix is added to field names that already begin with Is. A caller has to use those
         * exact names.
         */
        private boolean IsRoad;
        private String Road;
        /**
         * Addtime is kept as a String, and no parsing or format check happens here.
         */
        private String Addtime;
        private boolean IsFollow;
        private boolean IsReview;
        private String FaudioUrl;
        private String PromptTxt;

        public int getFindId() {
            return FindId;
        }

        public void setFindId(int FindId) {
            this.FindId = FindId;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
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

        public String getFContent() {
            return FContent;
        }

        public void setFContent(String FContent) {
            this.FContent = FContent;
        }

        public int getPromptId() {
            return PromptId;
        }

        public void setPromptId(int PromptId) {
            this.PromptId = PromptId;
        }

        public String getFUrl() {
            return FUrl;
        }

        public void setFUrl(String FUrl) {
            this.FUrl = FUrl;
        }

        public int getFileTypeId() {
            return FileTypeId;
        }

        public void setFileTypeId(int FileTypeId) {
            this.FileTypeId = FileTypeId;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public double getLongGps() {
            return LongGps;
        }

        public void setLongGps(double LongGps) {
            this.LongGps = LongGps;
        }

        public double getLatGps() {
            return LatGps;
        }

        public void setLatGps(double LatGps) {
            this.LatGps = LatGps;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getForwardNum() {
            return ForwardNum;
        }

        public void setForwardNum(int ForwardNum) {
            this.ForwardNum = ForwardNum;
        }

        public int getReviewNum() {
            return ReviewNum;
        }

        public void setReviewNum(int ReviewNum) {
            this.ReviewNum = ReviewNum;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        public boolean isIsRoad() {
            return IsRoad;
        }

        public void setIsRoad(boolean IsRoad) {
            this.IsRoad = IsRoad;
        }

        public String getRoad() {
            return Road;
        }

        public void setRoad(String Road) {
            this.Road = Road;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public boolean isIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        public boolean isIsReview() {
            return IsReview;
        }

        public void setIsReview(boolean IsReview) {
            this.IsReview = IsReview;
        }

        public String getFaudioUrl() {
            return FaudioUrl;
        }

        public void setFaudioUrl(String FaudioUrl) {
            this.FaudioUrl = FaudioUrl;
        }

        public String getPromptTxt() {
            return PromptTxt;
        }

        public void setPromptTxt(String PromptTxt) {
            this.PromptTxt = PromptTxt;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order. A null string is concatenated as the text
            // null inside the quotes, so an unset NickName prints as NickName='null', while an
            // unset FindId prints as FindId=0.
            return "ResultDataBean{" +
                    "FindId=" + FindId +
                    ", Fuid=" + Fuid +
                    ", NickName='" + NickName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", FContent='" + FContent + '\'' +
                    ", PromptId=" + PromptId +
                    ", FUrl='" + FUrl + '\'' +
                    ", FileTypeId=" + FileTypeId +
                    ", FileType='" + FileType + '\'' +
                    ", LongGps=" + LongGps +
                    ", LatGps=" + LatGps +
                    ", Address='" + Address + '\'' +
                    ", ForwardNum=" + ForwardNum +
                    ", ReviewNum=" + ReviewNum +
                    ", CommentNum=" + CommentNum +
                    ", IsRoad=" + IsRoad +
                    ", Road='" + Road + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", IsFollow=" + IsFollow +
                    ", IsReview=" + IsReview +
                    ", FaudioUrl='" + FaudioUrl + '\'' +
                    ", PromptTxt='" + PromptTxt + '\'' +
                    '}';
        }
    }
}
