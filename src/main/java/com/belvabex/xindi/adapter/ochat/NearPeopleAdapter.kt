/*
 * Binds a list of user entries to rows built from the item_near_people layout, showing each
 * entry's nickname, distance and avatar. onCreateViewHolder inflates a row into
 * NearPeopleViewHolder, which looks up its child views once. onBindViewHolder then fills those
 * views from mArrayList and makes the avatar open OwnerInformationActivity for that user. The row
 * count always follows the current size of mArrayList.
 */
package com.belvabex.xindi.adapter.ochat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.XdBaseAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.model.GetOChatUserListBean2
import com.belvabex.xindi.ui.activity.OwnerInformationActivity
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.common.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class NearPeopleAdapter(var mBaseMVPActivity: BaseMVPActivity,var mArrayList:ArrayList<GetOChatUserListBean2.ResultDataBean>): XdBaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
       // The row is inflated with a null parent, so no container is used to resolve the root's
       // layout parameters.
       return NearPeopleViewHolder(mBaseMVPActivity, View.inflate(mBaseMVPActivity, R.layout.item_near_people, null))
    }

    override fun getItemCount(): Int = mArrayList.size


    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        (holder as NearPeopleViewHolder).let {
            it.tvName?.text = mArrayList[position].nickName
            GlideLoadUtils.getInstance()
                    .glideLoad(mBaseMVPActivity,
                            "http://www.app-host.example/" + mArrayList[position].headUrl,
                            it.avatar)
            it.tvDistance?.text =mArrayList[position].distance
            it.avatar?.setOnClickListener {
                // On each tap the listener reads mArrayList at the position captured when the row
                // was bound, and passes that entry's fuid as a string under the key other_id.
                mBaseMVPActivity.startActivity(Intent(mBaseMVPActivity,OwnerInformationActivity::class.java)
                        .putExtra("other_id",mArrayList[position].fuid.toString()))
            }
        }
    }


    inner class NearPeopleViewHolder(baseMVPActivity: BaseMVPActivity,view: View) : ViewHolder(baseMVPActivity, view) {
        var avatar: CircleImageView? = null
        var tvName: TextView? = null
        var tvDistance:TextView?=null
        var llRoot:LinearLayout?=null
        init {
            avatar = view.findViewById(R.id.item_near_people_iv_avatar) as CircleImageView
            tvName =view.findViewById(R.id.item_near_people_tv_name) as TextView
            tvDistance = view.findViewById(R.id.item_near_people_tv_distance) as TextView
            llRoot = view.findViewById(R.id.item_near_people_root_rl) as LinearLayout
        }
    }
}
