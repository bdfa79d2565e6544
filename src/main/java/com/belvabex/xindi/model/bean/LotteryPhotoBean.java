/*
 * Holds a response envelope with status fields and one nested ResultData object of four strings.
 * Both classes are plain getter and setter holders. Each overrides toString, and the outer output
 * embeds the inner one.
 */
package com.belvabex.xindi.model.bean;

public class LotteryPhotoBean {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * The field and the nested class share the name ResultData. Where a type is expected, such as
     * the getter's return type, the name means the class; in expressions inside this class it
     * means the field.
     */
    private ResultData ResultData;

    public ResultData getResultData() {
        return ResultData;
    }

    /**
     * The parameter is lowercase, so ResultData = resultData assigns the field without this.
     */
    public void setResultData(ResultData resultData) {
        ResultData = resultData;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String apiName) {
        ApiName = apiName;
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

    @Override
    public String toString() {
        // Concatenates the envelope fields; the payload part calls the nested toString, or prints
        // null when no payload is set, e.g. ...ErrNum=0, resultData=null}.
        return "LotteryPhotoBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                ", resultData=" + ResultData +
                '}';
    }

    public static class ResultData {

        private String ActiveInfoUrl;
        private String ActivePictureUrl;
        private String ChineseDescription;
        private String EnglishHeadlines;

        @Override
        public String toString() {
            // The label is lowercase resultData, matching the key the outer toString prints just
            // before it.
            return "resultData{" +
                    "ActiveInfoUrl='" + ActiveInfoUrl + '\'' +
                    ", ActivePictureUrl='" + ActivePictureUrl + '\'' +
                    ", ChineseDescription='" + ChineseDescription + '\'' +
                    ", EnglishHeadlines='" + EnglishHeadlines + '\'' +
                    '}';
        }

        public String getActiveInfoUrl() {
            return ActiveInfoUrl;
        }

        public void setActiveInfoUrl(String activeInfoUrl) {
            ActiveInfoUrl = activeInfoUrl;
        }

        public String getActivePictureUrl() {
            return ActivePictureUrl;
        }

        public void setActivePictureUrl(String activePictureUrl) {
            ActivePictureUrl = activePictureUrl;
        }

        public String getChineseDescription() {
            return ChineseDescription;
        }

        public void setChineseDescription(String chineseDescription) {
            ChineseDescription = chineseDescription;
        }

        public String getEnglishHeadlines() {
            return EnglishHeadlines;
        }

        public void setEnglishHeadlines(String englishHeadlines) {
            EnglishHeadlines = englishHeadlines;
        }
    }
}
