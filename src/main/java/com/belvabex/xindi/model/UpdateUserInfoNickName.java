/*
 * Holds a reply that exposes only its success flag and message; ResultData is untyped and unread.
 */
package com.belvabex.xindi.model;

public class UpdateUserInfoNickName {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private Object ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
