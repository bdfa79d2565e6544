/*
 * Defines the callbacks for a screen that receives result lists tagged with a request code, plus
 * clear and publish confirmations; the loading hooks are no-ops by default.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.GetOChatInfoListBean

interface OChatInfoListView:IBaseView{

    /**
     * resultData may be null, so implementers must handle a missing list.
     */
    fun setData(requestCode : Int,resultData : List<GetOChatInfoListBean.ResultData>?)

    fun cleanInfoSucc()

    fun publishSuccess()

    override fun showLoading() {}

    override fun dismissLoad() {}

}
