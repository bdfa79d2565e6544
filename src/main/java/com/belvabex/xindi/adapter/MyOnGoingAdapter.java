/*
 * Shows ongoing order records in a RecyclerView, one item_myongoing row per record, and opens a
 * detail screen when a row's container is tapped. onBindViewHolder fills the row and attaches a
 * click listener that captures the record and its otId. On a tap, the listener picks the activity
 * from the otId (1 to 4) and from the isOffer flag fixed at construction, and starts it with
 * ReleaseId, ApplyId and OtId extras. Any other otId makes the tap do nothing.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderOfferList;
import com.belvabex.xindi.ui.activity.FreeRideOrderStartBeginActivity;
import com.belvabex.xindi.ui.activity.MyDJDetailActivity;
import com.belvabex.xindi.ui.activity.MyOrderActivity;

import java.util.List;

@SuppressWarnings("ALL")
public class MyOnGoingAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to start the detail activities.
     */
    private Context context;
    /**
     * Chooses which activity each otId opens. It is set once in the constructor and never changed.
     */
    private boolean isOffer;
    /**
     * The caller's list, stored as given. It must not be null, because getItemCount calls size on
     * it.
     */
    private List<OrderOfferList.ResultDataBean> list;

    public MyOnGoingAdapter(boolean isOffer, List<OrderOfferList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context=context;
        this.isOffer=isOffer;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row gets its parent's layout params without being attached, and RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myongoing, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // All holders are ViewHolder1. Unlike the offer list, the price is shown without a
        // currency sign, a null order name prints as "null", and an addtime shorter than ten
        // characters throws.
        if(holder instanceof ViewHolder1){
            // The record and its otId are captured as finals so that the click listener uses the
            // values from bind time.
            final OrderOfferList.ResultDataBean resultDataBean=list.get(position);
            final int otId=resultDataBean.getOtId();

            ((ViewHolder1)holder).tvThing.setText(""+resultDataBean.getOrderName());
            ((ViewHolder1)holder).tvAddress1.setText(resultDataBean.getStartAddress());
            ((ViewHolder1)holder).tvAddress3.setText(resultDataBean.getEndAddress());
            ((ViewHolder1)holder).tvTime.setText(resultDataBean.getAddtime().substring(0,10));
            ((ViewHolder1)holder).tvWays.setText(resultDataBean.getOtIdName());
            ((ViewHolder1)holder).tvOfferprice.setText(""+resultDataBean.getOfferPrice());


            ((ViewHolder1)holder).relBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs the apply and release ids under the tag "Mark" before navigating.
                    Log.i("Mark","applyId"+resultDataBean.getApplyId());
                    Log.i("Mark","releaseId"+resultDataBean.getReleaseId());
                    // For otId 1, 2 and 4: isOffer opens MyDJDetailActivity, and otherwise
                    // MyOrderActivity. For otId 3: isOffer opens MyOrderActivity, and otherwise
                    // FreeRideOrderStartBeginActivity. For example, otId 3 with isOffer false
                    // opens the free-ride screen with both addresses. An otId of 0 or 5 matches no
                    // case, so nothing opens.
                    switch (otId){
                        case 1:
                            if (isOffer){
                                // Both ids are turned into Strings by concatenation, so a null id
                                // arrives as "null".
                                context.startActivity(new Intent(context, MyDJDetailActivity.class)
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("ApplyId",""+resultDataBean.getApplyId())
                                        .putExtra("OtId",1));
                            }else {
                                // ApplyId keeps its own type here, while ReleaseId is a String.
                                // MyOrderActivity must read ApplyId by that type, not as a String.
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId",resultDataBean.getApplyId())
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("OtId",1)
                                );
                            }

                            // Each case ends in a break. Without it, one tap would fall through
                            // and start a second activity.
                            break;
                        // Same routing as otId 1, with OtId 2 passed on.
                        case 2:
                            if (isOffer){
                                context.startActivity(new Intent(context, MyDJDetailActivity.class)
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("ApplyId",""+resultDataBean.getApplyId())
                                        .putExtra("OtId",2));
                            }else {
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId",resultDataBean.getApplyId())
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("OtId",2)
                                );
                            }

                            break;
                        // With isOffer set, otId 3 goes to MyOrderActivity, the reverse of the
                        // other cases.
                        case 3:
                            if (isOffer){
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId",resultDataBean.getApplyId())
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("OtId",3)
                                );
                            }else {
                                // Only this target also gets the start and end addresses, as the
                                // "start" and "end" extras.
                                context.startActivity(new Intent(context, FreeRideOrderStartBeginActivity.class)
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("ApplyId",""+resultDataBean.getApplyId())
                                        .putExtra("OtId",3)
                                        .putExtra("start",resultDataBean.getStartAddress())
                                        .putExtra("end",resultDataBean.getEndAddress())
                                );
                            }

                            break;
                        // Same routing as otId 1, with OtId 4 passed on.
                        case 4:
                            if (isOffer){
                                context.startActivity(new Intent(context, MyDJDetailActivity.class)
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("ApplyId",""+resultDataBean.getApplyId())
                                        .putExtra("OtId",4));
                            }else {
                                context.startActivity(new Intent(context, MyOrderActivity.class)
                                        .putExtra("ApplyId",resultDataBean.getApplyId())
                                        .putExtra("ReleaseId",""+resultDataBean.getReleaseId())
                                        .putExtra("OtId",4)
                                );
                            }

                            break;
                    }
                }
            });
        }

    }




    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so onCreateViewHolder never needs viewType.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The count tracks the list's current size, so the caller must notify the adapter after
        // changing the list.
        return list.size();
    }

    /**
     * The fields are package-private so that the generated binding class can set and clear them.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder{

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
        /**
         * Declared as a TextView so that it matches the type the binding class casts to.
         */
        @BindView(R.id.bt_ongoing)
        TextView btOngoing;
        @BindView(R.id.tv_offerprice)
        TextView tvOfferprice;
        /**
         * The whole row's container, which receives the click listener that opens the detail
         * screens.
         */
        @BindView(R.id.rel_big)
        RelativeLayout relBig;


        ViewHolder1(View view) {
            super(view);
            // Fills the fields once per holder. The Unbinder is discarded, so the fields stay
            // bound while the holder lives.
            ButterKnife.bind(this, view);
        }
    }
}
