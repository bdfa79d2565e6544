// Stand-in for the RecyclerTabLayout library (com.nshmura.recyclertablayout): a RecyclerView of tabs. Its Adapter
// follows a ViewPager and knows the tab of the current page.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerTabLayout extends RecyclerView {
    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected ViewPager mViewPager;
        private int indicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
            indicatorPosition = viewPager.getCurrentItem();
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicatorPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        public int getCurrentIndicatorPosition() {
            return indicatorPosition;
        }
    }
}
