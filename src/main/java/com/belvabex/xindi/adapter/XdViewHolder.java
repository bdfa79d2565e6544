package com.belvabex.xindi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain RecyclerView holder that only stores the item view.
 */
public class XdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Construct ViewHolder
     *
     * @param itemView item view
     */
    public XdViewHolder(View itemView) {
        super(itemView);
    }

}
