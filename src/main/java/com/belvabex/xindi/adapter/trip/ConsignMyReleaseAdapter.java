/*
 * Maps each nearby consign onto a ReleaseViewHolder, which inflates its own row from the parent
 * and binds the common fields. The goods line joins the order name and weight: 文件 and 2 give "文件
 * 2kg". The details intent carries the release id and goes to the holder along with the texts.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvabex.xindi.model.GetConsignReleaseList;
import com.belvabex.xindi.ui.activity.ConsignDetailsActivity;

import java.util.List;

/**
 * Nearby parcel consigns (顺路带) with the goods and their weight; a row opens the consign's details, where a
 * carrier offers a price.
 */
public class ConsignMyReleaseAdapter extends RecyclerView.Adapter<ReleaseViewHolder> {
    private final List<GetConsignReleaseList.ResultDataBean> list;
    private final Context context;

    public ConsignMyReleaseAdapter(List<GetConsignReleaseList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ReleaseViewHolder holder, int position) {
        GetConsignReleaseList.ResultDataBean item = list.get(position);
        // A new intent is built on each bind and passed to the holder together with the row's
        // avatar, name, sex, goods line, time and addresses.
        holder.bind(context, item.getHeadUrl(), item.getNickName(), item.getSex(), item.getOrderName() + " " + item.getWeight() + "kg", item.getStartTime(),
                item.getStartAddress(), item.getEndAddress(), new Intent(context, ConsignDetailsActivity.class)
                .putExtra("releaseId", item.getReleaseId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
