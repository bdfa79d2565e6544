/*
 * Lists system notifications page by page in a RecyclerView with pull-to-refresh and load-more.
 * mDatas is the one list shared with the adapter: a page-1 request empties it first, and each
 * successful reply appends its items. The field page acts as the cursor. onResume and pull-down
 * reset it to 1 and load-more raises it. An empty, unsuccessful or failed reply lowers it again,
 * so the next load-more asks for the same page.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLMessageJpushAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.JpushList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SystemInformActivity extends BaseActivity {

    /**
     * 分页加载页码，初始化第一页，默认页数10
     */
    private int page = 1;
    /**
     * Sent as pagesize with every request.
     */
    private int pagesize = 10;
    private int rowCount = 0;//总长度
    private int totalPages;//总页数

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;

    /**
     * The adapter is given this list when it is built, so rows added here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<JpushList.ResultDataBean> mDatas;
    private GLMessageJpushAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_inform;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("系统通知", "", View.VISIBLE, View.GONE, View.GONE);

        // Must exist before the adapter is built, because the adapter receives this list.
        mDatas = new ArrayList<>();
        //设置适配器
        adapter = new GLMessageJpushAdapter(rc, mDatas, R.layout.item_jpush_rc_message_fragment);
        rc.setLayoutManager(new LinearLayoutManager(this));
        rc.setAdapter(adapter);
        initRefresh();
    }

    /**
     * Asks for page 1 again each time the screen shows, the first time included. On page 1
     * the list is cleared first; on a later page the reply is appended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData(page);
    }

    /**
     * The argument only decides whether to clear, while getJpushList reads the field page, so
     * callers set the field first. For example, onLoadMore from page 1 raises the field to 2,
     * nothing is cleared, and page 2 is requested.
     */
    private void getData(int page) {
        if (page == 1) {
            mDatas.clear();
            // Notified at once, so old rows leave the screen before the new reply arrives.
            adapter.notifyDataSetChanged();
        }
        getJpushList();
    }


    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                page = 1;
                getData(page);
                // refreshComplete runs as soon as the request is queued, so the spinner stops
                // before the reply comes in.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Raised before the request, so getJpushList asks for the next page; a failed or
                // empty reply lowers it back.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    /**
     * 系统公告 网络请求
     */
    private void getJpushListString() {
        // Requests the same page as getJpushList but as a raw string, and the callbacks only log
        // the body.
        showDialog(SystemInformActivity.this);

        Map<String, String> map = new HashMap<>();
        // The user id defaults to 0 here when none is stored.
        map.put("Fuid", SpUtils.get(SystemInformActivity.this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(SystemInformActivity.this, "Fsbm", "") + "");

        map.put("page", page + "");
        map.put("pagesize", pagesize + "");

        //签名串
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        LogUtils.e("SystemInformActivity get:", "Fuid: " + SpUtils.get(SystemInformActivity.this, "Fuid", 0)
                + ",mPage:" + page + ",pagesize:" + pagesize);

        MyApplication.httpUtils.getJpushListString(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.e("SystemInformActivity succ:", response.body().toString());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("SystemInformActivity fail:", t.getMessage());
            }
        });
        // Runs right after the call is queued, not from either callback, so the dialog closes
        // before any reply arrives.
        dismissDialog();
    }

    /**
     * 系统公告 网络请求
     */
    public void getJpushList() {
        // The dialog is closed in both callbacks below.
        showDialog(SystemInformActivity.this);

        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(SystemInformActivity.this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(SystemInformActivity.this, "Fsbm", "") + "");

        map.put("page", page + "");
        map.put("pagesize", pagesize + "");

        //签名串
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getJpushList(map).enqueue(new Callback<JpushList>() {
            @Override
            public void onResponse(Call<JpushList> call, Response<JpushList> response) {
                dismissDialog();

                // An empty or unsuccessful reply leaves the list as it is and moves page back to
                // the last page loaded.
                if (response == null
                        || response.body() == null
                        || response.body().getResultData() == null
                        || !response.body().isSuccess()) {
                    // For example, if load-more raised page from 2 to 3 and the reply is empty,
                    // page goes back to 2 and the next load-more asks for 3 again. Page 1 is never
                    // lowered.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }

                // Holds the total row count from the latest successful reply.
                rowCount = response.body().getRowCount();

                // Items are appended, so a page-1 reply lands in the list that getData just
                // emptied.
                mDatas.addAll(response.body().getResultData());

                //刷新适配器
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JpushList> call, Throwable t) {
                LogUtils.e("SystemInformActivity fail:", t.getMessage());
                dismissDialog();
                if (page > 1) {
                    page--;
                }
                // A failed request also passes the activity to MarkLoginOutUtil's loginOut, after
                // page has been restored.
                MarkLoginOutUtil.getInstance().loginOut(SystemInformActivity.this);
            }
        });

    }
}
