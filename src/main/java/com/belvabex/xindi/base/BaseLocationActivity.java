package com.belvabex.xindi.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the trip screens that set their own layout and title bar before calling onCreate.
 */
public abstract class BaseLocationActivity extends FragmentActivity {
}
