package com.belvabex.xindi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: inflates the layout, binds the views, puts the title into
 * tv_title_bar when the fragment has one, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getContentView();

    protected abstract String setTitle();

    protected abstract boolean isTitleExist();

    protected void initView(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        if (isTitleExist()) {
            TextView titleView = view.findViewById(R.id.tv_title_bar);
            if (titleView != null) {
                titleView.setText(setTitle());
            }
        }
        initView(view);
        return view;
    }

    /**
     * Replaces what a container of this fragment's layout shows.
     */
    public void showFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
