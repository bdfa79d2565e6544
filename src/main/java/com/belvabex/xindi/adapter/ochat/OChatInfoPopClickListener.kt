/*
 * Handles the choices of a pop-up dialog shown for one chat message in OChatInfoAdapter. Choice 0
 * copies the text shown in the row to the clipboard, but only for entries whose fileTypeId is 2.
 * It reads the reply view for the user's own messages and the list content view for others. Any
 * other choice deletes the user's own message through the presenter and, on success, removes its
 * row. For others' messages it only shows an unsupported-option notice. The dialog is dismissed in
 * every branch except a failed clipboard lookup.
 */
package com.belvabex.xindi.adapter.ochat

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView

import com.belvabex.xindi.R
import com.belvabex.xindi.util.ToastUtils
import com.belvabex.xindi.util.common.ViewHolder

internal class OChatInfoPopClickListener(
        private val adapter: OChatInfoAdapter, private val position: Int, private val isMySelf: Boolean, private val holder: ViewHolder)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which== 0) {
            if (adapter.mArrayList!![position].fileTypeId == 2) {
                val clipboard=adapter.mOChatInfoListActivity.
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard?.let {
                    it.text = if (isMySelf)  holder.getView<TextView>(R.id.item_ochat_myreply_tv_content).text.toString() else holder.getView<TextView>(R.id.item_ochatinfolist_tv_content).text.toString()
                    ToastUtils.showShortToast(adapter.mOChatInfoListActivity,adapter.mOChatInfoListActivity.getString(R.string.clipboard_success))
                    dialog.dismiss()
                }
            }else{
                ToastUtils.showShortToast(adapter.mOChatInfoListActivity, adapter.mOChatInfoListActivity.getString(R.string.unsupport_option))

                dialog.dismiss()
            }
            return
        }
        if (isMySelf) {
            dialog.dismiss()
            // A position at or past the end of the list skips the removal without any message.
            if (position < adapter.mArrayList!!.size) {
                adapter.mOChatInfoListActivity.mOChatInfoPresenter?.let {
                    it.removalMessage(
                            adapter.mArrayList!![position].fuid!!.toString(),
                            adapter.mArrayList!![position].infoId,
                            {
                                // On success the entry is dropped from the list first and the
                                // adapter is then told which position went, so the data and the
                                // rows stay in step.
                                adapter.mArrayList?.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            },
                            {
                                // On failure the list is left unchanged and only a network error
                                // notice is shown.
                                ToastUtils.showShortToast(adapter.mOChatInfoListActivity, adapter.mOChatInfoListActivity.getString(R.string.net_error))
                            }
                    )
                }
            }
        } else {
            ToastUtils.showShortToast(adapter.mOChatInfoListActivity, adapter.mOChatInfoListActivity.resources.getString(R.string.unsupport_option))

            dialog.dismiss()
        }
    }

}
