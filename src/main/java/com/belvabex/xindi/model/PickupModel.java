/*
 * Same envelope shape as PayBalanceModel, with a single int ResultData, but a separate class, so
 * changing one does not change the other.
 */
package com.belvabex.xindi.model;

public class PickupModel {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Primitive int defaulting to 0; a response that leaves it out and one that sends 0 give the
     * same getResultData result.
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
