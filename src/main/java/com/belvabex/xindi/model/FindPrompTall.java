/*
 * Reply listing prompts, each a name with an int id. Only ResultData has a getter, so Success, Msg
 * and ErrNum cannot be read from here.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class FindPrompTall {
    private boolean Success;
    private String Msg;
    private String ApiName;
    private List<ResultDataBean> ResultData;
    private int RowCount;
    private int ErrNum;

    /**
     * May be null when no list was filled in, so callers should check before iterating.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String PromptName;
        private int PromptId;

        public String getPromptName() {
            return PromptName;
        }

        public int getPromptId() {
            return PromptId;
        }
    }
}
