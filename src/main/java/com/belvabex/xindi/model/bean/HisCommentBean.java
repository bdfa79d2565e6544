/*
 * Holds one response envelope made of status fields (a success flag, message text, api name, row
 * count and error number) with a single ResultDataBean payload, plus an avatar int kept beside
 * them. The payload carries two double figures and a list of EvaluateListBean entries. Each entry
 * is an evaluation record with two parallel sets of user fields, ids, text, a star count and a
 * time string. Every member is a plain field behind a getter and setter with no checks, so values
 * stay at Java defaults (false, 0, 0.0, null) until set.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class HisCommentBean {


    /**
     * Field names start with a capital and the setters reuse them as parameter names, so each
     * setter needs this. to reach the field; without it the parameter would be assigned to itself.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    /**
     * avatar is held apart from the status fields and nothing in this class derives it from them;
     * it reads 0 until setAvatar is called.
     */
    private int avatar;

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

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

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String ApiName) {
        this.ApiName = ApiName;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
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


    /**
     * Here ResultData is one object, not a list; getResultData returns null until a payload is
     * set, so callers must check before reading EvaluateList.
     */
    public static class ResultDataBean {

        private double PraiseRate;
        private double Score;
        /**
         * The getter returns the stored list reference itself, so changes a caller makes to it
         * show up in this bean.
         */
        private List<EvaluateListBean> EvaluateList;

        public double getPraiseRate() {
            return PraiseRate;
        }

        /**
         * These setters take lowercase parameters, so plain assignment reaches the capitalized
         * field without this.
         */
        public void setPraiseRate(double praiseRate) {
            PraiseRate = praiseRate;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }


        public List<EvaluateListBean> getEvaluateList() {
            return EvaluateList;
        }

        public void setEvaluateList(List<EvaluateListBean> EvaluateList) {
            this.EvaluateList = EvaluateList;
        }

        /**
         * The DF_-prefixed id, nickname and head-url fields form a second set beside Fuid,
         * NickName and HeadUrl; the two sets are independent and nothing here copies one into the
         * other.
         */
        public static class EvaluateListBean {

            private String NickName;
            private int Fuid;
            private String HeadUrl;
            private int EvaluateId;
            private int DF_fuid;
            private String DF_NickName;
            private String DF_HeadUrl;
            private int ApplyId;
            private int OrderId;
            private String Context;
            /**
             * Star has no range check; any int set is returned unchanged by getStar.
             */
            private int Star;
            /**
             * AddTime stays raw text; no date parsing or ordering happens in this class.
             */
            private String AddTime;

            public int getEvaluateId() {
                return EvaluateId;
            }

            public void setEvaluateId(int evaluateId) {
                EvaluateId = evaluateId;
            }

            public int getFuid() {
                return Fuid;
            }

            public void setFuid(int fuid) {
                this.Fuid = fuid;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String HeadUrl) {
                this.HeadUrl = HeadUrl;
            }


            public int getDF_fuid() {
                return DF_fuid;
            }

            public void setDF_fuid(int DF_fuid) {
                this.DF_fuid = DF_fuid;
            }

            public String getDF_NickName() {
                return DF_NickName;
            }

            public void setDF_NickName(String DF_NickName) {
                this.DF_NickName = DF_NickName;
            }

            public String getDF_HeadUrl() {
                return DF_HeadUrl;
            }

            public void setDF_HeadUrl(String DF_HeadUrl) {
                this.DF_HeadUrl = DF_HeadUrl;
            }


            public String getContext() {
                return Context;
            }

            public void setContext(String Context) {
                this.Context = Context;
            }

            public int getStar() {
                return Star;
            }

            public void setStar(int Star) {
                this.Star = Star;
            }


            public int getApplyId() {
                return ApplyId;
            }

            public void setApplyId(int applyId) {
                ApplyId = applyId;
            }

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int orderId) {
                OrderId = orderId;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }


        }


    }
}
