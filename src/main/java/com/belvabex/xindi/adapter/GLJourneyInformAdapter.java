/*
 * Binds push notification entries to rows with a read or unread marker, a title, a relative time
 * and the content, and opens a detail screen when a row is tapped. The detail screen gets the
 * title, content and time as separate extras, not the whole item.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.JpushList;
import com.belvabex.xindi.ui.activity.GLJourneyInfoDetailActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.Collection;

public class GLJourneyInformAdapter extends GLBaseRecycleAdapter<JpushList.ResultDataBean> {
    /**
     * Holds the item bound most recently; it changes on every convert call, so it cannot be relied
     * on for any particular row.
     */
    JpushList.ResultDataBean resultDataBean;

    public GLJourneyInformAdapter(RecyclerView mRecyclerView, Collection<JpushList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);

    }

    @Override
    public void convert(GLRecycleViewHolder holder, JpushList.ResultDataBean item, int position, boolean isScrolling) {
        resultDataBean = item;
        // the listener needs this row's bean, not whichever row was bound last
        final JpushList.ResultDataBean bean = resultDataBean;
        boolean isSee = item.isSee();
        // A true isSee picks the read shape and false the unread one; this adapter never changes
        // the flag itself.
        if (isSee) {
            holder.setImageResource(R.id.iv, R.drawable.shape_message_jpush_readed);
        } else {
            holder.setImageResource(R.id.iv, R.drawable.shape_message_jpush_unread);
        }
        holder.setText(R.id.tv1, resultDataBean.getJTitle());
        // The time string is passed with the same pattern the other lists here use for their
        // times.
        holder.setText(R.id.tv2, TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", resultDataBean.getJAddtime()));
        holder.setText(R.id.tv3, resultDataBean.getJContent());

        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GLJourneyInfoDetailActivity.class)
                        .putExtra("JTitle", bean.getJTitle())
                        .putExtra("JContent", bean.getJContent())
                        .putExtra("JAddtime", bean.getJAddtime())
                );
            }
        });
    }
}
