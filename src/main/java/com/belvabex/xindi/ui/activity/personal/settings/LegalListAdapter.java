/*
 * Binds each legal document entry into its row. The title goes to the tv view, and a tap on the ll
 * layout opens LegalDetailActivity with the entry's id under the "ID" extra. Row creation and list
 * handling come from GLBaseRecycleAdapter, which also supplies context.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.LegalListBean;
import com.belvabex.xindi.ui.activity.LegalDetailActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.util.Collection;

public class LegalListAdapter extends GLBaseRecycleAdapter<LegalListBean.ResultDataBean> {

    public LegalListAdapter(RecyclerView mRecyclerView, Collection<LegalListBean.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    @Override
    public void convert(GLRecycleViewHolder holder, final LegalListBean.ResultDataBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.tv, item.getTitle());
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the id into a String, so it is stored as a String extra.
                context.startActivity(new Intent(context, LegalDetailActivity.class).putExtra("ID", item.getId()+""));
            }
        });
    }
}
