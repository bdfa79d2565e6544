/*
 * Lists a brand's car series by name and forwards each tap, with the row's adapter position, to an
 * optional listener. The adapter stores no choice itself; what happens next is up to the listener.
 * The data list and context are fixed at construction.
 */
package com.belvabex.xindi.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.GetCarSeries;

import java.util.List;

/**
 * Series of the chosen car brand; a tap is reported to the listener with the row's position.
 */
public class CarSeriesAdapter extends RecyclerView.Adapter<CarSeriesAdapter.ViewHolder> {
    private final List<GetCarSeries.ResultDataBean> mDatas;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;

    public CarSeriesAdapter(List<GetCarSeries.ResultDataBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click handler is set on the text view rather than on itemView, so only taps on the
        // text count.
        holder.tvName.setText(mDatas.get(position).getSeriesname());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so it stays correct after
                    // inserts or removals. It can be -1 while a change is pending, and a listener
                    // that indexes the list needs to treat that value as no row.
                    onItemClickListener.OnItemClickListener(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The method has the same name as the interface, so implementations override
     * OnItemClickListener(View, int).
     */
    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
