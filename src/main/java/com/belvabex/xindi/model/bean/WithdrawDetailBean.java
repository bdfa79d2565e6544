/*
 * Reply whose result holds one withdrawal: a double amount, a bank name, an integer status id and
 * added and updated time strings.
 */
package com.belvabex.xindi.model.bean;

public class WithdrawDetailBean {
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
         * As a double, 0.1 plus 0.2 yields 0.30000000000000004, so round before showing or
         * comparing.
         */
        private double WithAmount;
        private String BankName;
        /**
         * StatusId is an int that reads 0 when missing, so 0 cannot be told apart from an absent
         * status.
         */
        private int StatusId;
        private String AddTime;
        /**
         * Both times are raw strings and nothing here parses or orders them.
         */
        private String UpdateTime;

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

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
