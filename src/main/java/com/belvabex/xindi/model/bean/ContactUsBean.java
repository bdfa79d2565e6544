/*
 * Reply whose ResultData is a single key and value record with remarks, not a list.
 */
package com.belvabex.xindi.model.bean;

public class ContactUsBean {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    /**
     * The key, value and remarks are all strings, so a caller that needs a number or a structure
     * must parse T_Value itself.
     */
    public static class ResultDataBean {
        private String T_Key;
        private String T_Value;
        private String Remarks;

        public String getT_Key() {
            return T_Key;
        }

        public String getT_Value() {
            return T_Value;
        }

        public String getRemarks() {
            return Remarks;
        }
    }
}
