/*
 * Reply to a list request: Success and Msg report the outcome, and ResultData holds one entry per
 * item. Each entry has an id, a nickname, text content and an add time kept as a string. ApiName,
 * RowCount and ErrNum are stored but have no getter.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class AboutMe {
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

    public static class ResultDataBean {
        private int FindId;
        private String NickName;
        private String FContent;
        private String Addtime;
        /**
         * No setter is declared, so this stays false unless the field is filled in some other way.
         */
        private boolean isShow;

        public int getFindId() {
            return FindId;
        }

        public String getNickName() {
            return NickName;
        }

        public String getFContent() {
            return FContent;
        }

        public String getAddtime() {
            return Addtime;
        }

        public boolean isShow() {
            return isShow;
        }
    }
}
