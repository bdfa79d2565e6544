/*
 * Reply whose ResultData holds one double named Price.
 */
package com.belvabex.xindi.model.bean;

public class EstimateAmountBean {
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
        /**
         * As a double, 0.1 plus 0.2 gives 0.30000000000000004, so exact money comparisons on this
         * value can fail.
         */
        private double Price;

        public double getPrice() {
            return Price;
        }
    }
}
