/*
 * Defines the callbacks for a screen that receives a list of result entries and a publish
 * confirmation; the loading hooks default to doing nothing.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.OChatAboutMeBean

interface OChatAboutView: IBaseView{

    fun setData(isScrollBottom : Int,resultData : List<OChatAboutMeBean.ResultDataBean>)

    fun publishSuccess()

    override fun showLoading() {}

    override fun dismissLoad() {}
}
