/*
 * Holds a reply listing applicants, each with a nickname, head image URL, sex, offered price and
 * add time, readable together with success and message.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class ProposerNumber {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String NickName;
        private String HeadUrl;
        private String Sex;
        /**
         * OfferPrice is a double and Addtime is raw text. Neither is converted or checked here,
         * and missing values read as 0.0 and null.
         */
        private double OfferPrice;
        private String Addtime;

        public String getNickName() {
            return NickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getSex() {
            return Sex;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public String getAddtime() {
            return Addtime;
        }
    }
}
