/*
 * onCreateViewHolder inflates item_address_book, and the holder finds its name and avatar views
 * once. onBindViewHolder fills them from mDatas, loading the avatar with Glide, and sets a click
 * that starts OwnerInformationActivity for that user.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.AddFriendByNickBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.List;

/**
 * Users found by nickname, with avatar and nickname; a tap opens the user's profile.
 */
public class AddFriendByNickAdapter extends RecyclerView.Adapter<AddFriendByNickAdapter.ViewHolder> {
    private final List<AddFriendByNickBean.ResultDataBean> mDatas;
    private final Activity mActivity;

    public AddFriendByNickAdapter(List<AddFriendByNickBean.ResultDataBean> datas, Activity activity) {
        mDatas = datas;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddFriendByNickBean.ResultDataBean item = mDatas.get(position);
        holder.tvName.setText(item.getNickName());
        // The head URL from the bean is appended to a fixed server base.
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.travel-app.example/" + item.getHeadUrl(), holder.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's fuid goes in as a String under other_id, made by concatenating it
                // with an empty string.
                mActivity.startActivity(new Intent(mActivity, OwnerInformationActivity.class).putExtra("other_id", "" + item.getFuid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is read live, so the caller must notify the adapter
        // after changing it.
        return mDatas.size();
    }

    /**
     * Holds the two child views so that binding does no repeated lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView avatar;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_addressbook_root_tv_name);
            avatar = (ImageView) itemView.findViewById(R.id.item_addressbook_root_iv_Avatar);
        }
    }
}
