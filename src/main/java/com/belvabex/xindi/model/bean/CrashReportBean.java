/*
 * Data holder with Success, Msg, ApiName, RowCount and ErrNum plus a ResultData object, each with
 * a plain getter and setter, and a toString that prints all six.
 */
package com.belvabex.xindi.model.bean;

public class CrashReportBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    private ResultData ResultData;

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

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
        ResultData = resultData;
    }
    /**
     * Empty static nested type with no fields, so an instance carries no values and prints in
     * toString in Object's default class-name-and-hash form.
     */
    public static class ResultData {

    }

    @Override
    public String toString() {
        // The label reads UpdateInfo rather than the class name, so output from this bean appears
        // under that label.
        return "UpdateInfo{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }
}
