/*
 * Shows the groups the user has joined, each with avatar, name, member count and description. A
 * tap either passes the group id to the hosting activity's sendMsgToGroup or opens a group chat.
 * The choice depends on an int extra named type on the intent that started that activity, so the
 * adapter relies on that specific activity class.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.JoinGroupListBean;
import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.activity.group.JoinGroupListActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class JoinGroupListAdapter extends XdBaseAdapter {

    /**
     * Typed as JoinGroupListActivity rather than a plain Activity because the click handler calls
     * its sendMsgToGroup.
     */
    private JoinGroupListActivity mActivity;
    //获取的群组列表
    private ArrayList<JoinGroupListBean.ResultDataBean> mDatas;

    public JoinGroupListAdapter(JoinGroupListActivity baseMVPActivity, ArrayList<JoinGroupListBean.ResultDataBean> JoinGroupListBeenlist) {
        this.mActivity = baseMVPActivity;
        this.mDatas = JoinGroupListBeenlist;
    }

    @Override
    public JoinGroupListAdapter.JoinGroupListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_neargroup, parent, false);

        return new JoinGroupListAdapter.JoinGroupListViewHolder(mActivity, view);
    }


    @Override
    public void onBindViewHolder(final com.belvabex.xindi.util.common.ViewHolder holder, int position) {
        // The base class binding runs first, before this row's views are filled.
        super.onBindViewHolder(holder, position);
        final JoinGroupListAdapter.JoinGroupListViewHolder viewHolder = (JoinGroupListViewHolder) holder;
        final JoinGroupListBean.ResultDataBean resultDataBean = mDatas.get(position);
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + resultDataBean.getHeadUrl(), viewHolder.avatar);
        // Appending an empty string turns each value into text; a null value shows as the word
        // null.
        viewHolder.tvGroupName.setText(resultDataBean.getGroupName() + "");
        viewHolder.tvGroupNumberCount.setText(resultDataBean.getAffiliations_Count() + "");
        viewHolder.tvGgroupdesc.setText(resultDataBean.getDescription() + "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIntExtra yields 0 when the extra is absent, so only a type of exactly 2 takes
                // the send-to-group path.
                if (mActivity.getIntent().getIntExtra("type", 0) == 2) {
                    mActivity.sendMsgToGroup(resultDataBean.getGroupId());
                } else {
                    // Reads the holder's current layout position at click time rather than the
                    // position captured at bind time, so the chat opened matches the row as it is
                    // now laid out.
                    int position=viewHolder.getLayoutPosition();
                    // The chat screen receives the group id twice, as groupId and as userId, with
                    // chatType 2 and the numeric id as a String.
                    mActivity.startActivity(new Intent(mActivity, ChatActivity.class).putExtra("groupId", mDatas.get(position).getGroupId()).putExtra("id", "" + mDatas.get(position).getId()).putExtra("chatType", 2).putExtra("userId",mDatas.get(position).getGroupId()));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class JoinGroupListViewHolder extends ViewHolder {
        CircleImageView avatar;
        TextView tvGroupName;
        TextView tvGroupNumberCount;
        TextView tvGgroupdesc;
        LinearLayout rootLl;

        public JoinGroupListViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.item_neargroup__civ_avatar);
            tvGroupName = (TextView) itemView.findViewById(R.id.item_neargroup__tv_groupname);
            tvGroupNumberCount = (TextView) itemView.findViewById(R.id.item_neargroup__tv_numbercount);
            tvGgroupdesc = (TextView) itemView.findViewById(R.id.item_neargroup_tv_desc);
            rootLl = (LinearLayout) itemView.findViewById(R.id.item_neargroup__root_ll);
        }
    }


}
