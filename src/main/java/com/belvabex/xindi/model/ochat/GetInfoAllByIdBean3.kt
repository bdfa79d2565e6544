/*
 * Models the detail of one post together with its replies: an envelope of status fields holding a
 * single ResultDataBean, whose replyList carries ReplyListBean entries with the same fields plus
 * rNickName. Non-null numeric and boolean fields default to 0 or false when no value is assigned.
 */
package com.belvabex.xindi.model.ochat

/**
 * 获取信息详情及其回复
 */
class GetInfoAllByIdBean3{

    var apiName: String? = null
    var errNum: Int = 0
    var isSuccess: Boolean = false
    var msg: String? = null
    var resultData: ResultDataBean? = null
    var rowCount: Int = 0

    class ResultDataBean {

        var addTime: String? = null
        var address: String? = null
        var faudioUrl: String? = null
        var fuid: Int = 0
        var fuidAll: String? = null
        var headUrl: String? = null
        var iContent: String? = null
        var iUrl: String? = null
        var infoId: Int = 0 //动态id
        var isIsReply: Boolean = false
        var lat: Double = 0.0
        /**
         * JvmName renames the accessors to getLong and setLong, so Java and bean-style callers see
         * the property as long while Kotlin code uses long_.
         */
        @get:JvmName("getLong")
        @set:JvmName("setLong")
        var long_: Double = 0.0
        var nickName: String? = null
        var parentId: Int = 0
        var replyId: Int = 0
        var replyList: List<ReplyListBean>? = null

        class ReplyListBean {

            var addTime: String? = null
            var address: String? = null
            var faudioUrl: String? = null
            var fuid: Int = 0
            var fuidAll: String? = null
            var headUrl: String? = null
            var iContent: String? = null
            var iUrl: String? = null
            var infoId: Int = 0
            var isIsReply: Boolean = false
            var lat: Double = 0.0
            /**
             * Uses the same accessor renaming as the parent record.
             */
            @get:JvmName("getLong")
            @set:JvmName("setLong")
            var long_: Double = 0.0
            var nickName: String? = null
            var parentId: Int = 0
            var rNickName: String? = null
            var replyId: Int = 0
        }
    }
}
