/*
 * Gson target for a reply that lists users with their position, address, avatar and add time, next
 * to the shared status fields.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetOChatUserListBean {

    val Success: Boolean? = null
    val RowCount: Int? = null
    val Msg: String? = null
    val ApiName: String? = null
    val ErrNum: Int? = null

    /**
     * Either "ResultData" or "resultData" fills this list; it stays null when both are absent.
     */
    @SerializedName(value = "ResultData", alternate = ["resultData"])
    val resultData: ArrayList<ResultData>? = null

    inner class ResultData{
        val Fuid: Int? = null
        val RTPLat: Double? = null
        val RTPLong: Double? = null
        val NickName: String? = null
        val HeadUrl: String? = null
        val RTPAddress: String? = null
        val AddTime: String? = null
    }
}
