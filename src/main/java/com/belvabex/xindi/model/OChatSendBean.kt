package com.belvabex.xindi.model

class OChatSendBean {

    /**
     * Setters are private, so callers only read; every field starts null.
     */
    var ApiName: String? = null
        private set
    var ErrNum: Int? = null
        private set
    var Msg: String? = null
        private set
    var RowCount: Int? = null
        private set
    var Success: Boolean? = null
        private set
    var resultData: ResultData? = null
        private set

    inner class ResultData
}
