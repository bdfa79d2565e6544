/*
 * Holds a response carrying one notification record rather than a list. The status fields wrap a
 * single ResultDataBean whose id, user id, title, content, text, type, time string and JId are set
 * through plain setters. The record has no seen flag, and neither class overrides toString. With
 * only default constructors, an unset ResultData is null and unset record fields are 0 or null.
 */
package com.belvabex.xindi.model;

public class JpushModelById {

    private boolean Success;
    private String Msg;
    private int RowCount;
    private int ErrNum;
    /**
     * Stays null until setResultData is called or the field is written, so callers must check it
     * before reading the record's fields.
     */
    private ResultDataBean ResultData;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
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

    public static class ResultDataBean {

        private int Id;
        private int Fuid;
        private String JTitle;
        private String JContent;
        private String Jtext;
        private int JType;
        private String JAddtime;
        /**
         * JId is a String while Id and Fuid are ints. JId must be compared with equals rather than
         * ==, and an unset JId is null rather than 0.
         */
        private String JId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getJTitle() {
            return JTitle;
        }

        public void setJTitle(String JTitle) {
            this.JTitle = JTitle;
        }

        public String getJContent() {
            return JContent;
        }

        public void setJContent(String JContent) {
            this.JContent = JContent;
        }

        public String getJtext() {
            return Jtext;
        }

        public void setJtext(String Jtext) {
            this.Jtext = Jtext;
        }

        public int getJType() {
            return JType;
        }

        public void setJType(int JType) {
            this.JType = JType;
        }

        public String getJAddtime() {
            return JAddtime;
        }

        public void setJAddtime(String JAddtime) {
            this.JAddtime = JAddtime;
        }

        public String getJId() {
            return JId;
        }

        public void setJId(String JId) {
            this.JId = JId;
        }
    }
}
