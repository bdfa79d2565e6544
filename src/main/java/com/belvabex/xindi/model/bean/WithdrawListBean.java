/*
 * Read-only reply with a success flag, a message and a list of withdrawal rows. Each row holds an
 * integer WithId, a double amount, a bank name, an integer status and a time string.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class WithdrawListBean {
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

    /**
     * Returns null rather than an empty list when no rows were filled.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * WithId reads 0 when absent.
         */
        private int WithId;
        /**
         * The amount is a double, so binary rounding applies, as in 0.1 plus 0.2 giving
         * 0.30000000000000004.
         */
        private double WithAmount;
        private String BankName;
        private int StatusId;
        private String AddTime;

        public int getWithId() {
            return WithId;
        }

        public double getWithAmount() {
            return WithAmount;
        }

        public String getBankName() {
            return BankName;
        }

        public int getStatusId() {
            return StatusId;
        }

        public String getAddTime() {
            return AddTime;
        }
    }
}
