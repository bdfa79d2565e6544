/*
 * Holds a reply whose ResultData is one object with a title and a context text, not a list.
 * getResultData gives null when no such object was set.
 */
package com.belvabex.xindi.model;

public class GetClause {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String Title;
        private String Context;

        public String getTitle() {
            return Title;
        }

        public String getContext() {
            return Context;
        }
    }
}
