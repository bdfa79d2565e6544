/*
 * Holds a reply listing trips. Each trip has a release id, the poster's nickname, head image URL
 * and sex, start and end addresses and a start time, all exposed only through getters.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetFastCartList {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int ReleaseId;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private String StartAddress;
        private String EndAddress;
        /**
         * StartTime is kept as text exactly as set; nothing here parses it, and it reads null when
         * missing.
         */
        private String StartTime;

        public int getReleaseId() {
            return ReleaseId;
        }

        public String getNickName() {
            return NickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getSex() {
            return Sex;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public String getStartTime() {
            return StartTime;
        }
    }
}
