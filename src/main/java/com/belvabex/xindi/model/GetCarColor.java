/*
 * Reply listing car colours, each with an int Id, a Color name and a Color_value string. Only
 * ResultData has a getter, so the status fields cannot be read from here.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetCarColor {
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
        private String Color;
        /**
         * Kept as a plain string; nothing in this class checks or converts its format.
         */
        private String Color_value;

        public int getId() {
            return Id;
        }

        public String getColor() {
            return Color;
        }

        public String getColor_value() {
            return Color_value;
        }
    }
}
