/*
 * Holds a reply listing report reasons, each with an id, a title and a selection flag.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class ReportList {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int Id;
        private String ReportTitle;
        /**
         * isSelected is the only field with a setter, so it can record a choice made after the
         * list arrives; it starts false.
         */
        private boolean isSelected;

        public int getId() {
            return Id;
        }

        public String getReportTitle() {
            return ReportTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
