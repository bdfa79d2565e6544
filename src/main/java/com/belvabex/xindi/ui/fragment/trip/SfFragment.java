package com.belvabex.xindi.ui.fragment.trip;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.ui.fragment.trip.sf.SfLeftFragment;
import com.belvabex.xindi.ui.fragment.trip.sf.SfRightFragment;

/**
 * Free-ride (顺风车) mode of the trip tab: rb_1 shows the publish page, rb_2 the nearby orders. Both pages are
 * kept and only hidden, so what was entered on the publish page stays when switching back.
 */
public class SfFragment extends BaseFragment {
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
        final Fragment left = new SfLeftFragment();
        final Fragment right = new SfRightFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_trip_mode, left)
                .add(R.id.fl_trip_mode, right).hide(right).commit();
        ((RadioGroup) view.findViewById(R.id.rg_trip_mode)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean nearby = checkedId == R.id.rb_2;
                getChildFragmentManager().beginTransaction().hide(nearby ? left : right)
                        .show(nearby ? right : left).commit();
            }
        });
    }
}
