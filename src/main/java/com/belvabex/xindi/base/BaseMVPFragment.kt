package com.belvabex.xindi.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvabex.xindi.R

/**
 * Base of the fragments that keep their logic in a presenter. initView runs once the view is in
 * its container, so it may look views up through the activity.
 */
abstract class BaseMVPFragment<V, P : IBasePresenter<V>> : Fragment() {

    abstract val contentView: Int

    abstract fun createPresenter(): P

    open fun setTitle(): String? = null

    open fun isTitleExist(): Boolean = false

    open fun initView(view: View?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(contentView, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isTitleExist()) {
            view.findViewById<TextView>(R.id.tv_title_bar)?.text = setTitle()
        }
        initView(view)
    }
}
