/*
 * Lists contacts for inviting into a group, binding each row's name and avatar from the given
 * list. The activity passed in serves as the context both for inflating rows and for loading
 * avatars.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InviteGroupMemberAdapter extends XdBaseAdapter {
    private BaseMVPActivity mBaseMVPActivity;
    private ArrayList<LinkmanBean> mArrayList;

    public InviteGroupMemberAdapter(BaseMVPActivity baseMVPActivity, ArrayList<LinkmanBean> arrayList) {
        mBaseMVPActivity = baseMVPActivity;
        mArrayList = arrayList;
    }

    /**
     * Inflates item_invited_groupmember without attaching it to the parent, as RecyclerView
     * requires, and wraps it in the inner holder.
     */
    @Override
    public InviteGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mBaseMVPActivity).inflate(R.layout.item_invited_groupmember, parent, false);
        return new InviteGroupViewHolder(mBaseMVPActivity, view);
    }

    /**
     * Binding touches only the name and avatar views; the avatar path is appended to a fixed base
     * address.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((InviteGroupViewHolder) holder).mTvName.setText(mArrayList.get(position).getName());
        GlideLoadUtils.getInstance().glideLoad(mBaseMVPActivity, "http://www.app.example/" + mArrayList.get(position).getAvatarUrl(), ((InviteGroupViewHolder) holder).mIvAvatar);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mArrayList == null ? 0 : mArrayList.size();
    }

    class InviteGroupViewHolder extends ViewHolder {
        private TextView mTvName;
        private CircleImageView mIvAvatar;
        private CheckBox mCbIsInvite;

        /**
         * Looks up the name, avatar and checkbox views once so binding does not search the view
         * tree each time.
         */
        public InviteGroupViewHolder(Context context, View itemView) {
            super(context, itemView);
            mTvName = (TextView) itemView.findViewById(R.id.item_invited_groupmember_tv_name);
            mIvAvatar = (CircleImageView) itemView.findViewById(R.id.item_invited_groupmember_iv_vatar);
            mCbIsInvite = (CheckBox) itemView.findViewById(R.id.item_invited_groupmember_cb_isinvite);
        }
    }
}
