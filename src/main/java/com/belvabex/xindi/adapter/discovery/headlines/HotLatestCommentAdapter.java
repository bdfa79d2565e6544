/*
 * Shows the comments of one news item in a RecyclerView as two stacked sections, hot comments
 * first and latest comments after, both read from the first element of the data list.
 * onBindViewHolder maps each adapter position to a section and an index, shows a header on each
 * section's first row and a more row on each section's last row, and fills a nested reply list
 * through HeadLinesReplyAdapter. Each bind creates a MyClickListener that carries that comment's
 * ids, nickname and views. On click it sends a like request, opens the reply popup, or starts the
 * more-comments or profile screen.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.belvabex.xindi.model.bean.HotLatestCommentListBean;
import com.belvabex.xindi.net.CommonHttpFunc;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.discovery.headline.CommentPopWindow;
import com.belvabex.xindi.ui.activity.discovery.headline.MoreCommentActivity;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotLatestCommentAdapter extends RecyclerView.Adapter {
    /**
     * Section codes handed to HeadLinesReplyAdapter so it knows which list of data.get(0) the row
     * index refers to.
     */
    private static final int RECREPLY = 0;//热门评论
    private static final int NEWSREPLY = 1;//最新评论
    /**
     * Only element 0 is read; its hot list and latest list together define every row. The caller's
     * list is stored as given, so a caller that changes it must notify this adapter.
     */
    private List<HotLatestCommentListBean.ResultDataBean> data;
    private Context context;
    /**
     * These two fields hold only the reply adapter and layout manager of the most recently bound
     * row, because each bind builds new ones.
     */
    private HeadLinesReplyAdapter replyAdapter;
    private LinearLayoutManager linearLayoutManager;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Takes an Activity, so the startActivity calls in MyClickListener run from an activity
     * context.
     */
    public HotLatestCommentAdapter(Activity context, List<HotLatestCommentListBean.ResultDataBean> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Set this before rows are bound, because onBindViewHolder attaches the row click handler only
     * when a listener is present at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The row count is the number of hot plus latest comments in data.get(0), and an empty outer
     * list gives 0. Example: 3 hot and 4 latest give 7 rows.
     */
    @Override
    public int getItemCount() {
        return data.size() == 0 ? 0 : data.get(0).getNewsList().size() + data.get(0).getRec_List().size();//都要显示
    }

    /**
     * Every row uses the same layout whatever the viewType, since the adapter does not override
     * getItemViewType; the section is chosen in onBindViewHolder instead.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //viewType是getItemViewType(int position)方法的返回值
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_headlines_detail_comment, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The handler reads the holder's layout position when the click happens, so it stays
        // correct after rows move, where the bind-time position would be stale.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这种方法得到的position是最精确的
                    //注意，这里不能使用position，因为position是原始的值，当删除第0个item，然后再点击这个item，得到的position一直都是原始的值，所以会出现数组越界的异常
                    final int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        if (holder instanceof MyViewHolder) {
            // With no data there is nothing to read from element 0, so the row is left as it is.
            if (data.size() == 0) {
                return;
            }
            ////热门评论的个数
            int RecListSize = data.get(0).getRec_List().size();
            ////最新评论的个数
            int NewsListSize = data.get(0).getNewsList().size();
            // Positions 0 to RecListSize-1 are hot comments, indexed directly by position. With 3
            // hot comments, positions 0, 1 and 2 land here.
            if (RecListSize > 0) {
                //热门评论
                if (position <= RecListSize - 1) {//显示热门评论的条目
                    // Only the first hot row shows the section header. The other rows hide it
                    // explicitly because a reused holder may still show a header from an earlier
                    // bind.
                    if (position == 0) {
                        ((MyViewHolder) holder).txtItemCommentTitle.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).txtItemCommentTitle.setBackgroundResource(R.drawable.d_juxing_two);
                        ((MyViewHolder) holder).txtItemCommentTitle.setText(context.getResources().getString(R.string.hot_comment));
                    } else {
                        ((MyViewHolder) holder).txtItemCommentTitle.setVisibility(View.GONE);
                    }
                    //获取头像
                    Glide.with(context)
                            .load("http://www.app-host.example/" + data.get(0).getRec_List().get(position).getHeadUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.icon_head_one)
                            .placeholder(R.drawable.icon_head_one)
                            .into(((MyViewHolder) holder).circleItemCommentHead);
                    //姓名
                    ((MyViewHolder) holder).txtItemCommentName.setText(data.get(0).getRec_List().get(position).getNickName());
                    //时间
                    ((MyViewHolder) holder).txtItemCommentTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(0).getRec_List().get(position).getAddtime()));//设置时间
                    //点赞量
                    ((MyViewHolder) holder).txtItemCommentPraise.setText("" + data.get(0).getRec_List().get(position).getReviewNum());
                    //评论量
                    ((MyViewHolder) holder).txtItemCommentMsg.setText("" + data.get(0).getRec_List().get(position).getReplyNum());
                    //内容
                    ((MyViewHolder) holder).txtItemCommentContent.setText(data.get(0).getRec_List().get(position).getReplyContext());
                    // The like icon is set in both branches so a recycled holder does not keep the
                    // previous comment's liked state.
                    if (data.get(0).getRec_List().get(position).isRm_IsSupport()) {//是否点赞
                        ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                    } else {
                        ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                    }
                    int NewId = data.get(0).getRec_List().get(position).getNewId();//资讯
                    int ReplyId = data.get(0).getRec_List().get(position).getReplyId();
                    String NickName = data.get(0).getRec_List().get(position).getNickName();
                    // A new listener per bind captures this comment's ids, nickname, like count
                    // and views. One instance serves the head, content, like, reply and more
                    // views, and onClick tells them apart by view id.
                    MyClickListener myClickListener = new MyClickListener();
                    myClickListener.setNewId(NewId);
                    myClickListener.setNickName(NickName);
                    myClickListener.setReplyId(ReplyId);
                    myClickListener.setTxt_item_comment_msg(((MyViewHolder) holder).txtItemCommentMsg);
                    myClickListener.setReviewNum(data.get(0).getRec_List().get(position).getReviewNum());
                    myClickListener.setTxtItemCommentPraise(((MyViewHolder) holder).txtItemCommentPraise);
                    myClickListener.setTextView(((MyViewHolder) holder).txtItemCommentContent);
                    myClickListener.setCircleItemCommentHead(((MyViewHolder) holder).circleItemCommentHead);
                    myClickListener.setFuid(data.get(0).getRec_List().get(position).getFuid());
                    ((MyViewHolder) holder).circleItemCommentHead.setOnClickListener(myClickListener);
                    ((MyViewHolder) holder).txtItemCommentContent.setOnClickListener(myClickListener);
                    ((MyViewHolder) holder).txtItemCommentPraise.setOnClickListener(myClickListener);//点赞
                    ((MyViewHolder) holder).txtItemCommentMsg.setOnClickListener(myClickListener);//回复

                    // Each row gets its own layout manager and a HeadLinesReplyAdapter that
                    // receives the whole data list, the section code and the index within that
                    // section, so it can find this comment's replies.
                    linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    ((MyViewHolder) holder).replyRecyclerView.setLayoutManager(linearLayoutManager);
                    replyAdapter = new HeadLinesReplyAdapter(context, data, RECREPLY, position);//0 为热门评论 1 最新评论
                    ((MyViewHolder) holder).replyRecyclerView.setVerticalScrollBarEnabled(false);//隐藏滚动条
                    ((MyViewHolder) holder).replyRecyclerView.setAdapter(replyAdapter);
                    //查看更多的条件 热门评论 + 最新评论
                    if ((RecListSize - 1) == position) {
                        ((MyViewHolder) holder).rootItemCommentMore.setVisibility(View.VISIBLE);
                    } else {
                        ((MyViewHolder) holder).rootItemCommentMore.setVisibility(View.GONE);
                    }
                    ((MyViewHolder) holder).rootItemCommentMore.setOnClickListener(myClickListener);
                }
            }
            // Positions from RecListSize on are latest comments, and i is the index into NewsList.
            // With 3 hot and 4 latest, position 5 gives i = 2. With no hot comments the first
            // block is skipped and i equals position.
            if (NewsListSize > 0 && (position >= RecListSize)) {
                int i = position - RecListSize;
                // The header shows on the first latest row, which is the row at position
                // RecListSize.
                if (position == RecListSize) {//显示最新评论的条目
                    ((MyViewHolder) holder).txtItemCommentTitle.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).txtItemCommentTitle.setBackgroundResource(R.drawable.d_juxing_three);
                    ((MyViewHolder) holder).txtItemCommentTitle.setText(context.getResources().getString(R.string.latest_comment));
                } else {
                    ((MyViewHolder) holder).txtItemCommentTitle.setVisibility(View.GONE);
                }
                //获取头像
                Glide.with(context)
                        .load("http://www.app-host.example/" + data.get(0).getNewsList().get(i).getHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_head_one)
                        .placeholder(R.drawable.icon_head_one)
                        .into(((MyViewHolder) holder).circleItemCommentHead);
                //姓名
                ((MyViewHolder) holder).txtItemCommentName.setText(data.get(0).getNewsList().get(i).getNickNcme());
                //时间
                ((MyViewHolder) holder).txtItemCommentTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(0).getNewsList().get(i).getAddtime()));//设置时间
                //点赞量
                ((MyViewHolder) holder).txtItemCommentPraise.setText("" + data.get(0).getNewsList().get(i).getReviewNum());
                //评论量
                ((MyViewHolder) holder).txtItemCommentMsg.setText("" + data.get(0).getNewsList().get(i).getReplyNum());
                //内容
                ((MyViewHolder) holder).txtItemCommentContent.setText(data.get(0).getNewsList().get(i).getReplyContext());
                // As in the hot branch, both icon states are set so a reused holder shows the
                // right one.
                if (data.get(0).getNewsList().get(i).isZx_IsSupport()) {
                    ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                } else {
                    ((MyViewHolder) holder).txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                }
                int NewId = data.get(0).getNewsList().get(i).getNewId();//资讯
                int ReplyId = data.get(0).getNewsList().get(i).getReplyId();
                String NickName = data.get(0).getNewsList().get(i).getNickNcme();
                MyClickListener myClickListener = new MyClickListener();
                myClickListener.setNewId(NewId);
                myClickListener.setNickName(NickName);
                myClickListener.setReplyId(ReplyId);
                myClickListener.setTxt_item_comment_msg(((MyViewHolder) holder).txtItemCommentMsg);
                myClickListener.setReviewNum(data.get(0).getNewsList().get(i).getReviewNum());
                myClickListener.setTextView(((MyViewHolder) holder).txtItemCommentContent);
                myClickListener.setTxtItemCommentPraise(((MyViewHolder) holder).txtItemCommentPraise);
                myClickListener.setCircleItemCommentHead(((MyViewHolder) holder).circleItemCommentHead);
                myClickListener.setFuid(data.get(0).getNewsList().get(i).getFuid());
                ((MyViewHolder) holder).circleItemCommentHead.setOnClickListener(myClickListener);
                ((MyViewHolder) holder).txtItemCommentContent.setOnClickListener(myClickListener);
                ((MyViewHolder) holder).txtItemCommentPraise.setOnClickListener(myClickListener);//点赞
                ((MyViewHolder) holder).txtItemCommentMsg.setOnClickListener(myClickListener);//回复
                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                ((MyViewHolder) holder).replyRecyclerView.setLayoutManager(linearLayoutManager);
                // Passes i rather than position, so the reply adapter indexes NewsList directly.
                replyAdapter = new HeadLinesReplyAdapter(context, data, NEWSREPLY, i);//0 为热门评论 1 最新评论
                ((MyViewHolder) holder).replyRecyclerView.setVerticalScrollBarEnabled(false);//隐藏滚动条
                ((MyViewHolder) holder).replyRecyclerView.setAdapter(replyAdapter);
                //查看更多的条件
                if ((NewsListSize + RecListSize - 1) == position) {
                    ((MyViewHolder) holder).rootItemCommentMore.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).rootItemCommentMore.setVisibility(View.GONE);
                }
                ((MyViewHolder) holder).rootItemCommentMore.setOnClickListener(myClickListener);
            }
        }
    }

    /**
     * Holder for one comment row. Its annotated fields are assigned by the generated binding
     * class, using the same view ids.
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
        @BindView(R.id.root_item_comment_more)
        LinearLayout rootItemCommentMore;
        @BindView(R.id.recyclerView)
        RecyclerView replyRecyclerView;

        MyViewHolder(View view) {
            super(view);
            // Runs the generated binding, which fills the annotated fields from this row's view.
            // The returned Unbinder is not kept, so the views stay assigned for the holder's
            // lifetime.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click handler for one row. The setters load one comment's data before the listener is
     * attached, and onClick reads those fields rather than the adapter's list, so it acts on the
     * comment the row showed when it was bound.
     */
    private class MyClickListener implements View.OnClickListener {//内部类实现点击事情

        private int NewId;// 资讯id
        private int ReplyId;//评论id（回复id）
        private String NickName;//被回复人的昵称
        /**
         * Anchor view for the reply popup. The adapter sets it to the row's content TextView.
         */
        private TextView textView;
        private TextView txtItemCommentPraise;//点赞量
        /**
         * The like count captured at bind time, passed to supportComment together with the like
         * TextView.
         */
        private int ReviewNum;//点赞数
        private TextView txt_item_comment_msg;//评论量
        private TextView txtItemCommentContent;//评论内容
        private CircleImageView circleItemCommentHead;//头像
        /**
         * The author's Fuid, sent to the profile screen when the avatar is clicked.
         */
        private int fuids;//发布人的Fuid

        public int getFuid() {
            return fuids;
        }

        public void setFuid(int fuid) {
            this.fuids = fuid;
        }

        public CircleImageView getCircleItemCommentHead() {
            return circleItemCommentHead;
        }

        public void setCircleItemCommentHead(CircleImageView circleItemCommentHead) {
            this.circleItemCommentHead = circleItemCommentHead;
        }

        public TextView getTxt_item_comment_msg() {
            return txt_item_comment_msg;
        }

        public void setTxt_item_comment_msg(TextView txt_item_comment_msg) {
            this.txt_item_comment_msg = txt_item_comment_msg;
        }

        public int getReviewNum() {
            return ReviewNum;
        }

        public void setReviewNum(int reviewNum) {
            ReviewNum = reviewNum;
        }

        public TextView getTxtItemCommentContent() {
            return txtItemCommentContent;
        }

        public void setTxtItemCommentContent(TextView txtItemCommentContent) {
            this.txtItemCommentContent = txtItemCommentContent;
        }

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
            this.NickName = nickName;
        }

        public void setTxtItemCommentPraise(TextView txtItemCommentPraise) {
            this.txtItemCommentPraise = txtItemCommentPraise;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view; any id not listed does nothing.
            switch (v.getId()) {
                case R.id.txt_item_comment_praise:
                    // The current user's id and code come from SpUtils with defaults 0 and empty.
                    // Integer.parseInt throws NumberFormatException if the stored Fuid text is not
                    // a number.
                    int fuid = Integer.parseInt(SpUtils.get(context, "Fuid", 0).toString());
                    String fsbm = SpUtils.get(context, "Fsbm", "").toString();
                    // supportComment receives this comment's ReplyId plus the like TextView and
                    // the count captured at bind time.
                    new CommonHttpFunc(context)
                            .supportComment(fuid, ReplyId, fsbm, txtItemCommentPraise, ReviewNum);
                    break;
                // Tapping the reply count or the comment text opens the same reply popup for this
                // comment. It passes the news id, 1, the reply id and the nickname of the person
                // being replied to.
                case R.id.txt_item_comment_msg:
                case R.id.txt_item_comment_content:
                    CommentPopWindow commentPopWindow = new CommentPopWindow(context, NewId, 1, ReplyId, NickName);
                    commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    commentPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // The popup is centred, with no offset, in the window that holds the anchor
                    // view.
                    commentPopWindow.showAtLocation(textView, Gravity.CENTER, 0, 0);
                    break;
                case R.id.root_item_comment_more:
                    // Opens the full comment list for the news item identified by NewId.
                    Intent intent = new Intent(context, MoreCommentActivity.class);
                    intent.putExtra("NewId", NewId);// 资讯id
                    context.startActivity(intent);
                    break;
                case R.id.circle_item_comment_head:
                    // The profile screen receives the author's Fuid as a String extra under
                    // other_id.
                    intent = new Intent(context, OwnerInformationActivity.class);
                    intent.putExtra("other_id",fuids+"");// 发布人的Fuid
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callback for taps on a whole row. The position it receives is the holder's layout position
     * at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
