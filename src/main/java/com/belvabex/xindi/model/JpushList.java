/*
 * Holds a list response of notification records, with status fields wrapping a List of
 * ResultDataBean entries. Each entry has an int id, an int type, a title, text, content, a time
 * string and a seen flag. All fields are plain values with getters and setters and no validation.
 * The outer toString embeds the list's text, which calls each entry's toString, so one call prints
 * every record.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class JpushList {

    private boolean Success;
    private String Msg;
    private int RowCount;
    private int ErrNum;
    /**
     * The list is null until set, and RowCount is stored independently, so the two need not match.
     */
    private List<ResultDataBean> ResultData;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    @Override
    public String toString() {
        return "JpushList{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    /**
     * JType is a raw int with no range check, and JAddtime is an unparsed string. IsSee defaults
     * to false, so a freshly built record counts as unseen until setSee(true) is called.
     */
    public static class ResultDataBean {

        private int Id;
        private int JType;
        private String JTitle;
        private String Jtext;
        private String JContent;
        private String JAddtime;
        private boolean IsSee;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getJType() {
            return JType;
        }

        public void setJType(int JType) {
            this.JType = JType;
        }

        public String getJTitle() {
            return JTitle;
        }

        public void setJTitle(String JTitle) {
            this.JTitle = JTitle;
        }

        public String getJtext() {
            return Jtext;
        }

        public void setJtext(String Jtext) {
            this.Jtext = Jtext;
        }

        public String getJContent() {
            return JContent;
        }

        public void setJContent(String JContent) {
            this.JContent = JContent;
        }

        public String getJAddtime() {
            return JAddtime;
        }

        public void setJAddtime(String JAddtime) {
            this.JAddtime = JAddtime;
        }

        /**
         * The seen flag's accessor pair is isSee and setSee, which drop the Is at the front of the
         * field name IsSee.
         */
        public boolean isSee() {
            return IsSee;
        }

        public void setSee(boolean see) {
            IsSee = see;
        }

        /**
         * Null strings print inside quotes; for example, a record with no title shows
         * JTitle='null' rather than an empty value.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "Id=" + Id +
                    ", JType=" + JType +
                    ", JTitle='" + JTitle + '\'' +
                    ", Jtext='" + Jtext + '\'' +
                    ", JContent='" + JContent + '\'' +
                    ", JAddtime='" + JAddtime + '\'' +
                    ", IsSee=" + IsSee +
                    '}';
        }
    }
}
