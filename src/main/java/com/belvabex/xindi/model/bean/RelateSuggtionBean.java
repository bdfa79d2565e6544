/*
 * Read-only reply with a success flag, a message and a list of suggested items. Each row holds an
 * integer NewId and NewTypeId, a title, an origin name, a small picture URL and a time string.
 * Every text field is a plain String, so nothing is parsed or validated here.
 */
package com.belvabex.xindi.model.bean;

import java.util.List;

public class RelateSuggtionBean {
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
         * Both ids are ints that default to 0 when absent.
         */
        private int NewId;
        private int NewTypeId;
        private String NewTitle;
        private String OriginName;
        private String SmallPic;
        /**
         * Time text is kept exactly as received.
         */
        private String Addtime;

        public int getNewId() {
            return NewId;
        }

        public int getNewTypeId() {
            return NewTypeId;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getOriginName() {
            return OriginName;
        }

        public String getSmallPic() {
            return SmallPic;
        }

        public String getAddtime() {
            return Addtime;
        }
    }
}
