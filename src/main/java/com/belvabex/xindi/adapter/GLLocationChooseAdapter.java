package com.belvabex.xindi.adapter;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.belvabex.xindi.R;

import java.util.List;

/**
 * Input tips of the place search: the place's name over its district.
 */
public class GLLocationChooseAdapter extends GLBaseListAdapter<Tip> {
    public GLLocationChooseAdapter(Context context, List<Tip> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(GLBaseListViewHolder helper, Tip item) {
        helper.setText(R.id.poi_field_id, item.getName());
        helper.setText(R.id.poi_value_id, item.getDistrict());
    }
}
