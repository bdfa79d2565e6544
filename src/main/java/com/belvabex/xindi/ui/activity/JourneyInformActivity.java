/*
 * Paged list of journey notices. Each getDate call sends a signed getJpushList request for JType 2
 * with 20 items per page and appends that page's result data to mDatas. mPage holds the last page
 * asked for. Pull-to-refresh clears the list and starts again at page 1, and load-more asks for
 * the next page.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLJourneyInformAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.JpushList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Response;

public class JourneyInformActivity extends BaseActivity {
    /**
     * The initial 20 is replaced by 1 in initView before the first request.
     */
    private int mPage = 20;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshLayout;
    @BindView(R.id.rc)
    RecyclerView rc;

    private ArrayList<JpushList.ResultDataBean> mDatas;
    private GLJourneyInformAdapter adapter;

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
        titleBarStatus("行程通知", "", 0, View.GONE, View.GONE);
        mDatas = new ArrayList<JpushList.ResultDataBean>();
        mPage = 1;
        // The first request goes out before the adapter exists. Retrofit delivers its response on
        // the main thread, so it cannot be applied before initView returns.
        getDate(mPage);
        adapter = new GLJourneyInformAdapter(rc, mDatas, R.layout.item_jpush_rc_message_fragment);
        rc.setLayoutManager(new LinearLayoutManager(this));
        rc.setAdapter(adapter);
        initRefresh();
    }

    /**
     * page is final so the failure callback can compare it with mPage at the moment the call
     * fails.
     */
    private void getDate(final int page) {
        Map<String, String> map = new HashMap<>();
        // The key here is lower-case fuid, with a default of 0.
        map.put("fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("JType", "2");
        map.put("page", page + "");
        map.put("pagesize","20");
        // Sgin covers the four entries above, so it must be put last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getJpushList(map).enqueue(new retrofit2.Callback<JpushList>() {
            @Override
            public void onResponse(Call<JpushList> call, Response<JpushList> response) {
                // An unsuccessful response is only logged; unlike onFailure, it leaves mPage as it
                // is.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    // Each notice of the page becomes one row.
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                } else {
                    LogUtils.e("JourneyInfmAct", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<JpushList> call, Throwable t) {
                LogUtils.e("JourneyInfmAct", "onFail:" + t.getMessage());
                // For example, a failed load of page 3 while mPage is still 3 sets mPage to 2. If
                // a refresh has reset mPage to 1 in the meantime, nothing changes, and page 1 is
                // never stepped back.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (mDatas != null) {
                    // The list is cleared before the new request, so it stays empty until page 1
                    // arrives.
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                mPage = 1;
                getDate(mPage);
                // The refresh indicator ends right away, not when the response arrives.
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page number goes up before the request. A failed request steps it back, so
                // that page is requested again.
                mPage++;
                getDate(mPage);
                // Load-more is marked complete at once as well, before the page arrives.
                refreshLayout.loadMoreComplete();
            }
        });
    }

}
