/*
 * Mutable data holder with top-level Success, Msg, RowCount and ErrNum values plus a List of
 * nested ResultDataBean entries, all reached through plain getters and setters. Nothing validates,
 * copies or derives a value, and each setter stores its argument as given, including null.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

/**
 * 账单列表
 *
 */

public class BillListBean {

    private boolean Success;
    private String Msg;
    private int RowCount;
    private int ErrNum;
    /**
     * Stays null until setResultData is called. setResultData keeps the passed list reference, so
     * later changes to that list show through getResultData.
     */
    private List<ResultDataBean> ResultData;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Static nested, so entries can be created on their own. The amount fields are Strings, so any
     * arithmetic on them needs parsing first and must cope with null or non-numeric text.
     */
    public static class ResultDataBean {

        private int TranId;
        private String TranNo;
        private String TranAmount;
        private String TranGoldAmount;
        private boolean Islose;
        private String Addtime;
        private int BillId;
        private String Trantitle;
        private String TotalAmount;

        public int getTranId() {
            return TranId;
        }

        public void setTranId(int TranId) {
            this.TranId = TranId;
        }

        public String getTranNo() {
            return TranNo;
        }

        public void setTranNo(String TranNo) {
            this.TranNo = TranNo;
        }

        public String getTranAmount() {
            return TranAmount;
        }

        public void setTranAmount(String TranAmount) {
            this.TranAmount = TranAmount;
        }

        public String getTranGoldAmount() {
            return TranGoldAmount;
        }

        public void setTranGoldAmount(String TranGoldAmount) {
            this.TranGoldAmount = TranGoldAmount;
        }

        public boolean isIslose() {
            return Islose;
        }

        public void setIslose(boolean Islose) {
            this.Islose = Islose;
        }

        /**
         * Held as a plain String with no parsing or format check, so its format is whatever the
         * setter was given.
         */
        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public int getBillId() {
            return BillId;
        }

        public void setBillId(int BillId) {
            this.BillId = BillId;
        }

        public String getTrantitle() {
            return Trantitle;
        }

        public void setTrantitle(String Trantitle) {
            this.Trantitle = Trantitle;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }
    }
}
