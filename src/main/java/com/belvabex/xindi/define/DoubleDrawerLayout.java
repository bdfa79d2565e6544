package com.belvabex.xindi.define;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Page with two drawers stacked over its content: the first child is the content, the second the
 * first drawer and the third the second drawer. Both drawers start closed.
 */
public class DoubleDrawerLayout extends FrameLayout {

    public DoubleDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeFirstDrawer();
        closeSecondDrawer();
    }

    public void openFirstDrawer() {
        setDrawer(1, true);
    }

    public void closeFirstDrawer() {
        setDrawer(1, false);
    }

    public void openSecondDrawer() {
        setDrawer(2, true);
    }

    public void closeSecondDrawer() {
        setDrawer(2, false);
    }

    private void setDrawer(int index, boolean open) {
        View drawer = getChildAt(index);
        if (drawer != null) {
            drawer.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
