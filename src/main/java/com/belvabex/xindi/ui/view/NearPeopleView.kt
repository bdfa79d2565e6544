/*
 * Defines what a screen must implement to receive a nullable member list from its caller, with the
 * loading hooks given empty default bodies.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.GetOChatUserListBean2

interface NearPeopleView :IBaseView{

    fun setMemberData(body : GetOChatUserListBean2 ?)

    override fun showLoading() {}

    override fun dismissLoad() {}

}
