/*
 * Holds one record's fourteen read-only fields; data-class equality, hashCode and copy use all of
 * them.
 */
package com.belvabex.xindi.model

data class ResultData(
    val Fuid: Int,
    val FuidAll: String,
    val IContent: String,
    val InfoId: Int,
    val IsReply: Boolean,
    val IUrl: String,
    val Lat: Double,
    val Long: Double,
    val ParentId: Int,
    val ReplyId: Int,
    val Title: String,
    val Address: String,
    val FaudioUrl: String,
    val FileTypeId: Int
)
