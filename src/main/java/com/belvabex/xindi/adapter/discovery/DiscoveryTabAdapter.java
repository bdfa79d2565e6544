/*
 * Draws the Discovery screen's tab strip for a RecyclerTabLayout tied to a ViewPager: one text tab
 * per string in data, with the tab at the indicator position shown in accent color. A tab click
 * switches the pager page. For the first three tabs it also reports the index to the registered
 * DiscoveryCurrentItem and shows or hides the publish layout. setListener must be called before
 * any of those tabs is clicked, since the listener is used without a null check.
 */
package com.belvabex.xindi.adapter.discovery;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.belvabex.xindi.R;

import java.util.List;

public class DiscoveryTabAdapter extends RecyclerTabLayout.Adapter {

    private Activity context;
    private List<String> data;

    /**
     * Shown on tabs 1 and 2 and hidden on tab 0.
     */
    private LinearLayout rootDiscoveryPublicate;

    public DiscoveryTabAdapter(ViewPager viewPager, Activity context, List<String> data, EditText et_search, LinearLayout rootDiscoveryPublicate) {
        super(viewPager);
        this.context = context;
        this.data = data;
        this.rootDiscoveryPublicate = rootDiscoveryPublicate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the root's layout_ attributes are not applied, and RecyclerView
        // supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_tab, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_tab.setText(data.get(position));
        ((ViewHolder) holder).tv_tab.setTextColor(Color.parseColor("#999999"));
        // Each bind first paints the tab grey, then turns it accent if it matches the indicator. A
        // recycled holder's old highlight is therefore always cleared.
        if (position == getCurrentIndicatorPosition())
            ((ViewHolder) holder).tv_tab.setTextColor(Color.parseColor("#00ccef"));
        ((ViewHolder) holder).tv_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mViewPager is the pager handed to the superclass constructor.
                mViewPager.setCurrentItem(position);
                // Only positions 0, 1 and 2 notify the listener; a click on a later tab only
                // changes the page.
                switch (position) {
                    case 0:
                        discoveryCurrentItem.getCurrentItem(0);
                        rootDiscoveryPublicate.setVisibility(View.GONE);
                        break;
                    case 1:
                        discoveryCurrentItem.getCurrentItem(1);
                        rootDiscoveryPublicate.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        discoveryCurrentItem.getCurrentItem(2);
                        rootDiscoveryPublicate.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private DiscoveryCurrentItem discoveryCurrentItem;

    /**
     * 获取当前显示的fragment位置
     */
    public interface DiscoveryCurrentItem {
        /**
         * Receives the clicked tab index; this adapter ignores the returned int.
         */
        int getCurrentItem(int currentItem);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setListener(DiscoveryCurrentItem discoveryCurrentItem) {
        this.discoveryCurrentItem = discoveryCurrentItem;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tab;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_tab is looked up once per holder and reused on every rebind.
            tv_tab = (TextView) itemView.findViewById(R.id.tv_tab);
        }
    }
}
