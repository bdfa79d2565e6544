/*
 * Shows each seat application on a free ride in the item_trip_apply layout and lets the publisher
 * accept or refuse it over the network. Both buttons call a Retrofit endpoint with the same signed
 * map built by applyParams, and a successful reply drops the row from the shared list through
 * remove. Acceptance also opens the passenger-list screen with the route strings and release id
 * the adapter was built with. Replies arrive asynchronously, so by then rows may have moved, which
 * is why removal looks the item up instead of using the bound position.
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

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.FreeRideApplyList;
import com.belvabex.xindi.model.FreeRideOrder;
import com.belvabex.xindi.model.RefuseApply;
import com.belvabex.xindi.ui.activity.FreeRideOrderStartBeginActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passengers asking for seats on my free ride: where they get on and off, how many they are and
 * what they pay. Accepting one opens the trip's passenger list; a handled row leaves this list.
 */
public class FreeRideApplyListAdapter extends RecyclerView.Adapter<FreeRideApplyListAdapter.ViewHolder> {
    /**
     * The release all these applications belong to; after an accept it is sent as a String extra
     * named ReleaseId.
     */
    private final int releaseId;
    private final List<FreeRideApplyList.ResultDataBean> list;
    private final Context context;
    /**
     * Route of the release, forwarded unchanged to the passenger-list screen; the rows show each
     * applicant's own addresses instead.
     */
    private final String start;
    private final String end;

    public FreeRideApplyListAdapter(int releaseId, List<FreeRideApplyList.ResultDataBean> list, Context context, String start, String end) {
        this.releaseId = releaseId;
        this.list = list;
        this.context = context;
        this.start = start;
        this.end = end;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trip_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so both click listeners capture this exact item rather than a position that may be
        // stale when the click or the reply arrives.
        final FreeRideApplyList.ResultDataBean item = list.get(position);
        GlideLoadUtils.getInstance().glideLoad(context, "http://www.carpool.example/" + item.getHeadUrl(), holder.ivAvatar);
        holder.tvName.setText(item.getNickName());
        // Only the string "true", in any letter case, picks the male icon; null, "false" or any
        // other text gives the female one.
        holder.ivSex.setImageResource(Boolean.parseBoolean(item.getSex()) ? R.drawable.icon_nan : R.drawable.icon_nv);
        // People count followed by the unit 人, e.g. 3 becomes "3人".
        holder.tvThing.setText(item.getPeopleNum() + "人");
        holder.tvTime.setText(item.getAddtime());
        holder.tvStart.setText(item.getStartAddress());
        holder.tvEnd.setText(item.getEndCartAddress());
        holder.tvPrice.setText(String.valueOf(item.getOfferPrice()));
        holder.btChoose.setVisibility(View.VISIBLE);
        holder.btCancel.setVisibility(View.VISIBLE);
        // Listeners are set anew on each bind, so a recycled holder acts on the item it now shows.
        holder.btChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept(item);
            }
        });
        holder.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuse(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shared by accept and refuse: the stored Fuid (0 when none is saved), the stored Fsbm (empty
     * when none) and the application id, then Sgin. Sgin is computed from the map as it is at that
     * call, so it must stay the last entry put in; a key added after it would not be covered.
     */
    private Map<String, String> applyParams(FreeRideApplyList.ResultDataBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(context, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(context, "Fsbm", ""));
        map.put("ApplyId", "" + item.getApplyId());
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    /**
     * indexOf finds the item by equals instead of trusting an old position; if it is already gone,
     * for example when a second reply for the same row also succeeds, nothing happens.
     */
    private void remove(FreeRideApplyList.ResultDataBean item) {
        int position = list.indexOf(item);
        if (position >= 0) {
            list.remove(position);
            // Unlike a full refresh, this lets RecyclerView animate just this row out and shift
            // the later rows up.
            notifyItemRemoved(position);
        }
    }

    /**
     * Any reply with a body shows the server's message, success or not; only success removes the
     * row and opens the passenger list.
     */
    private void accept(final FreeRideApplyList.ResultDataBean item) {
        MyApplication.httpUtils.FreeRideOder(applyParams(item)).enqueue(new Callback<FreeRideOrder>() {
            @Override
            public void onResponse(Call<FreeRideOrder> call, Response<FreeRideOrder> response) {
                // Retrofit gives no parsed body for an HTTP error reply; returning here leaves the
                // row and its buttons in place.
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShortToast(context, response.body().getMsg());
                if (response.body().isSuccess()) {
                    remove(item);
                    // No new-task flag is added, so the context given to the constructor must be
                    // an Activity. ReleaseId goes as a String, e.g. 57 becomes "57".
                    context.startActivity(new Intent(context, FreeRideOrderStartBeginActivity.class)
                            .putExtra("start", start)
                            .putExtra("end", end)
                            .putExtra("ReleaseId", "" + releaseId));
                }
            }

            @Override
            public void onFailure(Call<FreeRideOrder> call, Throwable t) {
                LogUtils.e("FreeRideOrder", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Unlike accept, shows a fixed 已拒绝 toast only on success and stays silent for a refused
     * request or an empty reply.
     */
    private void refuse(final FreeRideApplyList.ResultDataBean item) {
        MyApplication.httpUtils.refuseApply(applyParams(item)).enqueue(new Callback<RefuseApply>() {
            @Override
            public void onResponse(Call<RefuseApply> call, Response<RefuseApply> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(context, "已拒绝");
                    remove(item);
                }
            }

            @Override
            public void onFailure(Call<RefuseApply> call, Throwable t) {
                LogUtils.e("RefuseApply", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Looks each view up once when the row is created, so binds do not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        ImageView ivSex;
        TextView tvThing;
        TextView tvTime;
        TextView tvStart;
        TextView tvEnd;
        TextView tvPrice;
        View btChoose;
        View btCancel;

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
            btChoose = itemView.findViewById(R.id.bt_choose);
            btCancel = itemView.findViewById(R.id.bt_cancel);
        }
    }
}
