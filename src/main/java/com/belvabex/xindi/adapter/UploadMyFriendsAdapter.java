/*
 * The selection lives on each friend bean rather than in the adapter. A tap flips the bean's flag
 * and notifies that position, so the rebind sets the check box from the flag. getSelected then
 * reads the flags back from the same list.
 */
package com.belvabex.xindi.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.ArrayList;

/**
 * Friends with a check box each; a tap on a row toggles it. getSelected gives the chosen friends'
 * ids joined by commas, as a post's FuidAll.
 */
public class UploadMyFriendsAdapter extends GLBaseRecycleAdapter<MyFriends.ResultDataBean> {

    /**
     * The same list the base adapter receives, kept here for getSelected.
     */
    private ArrayList<MyFriends.ResultDataBean> datas;

    public UploadMyFriendsAdapter(RecyclerView recyclerView, ArrayList<MyFriends.ResultDataBean> datas, int itemLayoutId) {
        super(recyclerView, datas, itemLayoutId);
        this.datas = datas;
    }

    @Override
    public void convert(GLRecycleViewHolder holder, final MyFriends.ResultDataBean item, final int position, boolean isScrolling) {
        // A non-empty memo name wins over the nickname.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getMemo_name()) ? item.getNickName() : item.getMemo_name());
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.travel-app.example/" + item.getHeadUrl(), (ImageView) holder.getView(R.id.iv_avatar));
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(item.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                notifyItemChanged(position);
            }
        });
    }

    public String getSelected() {
        StringBuilder sb = new StringBuilder();
        for (MyFriends.ResultDataBean item : datas) {
            if (item.isSelected()) {
                // The comma goes before every id but the first: selected ids 7 and 9 give "7,9",
                // and no selection gives an empty string.
                sb.append(sb.length() == 0 ? "" : ",").append(item.getHy_fuid());
            }
        }
        return sb.toString();
    }
}
