/*
 * Reply whose ResultData is one bank entry with id, name and combined code-name text. It also
 * exposes ErrNum, so callers can check an error number as well as Success.
 */
package com.belvabex.xindi.model.bean;

public class DefaultBean {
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

    /**
     * Reads 0 when the reply never set it, so a missing value cannot be told apart from an
     * explicit 0.
     */
    public int getErrNum() {
        return ErrNum;
    }

    public static class ResultDataBean {
        private int BankId;
        private String BankName;
        private String BankCode_Name;

        public int getBankId() {
            return BankId;
        }

        public String getBankName() {
            return BankName;
        }

        public String getBankCode_Name() {
            return BankCode_Name;
        }
    }
}
