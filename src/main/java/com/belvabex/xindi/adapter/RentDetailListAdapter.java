/*
 * getView inflates the given layoutId only when no row is passed for reuse, then writes the string
 * at that position into the row's R.id.tv text view. The count and the items come straight from
 * datas.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.xindi.R;

import java.util.List;

/**
 * One text row per price factor ("优惠0.8", "上浮1.2", ...) in the rent offer popups.
 */
public class RentDetailListAdapter extends BaseAdapter {
    private final int layoutId;
    private final Context context;
    private final List<String> datas;

    public RentDetailListAdapter(int layoutId, Context context, List<String> datas) {
        this.layoutId = layoutId;
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(datas.get(position));
        return convertView;
    }
}
