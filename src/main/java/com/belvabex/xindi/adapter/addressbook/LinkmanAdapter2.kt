/*
 * Shows a list of contacts, each row holding an avatar loaded through GlideLoadUtils and a name,
 * taken from a list that setDatas can replace. onCreateViewHolder inflates item_address_book into
 * ViewHolder, and onBindViewHolder fills it from mDatas by position and sets a click listener on
 * the row content. When the host is not SelectConversationActivity, a click records the contact
 * through MyApplication.userDao and opens OwnerInformationActivity with the contact id as the
 * other_id extra.
 */
package com.belvabex.xindi.adapter.addressbook

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.R
import com.belvabex.xindi.model.bean.LinkmanBean
import com.belvabex.xindi.ui.activity.OwnerInformationActivity
import com.belvabex.xindi.ui.activity.SelectConversationActivity
import com.belvabex.xindi.util.GlideLoadUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 通讯录适配器
 * */
class LinkmanAdapter2(protected var mActivity: Activity, private var mDatas: List<LinkmanBean>?) : RecyclerView.Adapter<LinkmanAdapter2.ViewHolder>() {
    private val mInflater: LayoutInflater

    init {
        this.mInflater = LayoutInflater.from(mActivity)
    }

    fun getDatas(): List<LinkmanBean>? {
        return mDatas
    }

    /**
     * Returns the adapter so calls can chain; it does not notify the RecyclerView, so the caller
     * has to refresh the list after swapping data.
     */
    fun setDatas(datas: List<LinkmanBean>): LinkmanAdapter2 {
        this.mDatas = datas
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_address_book, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linkmanBean = mDatas!![position]
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://files.example/" + linkmanBean.avatarUrl, holder.avatar)
        holder.tvName.text = linkmanBean.name
        holder.content.setOnClickListener {
            // When the host activity is SelectConversationActivity the click does nothing; any
            // other activity opens the contact's profile.
            if (mActivity is SelectConversationActivity) {

            } else {
                val intent = Intent(mActivity, OwnerInformationActivity::class.java)
                intent.putExtra("other_id", mDatas!![position].id.toString() + "")
                // The id is saved as text, the same form sent in other_id, together with name and
                // avatar URL, before the profile activity starts.
                MyApplication.userDao.addDate(mDatas!![position].id.toString() + "", mDatas!![position].name, linkmanBean.avatarUrl)
                mActivity.startActivity(intent)
            }
        }
    }


    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder's non-null assertion on mDatas is only
        // reached once a list is set.
        return if (mDatas != null) mDatas!!.size else 0
    }

    /**
     * Finds the name, avatar and clickable content views once per holder; the fields are internal
     * so the adapter's bind code can write to them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvName: TextView
        internal var avatar: CircleImageView
        internal var content: View

        init {
            tvName = itemView.findViewById(R.id.item_addressbook_root_tv_name) as TextView
            avatar = itemView.findViewById(R.id.item_addressbook_root_iv_Avatar) as CircleImageView
            content = itemView.findViewById(R.id.item_addressbook_root_content)

        }
    }

}
