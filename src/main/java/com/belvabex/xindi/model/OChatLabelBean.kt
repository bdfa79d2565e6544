/*
 * Response envelope for chat labels, mapped from JSON by Gson: status fields plus a list of
 * labels, each carrying nested topic and neighbour-distance option lists. Property names double as
 * JSON keys, so renaming one breaks its mapping.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName

data class OChatLabelBean(
    val Success: Boolean,
    val Msg: String,
    val ApiName: String,
    val ResultData: List<resultData>,
    val RowCount: Int,
    val ErrNum: Int
) {

    data class resultData(
        val ID: Int,
        val IsDefault: Boolean,
        val LabelName: String,
        val OriginId: Int,
        val TblName: String,
        val Desction: String,
        val OChatTopicLst: List<OChatTopicLst>,//主题分类
        val OChatDistanceLst: List<OChatDistanceLst>//邻居距离
    )

    data class OChatDistanceLst(
        val ID: Int,
        val Distance: String,
        val IsDefault: Boolean
    )

    data class OChatTopicLst(
        var ID: Int,
        @SerializedName("TopicName") var topicName: String,
        @SerializedName("Desction") var desction: String,
        @SerializedName("IsDefault") var isDefault: Boolean
    )

}
