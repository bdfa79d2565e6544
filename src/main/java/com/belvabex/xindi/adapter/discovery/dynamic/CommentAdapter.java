/*
 * Shows the comments on a post, each row holding the commenter's avatar, name, time, praise and
 * reply counts, text and a nested list of replies. onCreateViewHolder inflates a row and
 * MyViewHolder binds its views; onBindViewHolder fills them from the item at the same index of the
 * shared list. For each row, a MyClickListener captures the item's ids, so tapping the reply count
 * opens WriteCommentActivity and tapping the praise count sends a praise request. The nested list
 * gets a fresh ReplyAdapter over the same list plus this row's index, which it uses to pick that
 * comment's replies.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.DynamicCommentList;
import com.belvabex.xindi.net.CommonHttpFunc;
import com.belvabex.xindi.ui.activity.discovery.dynamic.WriteCommentActivity;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 帖子评论
 */

public class CommentAdapter extends RecyclerView.Adapter {
    //List数据源
    private List<DynamicCommentList.ResultDataBean> data;
    //上下文
    private Context context;

    /**
     * 初始化
     *
     * @param data    数据源
     * @param context 当前上下文
     */
    public CommentAdapter(Context context, List<DynamicCommentList.ResultDataBean> data) {
        this.data = data;
        this.context = context;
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
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the list is read directly, so it must not be null, though it may
        // be empty.
        return data.size() == 0 ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_headlines_detail_comment, parent, false);

        //实例化 ViewHolder 并传参
        final RecyclerView.ViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (mOnItemClickListener != null) {
            // The row listener is attached on every bind, but only when one has been set. At click
            // time it reads the holder's current layout position rather than the bound position,
            // which can be stale after items move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (holder instanceof MyViewHolder) {

            // Nothing is filled for an empty list.
            if (data.size() != 0) {
                // The avatar path from the item is appended to a fixed host prefix, cached on disk
                // with the ALL strategy. The same drawable serves as placeholder while loading and
                // as fallback on failure. The counts set next are prefixed with an empty string so
                // setText receives a String; passing the int itself would be read as a string
                // resource id.
                Glide.with(context)
                        .load("http://www.app-host.example/" + data.get(position).getHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_head_one)
                        .placeholder(R.drawable.icon_head_one)
                        .into(((MyViewHolder) holder).circleItemCommentHead);

                ((MyViewHolder) holder).txtItemCommentName.setText(data.get(position).getNickName());
                ((MyViewHolder) holder).txtItemCommentTime.setText(data.get(position).getAddtime());
                ((MyViewHolder) holder).txtItemCommentPraise.setText("" + data.get(position).getLaudNum());
                ((MyViewHolder) holder).txtItemCommentMsg.setText("" + data.get(position).getReplyNum());
                ((MyViewHolder) holder).txtItemCommentContent.setText(data.get(position).getReplyContext());

                // Shows the highlighted praise icon when the item's support flag is set and the
                // normal icon otherwise. Both branches set an icon because the view may be
                // recycled from another row.
                if (data.get(position).isRm_IsSupport()) {
                    ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                }else{
                    ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                }

                int ReplyId = data.get(position).getReplyId();
                String NickName = data.get(position).getNickName();
                // A new listener is created on each bind and carries this item's ids and its
                // praise view, so a recycled row never keeps the ids of the row it showed before.
                // One instance serves both the reply view and the praise view and tells them apart
                // by view id.
                MyClickListener myClickListener = new MyClickListener();
                myClickListener.setNickName(NickName);
                myClickListener.setReplyId(ReplyId);
                myClickListener.setId(data.get(position).getId());
                myClickListener.setFindId(data.get(position).getFindId());
                myClickListener.setTxtItemCommentPraise(((MyViewHolder) holder).txtItemCommentPraise);

                ((MyViewHolder) holder).txtItemCommentMsg.setOnClickListener(myClickListener);
                ((MyViewHolder) holder).txtItemCommentPraise.setOnClickListener(myClickListener);

                ((MyViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                ((MyViewHolder) holder).recyclerView.setVerticalScrollBarEnabled(false);
                // A new ReplyAdapter is created on each bind. It gets the whole list plus this
                // row's index and reads the comment's replies from that index.
                ReplyAdapter replyAdapter = new ReplyAdapter(context, data, position);
                ((MyViewHolder) holder).recyclerView.setAdapter(replyAdapter);

            }
        }
    }

    /**
     * Holds the nine views of one comment row, filled by ButterKnife.bind in the constructor
     * through the matching ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_item_comment_title)
        TextView txtItemCommentTitle;
        @BindView(R.id.circle_item_comment_head)
        CircleImageView circleItemCommentHead;
        @BindView(R.id.txt_item_comment_name)
        TextView txtItemCommentName;
        @BindView(R.id.txt_item_comment_time)
        TextView txtItemCommentTime;
        @BindView(R.id.txt_item_comment_praise)
        TextView txtItemCommentPraise;
        @BindView(R.id.txt_item_comment_msg)
        TextView txtItemCommentMsg;
        @BindView(R.id.txt_item_comment_content)
        TextView txtItemCommentContent;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.root_item_comment_more)
        LinearLayout rootItemCommentMore;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click handler for one comment's reply and praise views, filled through its setters before it
     * is attached.
     */
    private class MyClickListener implements View.OnClickListener{

        private int Id;
        private int FindId;
        private int ReplyId;
        private String NickName;
        private TextView txtItemCommentPraise;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getFindId() {
            return FindId;
        }

        public void setFindId(int findId) {
            FindId = findId;
        }

        public void setReplyId(int replyId) {
            ReplyId = replyId;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setTxtItemCommentPraise(TextView txtItemCommentPraise) {
            this.txtItemCommentPraise = txtItemCommentPraise;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.txt_item_comment_msg:
                    // Reply tap: starts WriteCommentActivity with flag 2 and the comment's
                    // NickName, Id and FindId as extras.
                    Intent intent = new Intent(context, WriteCommentActivity.class);
                    intent.putExtra("flag", 2);
                    intent.putExtra("NickName", NickName);
                    intent.putExtra("Id", Id);
                    intent.putExtra("FindId", FindId);
                    context.startActivity(intent);
                    break;
                case R.id.txt_item_comment_praise:
                    // Praise tap: the stored Fuid, defaulting to 0, comes back as an object, is
                    // turned into text and then parsed. Fsbm defaults to an empty string. A stored
                    // Fuid that is not a number makes parseInt throw.
                    int fuid = Integer.parseInt(SpUtils.get(context, "Fuid", 0).toString());
                    String fsbm = SpUtils.get(context, "Fsbm", "").toString();
                    LogUtils.d(getClass().getName(), "Id==" + Id);
                    // Sends the praise request for this comment's Id, with the stored values and
                    // the bound praise view.
                    new CommonHttpFunc(context).dynamicCommentPraise(fuid, Id, fsbm, txtItemCommentPraise);
                    break;
            }
        }
    }

}
