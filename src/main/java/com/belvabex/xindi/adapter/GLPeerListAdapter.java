/*
 * Fills rows of a peer list for a trip with the peer's sex icon, nickname, avatar, update time,
 * addresses, distances, a match percentage and an apply button, and opens a details screen on tap.
 * The four coordinates given to the constructor stay fixed for the adapter's life and are compared
 * against every item's start and end points.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.GetPeer;
import com.belvabex.xindi.ui.activity.DjDetailsActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.text.SimpleDateFormat;
import java.util.Collection;

public class GLPeerListAdapter extends GLBaseRecycleAdapter<GetPeer.ResultDataBean> {
    /**
     * The first pair is measured against each item's start point, the second pair (endLat, endLon)
     * against its end point.
     */
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;

    public GLPeerListAdapter(double startLat, double startLon, double endLat, double endLon, RecyclerView mRecyclerView, Collection<GetPeer.ResultDataBean> datas, int itemLayoutId, Context context) {
        super(mRecyclerView, datas, itemLayoutId);
        this.startLat = startLat;
        this.startLon = startLon;
        this.endLat = endLat;
        this.endLon = endLon;
        // Kept in this class's own context field, which the Glide load and the click handler below
        // read.
        this.context = context;
    }

    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    private Context context;

    @Override
    public void convert(GLRecycleViewHolder holder, final GetPeer.ResultDataBean item, int position, boolean isScrolling) {
        // Boolean.parseBoolean returns true only for the text true in any letter case, so null or
        // any other value shows the icon_nv image.
        if (Boolean.parseBoolean(item.getSex())) {
            holder.setImageResource(R.id.iv_sex, R.drawable.icon_nan);
        } else {
            holder.setImageResource(R.id.iv_sex, R.drawable.icon_nv);
        }
        holder.setText(R.id.tv_name, item.getNickName());

        // The avatar path is appended to a fixed base address; icon_head_one shows while loading
        // and when the load fails.
        Glide.with(context)
                .load("http://www.app.example/" + item.getHeadUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_head_one)
                .placeholder(R.drawable.icon_head_one)
                .into((ImageView) holder.getView(R.id.iv_avatar));

        // Characters 11 to 15 are the hours and minutes when updateTime has the yyyy-MM-dd
        // HH:mm:ss layout; a string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_time, item.getUpdateTime().substring(11, 16));
        holder.setText(R.id.tv_address_1, item.getStartAddress());
        holder.setText(R.id.tv_address_3, item.getEndAddress());

        // calculateLineDistance gives metres; dividing by 100, rounding and dividing by 10 yields
        // kilometres to one decimal, so 1234 m becomes 12.34, then 12, then "1.2km", and 1250 m
        // becomes "1.3km".
        float startDistance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLon), new LatLng(item.getStartLat(), item.getStartLong()));
        holder.setText(R.id.tv_address_2, Math.round(startDistance / 100.0) / 10.0 + "km");
        float endDistance = AMapUtils.calculateLineDistance(new LatLng(endLat, endLon), new LatLng(item.getEndLat(), item.getEndLong()));
        holder.setText(R.id.tv_address_4, Math.round(endDistance / 100.0) / 10.0 + "km");
        // The match label depends only on endDistance. For example, 1200 m falls in the third band
        // and shows "80%".
        if (endDistance < 500) {
            holder.setText(R.id.tv_match, "90%");
        } else if (endDistance >= 500 && endDistance < 1000) {
            holder.setText(R.id.tv_match, "85%");
        } else if (endDistance >= 1000 && endDistance < 1500) {
            holder.setText(R.id.tv_match, "80%");
        } else {
            holder.setText(R.id.tv_match, "70%");
        }
        // The button starts blank; only otId 1 to 4 with status 17, 5 or 21 set its text and
        // background.
        holder.setText(R.id.bt_apply, "");
        // Clearing both text and background matters because row views are recycled, and a row that
        // matches none of the cases below would otherwise keep the previous item's button.
        holder.getView(R.id.bt_apply).setBackgroundResource(0);
        switch (item.getOtId()) {
            case 1:
            case 2:
            case 3:
            case 4:
                // 17 shows an apply button, 5 a grey completed label and 21 a grey revoked label.
                switch (item.getStatusId()) {
                    case 17:
                        holder.setText(R.id.bt_apply, "申请");
                        holder.getView(R.id.bt_apply).setBackgroundResource(R.drawable.shape_bt_choose);
                        break;
                    case 5:
                        holder.setText(R.id.bt_apply, "已完成");
                        holder.getView(R.id.bt_apply).setBackgroundResource(R.drawable.shape_bt_gray);
                        break;
                    case 21:
                        holder.setText(R.id.bt_apply, "已撤销");
                        holder.getView(R.id.bt_apply).setBackgroundResource(R.drawable.shape_bt_gray);
                        break;
                }
                break;
        }
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each otId from 1 to 4 opens DjDetailsActivity with the item's releaseId and that
                // same otId; any other otId makes the tap do nothing.
                switch (item.getOtId()) {
                    case 1:
                        context.startActivity(new Intent(context, DjDetailsActivity.class).putExtra("releaseId", item.getReleaseId()).putExtra("otId", 1));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, DjDetailsActivity.class).putExtra("releaseId", item.getReleaseId()).putExtra("otId", 2));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, DjDetailsActivity.class).putExtra("releaseId", item.getReleaseId()).putExtra("otId", 3));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, DjDetailsActivity.class).putExtra("releaseId", item.getReleaseId()).putExtra("otId", 4));
                        break;

                }
            }
        });
    }
}
