/*
 * Shows help-center entries as rows of a title and its body text, with no click handling in this
 * adapter.
 */
package com.belvabex.xindi.adapter;

import android.support.v7.widget.RecyclerView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.HelpList;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.util.Collection;

/**
 * 帮助中心列表的Adapter
 */
public class GLHelpListAdapter extends GLBaseRecycleAdapter<HelpList.ResultDataBean> {
    public GLHelpListAdapter(RecyclerView mRecyclerView, Collection<HelpList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    @Override
    public void convert(GLRecycleViewHolder holder, HelpList.ResultDataBean item, int position, boolean isScrolling) {
        // Each row writes tv1 and tv2 only; the body comes from the item's getContext, which is a
        // text field, not an Android Context.
        holder.setText(R.id.tv1,item.getTitle());
        holder.setText(R.id.tv2,item.getContext());
    }

}
