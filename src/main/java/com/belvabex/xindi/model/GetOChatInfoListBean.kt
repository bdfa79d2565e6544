/*
 * Gson target for a reply that lists message records; each ResultData mixes read-only JSON fields
 * with var fields that can change after parsing, and toString renders most of them.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetOChatInfoListBean {

    val Success: Boolean? = null
    val RowCount: Int? = null
    val Msg: String? = null
    val ApiName: String? = null
    val ErrNum: Int? = null

    @SerializedName(value = "ResultData", alternate = ["resultData"])
    val resultData: ArrayList<ResultData>? = null

    inner class ResultData {
        var FuidAll: String? = null
        @SerializedName("InfoId") var infoId: String = "1"
        /**
         * FaudioUr and FaudioUrl are separate JSON keys; both are kept, and only FaudioUr appears
         * in toString.
         */
        var FaudioUr: String?= null
        val FaudioUrl: String?= null
        @SerializedName("NickName") val nickName: String?= null
        var FileTypeId: Int = 2
        val AddTime: String?= null
        var Lat: Double? = null
        var Long: Double? = null
        @SerializedName("Fuid") val fuid: Int?= null
        val RTPAddress: String?= null
        var Address: String?= null
        @SerializedName("HeadUrl") val headUrl: String?= null
        val RNickName: String?= null
        var IContent: String?= null
        var IUrl: String?= null
        var Title: String?= null
        val distance: String?= null
        var IsReply: String?= null
        @SerializedName("ReplyId") var replyId: String?= null
        @SerializedName("ParentId") var parentId: String?= null

        override fun toString(): String {
            // Leaves out FileTypeId, FaudioUrl, RNickName and distance; infoId is the only value
            // wrapped in quotes.
            return "resultData(FuidAll=$FuidAll, IContent=$IContent, InfoId='$infoId', IsReply=$IsReply, IUrl=$IUrl, Lat=$Lat, Long=$Long, ParentId=$parentId, ReplyId=$replyId, Title=$Title, Address=$Address, FaudioUr=$FaudioUr, Fuid=$fuid, AddTime=$AddTime, RTPAddress=$RTPAddress, NickName=$nickName, HeadUrl=$headUrl)"
        }


    }
}
