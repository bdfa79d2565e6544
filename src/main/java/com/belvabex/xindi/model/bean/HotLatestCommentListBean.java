/*
 * Holds a response envelope whose single ResultDataBean payload carries two comment lists:
 * NewsList of NewsListBean and Rec_List of RecListBean. Each list entry is a comment with user
 * fields, ids, counts, text, a time string, a support flag and its own list of reply records. The
 * two branches use separate but near-identical classes. The entry classes differ only in the
 * nickname field spelling and the support flag name, while the reply classes ReplyListBeanX and
 * ReplyListBean share the same six fields. Because they are distinct types, an entry or reply from
 * one list can only move to the other by copying field by field.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class HotLatestCommentListBean {


    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    private ResultDataBean ResultData;

    public boolean isSuccess() {
        return Success;
    }

    /**
     * setSuccess, setMsg and setApiName take capitalized parameters and so need this.; setRowCount
     * and setErrNum take lowercase ones and assign directly.
     */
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


    /**
     * Returns null until setResultData is called, so callers must check before reading either
     * list.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int errNum) {
        ErrNum = errNum;
    }

    public static class ResultDataBean {
        private List<NewsListBean> NewsList;
        /**
         * The field is Rec_List with an underscore, and its accessors keep it (getRec_List,
         * setRec_List), while NewsList has none.
         */
        private List<RecListBean> Rec_List;

        public List<RecListBean> getRec_List() {
            return Rec_List;
        }

        public void setRec_List(List<RecListBean> Rec_List) {
            this.Rec_List = Rec_List;
        }

        public List<NewsListBean> getNewsList() {
            return NewsList;
        }

        public void setNewsList(List<NewsListBean> NewsList) {
            this.NewsList = NewsList;
        }

        /**
         * An entry of NewsList; its replies use ReplyListBeanX, not the ReplyListBean used under
         * RecListBean.
         */
        public static class NewsListBean {

            private int Fuid;
            /**
             * Spelled NickNcme, so this class exposes getNickNcme and setNickNcme; code that reads
             * names from both lists must call getNickNcme here and getNickName on RecListBean.
             */
            private String NickNcme;
            private String HeadUrl;
            private int NewId;
            /**
             * ReviewNum, ReplyId and ReplyNum are separate ints. ReplyNum is not computed from
             * ReplyList, so the count and the list size can disagree unless whoever sets them
             * keeps them in step.
             */
            private int ReviewNum;
            private int ReplyId;
            private int ReplyNum;
            private String ReplyContext;
            private String Addtime;
            /**
             * Because the field name begins with zx_, the accessors are isZx_IsSupport and
             * setZx_IsSupport; the flag reads false until set.
             */
            private boolean zx_IsSupport;
            private List<ReplyListBeanX> ReplyList;

            public int getFuid() {
                return Fuid;
            }

            public void setFuid(int Fuid) {
                this.Fuid = Fuid;
            }

            public String getNickNcme() {
                return NickNcme;
            }

            public void setNickNcme(String NickNcme) {
                this.NickNcme = NickNcme;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String HeadUrl) {
                this.HeadUrl = HeadUrl;
            }

            public int getNewId() {
                return NewId;
            }

            public void setNewId(int NewId) {
                this.NewId = NewId;
            }

            public int getReplyNum() {
                return ReplyNum;
            }

            public void setReplyNum(int ReplyNum) {
                this.ReplyNum = ReplyNum;
            }

            public int getReplyId() {
                return ReplyId;
            }

            public void setReplyId(int ReplyId) {
                this.ReplyId = ReplyId;
            }

            public int getReviewNum() {
                return ReviewNum;
            }

            public void setReviewNum(int ReviewNum) {
                this.ReviewNum = ReviewNum;
            }

            public String getReplyContext() {
                return ReplyContext;
            }

            public void setReplyContext(String ReplyContext) {
                this.ReplyContext = ReplyContext;
            }

            public String getAddtime() {
                return Addtime;
            }

            public void setAddtime(String Addtime) {
                this.Addtime = Addtime;
            }

            public boolean isZx_IsSupport() {
                return zx_IsSupport;
            }

            public void setZx_IsSupport(boolean zx_IsSupport) {
                this.zx_IsSupport = zx_IsSupport;
            }

            /**
             * Returns the stored list reference, or null if none was set; since it is not a copy,
             * adding to it changes this entry.
             */
            public List<ReplyListBeanX> getReplyList() {
                return ReplyList;
            }

            public void setReplyList(List<ReplyListBeanX> ReplyList) {
                this.ReplyList = ReplyList;
            }

            /**
             * A reply record under a NewsList entry; NewId and Fuid read 0 and the strings read
             * null until set.
             */
            public static class ReplyListBeanX {

                private String NickName;
                private int Fuid;
                private String HeadUrl;
                private int NewId;
                private String ReplyContext;
                private String Addtime;

                public int getFuid() {
                    return Fuid;
                }

                public void setFuid(int Fuid) {
                    this.Fuid = Fuid;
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

                public int getNewId() {
                    return NewId;
                }

                public void setNewId(int NewId) {
                    this.NewId = NewId;
                }

                public String getReplyContext() {
                    return ReplyContext;
                }

                public void setReplyContext(String ReplyContext) {
                    this.ReplyContext = ReplyContext;
                }

                public String getAddtime() {
                    return Addtime;
                }

                public void setAddtime(String Addtime) {
                    this.Addtime = Addtime;
                }
            }
        }

        /**
         * An entry of Rec_List with the same fields as NewsListBean, except that the nickname
         * field is NickName and the flag is rm_IsSupport.
         */
        public static class RecListBean {

            private int Fuid;
            private String NickName;
            private String HeadUrl;
            private int NewId;
            private int ReviewNum;
            private int ReplyId;
            private int ReplyNum;
            private String ReplyContext;
            private String Addtime;
            /**
             * Its accessors are isRm_IsSupport and setRm_IsSupport, so logic shared with
             * NewsListBean must switch method names per list.
             */
            private boolean rm_IsSupport;
            private List<ReplyListBean> ReplyList;

            public int getFuid() {
                return Fuid;
            }

            public void setFuid(int Fuid) {
                this.Fuid = Fuid;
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

            public int getNewId() {
                return NewId;
            }

            public void setNewId(int NewId) {
                this.NewId = NewId;
            }

            public int getReplyNum() {
                return ReplyNum;
            }

            public void setReplyNum(int ReplyNum) {
                this.ReplyNum = ReplyNum;
            }

            public int getReplyId() {
                return ReplyId;
            }

            public void setReplyId(int ReplyId) {
                this.ReplyId = ReplyId;
            }

            public int getReviewNum() {
                return ReviewNum;
            }

            public void setReviewNum(int ReviewNum) {
                this.ReviewNum = ReviewNum;
            }

            public String getReplyContext() {
                return ReplyContext;
            }

            public void setReplyContext(String ReplyContext) {
                this.ReplyContext = ReplyContext;
            }

            public String getAddtime() {
                return Addtime;
            }

            public void setAddtime(String Addtime) {
                this.Addtime = Addtime;
            }

            public boolean isRm_IsSupport() {
                return rm_IsSupport;
            }

            public void setRm_IsSupport(boolean rm_IsSupport) {
                this.rm_IsSupport = rm_IsSupport;
            }

            public List<ReplyListBean> getReplyList() {
                return ReplyList;
            }

            public void setReplyList(List<ReplyListBean> ReplyList) {
                this.ReplyList = ReplyList;
            }

            /**
             * Has the same six fields as ReplyListBeanX but is a separate type, so a reply from
             * one branch cannot be put into the other branch's list.
             */
            public static class ReplyListBean {

                private String NickName;
                private int Fuid;
                private String HeadUrl;
                private int NewId;
                private String ReplyContext;
                private String Addtime;

                public int getFuid() {
                    return Fuid;
                }

                public void setFuid(int Fuid) {
                    this.Fuid = Fuid;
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

                public int getNewId() {
                    return NewId;
                }

                public void setNewId(int NewId) {
                    this.NewId = NewId;
                }

                public String getReplyContext() {
                    return ReplyContext;
                }

                public void setReplyContext(String ReplyContext) {
                    this.ReplyContext = ReplyContext;
                }

                /**
                 * As in the other entry classes, Addtime is kept as raw text with no parsing or
                 * ordering.
                 */
                public String getAddtime() {
                    return Addtime;
                }

                public void setAddtime(String Addtime) {
                    this.Addtime = Addtime;
                }
            }
        }
    }
}
