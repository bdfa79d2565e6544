/*
 * View contract whose loading show and hide hooks default to doing nothing.
 */
package com.belvabex.xindi.base

interface IBaseView {

    /**
     * 显示加载框
     */
    fun showLoading() {}

    /**
     * 隐藏加载框
     */
    fun dismissLoad() {}
}
