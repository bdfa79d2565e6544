package com.belvabex.xindi.util.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Wraps an adapter and shows header rows before its rows. Header rows are ordered by the position
 * given to setHeaderView; each is inflated from its layout and bound by onBindHeaderHolder with the
 * data given for it.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter innerAdapter;
    private final SparseIntArray headerLayouts = new SparseIntArray();
    private final SparseArray<Object> headerDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    public void setHeaderView(int pos, int layoutId, Object data) {
        headerLayouts.put(pos, layoutId);
        headerDatas.put(pos, data);
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    /**
     * A header row's view type is its layout id, which does not clash with the inner adapter's
     * small view types.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerLayouts.valueAt(position);
        }
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerLayouts.indexOfValue(viewType) >= 0) {
            return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, headerLayouts.valueAt(position), headerDatas.valueAt(position));
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
