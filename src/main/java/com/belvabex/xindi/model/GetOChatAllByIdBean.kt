/*
 * Same response shape as GetInfoAllByIdBean, except that each record lacks NickName, HeadUrl and
 * RTPAddress, and resultData is a read-only List.
 */
package com.belvabex.xindi.model

class GetOChatAllByIdBean {
    /**
     * Success : true
     * Msg :
     * ApiName : ReWeather
     * RowCount : 2
     * ErrNum : 1000
     */
    var Success: Boolean? = null
        private set
    var Msg: String? = null
        private set
    var ApiName: String? = null
        private set
    var RowCount: Int? = null
        private set
    var ErrNum: Int? = null
        private set
    var resultData: List<ResultData>? = null
        private set

    /**
     * Inner class, so every record holds a reference to its enclosing bean and cannot be built on
     * its own; all of its fields start as null.
     */
    inner class ResultData {
        var InfoId: Int? = null
            private set
        var Fuid: Int? = null
            private set
        var ReplyId: Int? = null
            private set
        var Title: String? = null
            private set
        var AddTime: String? = null
            private set
        var IUrl: String? = null
            private set
        var Long: Double? = null
            private set

        var Lat: Double? = null
            private set
        var IContent: String? = null
            private set
        var IsReply: Boolean? = null
            private set
        var FuidAll: String? = null
            private set
        var ParentId: Int? = null
            private set
        var Address: String? = null
            private set
        var FaudioUrl: String? = null
            private set
    }
}
