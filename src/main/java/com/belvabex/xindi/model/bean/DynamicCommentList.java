/*
 * Reply listing comment rows. Beyond the author, time, counts, text, support flag and nested
 * replies seen in DynamicCommentDetail, each row also carries three integer ids. No RowCount
 * getter is offered, so only the list itself is visible to callers.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class DynamicCommentList {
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
         * Id, FindId and ReplyId are separate ints on every row; any one that is missing reads 0,
         * which cannot be told apart from a real id of 0.
         */
        private int Id;
        private int FindId;
        private int ReplyId;
        private String HeadUrl;
        private String NickName;
        private String Addtime;
        /**
         * Like and reply counts are ints that default to 0, so a row without them shows zero
         * rather than failing.
         */
        private int LaudNum;
        private int ReplyNum;
        private String ReplyContext;
        /**
         * The field name keeps its rm_ prefix, which gives the accessor isRm_IsSupport.
         */
        private boolean rm_IsSupport;
        /**
         * Null when unset rather than an empty list.
         */
        private List<ReplyListBean> ReplyList;

        public int getId() {
            return Id;
        }

        public int getFindId() {
            return FindId;
        }

        public int getReplyId() {
            return ReplyId;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getAddtime() {
            return Addtime;
        }

        public int getLaudNum() {
            return LaudNum;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public String getReplyContext() {
            return ReplyContext;
        }

        public boolean isRm_IsSupport() {
            return rm_IsSupport;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        /**
         * Nested replies carry only a nickname and text, with none of the ids their parent row
         * has.
         */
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
