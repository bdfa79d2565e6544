/*
 * Defines the callbacks for a screen that receives replies, plus clear and publish confirmations,
 * with the loading hooks left as empty defaults.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2

interface OChatInfoView:IBaseView{

    /**
     * replyList is nullable and typed as a mutable ArrayList, not a read-only List.
     */
    fun setData(isFirstL : Int,replyList :  ArrayList<GetInfoAllByIdBean2.resultData> ?)

    fun cleanInfoSucc()

    fun publishSuccess()

    override fun showLoading() {}

    override fun dismissLoad() {}

}
