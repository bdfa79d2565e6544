/*
 * Lists the user's fans from the server and filters them locally by nickname. getMyFans fetches
 * pages of up to 100 entries, keeps every loaded entry in mDatas and copies the entries to show
 * into list, which backs fansAdapter. Pull-to-refresh restarts at page 1 and load-more asks for
 * the next page. The search view filters mDatas into list through setSearch, or restores the whole
 * set on empty input. A failed page beyond the first rolls the page counter back.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.MyFansAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.decoration.DividerItemDecoration;
import com.belvabex.xindi.define.MarkEditSearchView;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFansActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.act_myfans_refresh)
    QRefreshLayout mQRefreshLayout;
    //搜索
    private MarkEditSearchView markSearch;
    /**
     * Rows shown on screen and the list fansAdapter draws; it is refilled in place, so the adapter
     * never needs replacing.
     */
    private List<MyFriends.ResultDataBean> list;
    private MyFansAdapter fansAdapter;
    /**
     * Next page to request; load-more raises it before the call, and a failed later page lowers it
     * again.
     */
    private int page = 1;
    private int pageSize = 100;
    //头部布局
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Every entry loaded since the last page-1 response, in arrival order; searches read from it
     * and never from list.
     */
    private ArrayList<MyFriends.ResultDataBean> mDatas;
    //搜索内容
    private ArrayList<MyFriends.ResultDataBean> mSearchResult;
    private String mSearchStr;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus(getString(R.string.myFans), "", 0, View.GONE, View.GONE);

        markSearch = (MarkEditSearchView) findViewById(R.id.mark_search);
        list = new ArrayList<>();
        mSearchResult = new ArrayList<>();
        mDatas = new ArrayList<>();
        fansAdapter = new MyFansAdapter(list, MyFansActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyFansActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(MyFansActivity.this, LinearLayoutManager.VERTICAL));
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(fansAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };
        mHeaderAdapter.setHeaderView(0, R.layout.item_message_search, "1");
        recyclerView.setAdapter(fansAdapter);

        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Clearing list first empties the screen while page 1 loads; refreshComplete is
                // called as soon as the request is queued, not when it answers.
                if (list != null) {
                    list.clear();
                    fansAdapter.notifyDataSetChanged();
                }
                page = 1;
                getMyFans(page);
                mQRefreshLayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Each load-more advances page, and the response is appended to the loaded fans.
                page++;
                getMyFans(page);
                mQRefreshLayout.loadMoreComplete();
            }
        });

        markSearch.setOnSearchListener(new MarkEditSearchView.OnSearchLinstener() {
            @Override
            public void onSearch(String input) {
                mSearchStr = input;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the window's soft input mode is not
                // SOFT_INPUT_STATE_HIDDEN and some view holds focus.
                if (getWindow().getAttributes().softInputMode != WindowManager
                        .LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Empty input restores the full last-loaded set.
                if (TextUtils.isEmpty(input)) {
                    list.clear();
                    list.addAll(mDatas);
                    fansAdapter.notifyDataSetChanged();
                } else {
                    setSearch(input);
                }

            }
        });

        getMyFans(page);
    }

    /**
     * Keeps entries whose nickname contains input as a case-sensitive substring and skips null
     * entries and null nicknames; for example, input an matches Jane but not ANNA. The matches
     * replace list, so nothing is shown when none match.
     */
    private void setSearch(String input) {
        mSearchResult.clear();
        for (MyFriends.ResultDataBean temp : mDatas) {
            if (temp != null && temp.getNickName() != null && temp.getNickName().contains(input)) {
                mSearchResult.add(temp);
            }
        }
        list.clear();
        if (mSearchResult != null) {
            list.addAll(mSearchResult);
        }
        fansAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter page shadows the field: it is the page this call asked for, while the field
     * may have moved on by the time the callback runs.
     */
    public void getMyFans(final int page) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Page", "" + page);
        map.put("UserType", "2");
        map.put("PageSize", "" + pageSize);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myFriends(map).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                dismissDialog();
                // Only a successful HTTP reply whose body reports success and carries result data
                // counts; anything else goes to the rollback below.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    list.clear();
                    // A page-1 reply replaces the loaded set and a later page appends to it; list
                    // then shows all of mDatas.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(response.body().getResultData());
                    list.addAll(mDatas);
                    // The search filter is reapplied only for pages after the first, so a page-1
                    // reply shows the whole set even while a search string is kept.
                    if (page > 1 && !TextUtils.isEmpty(mSearchStr)) setSearch(mSearchStr);
                    fansAdapter.notifyDataSetChanged();

                } else {
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                    }
                    // Rolls back only if the field still equals the failed page. Example:
                    // load-more moves page to 3 and page 3 fails, so the field drops to 2 and the
                    // next load-more asks for 3 again; if another load-more already moved it to 4,
                    // it is left alone.
                    if (page > 1 && MyFansActivity.this.page == page) MyFansActivity.this.page--;
                }
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                LogUtils.e("MyFansAct onFailure:", "getMyFans:" + t.getMessage());
                dismissDialog();
                if (page > 1 && MyFansActivity.this.page == page) MyFansActivity.this.page--;
            }
        });
    }
}
