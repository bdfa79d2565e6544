/*
 * Lists report reasons and keeps a single-choice selection in the beans themselves. Each row's
 * background follows its bean's selected flag, and a tap rewrites every flag and then redraws the
 * whole list. The adapter keeps the very list it was given, so the caller reads the chosen reason
 * back from that same list.
 */
package com.belvabex.xindi.adapter.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.ReportList;

import java.util.List;

/**
 * Report reasons; a tap marks that reason as the only selected one.
 */
public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {
    private final List<ReportList.ResultDataBean> mDatas;
    private final Activity mActivity;

    public InformAdapter(List<ReportList.ResultDataBean> datas, Activity activity) {
        mDatas = datas;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_inform_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportList.ResultDataBean item = mDatas.get(position);
        holder.tvInform.setText(item.getReportTitle());
        // Selected reasons get the gray background and the rest get white. Both cases must be set
        // because recycled holders would otherwise keep an old colour.
        holder.tvInform.setBackgroundResource(item.isSelected() ? R.color.gray_normal : R.color.colorWhite);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is by identity, so when two beans are equal only the tapped one
                // is selected. With three reasons and a tap on the second, the flags become false,
                // true, false.
                for (ReportList.ResultDataBean bean : mDatas) {
                    bean.setSelected(bean == item);
                }
                // The whole list is refreshed because the previously selected row, wherever it is,
                // has to lose its gray background.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInform;

        ViewHolder(View itemView) {
            super(itemView);
            tvInform = (TextView) itemView.findViewById(R.id.tv_inform);
        }
    }
}
