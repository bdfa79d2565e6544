/*
 * Holds a priced reply with OrderPrice, N_orderPrice and Rebate, readable together with the
 * success flag and ErrNum.
 */
package com.belvabex.xindi.model;

public class Metered {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public static class ResultDataBean {
        /**
         * The prices are doubles, so decimal amounts may not be exact, and a missing value reads
         * as 0.0.
         */
        private double OrderPrice;
        private double N_orderPrice;
        private double Rebate;

        public double getOrderPrice() {
            return OrderPrice;
        }

        public double getN_orderPrice() {
            return N_orderPrice;
        }

        public double getRebate() {
            return Rebate;
        }
    }
}
