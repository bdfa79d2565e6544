/*
 * Holds a reply listing car brands, each with a name and a numeric id. Each entry also acts as a
 * bean of the pinyin index base class from the indexing library.
 */
package com.belvabex.xindi.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class GetCartBrand {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean extends BaseIndexPinyinBean {
        private String Brandname;
        private int Brandid;

        public String getBrandname() {
            return Brandname;
        }

        public void setBrandname(String Brandname) {
            this.Brandname = Brandname;
        }

        public int getBrandid() {
            return Brandid;
        }

        public void setBrandid(int Brandid) {
            this.Brandid = Brandid;
        }

        /**
         * Hands Brandname to the base class as its target text, so setBrandname changes that
         * target, and an entry with no name gives the base class null.
         */
        @Override
        public String getTarget() {
            return Brandname;
        }
    }
}
