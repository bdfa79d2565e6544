/*
 * Renders report reasons as rows, showing each title in tv_inform. Rows whose item reports
 * isSelected get a gray background, and all others get white.
 */
package com.belvabex.xindi.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.ReportList;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.util.Collection;

/**
 * description：举报
 */

public class ReportAdapter extends GLBaseRecycleAdapter<ReportList.ResultDataBean> {

    private int postion;
    private OnItemClickListener mOnItemClickListener;

    public ReportAdapter(RecyclerView mRecyclerView, Collection<ReportList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }


    @Override
    public void convert(GLRecycleViewHolder holder, ReportList.ResultDataBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.tv_inform, item.getReportTitle());

        // Holds the position of the row bound most recently, not of any selected row.
        this.postion = position;
        TextView tv = holder.getView(R.id.tv_inform);
        // Both branches set a background, so a recycled view never keeps the gray of an item that
        // was selected earlier.
        if (item.isSelected()) {
            tv.setBackgroundResource(R.color.gray_normal);
        } else {
            tv.setBackgroundResource(R.color.colorWhite);
        }
    }

}
