/*
 * Reply whose result object holds a flag read by isRM, a double UserBalance and a flag telling
 * whether IsPayPwd is set.
 */
package com.belvabex.xindi.model.bean;

public class MyWalletBean {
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
        private boolean RM;
        /**
         * A double balance carries binary rounding; for example 0.1 plus 0.2 is
         * 0.30000000000000004.
         */
        private double UserBalance;
        /**
         * Reads false when absent, the same as an explicit false.
         */
        private boolean IsPayPwd;

        public boolean isRM() {
            return RM;
        }

        public double getUserBalance() {
            return UserBalance;
        }

        public boolean isIsPayPwd() {
            return IsPayPwd;
        }
    }
}
