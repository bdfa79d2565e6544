/*
 * Holds a reply whose ResultData is a single number. The success flag, the message and that number
 * are readable, and a missing number reads as 0.0.
 */
package com.belvabex.xindi.model;

public class GetEjectCoin {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private double ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public double getResultData() {
        return ResultData;
    }
}
