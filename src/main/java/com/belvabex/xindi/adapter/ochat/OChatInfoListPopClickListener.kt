/*
 * Handles a choice from an options dialog shown for one row of OChatInfoListAdapter: index 0
 * copies the row's text to the clipboard, and any other index deletes the message. It reads the
 * row's item from adapter.mArrayList at the position fixed when the listener was built. It reaches
 * the activity, clipboard and presenter through adapter.mOChatInfoListActivity. Deletion goes
 * through the presenter's removalMessage, whose success callback then updates the list and the
 * adapter.
 */
package com.belvabex.xindi.adapter.ochat

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.belvabex.xindi.R
import com.belvabex.xindi.util.ToastUtils
import com.belvabex.xindi.util.common.ViewHolder

class OChatInfoListPopClickListener(
    private val adapter: OChatInfoListAdapter,
    private val position: Int,
    private val isMySelf: Boolean,
    private val holder: ViewHolder
) : DialogInterface.OnClickListener {

    /**
     * which is the index of the picked dialog entry; every path dismisses the dialog itself, and
     * an action that does not apply is refused with a toast.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                // 复制
                if (adapter.mArrayList!![position].FileTypeId == 2) {
                    // Copy only runs for items whose FileTypeId is 2, and the text is taken from
                    // the on-screen TextView rather than from the data item.
                    val copy = adapter.mOChatInfoListActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Own messages and other senders' messages show their text in different
                    // views, so the copied text comes from the view matching the sender.
                    val iContent: String = if (isMySelf) {
                        (holder.getView<View>(R.id.item_ochat_myreply_tv_content) as TextView).text.toString()
                    } else {
                        (holder.getView<View>(R.id.item_ochatinfolist_tv_content) as TextView).text.toString()
                    }
                    copy.text = iContent
                    ToastUtils.showShortToast(
                        adapter.mOChatInfoListActivity,
                        adapter.mOChatInfoListActivity.getString(R.string.clipboard_success)
                    )
                    dialog.dismiss()
                } else {
                    ToastUtils.showShortToast(
                        adapter.mOChatInfoListActivity,
                        adapter.mOChatInfoListActivity.getString(R.string.unsupport_option)
                    )
                    dialog.dismiss()
                }
            }

            else -> {
                // 删除
                if (isMySelf) {
                    dialog.dismiss()
                    // Bounds check against the current list size, because position was fixed at
                    // construction; if the presenter is null, nothing happens and no toast
                    // appears.
                    if (position < adapter.mArrayList!!.size) {
                        adapter.mOChatInfoListActivity.mOChatInfoListPresenter?.let {
                            // fuid is sent as a string and must be non-null, or the !! throws.
                            it.removalMessage(
                                adapter.mArrayList!![position].fuid!!.toString(),
                                adapter.mArrayList!![position].infoId,
                                {
                                    // Runs only after the server call succeeds; removing the entry
                                    // and calling notifyItemRemoved with the same position keeps
                                    // the list and the RecyclerView in step.
                                    adapter.mArrayList?.removeAt(position)
                                    adapter.notifyItemRemoved(position)

                                },
                                {
                                    //失败
                                    ToastUtils.showShortToast(
                                        adapter.mOChatInfoListActivity,
                                        adapter.mOChatInfoListActivity.getString(R.string.net_error)
                                    )
                                }
                            )
                        }
                    }
                } else {
                    ToastUtils.showShortToast(
                        adapter.mOChatInfoListActivity,
                        adapter.mOChatInfoListActivity.resources.getString(R.string.unsupport_option)
                    )
                    dialog.dismiss()
                }
            }
        }
    }
}
