/*
 * Binds rental request results into the shared release row with an empty thing line and a details
 * intent carrying the release id and otId 4.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvabex.xindi.model.GetFastCartList;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;

import java.util.List;

/**
 * Nearby car-rental (租车) requests; a row opens the request's details, where a car owner offers a car.
 */
public class RentListAdapter extends RecyclerView.Adapter<ReleaseViewHolder> {
    private final List<GetFastCartList.ResultDataBean> list;
    private final Context context;

    public RentListAdapter(List<GetFastCartList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReleaseViewHolder holder, int position) {
        GetFastCartList.ResultDataBean item = list.get(position);
        // This list has nothing for the thing line; TextView shows null as empty. releaseId keeps
        // whatever type getReleaseId returns, so the details screen must read it with the matching
        // getter.
        holder.bind(context, item.getHeadUrl(), item.getNickName(), item.getSex(), null, item.getStartTime(),
                item.getStartAddress(), item.getEndAddress(), new Intent(context, DjDetailsActivity.class)
                .putExtra("releaseId", item.getReleaseId()).putExtra("otId", 4));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
