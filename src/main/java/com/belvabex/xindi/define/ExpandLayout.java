/*
 * Animates its own layout height between zero and the height its content measures at the current
 * width, then hands the height back to wrap_content once it is fully open. initExpand sets the
 * state without animation and needs layout params to be attached already. collapse and
 * toggleExpand both go through animateTo, which flips isExpand before the animation runs, so
 * isExpand reports the target state even while the height is still moving.
 */
package com.belvabex.xindi.define;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Container that folds its content away (height 0) and unfolds it to its natural height, animated.
 */
public class ExpandLayout extends FrameLayout {
    /**
     * Target state rather than the drawn height; it changes as soon as an animation starts.
     */
    private boolean isExpand;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the starting state without animation.
     */
    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Needs the view to be attached to a parent, since getLayoutParams is dereferenced
        // directly.
        getLayoutParams().height = isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        requestLayout();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void collapse() {
        animateTo(false);
    }

    public void toggleExpand() {
        animateTo(!isExpand);
    }

    private void animateTo(final boolean expand) {
        isExpand = expand;
        int target = 0;
        if (expand) {
            // Width is fixed to the current width and height is left unbounded, so the measured
            // height is the content's full natural height at that width.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            target = getMeasuredHeight();
        }
        // Starts from the height now drawn, so a toggle during a running animation moves on from
        // wherever the height currently is.
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), target).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isExpand) {
                    // Back to wrap_content, so content that grows later is not cut off.
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                }
            }
        });
        animator.start();
    }
}
