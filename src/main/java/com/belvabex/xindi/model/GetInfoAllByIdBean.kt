/*
 * Holds a server response whose resultData is a list of message records with ids, title, time,
 * media URLs, coordinates, text, reply info, sender nickname and avatar. Every property is
 * nullable with a private setter, so callers only read values and must handle null for any field
 * the response did not fill.
 */
package com.belvabex.xindi.model

import java.util.ArrayList

class GetInfoAllByIdBean {

    /**
     * Success : true
     * Msg : 已到底
     * ApiName : ReWeather
     * RowCount : 28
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
    var resultData: ArrayList<ResultData>? = null
        private set

    /**
     * ResultData is an inner class, so each record keeps a reference to an enclosing
     * GetInfoAllByIdBean and can only be created through one.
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
        var NickName: String? = null
            private set
        var HeadUrl: String? = null
            private set
        var FaudioUrl: String? = null
            private set
        var Address: String? = null
            private set
        var RTPAddress: String? = null
            private set

    }
}
