/*
 * onCreateViewHolder inflates the single item layout for each row. onBindViewHolder fetches the
 * item at the position, wires the optional click listener and passes both to the subclass's
 * convert. getItemCount reads the collection's size on each call. A scroll listener added to the
 * RecyclerView in the constructor keeps isScrolling current for convert. Set the click listener
 * before rows bind, because rows bound without one get no click handler until they are bound
 * again.
 */
package com.belvabex.xindi.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A one-layout RecyclerView adapter over the caller's collection, kept by reference: after the
 * caller changes it, notifyDataSetChanged shows the change. convert is told whether the list is
 * being scrolled.
 */
public abstract class GLBaseRecycleAdapter<T> extends RecyclerView.Adapter<GLRecycleViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    protected Context context;
    private final Collection<T> datas;
    private final int itemLayoutId;
    /**
     * True while dragging or settling, false only when the list is idle.
     */
    private boolean isScrolling;
    private OnItemClickListener listener;

    public GLBaseRecycleAdapter(RecyclerView recyclerView, Collection<T> datas, int itemLayoutId) {
        this.context = recyclerView.getContext();
        this.datas = datas;
        this.itemLayoutId = itemLayoutId;
        // Needs the RecyclerView that shows this adapter, because that view's scroll state is what
        // convert receives.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    public abstract void convert(GLRecycleViewHolder holder, T item, int position, boolean isScrolling);

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GLRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GLRecycleViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(GLRecycleViewHolder holder, final int position) {
        final T item = getItem(position);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item and position are captured when the row binds.
                    listener.onItemClick(v, item, position);
                }
            });
        }
        convert(holder, item, position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private T getItem(int position) {
        // A List gives indexed access. Other collections are walked from the start, so position 3
        // calls next three times and returns the fourth element.
        if (datas instanceof List) {
            return ((List<T>) datas).get(position);
        }
        Iterator<T> iterator = datas.iterator();
        for (int i = 0; i < position; i++) {
            iterator.next();
        }
        // Throws NoSuchElementException if position is not below the size.
        return iterator.next();
    }
}
