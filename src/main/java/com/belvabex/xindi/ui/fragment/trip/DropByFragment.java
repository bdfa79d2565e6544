package com.belvabex.xindi.ui.fragment.trip;

import android.view.View;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.ui.fragment.trip.dropby.ConsignFragment;

/**
 * Parcel-consign (顺路带) mode of the trip tab. Its only page is the nearby consign list, so the
 * publish/nearby switch is hidden.
 */
public class DropByFragment extends BaseFragment {
    @Override
    protected int getContentView() {
        return R.layout.fragment_trip_mode;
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
        view.findViewById(R.id.rg_trip_mode).setVisibility(View.GONE);
        showFragment(R.id.fl_trip_mode, new ConsignFragment());
    }
}
