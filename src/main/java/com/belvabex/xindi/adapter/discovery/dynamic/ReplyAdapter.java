/*
 * Shows up to four replies of one comment inside a row of CommentAdapter. It is given the full
 * comment list and the parent row's index, and reads that comment's reply list for both the row
 * count and each row's name and text. The fourth row also shows a more link that opens
 * CommentDetailActivity for the parent comment.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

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
import com.belvabex.xindi.model.bean.DynamicCommentList;
import com.belvabex.xindi.ui.activity.discovery.dynamic.CommentDetailActivity;

import java.util.List;

/**
 * 回复帖子的列表数据
 */

public class ReplyAdapter extends RecyclerView.Adapter {
    //List数据源
    private List<DynamicCommentList.ResultDataBean> data;
    //上下文
    private Context context;
    //从父列表中传过来的父position
    private int parentPosition;

    //最大显示条数
    private int maxLength = 4;

    /**
     * 初始化
     *
     * @param data           数据源
     * @param context        当前上下文
     * @param parentPosition 从父列表中传过来的父position
     */
    public ReplyAdapter(Context context, List<DynamicCommentList.ResultDataBean> data, int parentPosition) {
        this.context = context;
        this.data = data;
        this.parentPosition = parentPosition;
    }

    /**
     * 定义回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 声明接口变量
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int size;
        // A null list gives 0 rows. Otherwise the parent's reply count is capped at maxLength: for
        // example, 7 replies give 4 rows and 2 replies give 2. The parent index must lie within
        // the list.
        if (data != null) {
            size = data.get(parentPosition).getReplyList().size();
            if (size >= maxLength) {
                size = maxLength;
            }
        } else {
            size = 0;
        }
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_healine_reply_comment, parent, false);

        //实例化 ViewHolder 并传参
        final RecyclerView.ViewHolder holder = new MyViewHodler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each bind first sets the more link's state, then the reply name with the colon string
        // resource appended, then the content.
        if (holder instanceof MyViewHodler) {
            // Only the row at index maxLength - 1, the fourth, shows the more link, so the link
            // appears only when the comment has at least four replies. Other rows hide it because
            // a recycled holder may still show it.
            if (position == maxLength - 1) {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.VISIBLE);
                ((MyViewHodler) holder).txtItemCommentReplyMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CommentDetailActivity.class);
                        // These values are read from the list at tap time, not at bind time. The
                        // parent's laud count is sent under the ReviewNum key.
                        int Id = data.get(parentPosition).getId();
                        int FindId = data.get(parentPosition).getFindId();
                        intent.putExtra("Id", Id);
                        intent.putExtra("FindId", FindId);
                        intent.putExtra("ReviewNum", data.get(parentPosition).getLaudNum());
                        context.startActivity(intent);
                    }
                });
            } else {
                ((MyViewHodler) holder).txtItemCommentReplyMore.setVisibility(View.GONE);
            }
            ((MyViewHodler) holder).txtItemCommentReplyName.setText(data.get(parentPosition).getReplyList().get(position).getNickName() + context.getResources().getString(R.string.colon_unit));
            ((MyViewHodler) holder).txtItemCommentReplyContent.setText(data.get(parentPosition).getReplyList().get(position).getReplyContext());
        }
    }

    /**
     * Holds a reply row's three views, bound through ButterKnife in the constructor.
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
