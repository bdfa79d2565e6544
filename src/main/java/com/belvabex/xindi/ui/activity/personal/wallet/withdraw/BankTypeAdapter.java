/*
 * Shows the banks to choose from, one name per row, and passes taps to an optional
 * OnItemClickListener along with the row's position. The adapter itself is the click listener of
 * each inflated row, and the position travels in the row's tag, which is set at bind time.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.BankTypeBean;

import java.util.List;

/**
 * 选择银行 列表
 */
public class BankTypeAdapter extends RecyclerView.Adapter<BankTypeAdapter.ViewHolder> implements View.OnClickListener {
    private List<BankTypeBean.ResultDataBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BankTypeAdapter(List<BankTypeBean.ResultDataBean> list, Context context) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_bank_type, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind, since a recycled row arrives carrying the tag of the position it last
        // showed.
        holder.itemView.setTag(position);
        holder.tvName.setText(mList.get(position).getBankName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // With no listener set the tap is dropped; otherwise tapping the fourth row, for
            // example, delivers position 3.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.txt_item_bank_type_name);
        }
    }
}
