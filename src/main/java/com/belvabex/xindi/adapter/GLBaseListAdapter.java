/*
 * Base ListView adapter that holds a list and one row layout id and leaves filling a row to
 * subclasses. getView gets a holder from GLBaseListViewHolder.get, passing convertView so an old
 * row can be reused, then calls convert with the item at that position and returns the holder's
 * view.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GLBaseListAdapter <T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Held by reference, not copied; after changing it the caller must call notifyDataSetChanged
     * for the list to redraw.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public GLBaseListAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GLBaseListViewHolder viewHolder = getViewHolder(position, convertView,parent);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(GLBaseListViewHolder helper, T item);

    private GLBaseListViewHolder getViewHolder(int position, View convertView, ViewGroup parent)
    {
        return GLBaseListViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

}
