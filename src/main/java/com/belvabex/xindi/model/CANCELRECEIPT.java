/*
 * Reply whose ResultData is a single object carrying two ids, ForeignKeyid and TranTypeId, beside
 * the usual Success and Msg status; ApiName, RowCount and ErrNum have no getter.
 */
package com.belvabex.xindi.model;

public class CANCELRECEIPT {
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
     * Both ids are plain ints, so they read 0 when they were not filled.
     */
    public static class ResultDataBean {
        private int ForeignKeyid;
        private int TranTypeId;

        public int getForeignKeyid() {
            return ForeignKeyid;
        }

        public int getTranTypeId() {
            return TranTypeId;
        }
    }
}
