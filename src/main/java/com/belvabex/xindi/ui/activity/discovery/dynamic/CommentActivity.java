/*
 * Shows all comments of one dynamic post in a paged list, with buttons to forward it, write a
 * comment, or praise it. initView reads the stored user id and code, and takes the post id, praise
 * state, praise count and location from the launching intent, then requests page 1. initRefresh
 * wires pull-to-refresh and load-more to the same getDynamicCommentList, which appends each
 * accepted page to mDatas, the list the adapter shows. The page field is shared by the refresh
 * handler and the request callbacks, so a failed load-more can step it back. Praising sends a
 * request and, on success, raises the shown count locally.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.dynamic.CommentAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.DynamicCommentList;
import com.belvabex.xindi.model.bean.DynamicThumbs;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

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
 * 动态的全部评论界面
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.root_comment_forward)
    LinearLayout rootCommentForward;
    @BindView(R.id.root_comment_dynamic)
    LinearLayout rootCommentDynamic;
    @BindView(R.id.root_comment_operate)
    LinearLayout rootCommentOperate;
    @BindView(R.id.img_comment_praise)
    ImageView imgCommentPraise;
    @BindView(R.id.txt_comment_praise)
    TextView txtCommentPraise;
    @BindView(R.id.root_comment_praise)
    LinearLayout rootCommentPraise;
    private Context mContext;
    /**
     * Stored user id and code, read once in initView and sent as text in the request maps; SpUtils
     * is given 0 and "" as defaults.
     */
    private String fuid;
    private String fsbm;

    private CommentAdapter adapter;
    /**
     * The same list object is passed to CommentAdapter; the activity adds to it or clears it and
     * then calls notifyDataSetChanged.
     */
    private List<DynamicCommentList.ResultDataBean> mDatas = new ArrayList<>();
    /**
     * Next page to request, starting at 1. A refresh sets it back to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Post id, whether the current user already praised the post, and the praise count shown next
     * to the button. All come from the intent, with 0, false and 0 as defaults.
     */
    private int FindId = 0;
    private boolean isIsReview = false;
    private int ReviewNum = 0;
    /**
     * Location of the post, passed to WriteCommentActivity only by the forward button.
     */
    private double LongGps;
    private double LatGps;
    private String Address;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.all_comment), "", View.VISIBLE, View.GONE, View.GONE);
        mContext = this;
        initRefresh();
        fuid = SpUtils.get(this, "Fuid", 0).toString();
        fsbm = SpUtils.get(this, "Fsbm", "").toString();
        adapter = new CommentAdapter(mContext, mDatas);
        rootCommentOperate.setVisibility(View.VISIBLE);
        FindId = getIntent().getIntExtra("FindId", 0);
        isIsReview = getIntent().getBooleanExtra("isIsReview", false);
        ReviewNum = getIntent().getIntExtra("ReviewNum", 0);
        LongGps = getIntent().getDoubleExtra("LongGps",0.00);
        LatGps = getIntent().getDoubleExtra("LatGps",0.00);
        Address = getIntent().getStringExtra("Address");
        // Concatenating with "" turns the int into text, because setText with a bare int is read
        // as a string resource id.
        txtCommentPraise.setText(ReviewNum + "");
        // The filled icon is used when the intent says the post is already praised, the hollow one
        // otherwise.
        if (isIsReview) {
            imgCommentPraise.setImageResource(R.drawable.d_icon_dianzan_h);
        } else {
            imgCommentPraise.setImageResource(R.drawable.d_icon_dianzan_n);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is loaded here; later pages come only through the refresh handlers.
        getDynamicCommentList(page);
    }

    @OnClick({R.id.root_comment_forward, R.id.root_comment_dynamic, R.id.root_comment_praise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_comment_forward:
                // Forward opens WriteCommentActivity with flag 3, the post location and the post
                // id.
                Intent intent1 = new Intent(this, WriteCommentActivity.class);
                intent1.putExtra("flag", 3);
                intent1.putExtra("LongGps",LongGps);
                intent1.putExtra("LatGps",LatGps);
                intent1.putExtra("Address",Address);
                intent1.putExtra("FindId", FindId);
                startActivity(intent1);
                break;
            case R.id.root_comment_dynamic:
                // Writing a comment passes flag 1 and only the post id, with no location.
                Intent intent = new Intent(mContext, WriteCommentActivity.class);
                intent.putExtra("FindId", FindId);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.root_comment_praise:
                // Each tap sends a praise request; a refusal comes back as the body's message in a
                // toast.
                dynamicThumbs(FindId);
                break;
        }
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler((new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // The list is cleared and the adapter notified before the request, so page 1
                // replaces the old rows instead of being appended to them.
                if (mDatas != null) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getDynamicCommentList(page);
                // The spinner is dismissed as soon as the request is queued; the rows arrive later
                // through the callback.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page counter advances even if this request returns nothing, so the next
                // load-more asks for the page after it. A network failure steps it back.
                page++;
                getDynamicCommentList(page);
                refreshlayout.loadMoreComplete();
            }
        }));
    }

    /**
     * 点赞
     */
    public void dynamicThumbs(int FindId) {
        Map<String, String> map = new HashMap<>();
        // Sgin is computed by EncryUrl from the entries put before it, so it is added last and
        // covers fuid, FindId and fsbm.
        map.put("fuid", fuid);
        map.put("FindId", getIntent().getIntExtra("FindId", 0) + "");
        map.put("fsbm", fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.giveThumbs(map).enqueue(new Callback<DynamicThumbs>() {
            @Override
            public void onResponse(Call<DynamicThumbs> call, Response<DynamicThumbs> response) {
                // Success needs a non-null body, an HTTP 2xx status and the body's own success
                // flag. Only then does the icon turn filled and the count rise by one, for example
                // from 4 to 5.
                if (null != response && null != response.body() && response.isSuccessful() && response.body().isSuccess()) {
                    imgCommentPraise.setImageResource(R.drawable.d_icon_dianzan_h);
                    ReviewNum++;
                    txtCommentPraise.setText(ReviewNum + "");
                } else {
                    // If there is a body, the server's message is shown; if there is none, a fixed
                    // error text is shown. Both cases are logged.
                    if (null != response && null != response.body()) {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    } else {
                        ToastUtils.showShortToast(mContext, "请求错误");
                    }
                    LogUtils.e("giveThumbs", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<DynamicThumbs> call, Throwable t) {
                LogUtils.e("giveThumbs", "onFailure" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 评论列表
     *
     * @param page 加载更多的
     */
    public void getDynamicCommentList(final int page) {
        Map<String, String> map = new HashMap<>();
        // Uses the same keys as the praise request without fsbm, plus page and pagesize (10). Sgin
        // again goes in last.
        map.put("fuid", fuid);
        map.put("FindId", getIntent().getIntExtra("FindId", 0) + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getDynamicCommentList(map).enqueue(new Callback<DynamicCommentList>() {
            @Override
            public void onResponse(Call<DynamicCommentList> call,
                                   Response<DynamicCommentList> response) {
                // A page is accepted only when the body and its result list are present and the
                // body reports success. An empty result list leaves mDatas and the adapter
                // untouched.
                if (null != response && null != response.body() && null != response.body().getResultData() && response.body().isSuccess()) {
                    DynamicCommentList body = response.body();
                    List<DynamicCommentList.ResultDataBean> resultData = body.getResultData();
                    if (resultData.size() > 0) {
                        // Rows are appended, so load-more grows the list; a refresh clears it
                        // beforehand.
                        mDatas.addAll(body.getResultData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (null != response && null != response.body()) {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    } else {
                        ToastUtils.showShortToast(mContext, "请求错误");
                    }
                }
            }

            @Override
            public void onFailure(Call<DynamicCommentList> call, Throwable t) {
                LogUtils.e("getDynamicCommentList", "onFailure:" + t.getMessage());
                // The counter steps back only when a later page was asked for (page > 1) and the
                // field still holds that page, so a refresh or a further load-more made in the
                // meantime is not undone. For example, if page 3 fails while the field is still 3,
                // it becomes 2 and the next load-more asks for 3 again.
                if (page > 1 && CommentActivity.this.page == page) {
                    CommentActivity.this.page--;
                }
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
}
