/*
 * Reply for a page of comments. Each row carries an avatar URL, a nickname, a time string, two
 * integer counts, a support flag, the comment text and a nested list of replies. RowCount has its
 * own getter here, so callers can read the count the reply reports next to the list.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class CommentDetailBean {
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

    public int getRowCount() {
        return RowCount;
    }

    public static class ResultDataBean {
        private String HeadUrl;
        private String NickName;
        /**
         * The time is kept as raw text and nothing here parses it, so its format is whatever was
         * received.
         */
        private String Addtime;
        private int ReviewNum;
        private int ReplyNum;
        /**
         * The lower-case rm_ prefix is kept as is, which makes the getter isRm_IsSupport; it reads
         * false when unset.
         */
        private boolean rm_IsSupport;
        private String ReplyContext;
        /**
         * Nested replies keep only a nickname and text, with no avatar, time or counts.
         */
        private List<ReplyListBean> ReplyList;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getAddtime() {
            return Addtime;
        }

        public int getReviewNum() {
            return ReviewNum;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public boolean isRm_IsSupport() {
            return rm_IsSupport;
        }

        public String getReplyContext() {
            return ReplyContext;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public static class ReplyListBean {
            private String NickName;
            private String ReplyContext;

            public String getNickName() {
                return NickName;
            }

            public String getReplyContext() {
                return ReplyContext;
            }
        }
    }
}
