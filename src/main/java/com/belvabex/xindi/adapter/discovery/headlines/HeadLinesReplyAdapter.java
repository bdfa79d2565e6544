/*
 * Shows up to four replies under one comment, reading them from the first element of a
 * comment-list result. adapterType picks either getRec_List or getNewsList inside that element,
 * and parentPosition picks the comment whose reply list is shown. getItemCount and
 * onBindViewHolder both follow this same path. The last visible row carries a more link that opens
 * CommentDetailActivity with the comment's news id, reply id and review count.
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
import com.belvabex.xindi.model.bean.HotLatestCommentListBean;
import com.belvabex.xindi.ui.activity.discovery.headline.CommentDetailActivity;

import java.util.List;

/**
 * One instance serves one comment, because adapterType and parentPosition are assigned only in the
 * constructor.
 */
public class HeadLinesReplyAdapter extends RecyclerView.Adapter {

    /**
     * 条目点击回调接口
     */
    public interface OnItemClickListener {
        // 当recyclerView的item被点击的时候的回调
        void onItemClick(View view, int tag);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private Context context;
    private List<HotLatestCommentListBean.ResultDataBean> data;
    private List<AllCommentBean.ResultDataBean> allReplyData;
    /**
     * RECREPLY reads from getRec_List and NEWSREPLY from getNewsList. Any other value yields no
     * rows.
     */
    private int adapterType;
    /**
     * The index of the comment within the chosen list. It must be in range whenever data is
     * non-null.
     */
    private int parentPosition;
    private static final int RECREPLY = 0;
    private static final int NEWSREPLY = 1;
    /**
     * The cap on rows shown. The row at index maxLength - 1 also shows the more link.
     */
    private int maxLength = 4;

    public HeadLinesReplyAdapter(Context context, List<HotLatestCommentListBean.ResultDataBean> data, int adapterType, int parentPosition) {
        this.context = context;
        this.data = data;
        this.adapterType = adapterType;
        this.parentPosition = parentPosition;
    }

    /**
     * With data null the count is 0. Otherwise the reply list size is capped: 7 replies give 4
     * rows and 2 replies give 2. data must hold at least one element.
     */
    @Override
    public int getItemCount() {
        int itemtCount = 0;
        if (data != null) {
            if (adapterType == RECREPLY) {
                itemtCount = data.get(0).getRec_List().get(parentPosition).getReplyList().size();
                if (itemtCount >= maxLength) {
                    itemtCount = maxLength;
                }
            } else if (adapterType == NEWSREPLY) {
                itemtCount = data.get(0).getNewsList().get(parentPosition).getReplyList().size();
                if (itemtCount >= maxLength) {
                    itemtCount = maxLength;
                }
            }
        }
        return itemtCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_healine_reply_comment, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHodler) {
            // The link appears only when a fourth row exists, that is with four or more replies,
            // so exactly four replies still show it.
            if (position == maxLength - 1) {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.VISIBLE);
                ((MyViewHodler) holder).txtItemCommentReplyMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extras stay 0 if adapterType matches neither constant.
                        int NewId = 0, ReplyId = 0, ReviewNum = 0;
                        Intent intent = new Intent(context, CommentDetailActivity.class);
                        if (adapterType == RECREPLY) {
                            NewId = data.get(0).getRec_List().get(parentPosition).getNewId();
                            ReplyId = data.get(0).getRec_List().get(parentPosition).getReplyId();
                            ReviewNum = data.get(0).getRec_List().get(parentPosition).getReviewNum();
                        } else if (adapterType == NEWSREPLY) {
                            NewId = data.get(0).getNewsList().get(parentPosition).getNewId();
                            ReplyId = data.get(0).getNewsList().get(parentPosition).getReplyId();
                            ReviewNum = data.get(0).getNewsList().get(parentPosition).getReviewNum();
                        }
                        intent.putExtra("NewId", NewId);
                        intent.putExtra("ReplyId", ReplyId);
                        intent.putExtra("ReviewNum", ReviewNum);
                        context.startActivity(intent);
                    }
                });
            } else {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.GONE);
            }

            // The nickname is followed by the colon_unit string, and the content view gets the
            // reply text alone.
            if (adapterType == RECREPLY) {
                ((MyViewHodler) holder).txtItemCommentReplyName.setText(data.get(0).getRec_List().get(parentPosition).getReplyList().get(position).getNickName() + context.getResources().getString(R.string.colon_unit));
                ((MyViewHodler) holder).txtItemCommentReplyContent.setText(data.get(0).getRec_List().get(parentPosition).getReplyList().get(position).getReplyContext());
            } else if (adapterType == NEWSREPLY) {
                ((MyViewHodler) holder).txtItemCommentReplyName.setText(data.get(0).getNewsList().get(parentPosition).getReplyList().get(position).getNickName() + context.getResources().getString(R.string.colon_unit));
                ((MyViewHodler) holder).txtItemCommentReplyContent.setText(data.get(0).getNewsList().get(parentPosition).getReplyList().get(position).getReplyContext());
            }
        }
    }

    /**
     * ButterKnife binds its three views when the holder is constructed.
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
