/*
 * Shows the user's collection entries in a vertical list, loaded in pages of 10. initView reads
 * the Fuid and Fsbm values from SpUtils, gives the shared data list to MyCollectionAdapter and
 * requests page 1. Pull-to-refresh clears the list and restarts at page 1, and load-more advances
 * page. getData checks the requested page against a page count derived from the rowCount of the
 * last response, and getMyCollection appends each successful page to data.
 */
package com.belvabex.xindi.ui.activity.personal.collection;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.MyCollectionBean;
import com.belvabex.xindi.util.EncryUrl;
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

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    private Context mContext;
    private List<MyCollectionBean.ResultDataBean> data = new ArrayList<MyCollectionBean.ResultDataBean>();
    private MyCollectionAdapter adapter;
    private int fuid = 0;
    private String fsbm = "";
    private int page = 1;
    private int pagesize = 10;
    /**
     * Total row count from the last response that carried result data. It stays 0 until then,
     * which lets getData request only page 1.
     */
    private int rowCount = 0;
    private int totalPages;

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
        titleBarStatus(getResources().getString(R.string.my_collection), "", 0, View.GONE, View.GONE);
        mContext = this;

        // Concatenating with "" turns whatever SpUtils returns into text before parsing, so a
        // stored Integer or numeric String both work. A non-numeric value would throw
        // NumberFormatException.
        fuid = Integer.parseInt("" + SpUtils.get(mContext, "Fuid", 0));
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();

        adapter = new MyCollectionAdapter(data, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getData(page);

        initRefresh();
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);//设置开启加载更多
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                data.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page moves forward before the request is made. onFailure steps it back so
                // the next load-more asks for the same page again.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    private void getData(int page) {
        // rowCount / pagesize rounded up, and never less than 1. With rowCount 0 this is 1, so the
        // first page is always requested; with rowCount 20 it is 2 and with rowCount 25 it is
        // 3.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        if (page <= totalPages) {
            getMyCollection(fuid, page, pagesize, fsbm);
        }
    }

    public void getMyCollection(int Fuid, final int page, int pagesize, String Fsbm) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fuid", Fuid + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        map.put("fsbm", Fsbm);
        // The signature is computed while the map holds only the four query entries, so it does
        // not cover itself or anything put after this line.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getMyCollection(map).enqueue(new Callback<MyCollectionBean>() {
            @Override
            public void onResponse(Call<MyCollectionBean> call, Response<MyCollectionBean> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getResultData() != null) {
                            // rowCount is taken even when isSuccess is false, as long as result
                            // data is present, so the next getData call uses the new page count.
                            rowCount = response.body().getRowCount();
                            if (response.body().isSuccess()) {
                                data.addAll(response.body().getResultData());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShortToast(mContext, response.body().getMsg());//提示返回数据有错误
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyCollectionBean> call, Throwable t) {
                // Rolls page back only if it still equals the page that failed. With page at 3 and
                // a failed request for 3, it becomes 2. A refresh that has since reset page to 1
                // is left alone, and page 1 is never decremented.
                if (page > 1 && MyCollectionActivity.this.page == page) {
                    MyCollectionActivity.this.page--;
                }
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));//网络异常
            }
        });
    }


}
