/*
 * Mutable data holder with Success, Msg, ApiName, RowCount and ErrNum plus a List of
 * ResultDataBean entries. Each entry holds ids, title, source, picture, times, content and type as
 * plain fields. Both levels override toString, so the whole structure prints in one call: the
 * outer string embeds the list, and for standard lists such as ArrayList that joins each entry's
 * own toString.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

/**
 * 新闻列表
 *
 */

public class HeadLineListBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * Null until set; setResultData stores the given list by reference.
     */
    private List<ResultDataBean> ResultData;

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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }


    @Override
    public String toString() {
        // For example, Success true, Msg ok, ApiName a, RowCount 1 and ErrNum 0 with one entry
        // give HeadLineListBean{Success=true, Msg='ok', ApiName='a', RowCount=1, ErrNum=0,
        // resultData=[ResultDataBean{...}]}. With no list set, the tail reads resultData=null.
        return "HeadLineListBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    /**
     * Shares NewId, NewTitle, OriginName, SmallPic, Addtime, UpdateTime, NewTypeId and TxtContent
     * with the detail bean's entry, but it is a distinct class. Moving values between the two
     * means copying them field by field.
     */
    public static class ResultDataBean {
        private int NewId;
        private String NewTitle;
        private String OriginName;
        private String SmallPic;
        private String Addtime;
        private String UpdateTime;
        private int NewTypeId;
        private String TxtContent;
        /**
         * NewType here is a String, while the detail entry calls its type text NewTypeNmae, so
         * code that maps one to the other must pair them by hand.
         */
        private String NewType;

        public String getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Assigns without this. because the parameter is named updateTime with a lower-case u, so
         * it does not shadow the field.
         */
        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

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

        public String getNewType() {
            return NewType;
        }

        public void setNewType(String NewType) {
            this.NewType = NewType;
        }

        @Override
        public String toString() {
            // Prints all nine fields, with Strings quoted and ints not, so a null title shows as
            // NewTitle='null'.
            return "ResultDataBean{" +
                    "NewId=" + NewId +
                    ", NewTitle='" + NewTitle + '\'' +
                    ", OriginName='" + OriginName + '\'' +
                    ", SmallPic='" + SmallPic + '\'' +
                    ", Addtime='" + Addtime + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", NewTypeId=" + NewTypeId +
                    ", TxtContent='" + TxtContent + '\'' +
                    ", NewType='" + NewType + '\'' +
                    '}';
        }
    }
}
