/*
 * getItemId takes each linkman's own id. getView reuses a passed row or inflates a new one, then
 * sets the name and loads the avatar into it with Glide through GlideLoadUtils.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.ArrayList;

/**
 * ListView rows of item_invited_groupmember with the linkman's name and avatar.
 */
public class InviteGroupMemberAdapter2 extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<LinkmanBean> mArrayList;

    public InviteGroupMemberAdapter2(Context context, ArrayList<LinkmanBean> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mArrayList == null ? 0 : mArrayList.size();
    }

    @Override
    public LinkmanBean getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the data rather than the position, so a row keeps its id when the list is
        // reordered.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so that the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invited_groupmember, parent, false);
        }
        LinkmanBean linkman = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_invited_groupmember_tv_name)).setText(linkman.getName());
        // The bean's avatar path is appended to a fixed server base before loading.
        GlideLoadUtils.getInstance().glideLoad(mContext, "http://www.app.example/" + linkman.getAvatarUrl(),
                (ImageView) convertView.findViewById(R.id.item_invited_groupmember_iv_vatar));
        return convertView;
    }
}
