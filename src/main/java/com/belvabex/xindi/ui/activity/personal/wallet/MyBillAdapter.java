/*
 * Shows a list of bill entries: each row is inflated from item_personal_bill and filled from the
 * matching bean with title, time and amount, with the amount colour chosen by isIslose. The
 * adapter keeps the caller's list reference, so the caller changes that list and then notifies the
 * adapter to refresh.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.BillListBean;

import java.util.List;

/**
 * 资金明细 列表
 */
public class MyBillAdapter extends RecyclerView.Adapter<MyBillAdapter.ViewHolder> {
    private List<BillListBean.ResultDataBean> mList;
    private Context mContext;

    public MyBillAdapter(List<BillListBean.ResultDataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personal_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillListBean.ResultDataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTrantitle());
        holder.tvTime.setText(bean.getAddtime());
        // The text from getTranAmount is shown as it is; no sign or currency is added here.
        holder.tvAmount.setText(bean.getTranAmount());
        // 支出黑色，收入主题色
        holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, bean.isIslose() ? R.color.colorBlack : R.color.colorTheme));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and get is never called on it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_item_bill_title);
            tvTime = (TextView) itemView.findViewById(R.id.txt_item_bill_time);
            tvAmount = (TextView) itemView.findViewById(R.id.txt_item_bill_amount);
        }
    }
}
