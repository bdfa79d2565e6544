/*
 * Declares an activity with layout id 0 and no behaviour beyond not being full screen.
 */
package com.belvabex.xindi.ui.activity;

import com.belvabex.xindi.base.BaseActivity;

public class MyRentOrderActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
