/*
 * Binds ride-share order items to rows showing the other party's sex, nickname, avatar, order
 * time, seat count, route and prices, with buttons to view their profile, call, chat and act on
 * the order. The two action buttons pass the clicked item to listeners the host sets with
 * setmItemOnClickListener and setgItemOnClickListener; the adapter itself does not decide what
 * they do. Which labels and buttons show depends on the order's status code.
 */
package com.belvabex.xindi.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.FreeRideOrderList;
import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.GLRecycleViewHolder;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.Collection;

/**
 * 顺风车订单列表的Adapter
 */
public class GLFreeRideOrderListAdapter extends GLBaseRecycleAdapter<FreeRideOrderList.ResultDataBean> {
    /**
     * Called when bt_choose is tapped; it must be set before any row is clicked, since the click
     * calls it without a check.
     */
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Called when bt_guide is tapped, which reads as cancel or navigate depending on status; it
     * must also be set before a click.
     */
    private GuidItemOnClickListener gItemOnclickListener;

    public GLFreeRideOrderListAdapter(RecyclerView mRecyclerView, Collection<FreeRideOrderList.ResultDataBean> datas, int itemLayoutId) {
        super(mRecyclerView, datas, itemLayoutId);
    }

    /**
     * parseBoolean gives true only for "true" in any letter case, so null or any other value picks
     * the icon_nv image.
     */
    @Override
    public void convert(GLRecycleViewHolder holder, final FreeRideOrderList.ResultDataBean item, int position, boolean isScrolling) {
        //设置性别
        if (Boolean.parseBoolean(item.getSex())) {
            //男性
            holder.setImageResource(R.id.iv_sex, R.drawable.icon_nan);
        } else {
            //女性
            holder.setImageResource(R.id.iv_sex, R.drawable.icon_nv);
        }
        //设置昵称
        holder.setText(R.id.tv_name, item.getNickName());
        //设置头像
        Glide.with(context).load("http://www.server.example/" + item.getHeadUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.icon_head_one).placeholder(R.drawable.ease_default_avatar).into((ImageView) holder.getView(R.id.iv_avatar));
        //头像点击事件
        ((ImageView) holder.getView(R.id.iv_avatar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets the other user's id as a string under "other_id".
                context.startActivity(new Intent(context, OwnerInformationActivity.class).putExtra("other_id",item.getFuid() + ""));
            }
        });
        //拨打电话
        ((android.widget.Button) holder.getView(R.id.bt_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once instead of opening the dialer, which Android allows
                // only with the CALL_PHONE permission.
                Call(item.getMobilePhone());
            }
        });
        //聊天
        ((Button) holder.getView(R.id.bt_message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen gets the same id under a different key, "userId".
                context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", item.getFuid() + ""));
            }
        });
        //下单时间
        holder.setText(R.id.tv_time, TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", item.getAddtime()));
        //拼座数量
        holder.setText(R.id.tv_people_num, item.getPeopleNum() + "人拼座");
        //起点
        holder.setText(R.id.tv_start, item.getStartAddress());
        //终点
        holder.setText(R.id.tv_end, item.getEndCartAddress());
        //拼座费
        holder.setText(R.id.tv_price, "" + item.getOfferPrice());
        //搭谢费
        holder.setText(R.id.tv_thank, item.getOtherPrice() + "元");
        //确认上车/确认送达/开始行程/马上评价点击事件
        holder.getView(R.id.bt_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //内部类接口回调
                mItemOnClickListener.itemOnClickListener(v, item);
            }
        });
        //导航/取消
        holder.getView(R.id.bt_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //内部类接口回调
                gItemOnclickListener.itemOnClickListener(v, item);
            }
        });
        //根据订单的状态改变按钮的显示
        switch (item.getStatusId()) {
            // Status codes set the button labels; codes not listed here leave bt_choose's text and
            // bt_guide's visibility as a recycled row last had them. For 25 and 2 only bt_choose
            // is shown.
            case 25:
                holder.setText(R.id.bt_choose, "开始行程");
                holder.getView(R.id.bt_guide).setVisibility(View.GONE);
                break;
            // For 18 bt_guide is shown as a cancel button, and for 24 as a navigate button.
            case 18:
                holder.setText(R.id.bt_choose, "确认上车");
                holder.setText(R.id.bt_guide, "取消");
                holder.getView(R.id.bt_guide).setVisibility(View.VISIBLE);
                break;
            case 24:
                holder.setText(R.id.bt_choose, "确认送达");
                holder.setText(R.id.bt_guide, "导航");
                holder.getView(R.id.bt_guide).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.setText(R.id.bt_choose, "马上评价");
                holder.getView(R.id.bt_guide).setVisibility(View.GONE);
                break;
            case 5:
                // The match is exact and case-sensitive, so only "False" counts as not yet rated;
                // any other value, null included, shows the finished label.
                if ("False".equals(item.getIsComment())) {//False未评价
                    holder.setText(R.id.bt_choose, "马上评价");
                } else {
                    holder.setText(R.id.bt_choose, "订单已完成");
                }
                holder.getView(R.id.bt_guide).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param mobilePhone
     */
    private void Call(String mobilePhone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobilePhone));
        context.startActivity(intent);
    }

    public void setmItemOnClickListener(ItemOnClickListener listener) {
        this.mItemOnClickListener = listener;
    }

    //确认上车/确认送达/开始行程/马上评价的点击事件内部接口
    public interface ItemOnClickListener {
        /**
         * Receives the tapped view and that row's item, so the host can tell which order was acted
         * on.
         */
        void itemOnClickListener(View v, FreeRideOrderList.ResultDataBean item);
    }

    public void setgItemOnClickListener(GuidItemOnClickListener listener) {
        this.gItemOnclickListener = listener;
    }

    //导航点击事件内部接口
    public interface GuidItemOnClickListener {
        void itemOnClickListener(View v, FreeRideOrderList.ResultDataBean item);
    }
}
