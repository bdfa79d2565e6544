package com.belvabex.xindi.model.bean;

import java.io.Serializable;
import java.util.List;

public class BanklListBean {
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
     * Rows are Serializable while the outer reply is not, so a row can be serialized separately
     * from its reply.
     */
    public static class ResultDataBean implements Serializable {
        private int BankId;
        private String BankName;
        private String BankCode_Name;
        private boolean IsDefault;

        public int getBankId() {
            return BankId;
        }

        public String getBankName() {
            return BankName;
        }

        public String getBankCode_Name() {
            return BankCode_Name;
        }

        /**
         * The doubled prefix comes from bean naming applied to a field already called IsDefault;
         * an unfilled row reads false.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }
    }
}
