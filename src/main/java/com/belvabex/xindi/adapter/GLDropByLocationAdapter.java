/*
 * Shows location search results as PoiItem rows, each with a title line and a region line.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.belvabex.xindi.R;

import java.util.List;

public class GLDropByLocationAdapter extends GLBaseListAdapter<PoiItem> {
    public GLDropByLocationAdapter(Context context, List<PoiItem> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(GLBaseListViewHolder helper, PoiItem item) {
        helper.setText(R.id.poi_field_id,item.getTitle());
        // Province and city names are joined with no separator between them.
        helper.setText(R.id.poi_value_id,item.getProvinceName()+item.getCityName());
    }
}
