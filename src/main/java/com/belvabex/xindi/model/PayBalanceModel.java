/*
 * Holds a response envelope whose ResultData is a single int rather than a nested object; setters
 * store values as given and getters return them unchanged.
 */
package com.belvabex.xindi.model;

public class PayBalanceModel {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Starts at 0 like RowCount and ErrNum, so an unset ResultData reads the same as a received
     * zero; the setters below assign without this because their lower-case parameters do not
     * shadow these capitalized fields.
     */
    private int ResultData;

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

    public int getResultData() {
        return ResultData;
    }

    public void setResultData(int resultData) {
        ResultData = resultData;
    }
}
