/*
 * Lists the user's published orders in a pull-to-refresh list and lets a row be cancelled after
 * confirmation. orderReleaseList reloads the list on every onResume and on each pull. Each usable
 * response replaces the shared list and installs a new MyReleaseAdapter whose row click opens
 * releaseDialog. Confirming calls cancelRelease with the row position, and its callback marks that
 * row cancelled locally. Requests carry the stored Fuid and Fsbm plus a Sgin entry computed from
 * the other entries.
 */
package com.belvabex.xindi.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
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

/**
 * 我的发布
 */
public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    /**
     * Filled only by orderReleaseList. Positions from adapter clicks index into it when
     * cancelRelease reads a ReleaseId.
     */
    private List<OrderReleaseList.ResultDataBean> list;
    private MyReleaseAdapter myReleaseAdapter;
    /**
     * page and pageSize are never reassigned here, so every request, including one from
     * onLoadMore, asks for page 1 with 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;
    private Dialog releaseDialog;
    private Button btCancel;
    private Button btCertain;
    private CheckBox checkBox;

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
        titleBarStatus("我的发布", "", View.VISIBLE, View.GONE, View.GONE);
        list = new ArrayList<OrderReleaseList.ResultDataBean>();
        // With load-more disabled only onRefresh fires. onLoadMore would repeat the same
        // first-page request.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                orderReleaseList();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                orderReleaseList();
            }
        });
    }

    /**
     * Loading here rather than in initView makes the list reload each time the activity resumes,
     * including the first start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderReleaseList();
    }

    /**
     * 弹出撤销对话框
     *
     * @param position
     */
    private void releaseDialog(final int position) {
        releaseDialog = new Dialog(MyReleaseActivity.this, R.style.Dialog);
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
                // The progress dialog shown here is closed by dismissDialog in cancelRelease's
                // callbacks.
                showDialog(MyReleaseActivity.this);
                cancelRelease(position);
            }
        });
        releaseDialog.show();
    }

    public void orderReleaseList() {
        // Fuid defaults to 1 and Fsbm to an empty value when not stored. Sgin is computed over the
        // entries put before it, so new parameters belong above that line.
        final Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Page", page + "");
        map.put("PageSize", pageSize + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderReleaseList(map).enqueue(new Callback<OrderReleaseList>() {
            @Override
            public void onResponse(Call<OrderReleaseList> call, Response<OrderReleaseList> response) {
                // There is no isSuccess check here: any body with result data replaces the list.
                // The list is only touched on this path.
                if (response != null && response.body() != null && response.body().getResultData()!=null) {
                    list.clear();
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i));
                    }
                    // Each load creates a new layout manager and adapter, so the row click
                    // listener is attached again every time.
                    recyclerView.setLayoutManager(new LinearLayoutManager(MyReleaseActivity.this, LinearLayoutManager.VERTICAL, false));
                    myReleaseAdapter = new MyReleaseAdapter(list, MyReleaseActivity.this);
                    recyclerView.setAdapter(myReleaseAdapter);
                    myReleaseAdapter.setmItemOnClickListener(new MyReleaseAdapter.ItemOnClickListener() {
                        @Override
                        public void itemOnClickListener(View view, int position) {
                            releaseDialog(position);

                        }
                    });
                }
                // Runs after every response, usable or not, so the pull indicator always stops.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onFailure(Call<OrderReleaseList> call, Throwable t) {
                LogUtils.e("OrderReleaseList", t.getMessage());
                // A transport failure stops the indicator and then passes the activity to
                // MarkLoginOutUtil's loginOut.
                refreshLayout.refreshComplete();
                MarkLoginOutUtil.getInstance().loginOut(MyReleaseActivity.this);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param position
     */
    public void cancelRelease(final int position) {
        // Sends the ReleaseId of the row at position. The row is read when the request is built,
        // so position must match the list contents at that moment.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("ReleaseId", list.get(position).getReleaseId() + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelRelease(map).enqueue(new Callback<OrderReleaseDel>() {
            @Override
            public void onResponse(Call<OrderReleaseDel> call, Response<OrderReleaseDel> response) {
                dismissDialog();
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // The status is changed locally to the cancelled text and the adapter
                        // redrawn, instead of reloading. myReleaseAdapter is non-null here because
                        // the dialog can only be reached from its click listener.
                        list.get(position).setStatusName("已取消");
                        myReleaseAdapter.notifyDataSetChanged();
                    } else {
                        // A reply that reports failure shows a fixed toast rather than the server
                        // message; a reply without a body shows nothing.
                        ToastUtils.showShortToast(MyReleaseActivity.this, "删除失败!");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseDel> call, Throwable t) {
                // Closes the dialog opened by the confirm button before logging and calling
                // loginOut.
                dismissDialog();
                LogUtils.e("OrderReleaseDel", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyReleaseActivity.this);
            }
        });
    }


}
