/*
 * Feeds a vertical list of top-level comments. Each row shows the commenter's avatar, name, time,
 * like count, reply count and text, plus a nested list of that comment's replies.
 * onCreateViewHolder inflates one row layout and binds its widgets; onBindViewHolder fills them
 * from the list given to the constructor and attaches a fresh MyClickListener. That listener
 * either opens a reply popup for the comment or sends a like/unlike request with the current
 * user's stored id. The nested AllReplyAdapter reads the same list through the row position.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.AllCommentBean;
import com.belvabex.xindi.net.CommonHttpFunc;
import com.belvabex.xindi.ui.activity.discovery.headline.CommentPopWindow;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 所有评论的适配器
 */
public class AllCommentAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional whole-row callback. It is checked on each bind, so rows bound before it is set only
     * get it once they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Kept exactly as passed in, never copied. It must be non-null, because getItemCount calls
     * size() on it without a check.
     */
    private List<AllCommentBean.ResultDataBean> data;


    /**
     * Used to inflate rows, load avatars, read stored preferences and build the reply popup and
     * the HTTP helper.
     */
    private Activity context;

    public AllCommentAdapter(Activity context, List<AllCommentBean.ResultDataBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        LogUtils.d(getClass().getName(), "所有评论.data.size()=" + data.size());
        // Returns the list size as it stands, so an empty list yields zero rows and
        // onBindViewHolder is never asked for one.
        return data.size() == 0 ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_headlines_detail_comment, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //设置监听点击事件
        if (mOnItemClickListener != null) {
            // The position is read with getLayoutPosition at click time rather than captured at
            // bind time. A row that has moved since binding therefore reports where it is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        LogUtils.d(getClass().getName(), "所有评论.position=" + position);
        // The instanceof test guards the casts below, and the size check keeps the body from
        // indexing into an empty list.
        if (holder instanceof MyViewHolder && data.size() != 0) {
            //加载评论人头像
            Glide.with(context).load("http://www.headlines.example/" + data.get(position).getHeadUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.icon_head_one).placeholder(R.drawable.icon_head_one).into(((MyViewHolder) holder).circleItemCommentHead);

            //评论人姓名
            ((MyViewHolder) holder).txtItemCommentName.setText(data.get(position).getNickName());

            //评论时间
            ((MyViewHolder) holder).txtItemCommentTime.setText(data.get(position).getAddtime());

            //评论点赞数量
            ((MyViewHolder) holder).txtItemCommentPraise.setText("" + data.get(position).getReviewNum());

            //回复数量
            ((MyViewHolder) holder).txtItemCommentMsg.setText("" + data.get(position).getReplyNum());

            //评论回复内容
            ((MyViewHolder) holder).txtItemCommentContent.setText(data.get(position).getReplyContext());

            //我是否点赞了
            if (data.get(position).isRm_IsSupport()) {
                ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }

            //根据评论id弹出评论输入框，点赞、取消点赞评论功能
            int NewId = data.get(position).getNewId();
            // The ids and name are copied into a new listener on every bind. A recycled row
            // therefore never acts on the comment it showed before.
            int ReplyId = data.get(position).getReplyId();
            String NickName = data.get(position).getNickName();

            //评论监听器
            MyClickListener myClickListener = new MyClickListener();
            // One listener object serves both the content view and the like view; onClick tells
            // them apart by view id.
            myClickListener.setNewId(NewId);
            myClickListener.setNickName(NickName);
            myClickListener.setReplyId(ReplyId);
            // The like count is taken as it was at bind time and is later passed to supportComment
            // together with the like view.
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setTextView(((MyViewHolder) holder).txtItemCommentContent);
            myClickListener.setTxtItemCommentPraise(((MyViewHolder) holder).txtItemCommentPraise);

            //点击整体评论内容回复评论
            ((MyViewHolder) holder).txtItemCommentContent.setOnClickListener(myClickListener);

            //点赞回复监听
            ((MyViewHolder) holder).txtItemCommentPraise.setOnClickListener(myClickListener);

            ((MyViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));

            ((MyViewHolder) holder).recyclerView.setVerticalScrollBarEnabled(false);//隐藏滚动条
            ((MyViewHolder) holder).recyclerView.setAdapter(new AllReplyAdapter(context, data, position));
        }
    }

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
     * 评论监听器
     */
    private class MyClickListener implements View.OnClickListener {
        /**
         * Identifiers of the bound comment. NewId and ReplyId both go to the reply popup, and
         * ReplyId alone identifies the comment in the like request.
         */
        private int NewId;
        private int ReplyId;
        private TextView textView;

        public int getReviewNum() {
            return ReviewNum;
        }

        public void setReviewNum(int reviewNum) {
            ReviewNum = reviewNum;
        }

        /**
         * Like count captured at bind time; nothing in this class changes it after a click.
         */
        private int ReviewNum;

        /**
         * The like view of the bound row, handed to supportComment so the request is tied to this
         * row's widget.
         */
        private TextView txtItemCommentPraise;

        public void setNewId(int newId) {
            NewId = newId;
        }

        public void setReplyId(int replyId) {
            ReplyId = replyId;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        private String NickName;

        public void setTxtItemCommentPraise(TextView txtItemCommentPraise) {
            this.txtItemCommentPraise = txtItemCommentPraise;
        }

        @Override
        public void onClick(View v) {
            // Only the two bound views reach this listener. A click from any other id matches no
            // case and does nothing.
            switch (v.getId()) {
                case R.id.txt_item_comment_content:

                    //回复评论
                    CommentPopWindow commentPopWindow = new CommentPopWindow(context, NewId, 1, ReplyId, NickName);
                    commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    // The later call decides the mode, adjust-resize, so the popup's window
                    // resizes when the soft keyboard opens.
                    commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // textView serves only as the anchor that identifies the window; the popup is
                    // centred in it with no offset.
                    commentPopWindow.showAtLocation(textView, Gravity.CENTER, 0, 0);
                    break;
                case R.id.txt_item_comment_praise:
                    //当前用户
                    int Fuid = Integer.parseInt(SpUtils.get(context, "Fuid", 0).toString());
                    //用户唯一标识
                    String Fsbm = SpUtils.get(context, "Fsbm", "").toString();
                    //点赞、取消点赞评论
                    CommonHttpFunc commonHttpFunc = new CommonHttpFunc(context);
                    // Fuid and Fsbm are read from stored preferences with defaults when absent.
                    // The current user, the comment's ReplyId and the bind-time count are sent
                    // together with the like view.
                    commonHttpFunc.supportComment(Fuid, ReplyId, Fsbm, txtItemCommentPraise, ReviewNum);
                    break;

            }
        }
    }

}
