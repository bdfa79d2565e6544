package com.belvabex.xindi.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvabex.xindi.util.common.ViewHolder;

/**
 * RecyclerView adapter over util.common.ViewHolder rows. The two callbacks are declared again here
 * as @Nullable: against RecyclerView's @NonNull this leaves Kotlin subclasses free to declare them
 * with nullable or non-null types.
 */
public abstract class XdBaseAdapter extends RecyclerView.Adapter<ViewHolder> {

    @Override
    @Nullable
    public abstract ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@Nullable ViewHolder holder, int position) {
    }
}
