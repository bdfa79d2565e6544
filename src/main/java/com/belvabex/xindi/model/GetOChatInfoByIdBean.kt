/*
 * Gson target for a reply whose resultData holds one message record rather than a list, next to
 * the shared status fields.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName

class GetOChatInfoByIdBean {

    val Success: Boolean? = null
    val RowCount: Int? = null
    val Msg: String? = null
    val ApiName: String? = null
    val ErrNum: Int? = null

    /**
     * Accepts either key spelling; the value is a single object, not an array.
     */
    @SerializedName(value = "ResultData", alternate = ["resultData"])
    val resultData: ResultData? = null

    inner class ResultData {
        val ParentId : String?= null
        val ReplyId : String?= null
        val InfoId : String?= null
        val IContent : String?= null
        val IUrl : String?= null
        val FaudioUr : String?= null
        val IsReply : String?= null
        val RTPAddress : String?= null
        val HeadUrl : String?= null
        val NickName : String?= null
        val Fuid : Int?= null
        val Address : String?= null
        /**
         * Coordinates are strings here, while the list bean reads them as Double.
         */
        val Lat : String?= null
        val Long : String?= null
        val FuidAll : String?= null
        val Title : String?= null
        val AddTime : String?= null
    }
}
