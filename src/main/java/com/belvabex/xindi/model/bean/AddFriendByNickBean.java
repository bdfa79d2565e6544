/*
 * Holds a reply listing users found by nickname. Each user has a Fuid, a nickname and a head image
 * URL, readable together with success and message.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class AddFriendByNickBean {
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
        /**
         * Fuid reads 0 when missing. An empty list and a missing list differ: only the missing
         * list makes getResultData return null.
         */
        private int Fuid;
        private String NickName;
        private String HeadUrl;

        public int getFuid() {
            return Fuid;
        }

        public String getNickName() {
            return NickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }
    }
}
