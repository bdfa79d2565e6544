package com.belvabex.xindi.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing the given view as it is, e.g. the recording indicator while the voice button is
 * held. It takes no focus, so the touch stays with the button.
 */
public class PopupWindowFactory extends PopupWindow {

    public PopupWindowFactory(Context context, View view) {
        super(context);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
