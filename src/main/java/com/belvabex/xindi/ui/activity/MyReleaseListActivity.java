/*
 * Shows the signed-in user's own releases in a list and lets the user cancel one of them. initView
 * starts the first fetch and wires pull-to-refresh. Each successful fetch replaces the list and
 * the adapter. A row click opens a confirm dialog, and its confirm button calls cancelRelease with
 * the clicked position, which fetches the list again on success. Both requests send the stored
 * Fuid and Fsbm plus a Sgin value computed from the other parameters.
 */
package com.belvabex.xindi.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLReleaseAdapter;
import com.belvabex.xindi.adapter.MyReleaseAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.OrderReleaseDel;
import com.belvabex.xindi.model.OrderReleaseList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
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

public class MyReleaseListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    /**
     * page is never changed in the shown code, so every request asks for page 1, and more rows
     * come only from a larger pageSize.
     */
    private int page = 1;
    private int pageSize = 10;
    private int flag = 0;
    /**
     * 订单列表适配器
     */
    private GLReleaseAdapter adapter;
    private List<OrderReleaseList.ResultDataBean> list;
    private Dialog releaseDialog;
    private Button btCancel, btCertain;
    private String start, end;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("我的发布", "", 0, View.GONE, View.GONE);
        list = new ArrayList<>();
        getReleaseList();

        // Load-more is disabled here, so pulls normally reach only onRefresh.
        refreshLayout.setLoadMoreEnable(false);
        //设置刷新事件处理
        refreshLayout.setRefreshHandler(new RefreshHandler() {

            @Override
            public void onRefresh(QRefreshLayout refresh) {
                flag = 1;
                // Each refresh asks for page 1 with 10 more rows. After two pulls pageSize is 30,
                // so the whole list is fetched again at the larger size instead of appended.
                pageSize += 10;
                getReleaseList();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                flag = 2;
                pageSize += 10;
                getReleaseList();
            }
        });
    }

    /**
     * 从网络获取我的发布列表
     */
    public void getReleaseList() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        // The signature is computed before Sgin is put, so it covers only Fuid, Fsbm, Page and
        // PageSize.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderReleaseList(map).enqueue(new Callback<OrderReleaseList>() {
            @Override
            public void onResponse(Call<OrderReleaseList> call, Response<OrderReleaseList> response) {
                // Stops the refresh indicator before anything else, whatever the body holds.
                refreshLayout.refreshComplete();
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        // The fetched rows replace the field and a new adapter and layout manager
                        // are installed, so cancelRelease indexes into the rows now on screen.
                        list = response.body().getResultData();
                        adapter = new GLReleaseAdapter(recyclerView, list, R.layout.item_myrelease_1);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), OrientationHelper.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                    }
                    // Runs even when isSuccess is false, reattaching the listener to any adapter
                    // left from an earlier fetch; type is the clicked row position.
                    if (adapter != null) {
                        adapter.setmItemOnClickListener(new MyReleaseAdapter.ItemOnClickListener() {
                            @Override
                            public void itemOnClickListener(View v, int type) {
                                releaseDialog(type);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseList> call, Throwable t) {
                LogUtils.e("OrderReleaseList", t.getMessage());
                refreshLayout.refreshComplete();
                // Any network failure sends the user through the login-out helper after the
                // indicator is stopped.
                MarkLoginOutUtil.getInstance().loginOut(MyReleaseListActivity.this);
            }
        });
    }


    /**
     * A new dialog is built on every click and kept in releaseDialog so both button handlers can
     * dismiss it.
     */
    private void releaseDialog(final int type) {
        releaseDialog = new Dialog(this, R.style.Dialog);
        releaseDialog.setContentView(R.layout.dialog_release_del);
        btCancel = (Button) releaseDialog.findViewById(R.id.bt_cancel);
        btCertain = (Button) releaseDialog.findViewById(R.id.bt_certain);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();
            }
        });
        btCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();
                // The loading dialog shown here is closed in both callbacks of cancelRelease.
                showDialog(MyReleaseListActivity.this);
                cancelRelease(type);
            }
        });
        releaseDialog.show();
    }

    /**
     * type must be a valid position in list from the latest fetch. On success the list is fetched
     * again to drop the cancelled row, an unsuccessful body shows a failure toast, and a null body
     * only closes the loading dialog.
     */
    public void cancelRelease(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("ReleaseId", "" + list.get(type).getReleaseId());
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        LogUtils.e("map", "map====" + map);
        MyApplication.httpUtils.cancelRelease(map).enqueue(new Callback<OrderReleaseDel>() {
            @Override
            public void onResponse(Call<OrderReleaseDel> call, Response<OrderReleaseDel> response) {
                dismissDialog();
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        getReleaseList();
                    } else {
                        ToastUtils.showShortToast(MyReleaseListActivity.this, "删除失败!");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseDel> call, Throwable t) {
                LogUtils.e("OrderReleaseDel", t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(MyReleaseListActivity.this);
            }
        });
    }


}
