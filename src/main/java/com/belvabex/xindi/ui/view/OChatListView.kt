/*
 * Declares no methods of its own; it only gives the two loading hooks empty bodies.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView

interface OChatListView: IBaseView{

    override fun showLoading() {}

    override fun dismissLoad() {}

}
