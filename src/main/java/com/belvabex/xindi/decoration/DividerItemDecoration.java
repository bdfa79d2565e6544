/*
 * Reserves a gap one divider thick after each child in getItemOffsets and paints a grey line into
 * that gap in onDraw, so both methods must agree on orientation and size. The line spans the
 * parent's width minus padding for vertical lists, or its height minus padding for horizontal
 * ones.
 */
package com.belvabex.xindi.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line after every row (VERTICAL) or column (HORIZONTAL) of a linear list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final ColorDrawable divider = new ColorDrawable(0xFFE5E5E5);
    private final int orientation;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // One pixel per whole density unit, at least 1: density 2.75 truncates to 2, and density
        // 0.75 gives 0, which is raised to 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, exactly where the gap reserved by
                // getItemOffsets begins.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge, or the right edge for horizontal lists, gets space, so the
            // last item also has a divider after it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }
}
