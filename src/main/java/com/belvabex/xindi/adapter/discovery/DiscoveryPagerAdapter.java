/*
 * Feeds a ViewPager from a caller-supplied list of fragments: page i is the fragment at index i,
 * and the page count is the list size.
 */
package com.belvabex.xindi.adapter.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class DiscoveryPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> discoveryFragments;

    public DiscoveryPagerAdapter(FragmentManager fm, List<Fragment> discoveryFragments) {
        super(fm);
        this.discoveryFragments = discoveryFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount() - 1.
        return discoveryFragments.get(position);
    }

    @Override
    public int getCount() {
        return discoveryFragments.size();
    }
}
