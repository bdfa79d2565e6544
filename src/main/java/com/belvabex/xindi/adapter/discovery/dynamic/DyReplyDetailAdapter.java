/*
 * Lists the replies of a single comment. Only the first element of the given list is read: its
 * reply list supplies the row count and each row's name and text, and any later elements are
 * ignored.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.DynamicCommentDetail;

import java.util.List;

/**
 * 回复帖子的列表数据二级
 */

public class DyReplyDetailAdapter extends RecyclerView.Adapter {
    //List数据源
    private List<DynamicCommentDetail.ResultDataBean> data;
    //上下文
    private Context context;

    /**
     * 初始化
     *
     * @param data    数据源
     * @param context 当前上下文
     */
    public DyReplyDetailAdapter(Context context, List<DynamicCommentDetail.ResultDataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 定义回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows; otherwise, for example, a first element with 5 replies gives
        // 5 rows.
        return data.size() != 0 ? data.get(0).getReplyList().size() : 0;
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
        // The name is followed by the colon string resource, so a row reads as name, colon, then
        // the content in its own view.
        if (holder instanceof MyViewHodler) {
            ((MyViewHodler) holder).txtItemCommentReplyName.setText(data.get(0).getReplyList().get(position).getNickName() + context.getResources().getString(R.string.colon_unit));
            ((MyViewHodler) holder).txtItemCommentReplyContent.setText(data.get(0).getReplyList().get(position).getReplyContext());
        }
    }

    /**
     * Holds a reply row's views, bound through ButterKnife in the constructor; this adapter binds
     * the more-link view but never changes it.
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
