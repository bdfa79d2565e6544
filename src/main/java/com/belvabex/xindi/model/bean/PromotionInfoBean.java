/*
 * Holds one response: a success flag, a message, an API name, a row count, an error number and one
 * nested result that carries a single activity URL string. Every accessor only stores or returns
 * its field, with no check or conversion, and unset fields keep Java defaults (false, 0, null).
 */
package com.belvabex.xindi.model.bean;

public class PromotionInfoBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Holds the single nested result, which stays null until setResultData is called.
     */
    private ResultDataBean ResultData;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String apiName) {
        ApiName = apiName;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int errNum) {
        ErrNum = errNum;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }

    @Override
    public String toString() {
        // Prints the nested result through its own toString, so a null ResultData shows as
        // resultData=null.
        return "PromotionInfoBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    /**
     * This is an inner class, not a static one, so each instance is bound to an enclosing
     * PromotionInfoBean and has to be created as outer.new ResultDataBean().
     */
    public class ResultDataBean {

        private String _ActivityUrl;

        public String get_ActivityUrl() {
            return _ActivityUrl;
        }

        public void set_ActivityUrl(String _ActivityUrl) {
            this._ActivityUrl = _ActivityUrl;
        }

        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "_ActivityUrl='" + _ActivityUrl + '\'' +
                    '}';
        }
    }


}
