/*
 * Holds a reply exposing the success flag and the untyped ResultData, but not the message.
 */
package com.belvabex.xindi.model;

public class ShieldUserInfo {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private Object ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public Object getResultData() {
        return ResultData;
    }
}
