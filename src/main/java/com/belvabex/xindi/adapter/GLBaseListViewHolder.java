/*
 * get either inflates a new row, whose constructor stores the holder as the row's tag, or returns
 * the tag of the row passed in. setText looks a child id up on first use and keeps the view in
 * views, so later calls skip findViewById.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of GLBaseListAdapter, kept as the row view's tag so a recycled row reuses it.
 */
public class GLBaseListViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private GLBaseListViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static GLBaseListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new GLBaseListViewHolder(context, parent, layoutId);
        }
        // A recycled row keeps the layout it was first inflated with, whatever layoutId is passed
        // now.
        return (GLBaseListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, String text) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        ((TextView) view).setText(text);
    }
}
