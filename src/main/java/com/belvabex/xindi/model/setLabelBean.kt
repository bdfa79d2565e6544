/*
 * Response envelope whose result is a string list alongside status fields.
 */
package com.belvabex.xindi.model

data class setLabelBean(
    val Success: Boolean,//是否响应成功
    val Msg: String,//操作提示文本
    val ApiName: String,//调用接口名称
    val ResultData: List<String>,
    val RowCount: Int,
    val ErrNum: Int//扩展错误号
)
