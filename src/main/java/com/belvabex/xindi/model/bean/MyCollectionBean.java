/*
 * Reply listing a user's saved items with a reported row count. Each row holds an integer NewId,
 * the author's avatar URL and nickname, a time string, an image URL and a title. RowCount can be
 * read beside the list to compare the reported count with the rows received.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class MyCollectionBean {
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
     * Defaults to 0 when absent, so a reply without the field looks like zero rows.
     */
    public int getRowCount() {
        return RowCount;
    }

    public static class ResultDataBean {
        private int NewId;
        private String HeadUrl;
        private String NickName;
        private String Addtime;
        private String NewImg;
        private String NewTitle;

        /**
         * NewId is an int and reads 0 when missing.
         */
        public int getNewId() {
            return NewId;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getAddtime() {
            return Addtime;
        }

        public String getNewImg() {
            return NewImg;
        }

        public String getNewTitle() {
            return NewTitle;
        }
    }
}
