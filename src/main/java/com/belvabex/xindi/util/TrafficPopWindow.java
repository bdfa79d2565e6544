/*
 * Shows a focusable drop-down, inflated from popup_traffic_more, with three rows. A tap on a row
 * calls that row's own optional listener, which the caller sets through the matching setter; a row
 * whose listener is unset does nothing. The popup does not dismiss itself on a choice, so the
 * listener has to. A touch outside the menu closes it.
 */
package com.belvabex.xindi.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvabex.xindi.R;

/**
 * Drop-down menu of a followed author in the feeds: report, unfollow, block. Each choice calls
 * the listener set for it; the caller dismisses the menu.
 */
public class TrafficPopWindow extends PopupWindow implements View.OnClickListener {

    public interface OnReportkListener {
        void onReportClick();
    }

    public interface OnCancelListener {
        void onCancelClick();
    }

    public interface OnShieldListener {
        void onShieldClick();
    }

    /**
     * Each listener starts as null, so a row tapped before its setter is called is ignored.
     */
    private OnReportkListener mOnReportkListener;
    private OnCancelListener mOnCancelListener;
    private OnShieldListener mOnShieldListener;

    public TrafficPopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_traffic_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // popup_more_2 is drawn behind the rows as the menu's frame.
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup_more_2));
        getContentView().findViewById(R.id.tv_inform).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_shield).setOnClickListener(this);
    }

    /**
     * Each setter replaces any earlier listener; passing null turns that row off again.
     */
    public void setOnReportClickListener(OnReportkListener listener) {
        mOnReportkListener = listener;
    }

    public void setOnCancelClickListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnShieldClickListener(OnShieldListener listener) {
        mOnShieldListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callers show the menu before they set the listeners, so they are read here.
        switch (v.getId()) {
            case R.id.tv_inform:
                if (mOnReportkListener != null) {
                    mOnReportkListener.onReportClick();
                }
                break;
            case R.id.tv_cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelClick();
                }
                break;
            case R.id.tv_shield:
                if (mOnShieldListener != null) {
                    mOnShieldListener.onShieldClick();
                }
                break;
        }
    }
}
