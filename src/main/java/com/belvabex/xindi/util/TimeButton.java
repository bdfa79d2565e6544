/*
 * On a tap, a button asks its listener whether a verification code was sent. On a result of 1 it
 * disables itself and counts down 60 seconds on its own text, then restores its label.
 */
package com.belvabex.xindi.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码按钮: on a tap it asks the listener; a result of 1 (code sent) starts a 60 s countdown
 * during which the button is disabled, 0 leaves it as it is.
 */
public class TimeButton extends Button implements View.OnClickListener {
    private CharSequence label;
    private OnTimeclickListener listener;
    private CountDownTimer timer;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label from the layout is kept so it can be restored after the countdown; an empty
        // one is replaced by the default text.
        label = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setText(label);
        setOnClickListener(this);
    }

    public interface OnTimeclickListener {
        int OnTimeclickListenerResult(String phone);
    }

    public void setListener(OnTimeclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, or on any result other than 1, the tap does nothing.
        if (listener == null || listener.OnTimeclickListenerResult(getText().toString()) != 1) {
            return;
        }
        // A disabled button receives no taps, so no second timer starts while one is running.
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated: 59999 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(label);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown so it no longer changes a view that has left the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
