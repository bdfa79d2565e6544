/*
 * Holds a response envelope whose ResultData is a list of ResultDataBean coupon records, each with
 * ids, a name, three time strings and two int amounts. All fields are plain values behind getters
 * and setters. The class does no date parsing, expiry check or amount arithmetic, so the rules in
 * the field comments are left for callers to apply. Both classes override toString, and the outer
 * output embeds each record's output.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class MyCouponInfoBean {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    private List<ResultDataBean> ResultData;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String apiName) {
        ApiName = apiName;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int errNum) {
        ErrNum = errNum;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        ResultData = resultData;
    }

    @Override
    public String toString() {
        // Starts with the fixed label PromotionInfoBean, so output from this class carries that
        // label. The list part prints in the list's own format with each record's toString inside,
        // or as null when no list is set.
        return "PromotionInfoBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    public static class ResultDataBean{

        private int WinId;
        /**
         * Unlike its neighbours, fuid is lowercase and setFuid takes a same-named parameter, so
         * this. is needed there.
         */
        private int fuid;
        private String WinName;

        /*WinTime
         中奖时间*/

        private String WinTime;

        /*UseTime
        使用时间，如为空，则未使用*/

        private String UseTime;

        /*Deadline
        优惠券截至时间，如当前时间大于此时间则优惠券过期，不可用*/

        private String Deadline;

        /*Quota
        优惠券额度，如：10减5，Quota为5；20减10，Quota为10；如此类推*/
        private int Quota;

        /*Full
        优惠券满额使用金额，如Quota为5，Full为10，则满减为满10减5*/
        private int full;

        /**
         * Returns the raw deadline string; to apply the expiry rule, a caller must parse it and
         * compare it with the current time, since this class holds only text.
         */
        public String getDeadline() {
            return Deadline;
        }

        public void setDeadline(String deadline) {
            Deadline = deadline;
        }

        public int getWinId() {
            return WinId;
        }

        public void setWinId(int winId) {
            WinId = winId;
        }

        public int getFuid() {
            return fuid;
        }

        public void setFuid(int fuid) {
            this.fuid = fuid;
        }

        public String getWinName() {
            return WinName;
        }

        public void setWinName(String winName) {
            WinName = winName;
        }

        public String getWinTime() {
            return WinTime;
        }

        public void setWinTime(String winTime) {
            WinTime = winTime;
        }

        /**
         * Returns UseTime exactly as set; no normalization happens here, so callers decide what
         * counts as empty, whether null, an empty string or both.
         */
        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String useTime) {
            UseTime = useTime;
        }

        /**
         * getQuota and getFull return the two ints unchanged; no check here relates one to the
         * other.
         */
        public int getQuota() {
            return Quota;
        }

        public void setQuota(int quota) {
            Quota = quota;
        }

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }

        @Override
        public String toString() {
            // Prints all eight record fields; unset strings print as the text null inside quotes
            // and unset ints as 0.
            return "ResultDataBean{" +
                    "WinId=" + WinId +
                    ", fuid=" + fuid +
                    ", WinName='" + WinName + '\'' +
                    ", WinTime='" + WinTime + '\'' +
                    ", UseTime='" + UseTime + '\'' +
                    ", Deadline='" + Deadline + '\'' +
                    ", Quota=" + Quota +
                    ", full=" + full +
                    '}';
        }
    }
}
