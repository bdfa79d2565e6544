/*
 * Collects a reply text and hands it back to the calling screen as an activity result. initView
 * binds the text field and button, reads "fuidAll" from the launching intent and keeps the soft
 * keyboard hidden on entry. A button click hides the keyboard, then either returns the trimmed
 * text with the forwarded extras and finishes, or shows a toast when the text is blank. No
 * presenter is used.
 */
package com.belvabex.xindi.ui.activity.group

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import com.belvabex.xindi.R
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.util.ToastUtils

class PublishOChatActivity : BaseMVPActivity(), View.OnClickListener {
    var inputManager: InputMethodManager? = null
    var activity: PublishOChatActivity? = null
    var editText: EditText? = null
    var button: Button? = null
    /**
     * Filled from the launching intent in initView and returned unchanged with the reply.
     */
    var fuidAll: String = ""
    val TAG = "PublishOChatActivity"

    override fun obtainPresenter(): IBasePresenter<*>? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_publish_ochat
    }

    override fun initView() {
        super.initView()
        titleBarStatus("回复", "", 0, View.GONE, 0)
        activity = this
        // The launching intent must carry "fuidAll"; assigning a missing extra to this non-null
        // String throws.
        fuidAll = intent.getStringExtra("fuidAll")
        editText = findViewById<View>(R.id.act_publishochat_et) as EditText
        button = findViewById<View>(R.id.act_publishochat_bt_joinchat) as Button
        button!!.setOnClickListener(this)
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //默认隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.act_publishochat_bt_joinchat -> {
                val view = currentFocus
                //如果软键盘未设为隐藏且有焦点视图,则收起软键盘
                if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && view != null) {
                    // 隐藏软键盘
                    inputManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // Whitespace-only input counts as empty, e.g. "  " trims to "" and goes to the
                // toast branch.
                if (editText?.text != null && editText?.text.toString().trim().isNotEmpty()) {
                    // These three ids come from the launching intent and are passed back as given,
                    // possibly null.
                    val infoId = intent?.getStringExtra("InfoId")
                    val parentId = intent?.getStringExtra("ParentId")
                    val replyId = intent?.getStringExtra("ReplyId")
                    val intent = Intent()
                    // -1 is Activity.RESULT_OK, and the trimmed text travels under "IContent".
                    setResult(-1, intent.putExtra("IContent", editText?.text.toString().trim())
                            .putExtra("fuidAll", fuidAll)
                            .putExtra("InfoId", infoId)
                            .putExtra("ParentId", parentId)
                            .putExtra("ReplyId", replyId))
                    // activity was set to this in initView, so this closes the current screen and
                    // delivers the result.
                    activity?.finish()
                } else {
                    ToastUtils.showShortToast(this, "您还没有输入文字")
                }

            }
        }
    }


}
