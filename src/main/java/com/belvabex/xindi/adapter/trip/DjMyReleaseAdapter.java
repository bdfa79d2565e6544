/*
 * Adapts designated-driver results to rows of the shared ReleaseViewHolder. Each bind turns one
 * item into plain strings plus a ready-built details intent and hands both to the holder, which
 * starts that intent on a tap.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvabex.xindi.model.TheDrivinList;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;

import java.util.List;

/**
 * Nearby designated-driver (代驾) requests; a row opens the request's details, where a driver applies.
 */
public class DjMyReleaseAdapter extends RecyclerView.Adapter<ReleaseViewHolder> {
    /**
     * Held by reference and read on every bind and count, so a caller that changes it must also
     * call the adapter's notify methods.
     */
    private final List<TheDrivinList.ResultDataBean> list;
    private final Context context;

    public DjMyReleaseAdapter(List<TheDrivinList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReleaseViewHolder holder, int position) {
        TheDrivinList.ResultDataBean item = list.get(position);
        // The order name fills the row's thing line and also travels as an extra; this list passes
        // otId 2, where the rental and free-ride lists pass 4 and 3 to the same details screen.
        holder.bind(context, item.getHeadUrl(), item.getNickName(), item.getSex(), item.getOrderName(), item.getStartTime(),
                item.getStartAddress(), item.getEndAddress(), new Intent(context, DjDetailsActivity.class)
                .putExtra("releaseId", item.getReleaseId()).putExtra("otId", 2)
                .putExtra("orderName", item.getOrderName()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
