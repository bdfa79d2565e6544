/*
 * Gson target for a reply carrying one user's position record, with the same fields as the user
 * list but as a single object.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName

class GetOChatUserRTPBean {

    val Success: Boolean? = null
    val RowCount: Int? = null
    val Msg: String? = null
    val ApiName: String? = null
    val ErrNum: Int? = null

    /**
     * Either key spelling binds; it stays null when neither key appears.
     */
    @SerializedName(value = "ResultData", alternate = ["resultData"])
    val resultData: ResultData? = null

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
