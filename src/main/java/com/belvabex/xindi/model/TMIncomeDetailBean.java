/*
 * Holds a reply whose result wraps a list S of per-user earnings. Each entry has a Fuid, a
 * nickname, a head image URL and a profit.
 */
package com.belvabex.xindi.model;

import java.util.ArrayList;

public class TMIncomeDetailBean {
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
         * S has the same name and wrapper shape as the list in TMIncomeByUserBean but a different
         * entry type. getS returns the stored ArrayList itself, or null when it is missing.
         */
        private ArrayList<SBean> S;

        public ArrayList<SBean> getS() {
            return S;
        }

        public static class SBean {
            private int Fuid;
            private String NickName;
            private String HeadUrl;
            /**
             * Profit is a double and reads 0.0 when missing.
             */
            private double Profit;

            public int getFuid() {
                return Fuid;
            }

            public String getNickName() {
                return NickName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public double getProfit() {
                return Profit;
            }
        }
    }
}
