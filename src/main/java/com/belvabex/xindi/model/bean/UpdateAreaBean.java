/*
 * Reply whose result object holds one US_City string.
 */
package com.belvabex.xindi.model.bean;

public class UpdateAreaBean {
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
        private String US_City;

        /**
         * Null when the reply left it out.
         */
        public String getUS_City() {
            return US_City;
        }
    }
}
