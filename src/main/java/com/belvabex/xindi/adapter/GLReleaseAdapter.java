/*
 * Binds each of the user's published orders to a row with its addresses, start time, an order-type
 * label and a status button. Tapping the row opens the applicant list for that release. The edit
 * button hands the click and the row's position to a listener registered from outside through
 * setmItemOnClickListener.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderReleaseList;
import com.belvabex.xindi.ui.activity.ApplyListActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.util.Collection;

public class GLReleaseAdapter extends GLBaseRecycleAdapter<OrderReleaseList.ResultDataBean> {

    public GLReleaseAdapter(RecyclerView mRecyclerView, Collection<OrderReleaseList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    @Override
    public void convert(GLRecycleViewHolder holder, final OrderReleaseList.ResultDataBean item, final int position, boolean isScrolling) {
        // otId selects the type label below: 1 consignment of goods with the order name shown, 2
        // designated driving, 3 ride sharing, 4 car rental.
        int i = item.getOtId();
        holder.setText(R.id.tv_address_1, item.getStartAddress());
        holder.setText(R.id.tv_address_3, item.getEndAddress());
        holder.setText(R.id.tv_time, item.getStartTime());
        holder.getView(R.id.rel_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The applicant screen receives the release id, both addresses and the order type
                // under capitalised extra keys.
                context.startActivity(new Intent(context, ApplyListActivity.class)
                        .putExtra("ReleaseId", item.getReleaseId())
                        .putExtra("StartAddress", item.getStartAddress())
                        .putExtra("EndAddress", item.getEndAddress())
                        .putExtra("OtId", item.getOtId()));

            }
        });
        holder.getView(R.id.bt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound; the listener must be set
                // before the button is clicked, since the call goes straight to the field.
                mItemOnClickListener.itemOnClickListener(v, position);
            }
        });
        switch (i) {
            case 1:
                holder.setText(R.id.tv_ways, "货物托运");
                // Only type 1 shows the goods name and its caption; the other types set them
                // INVISIBLE, which keeps their space in the layout, and any other otId leaves the
                // label and visibility untouched.
                holder.getView(R.id.tv_thingT).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_thing).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_thing, item.getOrderName());
                break;
            case 2:
                holder.setText(R.id.tv_ways, "代驾");
                holder.getView(R.id.tv_thingT).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_thing).setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.setText(R.id.tv_ways, "顺风车");
                holder.getView(R.id.tv_thingT).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_thing).setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.setText(R.id.tv_ways, "租车");
                holder.getView(R.id.tv_thingT).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_thing).setVisibility(View.INVISIBLE);
                break;
        }
        // Status 17 keeps the button enabled as a revoke-publication action; 20 (delivered) and 21
        // (revoked) disable it with the unchosen background, so its clicks are not delivered in
        // those states.
        switch (item.getStatusId()) {
            case 17:
                holder.setText(R.id.bt_edit, "撤销发布");
                holder.getView(R.id.bt_edit).setEnabled(true);
                holder.getView(R.id.bt_edit).setBackgroundResource(R.drawable.shape_bt_choose);
                break;
            case 20:
                holder.setText(R.id.bt_edit, "已送达");
                holder.getView(R.id.bt_edit).setEnabled(false);
                holder.getView(R.id.bt_edit).setBackgroundResource(R.drawable.shape_bt_unchoose);
                break;
            case 21:
                holder.setText(R.id.bt_edit, "已撤销");
                holder.getView(R.id.bt_edit).setEnabled(false);
                holder.getView(R.id.bt_edit).setBackgroundResource(R.drawable.shape_bt_unchoose);
                break;
        }
    }

    /**
     * Receives bt_edit clicks; stays null until setmItemOnClickListener is called.
     */
    private MyReleaseAdapter.ItemOnClickListener mItemOnClickListener;

    // 定义接口
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int pos);
    }

    public void setmItemOnClickListener(MyReleaseAdapter.ItemOnClickListener li) {
        this.mItemOnClickListener = li;
    }
}
