/*
 * Holds a reply whose result carries the fields needed to start a WeChat Pay request: app id,
 * partner id, prepay id, package value, nonce, timestamp and signature. Gson annotations map reply
 * keys onto these fields, and all of them are strings passed on unchanged.
 */
package com.belvabex.xindi.model.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so Gson maps the key "package" onto
         * packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * The timestamp stays a String, so it is forwarded exactly as received rather than as a
         * number.
         */
        private String timestamp;
        /**
         * The signature is kept unaltered; changing any sibling value after receipt would no
         * longer match it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
