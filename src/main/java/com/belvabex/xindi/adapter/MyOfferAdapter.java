/*
 * Shows offer records in a RecyclerView, one item_myoffer row per record, and forwards edit and
 * delete taps to listeners that the caller supplies. onCreateViewHolder inflates a row and wraps
 * it in ViewHolder1, whose view fields ButterKnife fills. onBindViewHolder then fills that row
 * from the record at the given position and chooses which buttons to show from the record's status
 * name. Both listeners must be set before the user can tap, because the click handlers call them
 * directly.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.OrderOfferList;

import java.util.List;

@SuppressWarnings("ALL")
public class MyOfferAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * The caller's list is stored as given and is never copied. It supplies both the item count
     * and the row data, so it must not be null.
     */
    private List<OrderOfferList.ResultDataBean> list;
    /**
     * Called from a row's delete button with that row's position.
     */
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Called from a row's edit button with that row's position.
     */
    private ItemEditOnClickListener mItemEditOnClickListener;

    public MyOfferAdapter(List<OrderOfferList.ResultDataBean> list, Context context) {
        this.list = list;
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its parent's layout params without attaching
        // it. RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myoffer, parent, false);
        // viewType is ignored, because getItemViewType returns 1 for every position.
        RecyclerView.ViewHolder holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder this adapter creates is a ViewHolder1, so this check always passes. The row
        // shows the order name (a null name prints as "null"), the start and end addresses, the
        // first ten characters of addtime (a shorter string throws), otIdName, and the offer price
        // after a yen sign.
        if(holder instanceof ViewHolder1){
            ((ViewHolder1)holder).tvThing.setText(""+list.get(position).getOrderName());

            // When the status name is null, edit and delete are shown and the rescinded button is
            // hidden, the same as for any status other than the rescinded one.
            if(list.get(position).getStatusName()!=null){
                // Both branches set all three buttons because holders are recycled: a row reused
                // from a rescinded record must have edit and delete shown again. A status exactly
                // equal to this string shows only the rescinded button.
                if (list.get(position).getStatusName().equals("已撤销")){
                    ((ViewHolder1)holder).btEdit.setVisibility(View.GONE);
                    ((ViewHolder1)holder).btDel.setVisibility(View.GONE);
                    ((ViewHolder1)holder).btRescinded.setVisibility(View.VISIBLE);
                }else{
                    ((ViewHolder1)holder).btEdit.setVisibility(View.VISIBLE);
                    ((ViewHolder1)holder).btDel.setVisibility(View.VISIBLE);
                    ((ViewHolder1)holder).btRescinded.setVisibility(View.GONE);
                }
            }else{
                ((ViewHolder1)holder).btEdit.setVisibility(View.VISIBLE);
                ((ViewHolder1)holder).btDel.setVisibility(View.VISIBLE);
                ((ViewHolder1)holder).btRescinded.setVisibility(View.GONE);
            }

            ((ViewHolder1)holder).tvAddress1.setText(list.get(position).getStartAddress());
            ((ViewHolder1)holder).tvAddress3.setText(list.get(position).getEndAddress());
            ((ViewHolder1)holder).tvTime.setText(list.get(position).getAddtime().substring(0,10));
            ((ViewHolder1)holder).tvWays.setText(list.get(position).getOtIdName());
            ((ViewHolder1)holder).tvOfferprice.setText("￥"+list.get(position).getOfferPrice());

            //编辑点击跳转
            ((ViewHolder1)holder).btEdit.setOnClickListener(new View.OnClickListener() {
                // A new listener is made on every bind and captures the position as it was at bind
                // time. If items move without a rebind, the position reported can be stale.
                @Override
                public void onClick(View view) {
                    // The field is read at tap time, so a listener set after binding still takes
                    // effect. The field is not checked for null.
                    mItemEditOnClickListener.itemEditOnClickListener(view,position);

                }
            });

            //删除
            ((ViewHolder1)holder).btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete tap reports the same bind-time position through the other
                    // listener.
                    mItemOnClickListener.itemOnClickListener(view,position);
                }
            });

        }

    }

    //点击监听
    public void setmItemOnClickListener(ItemOnClickListener listener){
        // Replaces any earlier listener. Rows already bound pick up the new one on their next tap.
        this.mItemOnClickListener=listener;
    }

    //编辑点击监听
    public void setmItemEditOnClickListener(ItemEditOnClickListener listener){
        // Replaces any earlier edit listener. Like the delete setter, it affects rows already
        // bound.
        this.mItemEditOnClickListener=listener;
    }

    /**
     * Callback for delete taps, receiving the tapped button and the row position.
     */
    public interface ItemOnClickListener{
        public void itemOnClickListener(View view, int position);
    }

    /**
     * Callback for edit taps, receiving the tapped button and the row position.
     */
    public interface ItemEditOnClickListener{
        public void itemEditOnClickListener(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for every row.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the caller must notify the adapter after
        // changing the list.
        return list.size();
    }

    /**
     * The fields are package-private so that the generated ViewBinding class can assign and null
     * them.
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
        @BindView(R.id.bt_del)
        Button btDel;
        @BindView(R.id.bt_edit)
        Button btEdit;
        @BindView(R.id.tv_offerprice)
        TextView tvOfferprice;
        @BindView(R.id.bt_rescinded)
        Button btRescinded;


        /**
         * Binding happens once per holder, and the returned Unbinder is discarded, so the fields
         * stay bound for the holder's whole life.
         */
        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
