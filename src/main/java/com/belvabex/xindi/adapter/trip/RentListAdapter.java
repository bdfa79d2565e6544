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
import com.belvabex.xindi.model.GetFastCartList;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.List;

/**
 * Nearby car-rental (租车) requests; a row opens the request's details, where a car owner offers a car.
 */
public class RentListAdapter extends RecyclerView.Adapter<RentListAdapter.ViewHolder> {
    private final List<GetFastCartList.ResultDataBean> list;
    private final Context context;

    public RentListAdapter(List<GetFastCartList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trip_release, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetFastCartList.ResultDataBean item = list.get(position);
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.carpool.example/" + item.getHeadUrl(), holder.ivAvatar);
        holder.tvName.setText(item.getNickName());
        // Sex is a string; only "true" in any case means male.
        holder.ivSex.setImageResource(Boolean.parseBoolean(item.getSex()) ? R.drawable.icon_nan : R.drawable.icon_nv);
        holder.tvTime.setText(item.getStartTime());
        holder.tvStart.setText(item.getStartAddress());
        holder.tvEnd.setText(item.getEndAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DjDetailsActivity.class)
                        .putExtra("releaseId", item.getReleaseId()).putExtra("otId", 4));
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
        TextView tvTime;
        TextView tvStart;
        TextView tvEnd;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStart = (TextView) itemView.findViewById(R.id.tv_start);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
        }
    }
}
