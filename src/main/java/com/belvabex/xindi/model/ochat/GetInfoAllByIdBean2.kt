package com.belvabex.xindi.model.ochat

import java.util.ArrayList

class GetInfoAllByIdBean2 {

    /**
     * Setters are private: other classes can read these fields but never assign them.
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
    var ResultData: ArrayList<resultData>? = null
        private set

    /**
     * An inner class: every resultData holds a reference to its outer bean and can only be created
     * through one.
     */
    inner class resultData {
        var FuidAll: String? = null
        var IContent: String? = null
        var InfoId = "1"
        var IsReply: String? = null
        var IUrl: String? = null
        var Lat: Double? = null
        var Long: Double? = null
        var ParentId: String? = null
        var ReplyId: String? = null
        var Title: String? = null

        var distance: String? = null //距离
            private set
        var Address: String? = null
        var FileTypeId = 2
        var FaudioUrl: String? = null
            private set
        var FaudioUr: String? = null
        var Fuid: Int? = null
            private set
        var AddTime: String? = null
            private set
        var NickName: String? = null
            private set
        var HeadUrl: String? = null
            private set
        var RTPAddress: String? = null
            private set
        var RNickName: String? = null
            private set

        /**
         * Leaves out distance, FileTypeId, FaudioUrl and RNickName.
         */
        override fun toString(): String {
            return "resultData(FuidAll=$FuidAll, IContent=$IContent, InfoId='$InfoId', IsReply=$IsReply, IUrl=$IUrl, Lat=$Lat, Long=$Long, ParentId=$ParentId, ReplyId=$ReplyId, Title=$Title, Address=$Address, FaudioUr=$FaudioUr, Fuid=$Fuid, AddTime=$AddTime, RTPAddress=$RTPAddress, NickName=$NickName, HeadUrl=$HeadUrl)"
        }
    }
}
