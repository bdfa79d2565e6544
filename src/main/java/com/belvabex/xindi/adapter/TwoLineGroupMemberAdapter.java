/*
 * Fills the member grid in GroupDetailsActivity. The constructor trims the member list,
 * getItemCount caps the rows at six members plus one trailing slot, and onBindViewHolder picks a
 * member or the invite tile from the position. Tapping a member opens OwnerInformationActivity
 * with that member's fuid. Tapping the invite tile starts GroupPickContactsActivity for a result
 * and forwards mGroupId and id. An empty or null member list shows no rows at all, not even the
 * invite tile.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.group.GroupDetailsActivity;
import com.belvabex.xindi.ui.activity.group.GroupPickContactsActivity;
import com.belvabex.xindi.util.GlideLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows at most six group members, then an invite tile.
 */
public class TwoLineGroupMemberAdapter extends XdBaseAdapter {

    private GroupDetailsActivity mGroupDetailsActivity;
    private List<GroupLinkmanBean.ResultDataBean> mList;
    private String mGroupId;
    private String id;

    public TwoLineGroupMemberAdapter(GroupDetailsActivity baseMVPActivity, ArrayList<GroupLinkmanBean.ResultDataBean> datas, String groupId, String id) {
        this.mGroupDetailsActivity = baseMVPActivity;
        // At most the first 7 entries are kept; subList(0,7) is a view backed by datas.
        this.mList = datas.size() > 6 ? datas.subList(0, 7) : datas;
        this.mGroupId = groupId;
        this.id = id;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mGroupDetailsActivity, R.layout.item_twoline_groupmember, null);
        // This builds the private nested ViewHolder, not the common one, so the bind step can
        // reach imageView and mTextView.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.belvabex.xindi.util.common.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The last slot is always the invite tile, after at most 6 members.
        if (position == getItemCount() - 1) {// 邀请
            // The plus drawable is a resource id loaded through the same Glide helper that loads
            // the avatars.
            GlideLoadUtils.getInstance().glideLoad(mGroupDetailsActivity, R.drawable.plus_64, ((ViewHolder) holder).imageView);
            ((ViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request code lets GroupDetailsActivity recognise the result coming back
                    // from the contact picker.
                    mGroupDetailsActivity.startActivityForResult(new Intent(mGroupDetailsActivity, GroupPickContactsActivity.class)
                            .putExtra("groupId", mGroupId)
                            .putExtra("id", id), GroupDetailsActivity.InvitedFriendRequestCode);
                }
            });
            ((ViewHolder) holder).mTextView.setText("邀请");
        } else { //群成员展示
            // This branch only gets positions below min(size,6), so mList.get stays in range.
            GlideLoadUtils.getInstance().glideLoad(mGroupDetailsActivity, "http://www.appserver.example/" + mList.get(position).getHeadUrl(), ((ViewHolder) holder).imageView);
            ((ViewHolder) holder).mTextView.setText(mList.get(position).getNickName());
            ((ViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member's fuid is sent as a String extra under "other_id".
                    mGroupDetailsActivity.startActivity(new Intent(mGroupDetailsActivity, OwnerInformationActivity.class)
                            .putExtra("other_id", mList.get(position).getFuid() + ""));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list returns 0 rather than showing a lone invite tile.
        if (mList == null || mList.size() == 0)
            return 0;
        else {
            // At most 6 members, then the invite tile.
            return Math.min(mList.size(), 6) + 1;
        }

    }

    /**
     * The nested class shares its name with the common ViewHolder and hides it inside this
     * adapter, which is why the bind signature uses the fully qualified name. Being non-static
     * lets it pass mGroupDetailsActivity as its context.
     */
    private class ViewHolder extends com.belvabex.xindi.util.common.ViewHolder {
        CircleImageView imageView;
        TextView mTextView;

        public ViewHolder(View view) {
            super(mGroupDetailsActivity, view);
            imageView = (CircleImageView) view.findViewById(R.id.item_twoline_groupmember_iv_head);
            mTextView = (TextView) view.findViewById(R.id.item_twoline_groupmember_tv_name);
        }
    }
}
