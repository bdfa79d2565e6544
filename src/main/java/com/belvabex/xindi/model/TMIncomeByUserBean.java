/*
 * Holds a reply whose result wraps a list S of income records. Each record has a total amount, an
 * add time and a title.
 */
package com.belvabex.xindi.model;

import java.util.ArrayList;

public class TMIncomeByUserBean {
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

    public static class ResultDataBean {
        /**
         * S is declared as ArrayList rather than List, so any value stored here must be that
         * concrete class. getS returns the stored list itself, so changes to it show in this
         * object.
         */
        private ArrayList<SBean> S;

        public ArrayList<SBean> getS() {
            return S;
        }

        public static class SBean {
            private double TotalAmount;
            private String Addtime;
            private String Trantitle;

            public double getTotalAmount() {
                return TotalAmount;
            }

            public String getAddtime() {
                return Addtime;
            }

            public String getTrantitle() {
                return Trantitle;
            }
        }
    }
}
