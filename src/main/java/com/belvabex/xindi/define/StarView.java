/*
 * Row of five star images built in the constructor. setStar records the rating and redraws each
 * star as filled when its zero-based index is below the rating. A tap on the n-th star calls
 * setStar(n), so taps give whole numbers from 1 to 5, and the view starts at 0 with every star
 * empty.
 */
package com.belvabex.xindi.define;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvabex.xindi.R;

/**
 * Five stars in a row; tapping the n-th star sets the rating to n.
 */
public class StarView extends LinearLayout {
    private float star;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4 dp in pixels, for example 8 px at density 2.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= 5; i++) {
            final int value = i;
            ImageView iv = new ImageView(context);
            iv.setPadding(padding, padding, padding, padding);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(value);
                }
            });
            addView(iv);
        }
        setStar(0f);
    }

    public void setStar(float star) {
        this.star = star;
        // A fractional rating rounds up: with 2.5, indices 0, 1 and 2 are below it, so three stars
        // are filled.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star ? R.drawable.icon_star_orange_h : R.drawable.icon_star_orange_n);
        }
    }

    public float getStar() {
        return star;
    }
}
