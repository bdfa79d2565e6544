/*
 * Lists the users who produced income, showing each one's avatar, nickname and profit. Tapping a
 * row opens TMIncomeByUserActivity and passes that user's fuid and nickname as String extras. The
 * list reference given to the constructor is used by binding, counting and the click handler.
 */
package com.belvabex.xindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.TMIncomeDetailBean;
import com.belvabex.xindi.ui.activity.TMIncomeByUserActivity;
import com.belvabex.xindi.ui.activity.TMIncomeDetailActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.common.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TMIncomeDetailAdapter extends XdBaseAdapter {

    private TMIncomeDetailActivity mTMIncomeDetailActivity;
    /**
     * Only the reference is final, and the list's contents can still change.
     */
    private final ArrayList<TMIncomeDetailBean.ResultDataBean.SBean> mArrayList;

    public TMIncomeDetailAdapter(TMIncomeDetailActivity baseMVPActivity,
                                 ArrayList<TMIncomeDetailBean.ResultDataBean.SBean> arrayList) {
        this.mTMIncomeDetailActivity = baseMVPActivity;
        this.mArrayList = arrayList;
    }

    @Override
    public TMIncomeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from XML are dropped.
        View view = View.inflate(mTMIncomeDetailActivity, R.layout.item_tm_incomedetail, null);
        return new TMIncomeDetailViewHolder(mTMIncomeDetailActivity, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TMIncomeDetailViewHolder nHolder = (TMIncomeDetailViewHolder) holder;
        // The relative head path is joined to the server base URL before Glide loads it.
        GlideLoadUtils.getInstance().glideLoad(mTMIncomeDetailActivity, "http://www.appserver.example/" + mArrayList.get(position).getHeadUrl(), nHolder.avatar);
        nHolder.tvName.setText(mArrayList.get(position).getNickName());
        // Concatenating "" makes the profit a String, so setText does not treat it as a resource
        // id.
        nHolder.tvIncome.setText(mArrayList.get(position).getProfit() + "");

        // The listener goes on the root layout id, so a tap anywhere on the row counts.
        nHolder.setOnClickListener(R.id.item_tm_incomedetail_ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fuid is converted to a String, so the receiving activity reads a String extra
                // under "fuid".
                mTMIncomeDetailActivity.startActivity(new Intent(mTMIncomeDetailActivity, TMIncomeByUserActivity.class)
                        .putExtra("fuid", mArrayList.get(position).getFuid() + "")
                        .putExtra("nickName", mArrayList.get(position).getNickName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList == null ? 0 : mArrayList.size();
    }

    class TMIncomeDetailViewHolder extends ViewHolder {
        TextView tvName;
        TextView tvIncome;
        CircleImageView avatar;

        public TMIncomeDetailViewHolder(Context context, View itemView) {
            super(context, itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.item_tm_incomedetail_civ_avatar);
            tvName = (TextView) itemView.findViewById(R.id.item_tm_incomedetail_tv_name);
            tvIncome = (TextView) itemView.findViewById(R.id.item_tm_incomedetail_tv_income);
        }
    }
}
