/*
 * Defines the callback that hands a screen one nullable result object, with the loading hooks
 * defaulting to no-ops.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.GetOChatInfoListBean

interface OChatUserListView:IBaseView{

    fun setData(resultData : GetOChatInfoListBean?)

    override fun showLoading() {}

    override fun dismissLoad() {}
}
