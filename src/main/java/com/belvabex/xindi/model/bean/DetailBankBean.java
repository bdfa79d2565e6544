/*
 * Reply holding one bank-account record with a type id, holder name, account code and default
 * flag.
 */
package com.belvabex.xindi.model.bean;

public class DetailBankBean {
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
         * A plain int, so an absent type reads 0.
         */
        private int TypeId;
        private String BankHolder;
        /**
         * Held as a String, so leading zeros and digit runs longer than an int could hold come
         * through unchanged.
         */
        private String BankCode;
        private boolean IsDefault;

        public int getTypeId() {
            return TypeId;
        }

        public String getBankHolder() {
            return BankHolder;
        }

        public String getBankCode() {
            return BankCode;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }
    }
}
