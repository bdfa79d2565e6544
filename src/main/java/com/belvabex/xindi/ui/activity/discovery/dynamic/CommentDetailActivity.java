/*
 * Shows one comment on a dynamic post together with its replies. The header views are filled from
 * the first returned row, and all rows go into a paged list. initView reads the stored user id and
 * code and, from the intent, the post id, comment id and praise count, then loads page 1 and
 * installs the refresh handlers. getData uses rowCount, updated by each response, to avoid asking
 * past the last page; getDynamicCommentDetail sends the request and appends the results to data,
 * which DyReplyDetailAdapter shows. Tapping the praise count hands the work to CommonHttpFunc.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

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
import com.belvabex.xindi.adapter.discovery.dynamic.DyReplyDetailAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.DynamicCommentDetail;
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
 * 评论详情列表界面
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
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.root_item_comment_more)
    LinearLayout rootItemCommentMore;
    @BindView(R.id.txt_item_comment_time)
    TextView txtItemCommentTime;
    private Context mContext;
    private DyReplyDetailAdapter adapter;
    /**
     * Unlike CommentActivity, the user id is kept as an int and turned back into text when the
     * request map is built.
     */
    private int fuid = 0;
    private String fsbm = "";
    private int page = 1;
    private int pagesize = 10;
    /**
     * Total rows reported by the latest response. It is 0 until the first response arrives, which
     * lets getData allow only page 1.
     */
    private int rowCount = 0;
    private int totalPages;
    private List<DynamicCommentDetail.ResultDataBean> data = new ArrayList<>();
    private int FindId = 0;
    /**
     * Id of the comment being shown; it is sent as ReplyId and used when praising.
     */
    private int Id = 0;

    private int ReviewNum;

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
        titleBarStatus(getResources().getString(R.string.comment_detail), "", View.VISIBLE, View.GONE, View.GONE);
        mContext = this;
        // The stored value is turned into text and parsed; a stored value that is not an integer
        // would throw NumberFormatException here.
        fuid = Integer.parseInt("" + SpUtils.get(mContext, "Fuid", 0));
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        FindId = getIntent().getIntExtra("FindId", 0);
        Id = getIntent().getIntExtra("Id", 0);
        ReviewNum = getIntent().getIntExtra("ReviewNum", 0);
        adapter = new DyReplyDetailAdapter(mContext, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getData(page);
        initRefresh();
    }

    @OnClick(R.id.txt_item_comment_praise)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_item_comment_praise:
                // Praise targets the comment Id, not the post, and hands the praise TextView and
                // the intent's count to CommonHttpFunc, which decides what to update.
                new CommonHttpFunc(mContext).supportComment(fuid, Id, fsbm, txtItemCommentPraise, ReviewNum);
                break;
        }
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler((new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // A refresh clears the rows and restarts at page 1. rowCount is kept, but page 1
                // always passes getData's check because totalPages is at least 1.
                data.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page is raised before getData; if it passes totalPages, getData pulls it
                // back, so repeated load-more at the end keeps page at the last page.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        }));
    }

    private void getData(int page) {
        // rowCount / pagesize rounded up, and never less than 1. With rowCount 0 this is 1, so
        // page 1 is requested first. With rowCount 25 and pagesize 10 it is 3.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        if (page <= totalPages) {
            getDynamicCommentDetail(fuid, FindId, Id, page, pagesize, fsbm);
        } else {
            // Past the last page no request is sent and the field is reset to the last valid page.
            // For example, asking for page 4 when there are 3 pages leaves page at 3.
            this.page = page - 1;
        }
    }

    /**
     * 获取回复详情
     * @param fuid 当前用户的id
     * @param FindId 动态的id
     * @param ReplyId 评论的id
     */
    public void getDynamicCommentDetail(int fuid, int FindId, int ReplyId, int page, int pagesize, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("FindId", FindId + "");
        map.put("ReplyId", ReplyId + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        map.put("fsbm", fsbm + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.dynamicCommentDetail(map)
                .enqueue(new Callback<DynamicCommentDetail>() {
                    @Override
                    public void onResponse(Call<DynamicCommentDetail> call,
                                           Response<DynamicCommentDetail> response) {
                        // rowCount is taken from any body, even one that reports failure, so the
                        // next getData checks against the newest count.
                        if (null != response && null != response.body()) {
                            rowCount = response.body().getRowCount();
                        }
                        if (null != response && null != response.body() && response.body().isSuccess()) {
                            // Rows are appended; a refresh clears data before page 1 comes back.
                            data.addAll(response.body().getResultData());
                            adapter.notifyDataSetChanged();
                            // The header always shows data.get(0), the first row of the whole
                            // list. Later pages rewrite it with that same row, so it does not
                            // change.
                            if(data.size()!=0){
                                // The head image URL is a fixed base address followed by the row's
                                // head path. Glide is given the application context, so the load
                                // follows the application's lifecycle rather than this activity's.
                                Glide.with(getApplicationContext()).load("http://www.host.example/"+data.get(0).getHeadUrl()).into(circleItemCommentHead);
                                txtItemCommentName.setText(data.get(0).getNickName());
                                txtItemCommentTime.setText(data.get(0).getAddtime());
                                txtItemCommentPraise.setText(data.get(0).getLaudNum()+"");
                                txtItemCommentMsg.setText(data.get(0).getReplyNum()+"");
                                // The praise count's left icon is filled when the row marks the
                                // comment as supported, and hollow otherwise.
                                if(data.get(0).isRm_IsSupport()){
                                    txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h,0,0,0);
                                }else{
                                    txtItemCommentPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n,0,0,0);
                                }
                                txtItemCommentContent.setText(data.get(0).getReplyContext());
                            }

                        } else if(null!=response && null!=response.body() && !response.body().isSuccess()){
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("dynamicCommentDetail", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicCommentDetail> call, Throwable t) {
                        LogUtils.e("dynamicCommentDetail", "onFailure " + t.getMessage());
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                    }
                });
    }
}
