/*
 * Holds a reply listing offers on releases. Each entry carries apply, release and OtId ids, the
 * OtId and order names, start and end addresses, an add time, an offer price and a status name.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class OrderOfferList {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    /**
     * Only OfferPrice and StatusName have setters, so only these two can be changed on a received
     * entry; every other field stays as it arrived.
     */
    public static class ResultDataBean {
        private int ApplyId;
        private int ReleaseId;
        private int OtId;
        private String OtIdName;
        private String OrderName;
        private String StartAddress;
        private String EndAddress;
        private String Addtime;
        /**
         * OfferPrice is a double with no bounds check, so setOfferPrice stores any value it is
         * given, including a negative one.
         */
        private double OfferPrice;
        private String StatusName;

        public int getApplyId() {
            return ApplyId;
        }

        public int getReleaseId() {
            return ReleaseId;
        }

        public int getOtId() {
            return OtId;
        }

        public String getOtIdName() {
            return OtIdName;
        }

        public String getOrderName() {
            return OrderName;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public String getAddtime() {
            return Addtime;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }
    }
}
