/*
 * Response envelope carrying one nested settings record with coordinates, distance and topic ids
 * and an enable flag.
 */
package com.belvabex.xindi.model

data class getLabelSettingBean(
    val Success: Boolean,
    val Msg: String,
    val ApiName: String,
    val ResultData: resultData,
    val RowCount: Int,
    val ErrNum: Int
){
    /**
     * Nested rather than inner, so it can be built without an outer instance.
     */
    data class resultData(
        val ID:Int,
        val Fuid:Int,
        val Address:String,
        val DistanceId:Int,
        val TopicId:Int,
        val IsEnable:Boolean,
        val Long:Double,
        val Lat:Double
    )
}
