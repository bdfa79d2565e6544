/*
 * Maps a city-index response. Besides the call's outcome (Success, Msg, ApiName, RowCount,
 * ErrNum), ResultData is a single object holding two city lists, list_RM and list_SY. Entries in
 * both lists carry the same four values (an ID, a short name, a province id and a CityFirst
 * string), but through two separate nested classes. Nothing here sorts, groups or deduplicates the
 * lists; they are kept as set.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class GetCityIndex {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Unlike the free-ride models, ResultData here is one object rather than a list. It is null
     * until set, so read list_RM or list_SY only after a null check.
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

    public static class ResultDataBean {
        /**
         * Each list is null until set and is returned by reference, so an empty list and a null
         * list are different states for callers.
         */
        private List<ListRMBean> list_RM;
        private List<ListSYBean> list_SY;

        public List<ListRMBean> getList_RM() {
            return list_RM;
        }

        public void setList_RM(List<ListRMBean> list_RM) {
            this.list_RM = list_RM;
        }

        public List<ListSYBean> getList_SY() {
            return list_SY;
        }

        public void setList_SY(List<ListSYBean> list_SY) {
            this.list_SY = list_SY;
        }

        /**
         * ListRMBean and ListSYBean declare the same fields but are unrelated types, so a
         * List<ListRMBean> cannot be assigned to a List<ListSYBean>. Code that handles both must
         * be written once per type or must copy the values across.
         */
        public static class ListRMBean {

            private int ID;
            private String ShortName;
            /**
             * ProvinceId is a plain int, so an entry with no province set reads as 0.
             */
            private int ProvinceId;
            /**
             * CityFirst is a String rather than a char, so it may hold more than one character or
             * be null.
             */
            private String CityFirst;

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(int ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public String getCityFirst() {
                return CityFirst;
            }

            public void setCityFirst(String CityFirst) {
                this.CityFirst = CityFirst;
            }
        }

        public static class ListSYBean {

            private String ShortName;
            /**
             * Declares the same four fields as ListRMBean in a different order; the order does not
             * change how entries are read.
             */
            private int ID;
            private int ProvinceId;
            private String CityFirst;

            public String getShortName() {
                return ShortName;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(int ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public String getCityFirst() {
                return CityFirst;
            }

            public void setCityFirst(String CityFirst) {
                this.CityFirst = CityFirst;
            }
        }
    }
}
