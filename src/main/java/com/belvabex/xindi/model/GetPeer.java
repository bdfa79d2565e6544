/*
 * Holds a reply listing peer trips. Each entry pairs the poster's nickname, image and sex with
 * start and end points, given both as coordinates and as address text, plus a status id, an OtId
 * and an update time. Only isSuccess and getResultData read the outer reply.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetPeer {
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
        private int StatusId;
        private String NickName;
        private String HeadUrl;
        private String Sex;
        private int OtId;
        /**
         * Coordinates are doubles with no range check. A missing one reads as 0.0, which cannot be
         * told apart here from a real zero.
         */
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * UpdateTime is raw text, not a parsed date, and reads null when missing.
         */
        private String UpdateTime;

        public int getReleaseId() {
            return ReleaseId;
        }

        public int getStatusId() {
            return StatusId;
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

        public int getOtId() {
            return OtId;
        }

        public double getStartLong() {
            return StartLong;
        }

        public double getStartLat() {
            return StartLat;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public double getEndLong() {
            return EndLong;
        }

        public double getEndLat() {
            return EndLat;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
