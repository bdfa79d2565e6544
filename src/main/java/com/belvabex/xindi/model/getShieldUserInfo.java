/*
 * Holds a server reply in fields named after its keys. Success and ResultData have getters, and
 * ResultDataBean exposes two flags, FriendsState and IsLook. Msg, ApiName, RowCount and ErrNum
 * have no getters.
 */
package com.belvabex.xindi.model;

public class getShieldUserInfo {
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

    public static class ResultDataBean {
        private boolean FriendsState;
        private boolean IsLook;

        public boolean isFriendsState() {
            return FriendsState;
        }

        public boolean isIsLook() {
            return IsLook;
        }
    }
}
