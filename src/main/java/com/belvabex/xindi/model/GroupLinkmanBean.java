/*
 * Describes a list response of contacts, where each entry carries an int id, avatar URL, phone,
 * nickname, sex flag and city. Both classes expose getters only and have no constructors beyond
 * the default. Their private fields can therefore be filled only by code that writes fields
 * directly, such as reflection or Java deserialization.
 */
package com.belvabex.xindi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Both classes implement Serializable without declaring a serialVersionUID. The runtime derives
 * one from the class shape, so adding or changing a field stops previously serialized instances
 * from being read back.
 */
public class GroupLinkmanBean implements Serializable {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    private ArrayList<ResultDataBean> ResultData;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public ArrayList<ResultDataBean> getResultData() {
        return ResultData;
    }

    public int getRowCount() {
        return RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public static class ResultDataBean implements Serializable {

        private int Fuid;
        private String HeadUrl;
        private int IsRname;
        private String MobilePhone;
        private String NickName;
        private boolean Sex;
        private String US_City;

        public int getFuid() {
            return Fuid;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public int getIsRname() {
            return IsRname;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getNickName() {
            return NickName;
        }

        public boolean isSex() {
            return Sex;
        }

        public String getUS_City() {
            return US_City;
        }
    }
}
