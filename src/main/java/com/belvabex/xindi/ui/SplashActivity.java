/*
 * Shows one full-screen text page per entry of the splash_pages string array in a ViewPager. On
 * the start button it records the guide as seen and replaces itself with the login screen.
 */
package com.belvabex.xindi.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;

/**
 * First-run guide: pages introducing the app; the start button marks the guide as seen, so the
 * welcome screen skips it from then on, and opens the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        final String[] pages = getResources().getStringArray(R.array.splash_pages);
        ViewPager viewPager = (ViewPager) findViewById(R.id.splash_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the array, so pages are added in resources, not in code.
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so identity is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(SplashActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container, so only the pages it keeps
                // alive stay attached.
                container.removeView((View) object);
            }
        });
        findViewById(R.id.splash_bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes the isFirst flag in the background, but readers of the same
                // preferences see the new value at once.
                getSharedPreferences("BASESHARE", MODE_PRIVATE).edit().putBoolean("isFirst", false).apply();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // Finishing keeps the back button from returning to the guide.
                finish();
            }
        });
    }
}
