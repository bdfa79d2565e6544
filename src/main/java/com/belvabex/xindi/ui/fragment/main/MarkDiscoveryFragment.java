/*
 * Hosts the discovery screen: five child fragments in a ViewPager under a TabLayout, plus a search
 * box and a publish button. initView fills the title list and the fragment list in matching order
 * and attaches them through MarkAdapter. The page-change listener records the selected index in
 * currentPage. The search action and the publish button both read currentPage to choose which
 * fragment or screen gets the input, so the indexes they test (0, 1, 3, 4) depend on the order in
 * which the fragments are added.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.ui.activity.group.EstablishGroupActivity;
import com.belvabex.xindi.ui.fragment.discovery.DynamicFragment;
import com.belvabex.xindi.ui.fragment.discovery.EcommerceX5Fragment;
import com.belvabex.xindi.ui.fragment.discovery.HeadLineFragment;
import com.belvabex.xindi.ui.fragment.discovery.OChatMainFragment;
import com.belvabex.xindi.ui.fragment.discovery.TrafficFragment;
import com.belvabex.xindi.util.UploadPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery screen with five tabs in a ViewPager. The publish button's action depends on which
 * tab is selected.
 */
public class MarkDiscoveryFragment extends BaseFragment {
    @BindView(R.id.fg_discovery_ll_root)
    LinearLayout llSearch;
    @BindView(R.id.fg_discovery_et_search)
    EditText etSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fg_markdiscov_ll_publish)
    LinearLayout mLlPublish;
    @BindView(R.id.fg_markdiscov_iv_publish)
    ImageView mIvPublish;

    /**
     * Tab titles and pages, matched by index: title i labels fragment i. MarkAdapter holds these
     * same two lists.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MyClickListener myClickListener;

    private OChatMainFragment mOChatMainFragment;
    private DynamicFragment dynamicFragment;
    private HeadLineFragment headLineFragment;
    private TrafficFragment trafficFragment;
    private EcommerceX5Fragment mEcommerceFragment;

    private MarkAdapter markAdapter;

    /**
     * Index of the selected tab. It is 0 at start, matching the pager's first page, and only
     * onPageSelected changes it.
     */
    private int currentPage = 0;

    @Override
    protected int getContentView() {
        return R.layout.fragment_discovery_mark;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Caption order here must follow the order in which the fragments are added below.
        mTitles.add("圈聊");
        mTitles.add("动态");
        mTitles.add("商城");
        mTitles.add("头条");
        mTitles.add("智慧交通");

        // The instances kept in these fields are the ones handed to the adapter, so the search and
        // publish handlers reach the fragments the pager was given.
        if (mOChatMainFragment == null) {
            mOChatMainFragment = new OChatMainFragment();
            mFragments.add(mOChatMainFragment);
        }
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
            mFragments.add(dynamicFragment);
        }
        if (mEcommerceFragment == null) {
            mEcommerceFragment = new EcommerceX5Fragment();
            mFragments.add(mEcommerceFragment);
        }
        if (headLineFragment == null) {
            headLineFragment = new HeadLineFragment();
            mFragments.add(headLineFragment);
        }
        if (trafficFragment == null) {
            trafficFragment = new TrafficFragment();
            mFragments.add(trafficFragment);
        }

        // With five pages this limit is 6, which keeps every page in memory instead of recreating
        // it on swipe.
        viewPager.setOffscreenPageLimit(mTitles.size() + 1);
        // The child fragment manager is used because the pages are nested inside this fragment.
        markAdapter = new MarkAdapter(getChildFragmentManager(), mTitles, mFragments);
        viewPager.setAdapter(markAdapter);
        // Tab labels come from MarkAdapter.getPageTitle, and selecting a tab moves the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(markAdapter);

        myClickListener = new MyClickListener();
        mLlPublish.setOnClickListener(myClickListener);

        // The search action hands the text to the page shown: headlines and traffic filter their
        // own lists, any other page goes to the dynamics page, which filters the tab it shows.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (currentPage == 3) {
                        headLineFragment.setSearch(v.getText().toString());
                    } else if (currentPage == 4) {
                        trafficFragment.setSearch(v.getText().toString());
                    } else {
                        dynamicFragment.setSearch(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // Only the selection is tracked; the two scroll callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the publish button only; any other view id falls through to default.
     */
    private class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fg_markdiscov_ll_publish:
                    // Index 1 (the DynamicFragment tab) opens the upload popup with that index.
                    // Index 0 (the group-chat tab) opens EstablishGroupActivity. Other tabs do nothing.
                    if (currentPage == 1) {
                        // currentPage is always 1 at this point, so the popup is always built with
                        // index 1.
                        UploadPopWindow uploadPop = new UploadPopWindow(getActivity(), currentPage);
                        uploadPop.showAtLocation(mLlPublish, Gravity.BOTTOM, 0, 0);
                    } else if (currentPage == 0){
                        startActivity(new Intent(getActivity(), EstablishGroupActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating them. FragmentPagerAdapter
     * calls getItem only when its manager has no fragment yet for a position. getCount follows the
     * fragment list, so the title list needs at least as many entries.
     */
    private class MarkAdapter extends FragmentPagerAdapter {
        private List<String> title;
        private List<Fragment> views;

        public MarkAdapter(FragmentManager fm, List<String> title, List<Fragment> views) {
            super(fm);
            this.title = title;
            this.views = views;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on every call for a given position, because the list is
            // filled once in initView.
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }
}
