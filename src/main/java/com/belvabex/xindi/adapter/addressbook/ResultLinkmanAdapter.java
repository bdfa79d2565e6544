/*
 * Shows a list of contacts, one row per LinkmanBean, built on GLBaseRecycleAdapter, whose convert
 * hook fills each row. For each item it sets the name, loads the avatar from the server base URL
 * plus the item's avatar path, and makes a tap on the row content open the owner information
 * screen for that contact.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.Collection;

public class ResultLinkmanAdapter extends GLBaseRecycleAdapter<LinkmanBean> {

    public ResultLinkmanAdapter(RecyclerView mRecyclerView, Collection<LinkmanBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    /**
     * Runs on every bind, so the click listener is replaced each time and always refers to the
     * item now shown.
     */
    @Override
    public void convert(GLRecycleViewHolder holder, final LinkmanBean item, int position, boolean isScrolling) {
        holder.setText(R.id.item_addressbook_root_tv_name, item.getName());
        // 跳到个人资料界面
        final RelativeLayout content = (RelativeLayout) holder.getView(R.id.item_addressbook_root_content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OwnerInformationActivity.class);
                // The contact id is passed as a string under "other_id", the same key the fans
                // list uses for this screen.
                intent.putExtra("other_id", "" + item.getId());
                context.startActivity(intent);
            }
        });
        // getAvatarUrl is appended to the base URL, so it should be a relative path.
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.appserver.example/" + item.getAvatarUrl(), (ImageView) holder.getView(R.id.item_addressbook_root_iv_Avatar));
    }
}
