/*
 * Wraps a row view for GLBaseRecycleAdapter and adds two shortcuts. Each fetches a child by id
 * through the inherited getView, then sets either its text or its image resource.
 */
package com.belvabex.xindi.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.util.common.ViewHolder;

/**
 * Row holder of GLBaseRecycleAdapter.
 */
public class GLRecycleViewHolder extends ViewHolder {

    public GLRecycleViewHolder(View itemView) {
        super(itemView.getContext(), itemView);
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }
}
