/*
 * Shows a user's releases in a RecyclerView, choosing one of three row layouts per entry from its
 * OtIdName. getItemViewType picks the type code, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills the addresses, toggles the delete and rescinded buttons
 * by status, and wires the clicks. Tapping a row opens another activity with the entry's
 * ReleaseId. Tapping delete hands the view and position to the listener given to
 * setmItemOnClickListener. The adapter reads the caller's list directly, so that list must not
 * change without notifying the adapter.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderReleaseList;
import com.belvabex.xindi.ui.activity.ApplyListActivity;
import com.belvabex.xindi.ui.activity.EditConsignActivity;

import java.util.List;

public class MyReleaseAdapter extends RecyclerView.Adapter {

    /**
     * Backing data shared with the caller. Every position the RecyclerView passes in is used as an
     * index into it, so its size and order must match what the RecyclerView was last told.
     */
    private List<OrderReleaseList.ResultDataBean> list;
    private Context context;
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder. Each code maps
     * to one layout and one holder class.
     */
    public static final int DROP_BY = 1,SF_BUS = 2,RENT = 3;
    /**
     * Receives delete clicks. It stays null until setmItemOnClickListener is called, and the
     * delete handlers call it without a check, so it must be set before any delete button can be
     * tapped.
     */
    private ItemOnClickListener mItemOnClickListener;

    public MyReleaseAdapter(List<OrderReleaseList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder would stay null only for a viewType other than the three codes. getItemViewType
        // returns nothing else, so one branch always runs.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case DROP_BY:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // without adding it to the parent, which RecyclerView does itself.
                view = LayoutInflater.from(context).inflate(R.layout.item_myrelease_1, parent, false);
                holder = new ViewHolder1(view);
                break;
            case SF_BUS:
                view = LayoutInflater.from(context).inflate(R.layout.item_myrelease_2, parent, false);
                holder = new ViewHolder2(view);
                break;
            case RENT:
                view = LayoutInflater.from(context).inflate(R.layout.item_myrelease_3, parent, false);
                holder = new ViewHolder3(view);

                break;
        }

        return holder;
    }

    /**
     * Listeners are assigned anew on every bind and replace those set when the holder showed an
     * earlier position. Each one captures this call's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class identifies the row type. It matches getItemViewType for this position
        // because RecyclerView creates holders by that type.
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tvAddress1.setText(list.get(position).getStartAddress());
            ((ViewHolder1) holder).tvAddress3.setText(list.get(position).getEndAddress());
            ((ViewHolder1) holder).tvThing.setText(list.get(position).getOrderName()+"");

            // A status of "已取消" shows btRescinded and hides btDelete, and any other status does
            // the reverse. A null status shows btDelete and hides btRescinded, the same as any
            // status other than "已取消".
            if (list.get(position).getStatusName() != null) {
                if (list.get(position).getStatusName().equals("已取消")) {
                    ((ViewHolder1) holder).btDelete.setVisibility(View.GONE);
                    ((ViewHolder1) holder).btRescinded.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder1) holder).btDelete.setVisibility(View.VISIBLE);
                    ((ViewHolder1) holder).btRescinded.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder1) holder).btDelete.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).btRescinded.setVisibility(View.GONE);
            }
            ((ViewHolder1) holder).relBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is the value captured at bind time, while list is read again when
                    // the tap happens. The ReleaseId therefore comes from whatever entry sits at
                    // that index then.
                    context.startActivity(new Intent(context, ApplyListActivity.class)
                            .putExtra("ReleaseId", list.get(position).getReleaseId()));
                }
            });
            ((ViewHolder1) holder).btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped button and the bind-time position to the listener. The
                    // adapter itself removes nothing from list.
                    mItemOnClickListener.itemOnClickListener(view,position);
                }
            });


        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tvAddress1.setText(list.get(position).getStartAddress());
            ((ViewHolder2) holder).tvAddress3.setText(list.get(position).getEndAddress());
            // Same status rule as for ViewHolder1 rows.
            if (list.get(position).getStatusName() != null) {
                if (list.get(position).getStatusName().equals("已取消")) {
                    ((ViewHolder2) holder).btDelete.setVisibility(View.GONE);
                    ((ViewHolder2) holder).btRescinded.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder2) holder).btDelete.setVisibility(View.VISIBLE);
                    ((ViewHolder2) holder).btRescinded.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder2) holder).btDelete.setVisibility(View.VISIBLE);
                ((ViewHolder2) holder).btRescinded.setVisibility(View.GONE);
            }
            ((ViewHolder2) holder).relBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other two row types, this one opens EditConsignActivity and
                    // passes OtIdName along with ReleaseId.
                    context.startActivity(new Intent(context, EditConsignActivity.class)
                            .putExtra("ReleaseId", list.get(position).getReleaseId())
                            .putExtra("OtIdName", list.get(position).getOtIdName())
                    );
                }
            });
            ((ViewHolder2) holder).btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemOnClickListener.itemOnClickListener(view,position);
                }
            });

        } else if (holder instanceof ViewHolder3) {
            ((ViewHolder3) holder).tvAddress1.setText(list.get(position).getStartAddress());
            ((ViewHolder3) holder).tvAddress3.setText(list.get(position).getEndAddress());
            // Appending "" turns OtId into text whatever its type, so a null becomes "null" and
            // does not match. For any value but "4", tvWays shows the layout's own text.
            if ("4".equals(list.get(position).getOtId() + "")) {
                ((ViewHolder3) holder).tvWays.setText("租车");
            } else {
                ((ViewHolder3) holder).tvWays.setText((CharSequence) ((ViewHolder3) holder).tvWays.getTag());
            }
            // Same status rule again for RENT rows.
            if (list.get(position).getStatusName() != null) {
                if (list.get(position).getStatusName().equals("已取消")) {
                    ((ViewHolder3) holder).btDelete.setVisibility(View.GONE);
                    ((ViewHolder3) holder).btRescinded.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder3) holder).btDelete.setVisibility(View.VISIBLE);
                    ((ViewHolder3) holder).btRescinded.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder3) holder).btDelete.setVisibility(View.VISIBLE);
                ((ViewHolder3) holder).btRescinded.setVisibility(View.GONE);
            }
            ((ViewHolder3) holder).relBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the same activity as ViewHolder1 rows, but also passes OtIdName.
                    context.startActivity(new Intent(context, ApplyListActivity.class)
                            .putExtra("ReleaseId", list.get(position).getReleaseId())
                            .putExtra("OtIdName", list.get(position).getOtIdName())
                    );
                }
            });
            ((ViewHolder3) holder).btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemOnClickListener.itemOnClickListener(view,position);
                }
            });

        }
    }

    /**
     * 订单条目点击事件回调的接口
     */
    public interface ItemOnClickListener {
        /**
         * Receives the delete button view and the bind-time adapter position of its row.
         */
        public void itemOnClickListener(View v, int pos);
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: OtIdName "货物托运" gives 1, "顺风车" gives 2, and any other text gives 3, so
        // unrecognised names fall back to the RENT layout. A null OtIdName throws
        // NullPointerException because equals is called on it.
        return list.get(position).getOtIdName().equals("货物托运")? DROP_BY :
                list.get(position).getOtIdName().equals("顺风车")? SF_BUS : RENT;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read here without
        // a check.
        return list.size();
    }


    /**
     * Holder for DROP_BY rows inflated from item_myrelease_1. ButterKnife.bind in the constructor
     * fills the annotated fields through MyReleaseAdapter$ViewHolder1_ViewBinding.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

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
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.bt_rescinded)
        Button btRescinded;
        @BindView(R.id.rel_big)
        RelativeLayout relBig;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for SF_BUS rows inflated from item_myrelease_2. It has tvNumber where ViewHolder1 has
     * tvThing and tvWeight.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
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
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.bt_rescinded)
        Button btRescinded;
        @BindView(R.id.rel_big)
        RelativeLayout relBig;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for RENT rows inflated from item_myrelease_3. It has neither tvThing, tvWeight nor
     * tvNumber.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {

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
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.bt_rescinded)
        Button btRescinded;
        @BindView(R.id.rel_big)
        RelativeLayout relBig;

        ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Saves the layout's initial tvWays text in its tag before any bind changes it, and
            // onBindViewHolder restores it from there. Example: a holder that showed "租车" for an
            // OtId of 4 and is then recycled for an OtId of 3 goes back to the original text
            // instead of keeping "租车".
            tvWays.setTag(tvWays.getText());
        }
    }

}
