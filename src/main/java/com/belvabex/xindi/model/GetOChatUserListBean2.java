/*
 * Holds a status envelope whose payload is a list of records. Each record has an int id, a point
 * (address, latitude, longitude), a time string, a distance string, a nickname and a head URL.
 * Both classes only store and return fields. Both also override toString to print every field, and
 * the outer toString calls the list's toString, which in turn calls each ResultDataBean.toString.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetOChatUserListBean2 {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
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
     * Builds the text by concatenation, so null fields print as the word null. String fields are
     * wrapped in single quotes while numbers and the list are not; for example, Msg set to ok and
     * RowCount set to 2 give Msg='ok', RowCount=2.
     */
    @Override
    public String toString() {
        return "GetOChatUserListBean2{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    /**
     * Stores the given list reference without copying it, so a null argument leaves the payload
     * null.
     */
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private int Fuid;
        private String RTPAddress;
        private double RTPLat;
        private double RTPLong;
        private String AddTime;
        /**
         * A String, not a number, so sorting or comparing records by it needs parsing by the
         * caller. It is the one field here declared in lower case, and its accessors are
         * getDistance and setDistance.
         */
        private String distance;
        private String NickName;
        private String HeadUrl;

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getRTPAddress() {
            return RTPAddress;
        }

        public void setRTPAddress(String RTPAddress) {
            this.RTPAddress = RTPAddress;
        }

        public double getRTPLat() {
            return RTPLat;
        }

        public void setRTPLat(double RTPLat) {
            this.RTPLat = RTPLat;
        }

        public double getRTPLong() {
            return RTPLong;
        }

        public void setRTPLong(double RTPLong) {
            this.RTPLong = RTPLong;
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

        /**
         * Unlike the other string fields, distance is printed without quotes, so a value of 1.2
         * shows as distance=1.2 and reads like a number in the output.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "Fuid=" + Fuid +
                    ", RTPAddress='" + RTPAddress + '\'' +
                    ", RTPLat=" + RTPLat +
                    ", RTPLong=" + RTPLong +
                    ", AddTime='" + AddTime + '\'' +
                    ", distance=" + distance +
                    ", NickName='" + NickName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    '}';
        }
    }
}
