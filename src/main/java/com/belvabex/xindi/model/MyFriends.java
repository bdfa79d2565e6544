/*
 * Holds a friend-list response, with status fields wrapping a List of ResultDataBean entries. Each
 * entry describes one friend with ids, a memo name, an avatar URL, a nickname and an add time.
 * Entries extend BaseIndexPinyinBean and supply its target text through getTarget. They also carry
 * a mutable isSelected flag that defaults to false. The outer toString embeds each entry's
 * toString.
 */
package com.belvabex.xindi.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class MyFriends {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * The list is null until set, and RowCount is a separate field that is not derived from the
     * list size.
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
        return "MyFriends{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    public static class ResultDataBean extends BaseIndexPinyinBean{

        private int Fuid;
        private String Memo_name;
        private String HeadUrl;
        private String NickName;
        private int Hy_fuid;
        private String Addtime;
        /**
         * Every entry starts unselected. Toggling the flag changes only this object, and nothing
         * in this class reads it except toString.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getFuid() {
            return Fuid;
        }

        public void setFuid(int Fuid) {
            this.Fuid = Fuid;
        }

        public String getMemo_name() {
            return Memo_name;
        }

        public void setMemo_name(String Memo_name) {
            this.Memo_name = Memo_name;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getHy_fuid() {
            return Hy_fuid;
        }

        public void setHy_fuid(int Hy_fuid) {
            this.Hy_fuid = Hy_fuid;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        /**
         * Prints only the fields declared here; anything held in the BaseIndexPinyinBean part is
         * left out.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "Fuid=" + Fuid +
                    ", Memo_name='" + Memo_name + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", Hy_fuid=" + Hy_fuid +
                    ", Addtime='" + Addtime + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }


        /**
         * Builds the target from NickName alone and ignores Memo_name. A friend with a null
         * NickName and a non-empty Memo_name therefore returns "", and callers never receive null
         * from this method.
         */
        @Override
        public String getTarget() {
            return NickName==null?"":NickName;
        }
    }
}
