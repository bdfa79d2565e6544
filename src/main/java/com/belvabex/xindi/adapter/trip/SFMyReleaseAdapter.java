/*
 * Binds free-ride trip results into the shared release row, using the thing line for the free seat
 * count and sending the release id and otId 3 to the details screen.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvabex.xindi.model.FreeRideList;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;

import java.util.List;

/**
 * Nearby free-ride (顺风车) trips with their free seats; a row opens the trip's details, where a passenger applies.
 */
public class SFMyReleaseAdapter extends RecyclerView.Adapter<ReleaseViewHolder> {
    private final List<FreeRideList.ResultDataBean> list;
    private final Context context;

    public SFMyReleaseAdapter(List<FreeRideList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReleaseViewHolder holder, int position) {
        FreeRideList.ResultDataBean item = list.get(position);
        // 余座 is put before the seat count, e.g. 2 shows as 余座2. Unlike the designated-driver list,
        // no orderName extra is sent.
        holder.bind(context, item.getHeadUrl(), item.getNickName(), item.getSex(), "余座" + item.getSeatNum(), item.getStartTime(),
                item.getStartAddress(), item.getEndAddress(), new Intent(context, DjDetailsActivity.class)
                .putExtra("releaseId", item.getReleaseId()).putExtra("otId", 3));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
