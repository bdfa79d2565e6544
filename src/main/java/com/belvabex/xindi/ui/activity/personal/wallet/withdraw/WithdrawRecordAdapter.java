/*
 * Lists withdrawal records and offers two taps per row. A tap anywhere on the row goes through the
 * adapter's onClick to an optional OnItemClickListener. A tap on the detail text goes through
 * Onclick, which opens WithdrawDetailActivity for that record. Both paths read the row position
 * from view tags that onBindViewHolder resets on every bind.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.WithdrawListBean;

import java.util.List;

/**
 * 提现记录 列表
 */
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> implements View.OnClickListener {
    private List<WithdrawListBean.ResultDataBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public WithdrawRecordAdapter(List<WithdrawListBean.ResultDataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_withdraw_record, parent, false);
        view.setOnClickListener(this);
        // 详情 -> Onclick
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawListBean.ResultDataBean bean = mList.get(position);
        holder.itemView.setTag(position);
        // The detail text needs its own tag because Onclick receives that view, not the row.
        holder.tvDetail.setTag(position);
        // The amount is turned into text by string concatenation and then passed into the
        // withdraw_record_amount format string.
        holder.tvMoney.setText(mContext.getString(R.string.withdraw_record_amount, bean.getWithAmount() + ""));
        holder.tvBank.setText(bean.getBankName());
        holder.tvTime.setText(bean.getAddTime());
        // Statuses 7, 8 and 14 map to the success, failure and processing texts; statusId 14, for
        // example, shows withdraw_processing.
        switch (bean.getStatusId()) {
            case 7:
                holder.tvStatus.setText(R.string.withdraw_success);
                break;
            case 8:
                holder.tvStatus.setText(R.string.withdraw_fail);
                break;
            case 14:
                holder.tvStatus.setText(R.string.withdraw_processing);
                break;
            default:
                // Any other status clears the text, so a recycled row does not keep the status of
                // the record it showed before.
                holder.tvStatus.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @OnClick(R.id.txt_item_withdraw_record_detail)
    void Onclick(View view) {
        // The tag gives the position; a tap on the detail at position 1, for example, sends the
        // WithId of mList.get(1) as the "WithId" extra.
        int withId = mList.get((int) view.getTag()).getWithId();
        mContext.startActivity(new Intent(mContext, WithdrawDetailActivity.class).putExtra("WithId", withId));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvBank;
        TextView tvTime;
        TextView tvStatus;
        TextView tvDetail;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = (TextView) itemView.findViewById(R.id.txt_item_withdraw_record_money);
            tvBank = (TextView) itemView.findViewById(R.id.txt_item_withdraw_record_bank);
            tvTime = (TextView) itemView.findViewById(R.id.txt_item_withdraw_record_time);
            tvStatus = (TextView) itemView.findViewById(R.id.txt_item_withdraw_record_status);
            tvDetail = (TextView) itemView.findViewById(R.id.txt_item_withdraw_record_detail);
        }
    }
}
