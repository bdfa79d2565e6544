/*
 * Mutable data holder with top-level Success, Msg, ApiName, RowCount and ErrNum plus a List of
 * ResultDataBean entries. Each entry groups FindId and Fuid, NickName and HeadUrl, text content
 * and a file URL with its type, counters, flags, GPS coordinates and address text. Every accessor
 * just stores or returns its field. Nothing links the coordinates to Address, or the IsRoad flag
 * to Road.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

/**
 * 朋友圈
 *
 */

public class DynamicListBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Null until setResultData is called; the given list is stored by reference, not copied.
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
     * Static nested, so entries can exist without a DynamicListBean. Unset numbers read 0,
     * booleans false and Strings null.
     */
    public static class ResultDataBean {

        private int FindId;
        private int Fuid;
        private String NickName;
        private String HeadUrl;
        /**
         * Kept as text with no parsing in this class.
         */
        private String Addtime;
        private String FContent;
        /**
         * FUrl is a single String. FileTypeId and FileType sit beside it, but nothing here checks
         * that they agree.
         */
        private String FUrl;
        private int FileTypeId;
        private String FileType;
        /**
         * ForwardNum, ReviewNum and CommentNum are plain ints, and their setters accept any int,
         * including negatives.
         */
        private int ForwardNum;
        private boolean IsFollow;
        private int ReviewNum;
        private int CommentNum;
        private boolean IsRoad;
        /**
         * LongGps and LatGps default to 0.0, which is also a valid coordinate, so an unset
         * position cannot be told apart by value from one at 0,0.
         */
        private double LongGps;
        private double LatGps;
        private String Address;
        private boolean IsReview;
        private String Road;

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

        /**
         * The names isIsRoad and setIsRoad come from the field name IsRoad plus the boolean
         * prefix, so introspection reports the property as isRoad; isIsFollow and isIsReview
         * follow the same pattern.
         */
        public boolean isIsRoad() {
            return IsRoad;
        }

        public void setIsRoad(boolean IsRoad) {
            this.IsRoad = IsRoad;
        }
        /**
         * Road is independent of IsRoad, and setting one leaves the other unchanged.
         */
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
    }
}
