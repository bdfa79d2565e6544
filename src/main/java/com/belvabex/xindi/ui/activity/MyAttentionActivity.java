/*
 * Shows the user's followed friends in a paged, pull-to-refresh list with a nickname search.
 * getMyAttention loads one page per call and appends it to mDatas, the full set loaded so far.
 * list is what the adapter shows: either all of mDatas or the matches from setSearch. The page
 * field moves forward on load-more, resets on refresh and steps back when a load fails, while
 * mSearchStr keeps the last query so later pages stay filtered.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.MyAttentionAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.MarkEditSearchView;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAttentionActivity extends BaseActivity{

    @BindView(R.id.act_myattention_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.act_myattention_mark_search)
    MarkEditSearchView markSearch;
    @BindView(R.id.act_myattention_refresh)
    QRefreshLayout mMyattentionRefresh;

    private MyAttentionAdapter attentionAdapter;
    private List<MyFriends.ResultDataBean> list;
    private int page = 1;
    /**
     * One hundred rows per request; the same value also picks the scroll target after a page
     * arrives.
     */
    private int pageSize = 100;
    private  ArrayList<MyFriends.ResultDataBean> mSearchResult = new ArrayList<>();//存放搜索结果的集合
    private List<MyFriends.ResultDataBean> mDatas = new ArrayList<>();
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * The last submitted query: null until the first search, empty after a cleared one.
     */
    private String mSearchStr;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus(getString(R.string.myAttention), "", 0,8,8);
        list = new ArrayList<>();
        mSearchResult = new ArrayList<>();
        getMyAttention(page);
        attentionAdapter = new MyAttentionAdapter(list,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(attentionAdapter);
        markSearch.setOnSearchListener(new MarkEditSearchView.OnSearchLinstener() {

            @Override
            public void onSearch(String str) {
                // Hides the keyboard unless the window is set to keep it hidden. An empty query
                // then restores every loaded row, and any other query filters them.
                mSearchStr = str;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (TextUtils.isEmpty(str)) {
                    list.clear();
                    list.addAll(mDatas);
                    attentionAdapter.notifyDataSetChanged();
                } else {
                    setSearch(str);
                }

            }
        });
        mMyattentionRefresh.setLoadMoreEnable(true);
        mMyattentionRefresh.setRefreshHandler(new RefreshHandler() {

            // Refresh empties both lists and ends the spinner at once, before page 1 is requested
            // again, so the list stays empty until that response arrives.
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                page = 1;
                if(list != null){
                    list.clear();
                    mDatas.clear();
                    attentionAdapter.notifyDataSetChanged();
                }
                mMyattentionRefresh.refreshComplete();
                getMyAttention(page);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                page ++;
                mMyattentionRefresh.loadMoreComplete();
                getMyAttention(page);
            }
        });
    }
    //设置搜索内容
    private void setSearch(String str) {
        // A row matches when the query is a case-sensitive substring of its nickname; rows with a
        // null nickname never match. The result replaces the contents of list and leaves mDatas
        // intact.
        mSearchResult.clear();
        for (MyFriends.ResultDataBean temp : mDatas) {
            if (temp != null && temp.getNickName() != null && temp.getNickName().contains(str)) {
                mSearchResult.add(temp);
            }
        }
        list.clear();
        if(mSearchResult !=null){
            list.addAll(mSearchResult);
        }
        attentionAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the saved Fuid (default 1) and Fsbm along with the page and page size, and appends any
     * rows returned.
     */
    public void getMyAttention(int page) {
        showDialog(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Page", page+"");
        map.put("UserType", "1");
        map.put("PageSize",pageSize+"");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myFriends(map).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                dismissDialog();
                if (response == null || response.body() == null || !response.body().isSuccess() || response.body().getResultData() == null) {
                    LogUtils.e("MyFriends", "null or not success");
                    // A failed page is undone only when the field still equals the page this
                    // request asked for. For example, load-more moves page to 3, the call fails,
                    // and page returns to 2. If a refresh has reset it to 1 in the meantime,
                    // nothing changes, and page 1 is never decremented.
                    if (page > 1 && MyAttentionActivity.this.page == page) MyAttentionActivity.this.page--;
                } else {
                    // Every received row is marked selected before it is stored.
                    for (MyFriends.ResultDataBean temp : response.body().getResultData()) temp.setSelected(true);
                    mDatas.addAll(response.body().getResultData());
                    // On page 1, or with no active query, rows are appended directly. Otherwise
                    // setSearch re-filters all of mDatas, new page included, into list.
                    if (page == 1 || TextUtils.isEmpty(mSearchStr)) list.addAll(response.body().getResultData());
                    else setSearch(mSearchStr);
                    attentionAdapter.notifyDataSetChanged();
                    // With 200 rows and a page size of 100, the list scrolls to position 100; with
                    // 100 or fewer rows it does not scroll.
                    if (list.size()- pageSize >0){
                        recyclerView.smoothScrollToPosition(list.size()-pageSize);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                LogUtils.e("MyFriends", "onFailure:" + t.getMessage());
                dismissDialog();
                if (page > 1 && MyAttentionActivity.this.page == page) MyAttentionActivity.this.page--;
            }
        });
    }
}
