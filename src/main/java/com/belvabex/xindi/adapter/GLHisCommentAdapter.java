/*
 * Binds another user's received reviews to rows with the reviewer's nickname, time, text, avatar
 * and a five-star rating. Tapping the avatar opens that reviewer's profile by id. For each rating
 * from 0 to 5 all five star images are set, so a recycled row does not keep stars from a previous
 * item.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.HisCommentBean;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;

import java.util.Collection;

/**
 * 评价列表的Adapter
 */
public class GLHisCommentAdapter extends GLBaseRecycleAdapter<HisCommentBean.ResultDataBean.EvaluateListBean> {
    public GLHisCommentAdapter(RecyclerView mRecyclerView, Collection<HisCommentBean.ResultDataBean.EvaluateListBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    /**
     * The item is final so the avatar listener refers to this row's reviewer.
     */
    @Override
    public void convert(GLRecycleViewHolder holder,final HisCommentBean.ResultDataBean.EvaluateListBean item, int position, boolean isScrolling) {
        //设置昵称
        holder.setText(R.id.tv_name, item.getNickName());
        //设置评论时间
        String tempDate = item.getAddTime();
        // For a string in the "yyyy-MM-dd HH:mm:ss" layout, indexes 11 to 15 hold the "HH:mm"
        // part; strings of 17 characters or fewer are skipped, and tv_date then keeps whatever
        // text it had.
        if (tempDate != null && tempDate.length() > 17){
            holder.setText(R.id.tv_date,tempDate.substring(11, 16));
        }
        //设置评价内容
        holder.setText(R.id.tv_comment, item.getContext());
        //设置头像
        Glide.with(context).load("http://www.server.example/" + item.getHeadUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_head_one).placeholder(R.drawable.icon_head_one).into((ImageView) holder.getView(R.id.iv_avatar));

        (( ImageView ) holder.getView(R.id.iv_avatar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OwnerInformationActivity.class);
                // The id is passed as a string under "other_id", the same key the ride order list
                // uses for the profile screen.
                intent.putExtra("other_id",""+item.getFuid());
                context.startActivity(intent);
            }
        });
        //设置选择星级
        int star = item.getStar();
        // Filled images are icon_star_orange_h and empty ones icon_star_orange_n, filled first;
        // for example 3 gives three filled then two empty. Ratings below 0 or above 5 match no
        // case and leave all five images as they were.
        switch (star) {
            case 5://设置星级5星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_h);
                break;
            case 4://设置星级4星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_n);
                break;
            case 3://设置星级3星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_n);
                break;
            case 2://设置星级2星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_n);
                break;
            case 1://设置星级1星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_h);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_n);
                break;
            // Zero sets all five empty, which also clears stars left from a recycled row.
            case 0://设置星级零星
                holder.setImageResource(R.id.iv_yellow_star_1, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_2, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_3, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_4, R.drawable.icon_star_orange_n);
                holder.setImageResource(R.id.iv_yellow_star_5, R.drawable.icon_star_orange_n);
                break;
        }
    }
}
