/*
 * Holds a response envelope whose nested ResultDataBean carries text fields; only the success
 * flag, the nested bean and its CheckType have accessors.
 */
package com.belvabex.xindi.model;

public class RegionalManagerInfoBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    /**
     * Fields other than CheckType have no getters or setters, so code outside this class can reach
     * them only through reflection.
     */
    public static class ResultDataBean {

        private String MobilePhone;
        private String CheckType;
        private String IDCard;
        private String ProvinceId;
        private String CityId;
        private String IsFullTime;

        public String getCheckType() {
            return CheckType;
        }

        public void setCheckType(String checkType) {
            CheckType = checkType;
        }
    }
}
