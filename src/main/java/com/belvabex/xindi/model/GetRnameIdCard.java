/*
 * Holds the reply for a real-name record: name, ID card number, sex, front and back image
 * references, a check type id and a reason text. Unlike most replies here it also exposes ErrNum,
 * so callers can branch on the error number as well as on the success flag.
 */
package com.belvabex.xindi.model;

public class GetRnameIdCard {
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

    public int getErrNum() {
        return ErrNum;
    }

    public static class ResultDataBean {
        private String RealName;
        private String IdCard;
        private String Sex;
        private String FrontImg;
        private String InverseImg;
        /**
         * CheckTypeId is a plain int and reads 0 when missing.
         */
        private int CheckTypeId;
        private String Reason;

        public String getRealName() {
            return RealName;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getSex() {
            return Sex;
        }

        public String getFrontImg() {
            return FrontImg;
        }

        public String getInverseImg() {
            return InverseImg;
        }

        public int getCheckTypeId() {
            return CheckTypeId;
        }

        public String getReason() {
            return Reason;
        }
    }
}
