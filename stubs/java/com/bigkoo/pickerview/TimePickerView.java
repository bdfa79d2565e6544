// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a dialog with a number picker for each
// field of its type; "确定" hands the chosen date to the OnTimeSelectListener, "取消" closes it.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final int[] fields;
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1900;
    private int endYear = 2100;
    private String title;
    private boolean cyclic;
    private boolean cancelable;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        switch (type) {
            case YEAR_MONTH_DAY:
                fields = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
                break;
            case MONTH_DAY_HOUR_MIN:
                fields = new int[]{Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
                break;
            default:
                fields = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Shown as a plain Dialog of platform NumberPickers, not the library's own wheel views.
        final Dialog dialog = new Dialog(context);
        final Calendar chosen = (Calendar) time.clone();
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        final NumberPicker[] pickers = new NumberPicker[fields.length];
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < fields.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            int field = fields[i];
            picker.setMinValue(field == Calendar.YEAR ? startYear : field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0);
            picker.setMaxValue(field == Calendar.YEAR ? endYear : field == Calendar.MONTH ? 12
                    : field == Calendar.DAY_OF_MONTH ? 31 : field == Calendar.HOUR_OF_DAY ? 23 : 59);
            picker.setValue(field == Calendar.MONTH ? chosen.get(field) + 1 : chosen.get(field));
            picker.setWrapSelectorWheel(cyclic);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    apply(chosen, pickers);
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
        }
        apply(chosen, pickers);

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(chosen.getTime());
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private void apply(Calendar chosen, NumberPicker[] pickers) {
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != Calendar.DAY_OF_MONTH) {
                chosen.set(fields[i], fields[i] == Calendar.MONTH ? pickers[i].getValue() - 1 : pickers[i].getValue());
            }
        }
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == Calendar.DAY_OF_MONTH) {
                pickers[i].setMaxValue(chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
                chosen.set(Calendar.DAY_OF_MONTH, pickers[i].getValue());
            }
        }
    }
}
