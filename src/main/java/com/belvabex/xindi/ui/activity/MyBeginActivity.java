/*
 * Shows the user's ongoing trips in a list with two tabs, offer and release, which the server
 * receives as request type 1 or 2. initView wires the radio group so a tab change records isOffer
 * and calls orderOngoingList, and pull-to-refresh repeats the request for whichever tab isOffer
 * names. orderOngoingList signs the parameter map and queues the call. On reply it refills the
 * shared list and installs a fresh MyOnGoingAdapter over it.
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
import com.belvabex.xindi.adapter.MyOnGoingAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.OrderOfferList;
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

public class MyBeginActivity extends BaseActivity {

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
    private MyOnGoingAdapter myOngoingAdapter;
    /**
     * page is never changed in this class and load-more does nothing, so every request asks for
     * page 1 with 10 items.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Tracks the selected tab so a pull-to-refresh can repeat the right request: true sends type
     * 1, false sends type 2.
     */
    private boolean isOffer = true;
    /**
     * Backing list handed to each new adapter; it is created once in initView and refilled in
     * place by every response.
     */
    private List<OrderOfferList.ResultDataBean> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_begin;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("进行中行程", "", 0, View.GONE, View.GONE);


        list = new ArrayList<>();
        // Registered before rb_offer is checked below, so that check can reach onCheckedChanged
        // and start the first type-1 request.
        rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_offer:
                        isOffer = true;
                        orderOngoingList(1);
                        break;
                    case R.id.rb_release:
                        isOffer = false;
                        orderOngoingList(2);
                        break;
                }
            }
        });
        rb_offer.setChecked(true);

        refresh.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (isOffer)
                    orderOngoingList(1);
                else
                    orderOngoingList(2);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
            }
        });
    }

    /**
     * type is 1 for the offer tab and 2 for the release tab; it is final because the callback uses
     * it to choose the adapter mode.
     */
    public void orderOngoingList(final int type) {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // Stored user values are read through SpUtils with defaults of 1 and an empty string, and
        // turned into text by concatenation.
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("type", "" + type);
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);

        // The signature is computed once the other five entries are in the map, so any parameter
        // added after this call is not passed to it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.orderOnGoingList(map).enqueue(new Callback<OrderOfferList>() {
            @Override
            public void onResponse(Call<OrderOfferList> call, Response<OrderOfferList> response) {
                dismissDialog();
                // The dialog and the refresh spinner are both closed before any checks, so loading
                // ends even when the body is missing.
                refresh.refreshComplete();
                // The list is cleared before the null checks. A response without a body or result
                // data therefore leaves the list empty.
                list.clear();
                if (myOngoingAdapter != null)
                    myOngoingAdapter.notifyDataSetChanged();
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // Copies the result in server order; with an empty result the loop does
                    // nothing and the adapter below is still built over an empty list.
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i));
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(MyBeginActivity.this, LinearLayoutManager.VERTICAL, false));
                    // The adapter is rebuilt on every response so it picks up the mode of
                    // the tab that requested the data.
                    myOngoingAdapter = new MyOnGoingAdapter(type == 1, list, MyBeginActivity.this);
                    recyclerView.setAdapter(myOngoingAdapter);
                }
            }

            @Override
            public void onFailure(Call<OrderOfferList> call, Throwable t) {
                // A failed call logs, stops both loaders and calls MarkLoginOutUtil loginOut for
                // this activity; the list keeps its previous rows.
                LogUtils.e("OrderOfferList", t.getMessage());
                refresh.refreshComplete();
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(MyBeginActivity.this);
            }
        });

    }

}
