/*
 * Shows the user's completed trips under two tabs, offer and release, which the server receives as
 * request type 1 or 2. Tab changes and pull-to-refresh both call orderFinishList, which signs the
 * parameters and queues the call. On reply it refills the shared list and installs a new
 * MyFinishAdapter. Each request remembers which tab asked for it, and a reply that arrives after
 * the user has switched tabs is dropped.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.MyFinishAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.OrderCompleted;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFinishActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rb_offer)
    RadioButton rb_offer;
    @BindView(R.id.rb_release)
    RadioButton rb_release;
    @BindView(R.id.rp)
    RadioGroup rp;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refresh;
    private MyFinishAdapter myFinishAdapter;
    /**
     * page stays 1 and load-more does nothing, so only the first 10 completed trips of a tab are
     * requested.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isOffer = true;
    /**
     * Shared by every reply and handed to each new adapter; only replies for the current tab write
     * to it.
     */
    private List<OrderCompleted.ResultDataBean> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_myrelease;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("已完成行程", "", 0, View.GONE, View.GONE);


        list = new ArrayList<>();
        // Set up before rb_offer is checked, so that check can reach this listener and load the
        // offer tab first.
        rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_offer:
                        isOffer = true;
                        orderFinishList(1);
                        break;
                    case R.id.rb_release:
                        isOffer = false;
                        orderFinishList(2);
                        break;
                }
            }
        });
        rb_offer.setChecked(true);

        refresh.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (isOffer)
                    orderFinishList(1);
                else
                    orderFinishList(2);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
            }
        });
    }

    public void orderFinishList(int type) {
        showDialog(MyFinishActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Page", "" + page);
        map.put("type",""+type);
        map.put("PageSize", "" + pageSize);

        // Signed after the other five entries are in the map, so a parameter added later is not
        // passed to the signing call.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        // Snapshot of the tab at request time. Example: the user opens the offer tab and switches
        // to release before the reply comes; offer is true while isOffer is false, so that reply
        // is ignored and only the type-2 reply fills the list.
        final boolean offer = isOffer;
        MyApplication.httpUtils.orderFinishList(map).enqueue(new Callback<OrderCompleted>() {
            @Override
            public void onResponse(Call<OrderCompleted> call, Response<OrderCompleted> response) {
                dismissDialog();
                refresh.refreshComplete();
                // The dialog and spinner are closed before this check, so even a dropped reply
                // ends the loading state.
                if (offer != isOffer)
                    return;
                // The list is cleared before the null checks. A response without a body or result
                // data leaves the list empty.
                list.clear();
                if (myFinishAdapter != null)
                    myFinishAdapter.notifyDataSetChanged();
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i));
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(MyFinishActivity.this, LinearLayoutManager.VERTICAL, false));
                    // The adapter gets the snapshot rather than isOffer; the two agree here
                    // because stale replies have already returned.
                    myFinishAdapter = new MyFinishAdapter(offer,list, MyFinishActivity.this);
                    recyclerView.setAdapter(myFinishAdapter);
                }
            }

            @Override
            public void onFailure(Call<OrderCompleted> call, Throwable t) {
                // A failure logs, ends both loaders and calls MarkLoginOutUtil loginOut with this
                // activity, whichever tab asked; the list keeps its rows.
                LogUtils.e("OrderCompleted", t.getMessage());
                dismissDialog();
                refresh.refreshComplete();
                MarkLoginOutUtil.getInstance().loginOut(MyFinishActivity.this);
            }
        });

    }
}
