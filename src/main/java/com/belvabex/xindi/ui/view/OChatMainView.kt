/*
 * Defines the callbacks for a nullable member list and a save confirmation; the loading hooks keep
 * whatever IBaseView declares.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView
import com.belvabex.xindi.model.GetOChatUserListBean2

interface OChatMainView: IBaseView {

    fun setMemberData(bean : GetOChatUserListBean2 ?)

    fun saveInfoSuccess()
}
