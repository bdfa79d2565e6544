/*
 * Holds a reply listing cities by short name, with each entry usable as a pinyin index bean.
 */
package com.belvabex.xindi.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class GetCityAll {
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
        private String ShortName;

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        /**
         * The target is ShortName, the entry's only own field, so setShortName also changes what
         * getTarget returns; a missing name gives null.
         */
        @Override
        public String getTarget() {
            return ShortName;
        }
    }
}
