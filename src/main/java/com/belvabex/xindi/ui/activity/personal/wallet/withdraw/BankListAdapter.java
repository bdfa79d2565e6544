/*
 * Lists the user's bank cards and reports row taps by position. One adapter instance serves as the
 * click listener of every row inflated in onCreateViewHolder. onBindViewHolder writes the row's
 * position into its tag, and onClick reads that tag back to call the listener given through
 * setOnItemClickListener.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.BanklListBean;

import java.util.List;

/**
 * 我的银行卡 列表
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> implements View.OnClickListener {
    private List<BanklListBean.ResultDataBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BankListAdapter(List<BanklListBean.ResultDataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May be called at any time; until a listener is set, or after null is set, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_bank_list, parent, false);
        // Set once per new row, not on each bind, so recycled rows keep this listener and only
        // their tag changes.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BanklListBean.ResultDataBean bean = mList.get(position);
        // SwipeMenuRecyclerView swaps itemView for its menu layout, so the tag goes on the row itself
        holder.root.setTag(position);
        holder.tvName.setText(bean.getBankName());
        holder.tvNumber.setText(bean.getBankCode_Name());
        // Both branches are set because rows are reused; GONE lets non-default rows give no space
        // to the marker.
        holder.tvDefault.setVisibility(bean.isIsDefault() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from the last bind; for example, a row bound at position
            // 2 reports onItemClick(view, 2).
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView tvName;
        TextView tvNumber;
        TextView tvDefault;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.txt_item_bank_name);
            tvNumber = (TextView) itemView.findViewById(R.id.txt_item_bank_number);
            tvDefault = (TextView) itemView.findViewById(R.id.txt_item_bank_default);
        }
    }
}
