/*
 * Response envelope with non-null fields whose records reuse GetOChatInfoListBean.ResultData.
 */
package com.belvabex.xindi.model

data class OChatInfoListBean(
    val Success: Boolean,
    val Msg: String,
    val ApiName: String,
    val ResultData: List<GetOChatInfoListBean.ResultData>,
    val RowCount: Int,
    val ErrNum: Int
)
