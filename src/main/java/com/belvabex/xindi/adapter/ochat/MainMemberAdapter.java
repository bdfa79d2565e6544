/*
 * Shows at most six member avatars, and the last slot always holds a "more" icon that opens
 * NearPeopleActivity instead of showing a member. Each other slot loads the member's head image
 * from a fixed host prefix plus the stored path. Tapping it opens OwnerInformationActivity with
 * the member's fuid passed as "other_id".
 */
package com.belvabex.xindi.adapter.ochat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.XdBaseAdapter;
import com.belvabex.xindi.model.GetOChatUserListBean2;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.group.NearPeopleActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MainMemberAdapter extends XdBaseAdapter {
    private Activity mBaseActivity;
    private List<GetOChatUserListBean2.ResultDataBean> mArrayList;

    public MainMemberAdapter(Activity _baseAcitivity, ArrayList<GetOChatUserListBean2.ResultDataBean> arrayList) {
        this.mBaseActivity = _baseAcitivity;
        // arrayList must be non-null; a longer list is cut to a subList view of its first six
        // entries, and that view stays backed by the caller's list.
        if (arrayList.size() > 6) {
            mArrayList = arrayList.subList(0, 6);
        } else {
            mArrayList = arrayList;
        }
    }

    @Override
    public int getItemCount() {
        int iCount = 0;
        // A null or empty list gives zero items; otherwise the list is capped at six entries and
        // its size is returned.
        if (mArrayList != null && mArrayList.size() != 0) {
            if (mArrayList.size() > 6) {
                mArrayList = mArrayList.subList(0, 6);
            }
            iCount = mArrayList.size();
        }
        return iCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final MainMemberViewHolder2 viewHolder = (MainMemberViewHolder2) holder;
        // Because the last position is always the "more" icon, eight members give six rows:
        // positions 0 to 4 show members and position 5 shows the icon, so the sixth member is
        // never displayed.
        if (position == getItemCount() - 1) {// ...更多成员
            GlideLoadUtils.getInstance().glideLoad(mBaseActivity, R.drawable.nobg_dotdotdot, viewHolder.civAvatar);
            viewHolder.civAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBaseActivity.startActivity(new Intent(mBaseActivity, NearPeopleActivity.class));
                }
            });
        } else {
            // The head path is appended to a fixed host prefix, so getHeadUrl must hold a path
            // relative to that host.
            GlideLoadUtils.getInstance().glideLoad(mBaseActivity, "http://www.app-host.example/" + mArrayList.get(position).getHeadUrl(), viewHolder.civAvatar);
            viewHolder.civAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads mArrayList at the position captured when the row was
                    // bound, and it sends the fuid as a string extra.
                    mBaseActivity.startActivity(new Intent(mBaseActivity, OwnerInformationActivity.class).putExtra("other_id", mArrayList.get(position).getFuid() + ""));
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops any layout params set on the item layout's root
        // element.
        View view = View.inflate(mBaseActivity, R.layout.item_fg_mainmember, null);
        MainMemberViewHolder2 viewHolder = new MainMemberViewHolder2(mBaseActivity, view);
        return viewHolder;
    }

    class MainMemberViewHolder2 extends ViewHolder {
        CircleImageView civAvatar = null;

        public MainMemberViewHolder2(Context mContext, View v) {
            super(mContext, v);
            this.civAvatar = (CircleImageView) v.findViewById(R.id.item_mainmember_iv_avatar);
        }
    }

}
