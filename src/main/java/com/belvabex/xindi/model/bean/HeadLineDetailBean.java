/*
 * Mutable data holder with Success, Msg, ApiName, RowCount and ErrNum plus one ResultDataBean, not
 * a list. That entry carries ids, title and source text, a picture string, times as text, a
 * content String, a type name, four counters and three flags. TxtContentBean, nested one level
 * deeper, is a separate holder of three ints and a String with its own accessors. Every setter
 * stores its argument unchanged.
 */
package com.belvabex.xindi.model.bean;

/**
 * 新闻详情
 *
 */

public class HeadLineDetailBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * A single object, unlike the lists in the list beans, and null until setResultData is called.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    public boolean isSuccess() {
        return Success;
    }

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    /**
     * Static nested, so it can be built alone. Counters default to 0 and flags to false until set.
     */
    public static class ResultDataBean {

        private int NewId;
        private String NewTitle;
        private String OriginName;
        private String SmallPic;
        /**
         * Addtime and UpdateTime are both text and set separately; nothing orders or compares
         * them.
         */
        private String Addtime;
        private String UpdateTime;
        private int NewTypeId;
        private String TxtContent;
        /**
         * The spelling NewTypeNmae is carried into getNewTypeNmae and setNewTypeNmae. Renaming the
         * field alone leaves those names unchanged, and renaming the accessors changes every
         * caller.
         */
        private String NewTypeNmae;
        /**
         * PraiseNum, BadNum, ForwardNum and CollectionNum accept any int through their setters,
         * and no bound or relation between them is enforced.
         */
        private int PraiseNum;
        private int BadNum;
        private int ForwardNum;
        private int CollectionNum;
        /**
         * IsClick, IsPraise and IsCollection get isIs-prefixed getters, so introspection reports
         * them as the properties isClick, isPraise and isCollection.
         */
        private boolean IsClick;
        private boolean IsPraise;
        private boolean IsCollection;


        public int getNewId() {
            return NewId;
        }

        public void setNewId(int NewId) {
            this.NewId = NewId;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getOriginName() {
            return OriginName;
        }

        public void setOriginName(String OriginName) {
            this.OriginName = OriginName;
        }

        public String getSmallPic() {
            return SmallPic;
        }

        public void setSmallPic(String SmallPic) {
            this.SmallPic = SmallPic;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public int getNewTypeId() {
            return NewTypeId;
        }

        public void setNewTypeId(int NewTypeId) {
            this.NewTypeId = NewTypeId;
        }

        public String getTxtContent() {
            return TxtContent;
        }

        public void setTxtContent(String TxtContent) {
            this.TxtContent = TxtContent;
        }

        public String getNewTypeNmae() {
            return NewTypeNmae;
        }

        public void setNewTypeNmae(String NewTypeNmae) {
            this.NewTypeNmae = NewTypeNmae;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        public int getBadNum() {
            return BadNum;
        }

        public void setBadNum(int BadNum) {
            this.BadNum = BadNum;
        }

        public int getForwardNum() {
            return ForwardNum;
        }

        public void setForwardNum(int ForwardNum) {
            this.ForwardNum = ForwardNum;
        }

        public int getCollectionNum() {
            return CollectionNum;
        }

        public void setCollectionNum(int CollectionNum) {
            this.CollectionNum = CollectionNum;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public boolean isIsClick() {
            return IsClick;
        }

        public void setIsClick(boolean IsClick) {
            this.IsClick = IsClick;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        /**
         * Static nested two levels deep, so it can be created as
         * HeadLineDetailBean.ResultDataBean.TxtContentBean without any outer instance.
         */
        public static class TxtContentBean {

            /**
             * Capacity has plain getCapacity and setCapacity names, while the other three fields
             * keep their m_ prefix in accessor names, as in getM_MaxCapacity.
             */
            private int Capacity;
            private int m_MaxCapacity;
            /**
             * The one String field of this holder. The int fields sit beside it with no check that
             * they relate to its length.
             */
            private String m_StringValue;
            /**
             * Holds only an int value; nothing here ties it to any running thread.
             */
            private int m_currentThread;

            public int getM_MaxCapacity() {
                return m_MaxCapacity;
            }

            public void setM_MaxCapacity(int m_MaxCapacity) {
                this.m_MaxCapacity = m_MaxCapacity;
            }

            public int getCapacity() {
                return Capacity;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public String getM_StringValue() {
                return m_StringValue;
            }

            public void setM_StringValue(String m_StringValue) {
                this.m_StringValue = m_StringValue;
            }

            public int getM_currentThread() {
                return m_currentThread;
            }

            public void setM_currentThread(int m_currentThread) {
                this.m_currentThread = m_currentThread;
            }
        }
    }
}
