/*
 * Reply whose result holds a double Amount, a PayNo string and a Title.
 */
package com.belvabex.xindi.model.bean;

public class PayPreviewBean {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private double Amount;
        /**
         * The payment number is held as text, so it is passed on unchanged and never treated as a
         * number.
         */
        private String PayNo;
        private String Title;

        /**
         * As a double, amounts such as 0.1 plus 0.2 sum to 0.30000000000000004, so formatting
         * before display matters.
         */
        public double getAmount() {
            return Amount;
        }

        public String getPayNo() {
            return PayNo;
        }

        public String getTitle() {
            return Title;
        }
    }
}
