/*
 * Adds nothing to IBaseView and inherits its members unchanged.
 */
package com.belvabex.xindi.ui.view

import com.belvabex.xindi.base.IBaseView

interface OChatLabelView: IBaseView{

}
