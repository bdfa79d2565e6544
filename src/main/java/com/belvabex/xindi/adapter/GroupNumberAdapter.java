/*
 * Shows a list of group members, each with name and avatar, and opens the member's profile screen
 * when a row's content area is tapped. Rows are inflated from item_groupnumber and wrapped in an
 * inner holder that looks up its three views once.
 */
package com.belvabex.xindi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GroupNumberAdapter extends XdBaseAdapter {
    private Activity mActivity;
    ArrayList<LinkmanBean> mDatas;

    public GroupNumberAdapter(Activity activity, ArrayList<LinkmanBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_groupnumber, viewGroup, false);
        return new GroupNumberViewHolder(view);
    }

    /**
     * Reads the member at position for the texts and for the click, so a tap opens the member who
     * was at this position when the row was bound.
     */
    @Override
    public void onBindViewHolder(com.belvabex.xindi.util.common.ViewHolder viewHolder, final int position) {
        ((GroupNumberViewHolder) viewHolder).mItemGroupnumberTvName.setText(mDatas.get(position).getName());
        // The avatar path is appended to a fixed base address and loaded through the shared
        // GlideLoadUtils instance.
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + mDatas.get(position).getAvatarUrl(), ((GroupNumberViewHolder) viewHolder).mItemGroupnumberIvAvatar);
        ((GroupNumberViewHolder) viewHolder).mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id is joined to an empty string so other_id is passed as a String.
                mActivity.startActivity(new Intent(mActivity, OwnerInformationActivity.class).putExtra("other_id", "" + mDatas.get(position).getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    class GroupNumberViewHolder extends ViewHolder {
        CircleImageView mItemGroupnumberIvAvatar;
        TextView mItemGroupnumberTvName;
        LinearLayout mContent;

        public GroupNumberViewHolder(View view) {
            // The outer activity is passed to the base ViewHolder along with the inflated view.
            super(mActivity, view);
            mItemGroupnumberIvAvatar = (CircleImageView) view.findViewById(R.id.item_groupnumber_iv_avatar);
            mItemGroupnumberTvName = (TextView) view.findViewById(R.id.item_groupnumber_tv_name);
            mContent = (LinearLayout) view.findViewById(R.id.item_groupnumber_ll_content);
        }
    }
}
