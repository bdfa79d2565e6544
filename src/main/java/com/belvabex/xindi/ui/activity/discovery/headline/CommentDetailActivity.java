/*
 * Shows one comment, identified by NewId and ReplyId, in a header with its author, time, support
 * and reply counts, and lists the replies to it below in pages of ten. initView reads the user id
 * and fsbm from SpUtils and the ids and ReviewNum from the intent, attaches the adapter to the
 * shared data list and loads page 1. Pull-to-refresh clears the list and reloads page 1, and
 * load-more asks for the next page. Each successful response appends its replies to data and
 * refills the header. page, rowCount and data are shared between the refresh handler, getData and
 * the network callbacks.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.headlines.ReplyDetailAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.CommentDetailBean;
import com.belvabex.xindi.net.CommonHttpFunc;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评论详情页
 */

public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.txt_item_comment_title)
    TextView txtItemCommentTitle;
    @BindView(R.id.circle_item_comment_head)
    CircleImageView circleItemCommentHead;
    @BindView(R.id.txt_item_comment_name)
    TextView txtItemCommentName;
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
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.txt_item_comment_time)
    TextView txtItemCommentTime;

    private Context mContext;
    private ReplyDetailAdapter adapter;
    private int fuid = 0;
    private String fsbm = "";
    /**
     * Recomputed from rowCount on every getData call.
     */
    private int totalPages;
    /**
     * The page most recently requested. Load-more advances it, and it is stepped back when a page
     * is skipped or its request fails.
     */
    private int page = 1;
    private int pagesize = 10;
    private int rowCount = 0;
    /**
     * The adapter gets this same list instance, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<CommentDetailBean.ResultDataBean.ReplyListBean> data = new ArrayList<>();
    private int NewId = 0;
    private int ReplyId = 0;
    /**
     * Passed to supportComment together with the praise view when the user supports the comment.
     */
    private int ReviewNum = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_healines_reply_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.comment_detail),"",0, View.GONE,View.GONE);
        mContext = this;
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        NewId = getIntent().getIntExtra("NewId",0);
        ReplyId = getIntent().getIntExtra("ReplyId",0);
        ReviewNum = getIntent().getIntExtra("ReviewNum",0);
        //设置适配器
        adapter = new ReplyDetailAdapter(mContext, data);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        //请求数据
        getData(page);
        //适配刷新
        initRefresh();

    }



    @OnClick(R.id.txt_item_comment_praise)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_item_comment_praise:
                // Hands the user id, the comment's ReplyId, fsbm, the praise view and ReviewNum to
                // CommonHttpFunc.
                new CommonHttpFunc(mContext).supportComment(fuid,ReplyId,fsbm,txtItemCommentPraise,ReviewNum);
                break;
        }
    }

    private void initRefresh() {
        // Turns on load-more in addition to pull-to-refresh; the handler below serves both.
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // The adapter is notified at once, so the cleared list shows before the response arrives.
                data.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
                // Marks the refresh done as soon as the request is queued, not when its answer
                // arrives.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // page grows before getData, which steps it back when it skips the request.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    private void getData(int page) {
        // rowCount / pagesize rounded up, and never less than 1: rowCount 0 gives 1, 25 gives 3,
        // 20 gives 2. rowCount comes from the latest response and is 0 before any arrives.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        LogUtils.d(getClass().getName(),"totalPages==" + totalPages +"mPage=" +page);
        // Past the last page the request is skipped and the field is set back. For example, with
        // rowCount 25 a load-more from page 3 asks for page 4, totalPages is 3, and page returns
        // to 3.
        if (page <= totalPages) {
            getNewReplyList(fuid,NewId,ReplyId,page,pagesize,fsbm);
        } else {
            this.page = page - 1;
        }
    }

    /**
     * Builds the request for one page of replies and queues it. The callback runs later, after the
     * caller has already returned.
     */
    public void getNewReplyList(int fuid ,int NewId,int ReplyId,int mPage,int pagesize,String fsbm) {
        Map<String, String> params = new HashMap<>();
        params.put("fuid", fuid + "");
        params.put("NewId", NewId + "");
        params.put("ReplyId", ReplyId + "");
        params.put("page",mPage + "");
        params.put("pagesize", pagesize + "");
        params.put("fsbm", fsbm  + "");
        // The signature is computed over the map as it stands, so Sgin must be put last and any
        // new parameter has to be added before this line.
        params.put("Sgin", EncryUrl.getEncryptionParams(params));
        LogUtils.d(getClass().getName()," fuid=" + fuid +" NewId=" + NewId +" ReplyId=" + ReplyId +" mPage=" + mPage +" pagesize=" + pagesize +" fsbm=" + fsbm);
        Call<CommentDetailBean> call = MyApplication.httpUtils.getReplyDetail(params);
        call.enqueue(new Callback<CommentDetailBean>() {
            @Override
            public void onResponse(Call<CommentDetailBean> call, Response<CommentDetailBean> response) {
                // On success, rowCount is updated for the next getData and the first result's
                // reply list is appended, so a refresh relies on data having been cleared first.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    rowCount = response.body().getRowCount();
                    data.addAll(response.body().getResultData().get(0).getReplyList());
                    adapter.notifyDataSetChanged();
                    // The header is filled only when the list holds at least one reply; otherwise
                    // it keeps whatever it showed before.
                    if(data.size() != 0){
                        Glide.with(getApplicationContext()).load("http://www.media-host.example/" + response.body().getResultData().get(0).getHeadUrl()).into(circleItemCommentHead);
                        txtItemCommentName.setText(response.body().getResultData().get(0).getNickName());
                        txtItemCommentTime.setText(response.body().getResultData().get(0).getAddtime());
                        txtItemCommentPraise.setText("" + response.body().getResultData().get(0).getReviewNum());
                        txtItemCommentMsg.setText("" + response.body().getResultData().get(0).getReplyNum());
                        // The support icon is chosen by whether the response marks the comment as
                        // supported.
                        if(response.body().getResultData().get(0).isRm_IsSupport()){
                            txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                        } else {
                            txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                        }
                        txtItemCommentContent.setText(response.body().getResultData().get(0).getReplyContext());
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("getReplyDetail", "null");
                }
            }

            @Override
            public void onFailure(Call<CommentDetailBean> call, Throwable t) {
                // A network failure leaves data as it was and steps page back.
                if (mPage > 1 && page == mPage) page--;
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                LogUtils.e("getReplyDetail", "onFailure:" + t.getMessage());
            }
        });
    }
}
