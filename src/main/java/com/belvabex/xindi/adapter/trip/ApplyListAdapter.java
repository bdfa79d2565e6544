/*
 * Shows the offers on one release, each as a row with avatar, nickname, sex icon, star level,
 * time, start and end addresses, and offered price. A tap opens MyOrderActivity. The release id,
 * both addresses and otId arrive once through the constructor and are the same on every row; only
 * the offer changes from row to row. The tap passes the offer's apply id together with the release
 * id and otId.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderApplyList;
import com.belvabex.xindi.ui.activity.MyOrderActivity;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.List;

/**
 * Offers made to one of my releases (consign, designated driver or car rental). ApplyListActivity
 * puts the release once per offer, so row n shows offer n of its entry. A row opens the order,
 * where the offer is accepted or refused.
 */
public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.ViewHolder> {
    private final int releaseId;
    private final List<OrderApplyList.ResultDataBean> list;
    private final Context context;
    private final String start;
    private final String end;
    private final int otId;

    public ApplyListAdapter(int releaseId, List<OrderApplyList.ResultDataBean> list, Context context, String start, String end, int otId) {
        this.releaseId = releaseId;
        this.list = list;
        this.context = context;
        this.start = start;
        this.end = end;
        this.otId = otId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trip_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Requires the entry at row n to hold at least n + 1 offers. Row 2, for example, reads the
        // third offer of entry 2, and a shorter list makes get throw during bind.
        final OrderApplyList.ResultDataBean.OrderApplyListBean item = list.get(position).getOrderApplyList().get(position);
        // The avatar path from the bean is appended to a fixed host prefix before loading.
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.carpool.example/" + item.getHeadUrl(), holder.ivAvatar);
        holder.tvName.setText(item.getNickName());
        // The sex string goes through Boolean.parseBoolean, so only "true", in any letter case,
        // picks the male icon. "1", null or any other value shows the female icon.
        holder.ivSex.setImageResource(Boolean.parseBoolean(item.getSex()) ? R.drawable.icon_nan : R.drawable.icon_nv);
        // The star level is shown with 星 appended, so 4 is displayed as 4星.
        holder.tvThing.setText(item.getStarLevel() + "星");
        holder.tvTime.setText(item.getAddtime());
        holder.tvStart.setText(start);
        holder.tvEnd.setText(end);
        // String.valueOf adds no currency sign or rounding; the value is shown as the bean holds
        // it.
        holder.tvPrice.setText(String.valueOf(item.getOfferPrice()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReleaseId is sent as a String, by concatenating with "", while OtId stays an
                // int. The receiving screen must read each one with the matching getter.
                context.startActivity(new Intent(context, MyOrderActivity.class)
                        .putExtra("ApplyId", item.getApplyId())
                        .putExtra("ReleaseId", "" + releaseId)
                        .putExtra("OtId", otId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        ImageView ivSex;
        TextView tvThing;
        TextView tvTime;
        TextView tvStart;
        TextView tvEnd;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tvThing = (TextView) itemView.findViewById(R.id.tv_thing);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStart = (TextView) itemView.findViewById(R.id.tv_start);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
