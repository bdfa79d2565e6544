/*
 * Holds a reply listing help entries, each a title and a context text. It has the same shape as
 * GetClause's result but as a list, and getResultData is null when the list is missing.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class HelpList {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public List<ResultDataBean> getResultData() {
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
