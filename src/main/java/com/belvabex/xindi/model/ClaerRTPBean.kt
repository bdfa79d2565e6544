/*
 * Holds a server response envelope with resultData kept as a raw string; setters are private, so
 * outside code only reads fields, which start as null.
 */
package com.belvabex.xindi.model

class ClaerRTPBean {
    /**
     * Success : true
     * Msg :
     * ApiName :
     * resultData : {}
     * RowCount : 1
     * ErrNum : 1000
     */
    var Success: Boolean? = null
        private set
    var Msg: String? = null
        private set
    var ApiName: String? = null
        private set
    var resultData: String? = null
        private set
    var RowCount: Int? = null
        private set
    var ErrNum: Int? = null
        private set
}
