/*
 * Holds a reply whose ResultData is a plain String, readable together with success and message; it
 * is null when missing.
 */
package com.belvabex.xindi.model;

public class TheDrivin {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private String ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public String getResultData() {
        return ResultData;
    }
}
