/*
 * Read-only reply with a success flag, a message and a list of city rows, each an integer ID and a
 * short name.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class CityBean {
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
     * Returns the field as held, so it is null, not an empty list, when the reply was never
     * filled.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int ID;
        private String CityShortName;

        public int getID() {
            return ID;
        }

        public String getCityShortName() {
            return CityShortName;
        }
    }
}
