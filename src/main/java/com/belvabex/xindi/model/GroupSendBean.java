/*
 * Holds a reply whose result nests two levels deep: ResultData, then Data, then a single
 * AllSuccess flag.
 */
package com.belvabex.xindi.model;

public class GroupSendBean {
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

    public static class ResultDataBean {
        private DataBean Data;

        public DataBean getData() {
            return Data;
        }

        public static class DataBean {
            /**
             * Reading this flag needs getResultData and getData to be non-null first; a missing
             * level makes a chained call throw NullPointerException.
             */
            private boolean AllSuccess;

            public boolean isAllSuccess() {
                return AllSuccess;
            }
        }
    }
}
