/*
 * Shows the replies to a comment as a RecyclerView list. Every row is inflated from one layout.
 * Binding writes the reply's nickname with a colon string appended, and then its reply text, into
 * the holder's TextViews.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.CommentDetailBean;

import java.util.List;

/**
 * 评论列表的适配器
 */

public class ReplyDetailAdapter extends RecyclerView.Adapter {
    private Context                                             context;
    private List<CommentDetailBean.ResultDataBean.ReplyListBean> data;

    // 自定义条目监听接口
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public ReplyDetailAdapter(Context context, List<CommentDetailBean.ResultDataBean.ReplyListBean> data) {
        this.context = context;
        // The caller's list is stored by reference; the adapter makes no copy of its own.
        this.data = data;
    }

    // 条目监听点击方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches return data.size(), so the count is just the list size; data must be
        // non-null.
        return data.size() == 0 ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_healine_reply_comment, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder as a MyViewHodler, so this check only guards
        // the casts below.
        if (holder instanceof MyViewHodler) {
            ((MyViewHodler) holder).txtItemCommentReplyName.setText(data.get(position).getNickName() + context.getResources().getString(R.string.colon_unit));
            ((MyViewHodler) holder).txtItemCommentReplyContent.setText(data.get(position).getReplyContext());
        }
    }

    // viewHodler内部类
    class MyViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_comment_reply_name)
        TextView txtItemCommentReplyName;
        @BindView(R.id.txt_item_comment_reply_content)
        TextView txtItemCommentReplyContent;
        @BindView(R.id.txt_item_comment_reply_more)
        TextView txtItemCommentReplyMore;

        MyViewHodler(View view) {
            super(view);
            // Fills the three @BindView fields from the item view; without this call they stay
            // null and binding a row would fail.
            ButterKnife.bind(this, view);
        }
    }
}
