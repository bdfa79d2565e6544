/*
 * Holds a Gson-mapped response envelope whose ResultData is a list of info records, each with
 * content, media URLs, coordinates, reply links and poster details. Keys are matched by property
 * name unless a SerializedName gives the JSON key. The private setters leave population to Gson's
 * reflective field access and block writes from other Kotlin code.
 */
package com.belvabex.xindi.model.ochat

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetInfoAllByIdBean2 {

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
    /**
     * Stays null until filled, and RowCount arrives as a separate key that is not checked against
     * this list's size.
     */
    var ResultData: ArrayList<resultData>? = null
        private set

    inner class resultData {
        var FuidAll: String? = null
        @SerializedName("IContent") var iContent: String? = null
        /**
         * Defaults to the string "1", and fileTypeId below to 2, when set by the initializer
         * rather than from JSON.
         */
        @SerializedName("InfoId") var infoId = "1"
        var IsReply: String? = null
        @SerializedName("IUrl") var iUrl: String? = null
        @SerializedName("Lat") var lat: Double? = null
        @SerializedName("Long") var long: Double? = null
        @SerializedName("ParentId") var parentId: String? = null
        @SerializedName("ReplyId") var replyId: String? = null
        @SerializedName("Title") var title: String? = null

        var distance: String? = null //距离
            private set
        @SerializedName("Address") var address: String? = null
        @SerializedName("FileTypeId") var fileTypeId = 2
        @SerializedName("FaudioUrl") var faudioUrl: String? = null
            private set
        /**
         * FaudioUr and FaudioUrl are distinct JSON keys, so each one fills only its own property.
         */
        @SerializedName("FaudioUr") var faudioUr: String? = null
        @SerializedName("Fuid") var fuid: Int? = null
            private set
        @SerializedName("AddTime") var addTime: String? = null
            private set
        @SerializedName("NickName") var nickName: String? = null
            private set
        @SerializedName("HeadUrl") var headUrl: String? = null
            private set
        var RTPAddress: String? = null
            private set
        @SerializedName("RNickName") var rNickName: String? = null
            private set

        /**
         * Leaves out distance, fileTypeId, faudioUrl and rNickName.
         */
        override fun toString(): String {
            return "resultData(FuidAll=$FuidAll, IContent=$iContent, InfoId='$infoId', IsReply=$IsReply, IUrl=$iUrl, Lat=$lat, Long=$long, ParentId=$parentId, ReplyId=$replyId, Title=$title, Address=$address, FaudioUr=$faudioUr, Fuid=$fuid, AddTime=$addTime, RTPAddress=$RTPAddress, NickName=$nickName, HeadUrl=$headUrl)"
        }
    }
}
