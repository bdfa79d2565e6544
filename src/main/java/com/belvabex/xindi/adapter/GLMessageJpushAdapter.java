/*
 * Binds each push-notification record to a row with a read/unread marker, the title, a time text
 * and the content, and makes the row's layout open a detail screen for that record. The inherited
 * adapter machinery calls convert once per row being shown.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.JpushList;
import com.belvabex.xindi.ui.activity.JpushModelByIdActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.Collection;

public class GLMessageJpushAdapter extends GLBaseRecycleAdapter<JpushList.ResultDataBean> {

    public GLMessageJpushAdapter(RecyclerView mRecyclerView, Collection<JpushList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    @Override
    public void convert(GLRecycleViewHolder holder, final JpushList.ResultDataBean item, int position, boolean isScrolling) {
        // isSee picks the marker: the readed shape when true, the unread shape otherwise, so every
        // bind overwrites the image left in a recycled row.
        if (item.isSee()) {
            holder.setImageResource(R.id.iv, R.drawable.shape_message_jpush_readed);
        } else {
            holder.setImageResource(R.id.iv, R.drawable.shape_message_jpush_unread);
        }
        holder.setText(R.id.tv1, item.getJTitle());
        holder.setText(R.id.tv2, TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", item.getJAddtime()));
        holder.setText(R.id.tv3, item.getJContent());
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is joined to an empty string so the extra is sent as a String; context
                // comes from the base adapter.
                context.startActivity(new Intent(context, JpushModelByIdActivity.class).putExtra("id", "" + item.getId()));
            }
        });
    }
}
