/*
 * Read-only reply with a success flag, a message and a list of rows, each an integer Id and a
 * Title string.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class LegalListBean {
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

    /**
     * Returns the held list as is, so it is null when no rows were filled.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int Id;
        private String Title;

        public int getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }
    }
}
