// Stand-in for the WheelView library (com.wx.wheelview): a list of items, wheelSize rows high, of which one is
// selected (the first at the start); tapping an item selects it, shows it in the selected style and tells the
// OnWheelItemSelectedListener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView extends ListView {
    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int textColor;
        public int selectedTextColor;
        public float textSize;
        public float selectedTextSize;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private BaseWheelAdapter wheelAdapter;
    private WheelViewStyle style;
    private OnWheelItemSelectedListener listener;
    private int wheelSize = 3;
    private int current;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = wheelAdapter.getView(position, convertView, parent);
            if (style != null && row instanceof TextView) {
                boolean on = position == current;
                ((TextView) row).setTextColor(on ? style.selectedTextColor : style.textColor);
                ((TextView) row).setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? style.selectedTextSize : style.textSize);
            }
            return row;
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(rows);
        // In the library the selection follows scrolling, and the row that settles in the middle
        // is chosen; this stub never changes the selection on scroll, only on a tap, and never
        // centres the chosen row.
        setOnItemClickListener((parent, view, position, id) -> {
            current = position;
            rows.notifyDataSetChanged();
            if (listener != null) {
                listener.onItemSelected(position, getSelectionItem());
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        wheelAdapter = adapter;
        rows.notifyDataSetChanged();
    }

    /**
     * The library's Holo skin marks the selected middle row with lines; this stub only puts a
     * 1-pixel divider between all rows.
     */
    public void setSkin(Skin skin) {
        setDividerHeight(skin == Skin.Holo ? 1 : 0);
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        wheelAdapter.setData(data);
        current = Math.max(0, Math.min(current, rows.getCount() - 1));
        rows.notifyDataSetChanged();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        rows.notifyDataSetChanged();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public Object getSelectionItem() {
        return current < rows.getCount() ? rows.getItem(current) : null;
    }

    public int getCurrentPosition() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && rows.getCount() > 0) {
            View row = rows.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), row.getMeasuredHeight() * wheelSize);
        }
    }
}
