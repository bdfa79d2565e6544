/*
 * Event holding one avatar bitmap, set once at construction and read through getBitmap.
 */
package com.belvabex.xindi.event;

import android.graphics.Bitmap;

/**
 * 切换头像事件
 */
public class SwitchAvatarEvent {
    private final Bitmap bitmap;

    public SwitchAvatarEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
