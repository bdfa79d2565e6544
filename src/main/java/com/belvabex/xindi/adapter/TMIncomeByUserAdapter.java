/*
 * Shows a list of income records where each row displays an amount, a time and a title taken from
 * one SBean. The list is held by the reference given to the constructor and is read on every bind
 * and count.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.TMIncomeByUserBean;
import com.belvabex.xindi.ui.activity.TMIncomeByUserActivity;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;

public class TMIncomeByUserAdapter extends XdBaseAdapter {

    private TMIncomeByUserActivity mTMIncomeByUserActivity;
    private ArrayList<TMIncomeByUserBean.ResultDataBean.SBean> mArrayList;

    public TMIncomeByUserAdapter(TMIncomeByUserActivity baseMVPActivity,
                                 ArrayList<TMIncomeByUserBean.ResultDataBean.SBean> arrayList) {
        this.mTMIncomeByUserActivity = baseMVPActivity;
        this.mArrayList = arrayList;
    }

    @Override
    public TMIncomeByUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_width and layout_height from XML are not
        // applied to the row.
        View view = View.inflate(mTMIncomeByUserActivity, R.layout.item_tmincome_byuser, null);
        return new TMIncomeByUserViewHolder(mTMIncomeByUserActivity, view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TMIncomeByUserViewHolder mHolder = (TMIncomeByUserViewHolder) holder;
        // Appending "" turns each value into a String, so setText never reads a number as a
        // resource id, and a null value shows as "null".
        mHolder.tvPrice.setText(mArrayList.get(position).getTotalAmount()+"");
        mHolder.tvTime.setText(mArrayList.get(position).getAddtime()+"");
        mHolder.tvType.setText(mArrayList.get(position).getTrantitle()+"");
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mArrayList == null ? 0 : mArrayList.size();
    }

    class TMIncomeByUserViewHolder extends ViewHolder {
        TextView tvPrice;
        TextView tvTime;
        TextView tvType;

        public TMIncomeByUserViewHolder(Context context, View itemView) {
            super(context, itemView);
            tvTime = (TextView) itemView.findViewById(R.id.item_tmincome_byuser_tv_time);
            tvPrice = (TextView) itemView.findViewById(R.id.item_tmincome_byuser_tv_price);
            tvType = (TextView) itemView.findViewById(R.id.item_tmincome_byuser_tv_type);
        }
    }
}
