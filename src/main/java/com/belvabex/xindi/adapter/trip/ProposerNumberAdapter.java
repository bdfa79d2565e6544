/*
 * Shows applicants to a release read-only, reusing the item_trip_apply row of the free-ride
 * application list without its route lines. Each bind fills avatar, name, sex icon, time and
 * offered price. No listeners are set, so rows do nothing on a tap through this adapter.
 */
package com.belvabex.xindi.adapter.trip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.ProposerNumber;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.List;

/**
 * People who applied to a release, with their offer and when they made it.
 */
public class ProposerNumberAdapter extends RecyclerView.Adapter<ProposerNumberAdapter.ViewHolder> {
    private final List<ProposerNumber.ResultDataBean> list;
    private final Context context;

    public ProposerNumberAdapter(List<ProposerNumber.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hiding is done once here rather than in each bind, since a holder keeps the view it was
        // inflated with for its whole life; the parent of each route text is hidden so whatever
        // shares that container disappears too.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trip_apply, parent, false);
        // The release's route is shown on the screen that opened this list.
        ((View) view.findViewById(R.id.tv_start).getParent()).setVisibility(View.GONE);
        ((View) view.findViewById(R.id.tv_end).getParent()).setVisibility(View.GONE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProposerNumber.ResultDataBean item = list.get(position);
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.carpool.example/" + item.getHeadUrl(), holder.ivAvatar);
        holder.tvName.setText(item.getNickName());
        // Male icon only for the string "true" in any letter case; anything else, null included,
        // shows the female icon.
        holder.ivSex.setImageResource(Boolean.parseBoolean(item.getSex()) ? R.drawable.icon_nan : R.drawable.icon_nv);
        holder.tvTime.setText(item.getAddtime());
        // The offer is shown in its plain Java string form, with no currency sign or rounding
        // added.
        holder.tvPrice.setText(String.valueOf(item.getOfferPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only the views this list fills; the layout's other views, such as the people count,
     * keep whatever they had when inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        ImageView ivSex;
        TextView tvTime;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
