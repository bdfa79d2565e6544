/*
 * Shows completed orders in a RecyclerView and sends a tap on a row to a detail screen chosen by
 * the order's otId and by isOffer. Every row uses the item_myfinish layout held in a ViewHolder1.
 * onBindViewHolder copies the order's name, start and end addresses, date, type name and price
 * into it, then attaches a listener to the rl layout. That listener starts MyDJDetailActivity,
 * MyOrderActivity or FreeRideOrderStartBeginActivity with ReleaseId, ApplyId, OtId and comment
 * flags as extras. The list and the context are only read here, never changed.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderCompleted;
import com.belvabex.xindi.ui.activity.FreeRideOrderStartBeginActivity;
import com.belvabex.xindi.ui.activity.MyDJDetailActivity;
import com.belvabex.xindi.ui.activity.MyOrderActivity;

import java.util.List;

/**
 * 描述：已完成
 */

public class MyFinishAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<OrderCompleted.ResultDataBean> list;
    private Context context;
    /**
     * Fixed for the life of the adapter. When true, taps for otId 1, 2 and 4 open
     * MyDJDetailActivity and otId 3 opens MyOrderActivity. When false, otId 1, 2 and 4 open
     * MyOrderActivity and otId 3 opens FreeRideOrderStartBeginActivity.
     */
    private boolean isOffer;

    public MyFinishAdapter(boolean isOffer, List<OrderCompleted.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.isOffer = isOffer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same context also starts the activities from the row listener.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myfinish, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has type 1, so onCreateViewHolder always builds a ViewHolder1 and the
        // instanceof check in onBindViewHolder always passes.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            OrderCompleted.ResultDataBean resultDataBean = list.get(position);
            // otId and resultDataBean are captured now for the listener, so a tap acts on the
            // order shown when this row was bound. The date shows the first ten characters of
            // addtime, and a shorter string throws StringIndexOutOfBoundsException. Adding ""
            // turns the name and price into text: a price of 12.5 shows "12.5", and a null name
            // shows "null".
            int otId = resultDataBean.getOtId();
            ((ViewHolder1) holder).tvThing.setText(list.get(position).getOrderName() + "");
            ((ViewHolder1) holder).tvAddress1.setText(list.get(position).getStartAddress());
            ((ViewHolder1) holder).tvAddress3.setText(list.get(position).getEndAddress());
            ((ViewHolder1) holder).tvTime.setText(list.get(position).getAddtime().substring(0, 10));
            ((ViewHolder1) holder).tvWays.setText(list.get(position).getOtIdName());
            ((ViewHolder1) holder).tvOrderPrice.setText(list.get(position).getOrderPrice() + "");
            ((ViewHolder1) holder).rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // otId 1, 2 and 4 follow one pattern and differ only in the OtId extra; otId 3
                    // has its own targets; any other value does nothing.
                    switch (otId) {
                        case 1:
                            if (isOffer) {
                                // The detail screen gets ReleaseId and ApplyId as strings,
                                // IsFinish true, Type 2 and the driver comment flag.
                                context.startActivity(new Intent(context, MyDJDetailActivity.class).putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("ApplyId", resultDataBean.getApplyId() + "")
                                        .putExtra("OtId", 1)
                                        .putExtra("IsFinish", true)
                                        .putExtra("Type", 2)
                                        .putExtra("IsDriverComment", resultDataBean.isIsDriverComment()));
                            } else {
                                // ApplyId goes in with its getter's own type while ReleaseId is
                                // turned into a String, so MyOrderActivity must read each extra
                                // with the matching getter. IsComment carries the comment flag for
                                // the non-offer side.
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId", resultDataBean.getApplyId())
                                        .putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("OtId", 1)
                                        .putExtra("IsComment", resultDataBean.isIsComment()));
                            }
                            break;
                        case 2:
                            if (isOffer) {
                                // Same extras as in case 1, with OtId 2.
                                context.startActivity(new Intent(context, MyDJDetailActivity.class).putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("ApplyId", resultDataBean.getApplyId() + "")
                                        .putExtra("OtId", 2)
                                        .putExtra("IsFinish", true)
                                        .putExtra("Type", 2)
                                        .putExtra("IsDriverComment", resultDataBean.isIsDriverComment()));
                            } else {
                                // Same extras as in case 1, with OtId 2.
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId", resultDataBean.getApplyId())
                                        .putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("OtId", 2)
                                        .putExtra("IsComment", resultDataBean.isIsComment()));
                            }
                            break;
                        case 3:
                            if (isOffer) {
                                // For otId 3 the offer side opens MyOrderActivity and sends
                                // IsDriverComment instead of IsComment.
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId", resultDataBean.getApplyId())
                                        .putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("OtId", 3)
                                        .putExtra("IsDriverComment", resultDataBean.isIsDriverComment()));
                            } else {
                                // The non-offer side of otId 3 opens
                                // FreeRideOrderStartBeginActivity with IsFinish true. It also
                                // sends the start and end addresses under the keys start and end,
                                // with ReleaseId and ApplyId as strings.
                                context.startActivity(new Intent(context, FreeRideOrderStartBeginActivity.class)
                                        .putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("ApplyId", resultDataBean.getApplyId() + "")
                                        .putExtra("OtId", 3)
                                        .putExtra("IsFinish", true).putExtra("start", resultDataBean.getStartAddress()).putExtra("end", resultDataBean.getEndAddress()));
                            }
                            break;
                        case 4:
                            if (isOffer) {
                                // Same extras as in case 1, with OtId 4.
                                context.startActivity(new Intent(context, MyDJDetailActivity.class).putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("ApplyId", resultDataBean.getApplyId() + "")
                                        .putExtra("OtId", 4)
                                        .putExtra("IsFinish", true)
                                        .putExtra("Type", 2)
                                        .putExtra("IsDriverComment", resultDataBean.isIsDriverComment()));
                            } else {
                                // Same extras as in case 1, with OtId 4.
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId", resultDataBean.getApplyId())
                                        .putExtra("ReleaseId", resultDataBean.getReleaseId() + "")
                                        .putExtra("OtId", 4)
                                        .putExtra("IsComment", resultDataBean.isIsComment()));
                            }
                            break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one finished-order row; the fields are package-visible so the binding class can assign
     * them.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_thingT)
        TextView tvThingT;
        @BindView(R.id.tv_thing)
        TextView tvThing;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_address_1)
        TextView tvAddress1;
        @BindView(R.id.tv_address_2)
        TextView tvAddress2;
        @BindView(R.id.tv_address_3)
        TextView tvAddress3;
        @BindView(R.id.tv_address_4)
        TextView tvAddress4;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_ways)
        TextView tvWays;
        @BindView(R.id.item_myfinish_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.bt_ongoing)
        TextView btOngoing;

        ViewHolder1(View view) {
            super(view);
            // Assigns all twelve annotated fields, so each id must exist in item_myfinish.
            ButterKnife.bind(this, view);
        }

    }
}
