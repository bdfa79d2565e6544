/*
 * Shows at most four replies of one comment inside that comment's row. It shares the comment list
 * with AllCommentAdapter and indexes it by parentPosition, so every count and bind reads the reply
 * list of that single comment. The fourth row also reveals a "more" link. The link opens
 * CommentDetailActivity with the parent comment's ids and like count.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.AllCommentBean;
import com.belvabex.xindi.ui.activity.discovery.headline.CommentDetailActivity;

import java.util.List;

/**
 * 所有回复
 */
public class AllReplyAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    private Context context;

    private List<AllCommentBean.ResultDataBean> allReplyData;

    /**
     * The row cap. It also decides which row index carries the "more" link: maxLength - 1, which
     * is index 3.
     */
    private int maxLength = 4;

    /**
     * 回复人所在评论的位置
     */
    private int parentPosition;

    /**
     * parentPosition must be a valid index into allReplyData, and that entry's reply list must be
     * non-null. getItemCount reads both without any check.
     */
    public AllReplyAdapter(Context context, List<AllCommentBean.ResultDataBean> allReplyData, int parentPosition) {
        this.context = context;
        this.allReplyData = allReplyData;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemCount() {

        int count = 0;
        if (allReplyData != null) {
            // The count is capped at maxLength. For example, 7 replies gives 4 rows, 2 replies
            // gives 2 rows, and an empty reply list gives 0.
            count = allReplyData.get(parentPosition).getReplyList().size();


            //设置回复数量
            if (count >= maxLength) {
                count = maxLength;
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_healine_reply_comment, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With 7 replies, rows 0 to 3 are shown and only row 3 makes the "more" link visible; with
        // exactly 4 replies it also appears on row 3; with 3 or fewer it never appears. The else
        // branch hides it again on a recycled holder that once showed it.
        if (holder instanceof MyViewHodler) {

            //更多回复
            if (position == maxLength - 1) {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.VISIBLE);
                ((MyViewHodler) holder).txtItemCommentReplyMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extras come from the parent comment, not from the tapped reply, so
                        // the detail screen opens for the whole comment. "NewId", "ReplyId" and
                        // "ReviewNum" are the keys the receiving screen must read.
                        Intent intent = new Intent(context, CommentDetailActivity.class);
                        int NewId = allReplyData.get(parentPosition).getNewId();
                        int ReplyId = allReplyData.get(parentPosition).getReplyId();
                        int ReviewNum = allReplyData.get(parentPosition).getReviewNum();
                        intent.putExtra("NewId", NewId);
                        intent.putExtra("ReplyId", ReplyId);
                        intent.putExtra("ReviewNum", ReviewNum);
                        context.startActivity(intent);
                    }
                });

            } else {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.GONE);
            }

            //回复用户名字
            ((MyViewHodler) holder).txtItemCommentReplyName.setText(allReplyData.get(parentPosition).getReplyList().get(position).getNickName() + context.getResources().getString(R.string.colon_unit));

            //回复内容
            ((MyViewHodler) holder).txtItemCommentReplyContent.setText(allReplyData.get(parentPosition).getReplyList().get(position).getReplyContext());

        }
    }

    /**
     * Holds one reply row's widgets. ButterKnife.bind fills the name, content and "more" text
     * views in the constructor.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_comment_reply_name)
        TextView txtItemCommentReplyName;
        @BindView(R.id.txt_item_comment_reply_content)
        TextView txtItemCommentReplyContent;
        @BindView(R.id.txt_item_comment_reply_more)
        TextView txtItemCommentReplyMore;

        MyViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
