/*
 * Holds a reply whose ResultData is a list of car series, each an Id and a Seriesname. Only the
 * list and the two entry fields have getters, so status and counts cannot be read.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetCarSeries {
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
        private String Seriesname;

        public int getId() {
            return Id;
        }

        public String getSeriesname() {
            return Seriesname;
        }
    }
}
