/*
 * Read-only holder for a reply with a success flag, a message and a list of bank-type rows, each
 * an integer id and a name. There are no setters or constructor, so values can only be set by
 * reflection.
 */
package com.belvabex.xindi.model.bean;

import java.io.Serializable;
import java.util.List;

public class BankTypeBean {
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
     * Each row implements Serializable but the enclosing reply does not, so single rows can go
     * through Java serialization on their own and the whole reply cannot.
     */
    public static class ResultDataBean implements Serializable {
        private int Id;
        private String BankName;

        public int getId() {
            return Id;
        }

        public String getBankName() {
            return BankName;
        }
    }
}
