/*
 * bindView reuses the passed view as a TextView when there is one and otherwise builds a new one,
 * then sets the string at position from the base class's mList.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Text wheel adapter: each item is a centred TextView holding one of the wheel's strings.
 */
public class GLPersonWheelAdapter extends BaseWheelAdapter<String> {
    private final Context mContext;

    public GLPersonWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 10dp of vertical padding in pixels, e.g. 30 px at density 3.0; it is set only on new
            // views, and a reused view already has it.
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
        }
        textView.setText(mList.get(position));
        return textView;
    }
}
