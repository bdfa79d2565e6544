/*
 * Lists the user's friends as forwarding targets in a pull-to-refresh list. It pages through the
 * friends endpoint 100 entries at a time. initView wires refresh and load-more to getDatas. Each
 * successful response turns friends into LinkmanBean rows and appends them to the shared mDatas
 * list that the adapter displays. mPage tracks the last requested page, and a failed load-more
 * rolls it back.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.LinkmanAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.MyFriends;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectConversationActivity extends BaseActivity {

    @BindView(R.id.act_select_conversation_qrl)
    QRefreshLayout selectPeopleQrl;
    @BindView(R.id.act_select_conversation_rl)
    RecyclerView selectPeopleRl;

    /**
     * A single list shared by the adapter and every response; refresh clears it and later pages
     * append to it.
     */
    private ArrayList<LinkmanBean> mDatas;
    private LinkmanAdapter mLinkmanAdapter;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int mPage;
    private int mPageSize;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_conversation;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    public SelectConversationActivity() {
        mDatas = new ArrayList<>();
        mPage = 1;
        mPageSize = 100;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("转发", "选择", 0, View.GONE, 0);
        selectPeopleQrl.setLoadMoreEnable(true);
        selectPeopleQrl.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Clearing before restarting at page 1 means the first-page response fills an
                // empty list.
                if (mDatas != null) {
                    mDatas.clear();
                }
                mPage = 1;
                getDatas(mPage);
                // The spinner closes as soon as the request is queued, not when the response
                // arrives.
                selectPeopleQrl.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Advances before the request so that onFailure can compare the failed page with
                // mPage and undo this step.
                mPage++;
                getDatas(mPage);
                selectPeopleQrl.loadMoreComplete();
            }
        });
        getDatas(mPage);
        // The adapter receives the same mDatas instance, so rows appended in the callback appear
        // after notifyDataSetChanged.
        mLinkmanAdapter = new LinkmanAdapter(this, mDatas);
        selectPeopleRl.setAdapter(mLinkmanAdapter);


    }

    public void getDatas(final int page) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Page", "" + page);
        map.put("PageSize", "" + mPageSize);
        // The signature is computed over the four parameters already in the map, so it must be
        // added last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.myFriends(map).enqueue(new Callback<MyFriends>() {
            @Override
            public void onResponse(Call<MyFriends> call, Response<MyFriends> response) {
                if (null != response && response.isSuccessful() && null != response.body() && response.body().isSuccess()) {
                    if (null != response.body().getResultData()) {

                        for (MyFriends.ResultDataBean temp : response.body().getResultData()) {
                            LinkmanBean linkmanBean = new LinkmanBean();
                            linkmanBean.setName(temp.getMemo_name());
                            linkmanBean.setAvatarUrl(temp.getHeadUrl());
                            linkmanBean.setId(temp.getHy_fuid());
                            // Skips entries already present, as judged by LinkmanBean equality, so
                            // overlapping pages or a repeated response add no duplicate rows.
                            if (!mDatas.contains(linkmanBean)) {
                                mDatas.add(linkmanBean);
                            }
                        }
                        mLinkmanAdapter.setDatas(mDatas);
                        mLinkmanAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyFriends> call, Throwable t) {
                LogUtils.e("seletcCon","saveInfoSuccess myFriends onFail"+t.getMessage());
                // Rolls back only a failed load-more that is still the latest request. With mPage
                // 3 and page 3 failing, mPage returns to 2, so the next load-more asks for 3
                // again. If a refresh has since set mPage to 1, nothing changes.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
            }
        });


    }

}
