/*
 * Builds a list whose first row is a fixed header and whose later rows show nearby groups from
 * mDatas. getItemCount adds one to the data size, getItemViewType marks position 0 as the header
 * type, and onBindViewHolder shifts each later position back by one to index mDatas. Both row
 * kinds use the same item_neargroup layout and NearGroupViewHolder; the header hides the member
 * count and description views and sets its own title, text size and image. setDistance only stores
 * a longitude and latitude in the adapter's fields.
 */
package com.belvabex.xindi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.belvabex.xindi.R
import com.belvabex.xindi.base.BaseActivity
import com.belvabex.xindi.model.ViewNearGroupBean
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.common.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class NearGroupAdapterKt(private val mActivity: BaseActivity<*, *>, private val mDatas: List<ViewNearGroupBean.ResultDataBean>?) : XdBaseAdapter() {

    private var HEAD_TYPE = 0
    private val ITEM_TYPE = 1
    private var resultDataBean : ViewNearGroupBean.ResultDataBean? = null
    private var lat: Double = 0.toDouble()
    private var lon: Double = 0.toDouble()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder? {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_neargroup, parent, false)

        return NearGroupViewHolder(mActivity, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val groupViewHolder = holder as NearGroupViewHolder
        // Position 0 is the header, so it never reads mDatas; this lets the header show even when
        // mDatas is null.
        if (position == 0) {
            groupViewHolder.tvGgroupdesc.visibility = View.GONE
            groupViewHolder.tvGroupName.text = "圈聊"
            groupViewHolder.tvGroupName.textSize = 22f
            groupViewHolder.tvGroupNumberCount.visibility = View.GONE
            groupViewHolder.avatar.setImageResource(R.drawable.groupchat_circular)
            groupViewHolder.rootLl.setOnClickListener {
            }
        } else {
            // Rows after the header map to mDatas one index back, so position 3 reads element 2;
            // the element is kept in the shared resultDataBean field, which each bind overwrites.
            resultDataBean = mDatas!![position - 1]
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://files.example/" + resultDataBean!!.headUrl, groupViewHolder.avatar)
            // Appending an empty string turns each value into text before it is set on the view.
            groupViewHolder.tvGroupName.text = resultDataBean!!.groupName +""
            groupViewHolder.tvGroupNumberCount.text = resultDataBean!!.affiliations_Count.toString() +""
            groupViewHolder.tvGgroupdesc.text = resultDataBean!!.description +""
        }
    }


    /**
     * Finds the avatar, name, count, description and root views once when the holder is made, so
     * binding only writes to these fields.
     */
    inner class NearGroupViewHolder(baseActivity: BaseActivity<*, *>, view: View) : ViewHolder(baseActivity, view) {
        var avatar: CircleImageView
        var tvGroupName: TextView
        var tvGroupNumberCount: TextView
        var tvGgroupdesc: TextView
        var rootLl: LinearLayout


        init {
            avatar = view.findViewById(R.id.item_neargroup__civ_avatar) as CircleImageView
            tvGroupName = view.findViewById(R.id.item_neargroup__tv_groupname) as TextView
            tvGroupNumberCount = view.findViewById(R.id.item_neargroup__tv_numbercount) as TextView
            tvGgroupdesc = view.findViewById(R.id.item_neargroup_tv_desc) as TextView
            rootLl = view.findViewById(R.id.item_neargroup__root_ll) as LinearLayout
        }
    }

    override fun getItemCount(): Int {
        // A null list still yields one row, the header; a list of 5 groups gives 6 rows.
        return if (mDatas == null) 1 else mDatas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEAD_TYPE
        } else {
            return ITEM_TYPE
        }
    }

    /**
     * Takes longitude first, then latitude, and stores each into the field of the same name.
     */
    fun setDistance(lon: Double, lat: Double) {
        this.lat = lat
        this.lon = lon
    }
}
