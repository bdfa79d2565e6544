/*
 * Carries only the shared reply fields, with an untyped ResultData, and exposes no getters at all.
 */
package com.belvabex.xindi.model;

public class GetIdByGroupIdBean {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private Object ResultData;
    private int RowCount;
    private int ErrNum;
}
