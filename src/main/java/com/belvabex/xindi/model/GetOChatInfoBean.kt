/*
 * Gson target for an API reply: status fields plus a list of user position records in resultData.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetOChatInfoBean {

    val Success: Boolean? = null
    val RowCount: Int? = null
    val Msg: String? = null
    val ApiName: String? = null
    val ErrNum: Int? = null

    /**
     * Either key spelling, "ResultData" or "resultData", fills this list; it stays null when
     * neither appears.
     */
    @SerializedName(value = "ResultData", alternate = ["resultData"])
    val resultData: ArrayList<ResultData>? = null

    inner class ResultData {
        val Fuid: Int?= null
        val RTPLat : Double?= null
        val RTPLong : Double?= null
        val NickName : String?= null
        val HeadUrl : String?= null
        val RTPAddress : String?= null
        val AddTime : String?= null
    }
}
