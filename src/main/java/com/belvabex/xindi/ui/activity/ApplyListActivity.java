/*
 * Shows the applications made for one release, choosing the request and adapter from the OtId
 * extra. Types 1, 2 and 4 call orderApplyList directly. Type 3 first fetches the free-ride release
 * to learn its start and end addresses and only then calls freeRideApplyList. Pull-to-refresh and
 * load-more rerun the same path with a page size ten larger, and flag tells the order response
 * which indicator to end. Error number 10002 leads to a logout confirmation in the order and
 * release paths, and a network failure in any of the three requests logs the user out.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.trip.ApplyListAdapter;
import com.belvabex.xindi.adapter.trip.FreeRideApplyListAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.FreeRideApplyList;
import com.belvabex.xindi.model.GetFreeRideRelease;
import com.belvabex.xindi.model.OrderApplyList;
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

public class ApplyListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;

    /**
     * Both come from the starting intent; releaseId is sent with every request and otId picks the
     * request path and is passed to ApplyListAdapter.
     */
    private int releaseId,otId;

    /**
     * page stays 1 in this class and only pageSize grows, by 10 per gesture, so each pull asks
     * again for one larger first page.
     */
    private int page = 1, pageSize = 10;

    /**
     * 0 before any gesture, 1 after a refresh, 2 after a load-more; orderApplyList reads it to
     * pick the indicator to end and whether to scroll, and it keeps its value until the next
     * gesture.
     */
    private int flag=0;

    /**
     * Rebuilt on each successful order response and handed to ApplyListAdapter.
     */
    private List<OrderApplyList.ResultDataBean> list;

    /**
     * Set from each successful order response and passed to ApplyListAdapter.
     */
    private String start,end;//申请列表请求成功获取的地址信息

    /**
     * Start from the StartAddress and EndAddress extras and are replaced by the release's own
     * addresses once getFreeRideRelease succeeds.
     */
    private String freeRideStart,freeRideEnd;//免费拼车申请列表

    private ApplyListAdapter applyListAdapter;

    private FreeRideApplyListAdapter freeAdapter;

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
        titleBarStatus("申请列表", "", View.VISIBLE, View.GONE, View.GONE);

        Intent intent = getIntent();
        // A missing ReleaseId or OtId yields 0, and with OtId 0 the switch below sends no request
        // and the list stays empty.
        releaseId = intent.getIntExtra("ReleaseId", 0);
        otId = intent.getIntExtra("OtId", 0);
        freeRideStart=intent.getStringExtra("StartAddress");
        freeRideEnd=intent.getStringExtra("EndAddress");

        list = new ArrayList<>();

        // Only OtId 1 to 4 loads anything; type 3 needs the release lookup first so the free-ride
        // adapter gets its addresses.
        switch (otId) {
            case 1:
                orderApplyList(page, pageSize,otId);
                break;
            case 2:
                orderApplyList(page, pageSize,otId);
                break;
            case 3://先获取发布信息，再请求申请列表
                getFreeRideRelease(releaseId);
                break;
            case 4:
                orderApplyList(page, pageSize,otId);
                break;
            default:
                break;
        }

        refreshLayout.setLoadMoreEnable(true);

        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                flag=1;
                // Refresh also grows pageSize: the first pull requests page 1 with 20 rows, the
                // next with 30, and so on.
                pageSize = pageSize + 10;
                switch (otId) {
                    case 1:
                        orderApplyList(page, pageSize,otId);
                        break;
                    case 2:
                        orderApplyList(page, pageSize,otId);
                        break;
                    case 3:
                        getFreeRideRelease(releaseId);
                        break;
                    case 4:
                        orderApplyList(page, pageSize,otId);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                flag=2;
                // Load-more re-requests page 1 with the larger size instead of fetching the next
                // page, and the response later scrolls to the newly added rows.
                pageSize = pageSize + 10;
                switch (otId) {
                    case 1:
                        orderApplyList(page, pageSize,otId);
                        break;
                    case 2:
                        orderApplyList(page, pageSize,otId);
                        break;
                    case 3:
                        getFreeRideRelease(releaseId);
                        break;
                    case 4:
                        orderApplyList(page, pageSize,otId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the progress dialog, sends a signed request for the release's applications and
     * rebuilds the list from the response; the page and pageSize parameters shadow the fields, and
     * callers pass the fields' current values.
     */
    public void orderApplyList(int page,int pageSize,final int otId) {
        showDialog(ApplyListActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(ApplyListActivity.this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(ApplyListActivity.this, "Fsbm", ""));
        map.put("ReleaseId", "" + releaseId);
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        // Signed over Fuid, Fsbm, ReleaseId, Page and PageSize, before Sgin itself is put.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderApplyList(map).enqueue(new Callback<OrderApplyList>() {
            @Override
            public void onResponse(Call<OrderApplyList> call, final Response<OrderApplyList> response) {
                dismissDialog();
                // Error 10002 is checked before isSuccess, so such a response only triggers the
                // logout confirmation and leaves the refresh indicators as they are.
                if (response != null && response.body() != null&&10002==response.body().getErrNum()){
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(ApplyListActivity.this);
                }else
                if (response != null && response.body() != null&&response.body().isSuccess()) {
                    // These addresses come from the response rather than the intent and go to the
                    // adapter with the list.
                    start = response.body().getResultData().getStartAddress();
                    end = response.body().getResultData().getEndAddress();
                    // Inserts the same ResultData object at index i once for each entry in its
                    // order apply list, replacing the entries from earlier calls.
                    list.clear();
                    for (int i = 0; i < response.body().getResultData().getOrderApplyList().size(); i++) {
                        list.add(i, response.body().getResultData());
                    }
                    // A new adapter and layout manager are set on every successful response, so
                    // the view always starts from the rebuilt list.
                    applyListAdapter = new ApplyListAdapter(releaseId,list, ApplyListActivity.this,start,end,otId);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(applyListAdapter);

                    //下刷刷新操作
                    if (flag==1){
                        // Ending the refresh indicator is delayed by 1000 ms after the list is
                        // set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.refreshComplete();
                            }
                        }, 1000);
                    }

                    //上滑加载操作
                    if (flag==2){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // With pageSize 20, 20 rows returned and RowCount 35, the list is
                                // still short and the view scrolls to position 10, the first of
                                // the ten rows just added; once the list reaches RowCount the
                                // toast appears instead.
                                refreshLayout.loadMoreComplete();
                                //判断这个页面数组的数量等不等于服务器返回的总数据数量
                                if(response.body().getResultData().getOrderApplyList().size()<response.body().getRowCount()){
                                    //不等则滚动到相加数的前面10个数据的开始位置
                                    recyclerView.scrollToPosition(response.body().getResultData().getOrderApplyList().size()-10);
                                }else {
                                    //等则提示内容
                                    ToastUtils.showShortToast(ApplyListActivity.this,"没有更多内容了!");
                                }
                            }
                        }, 1000);
                    }

                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    // A server-side failure shows the server's message and ends both indicators,
                    // since the failed gesture may have been either one.
                    ToastUtils.showShortToast(ApplyListActivity.this, response.body().getMsg());
                    refreshLayout.refreshComplete();
                    refreshLayout.loadMoreComplete();
                } else {
                    // A null response body is only logged.
                    LogUtils.e("orderApplyList", "null");
                }
            }

            @Override
            public void onFailure(Call<OrderApplyList> call, Throwable t) {
                LogUtils.e("orderApplyList","onFailure "+t.getMessage());
                dismissDialog();
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
                // Any network failure clears the dialog and indicators and then logs the user out.
                MarkLoginOutUtil.getInstance().loginOut(ApplyListActivity.this);
            }
        });
    }

    /**
     * Loads the free-ride applications for releaseId and shows them with FreeRideApplyListAdapter,
     * using the addresses that getFreeRideRelease stored just before; this path has no 10002
     * check.
     */
    public void freeRideApplyList(int page,int pageSize){
        showDialog(ApplyListActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(ApplyListActivity.this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(ApplyListActivity.this, "Fsbm", ""));
        map.put("ReleaseId", "" + releaseId);
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.FreeRideApplyList(map).enqueue(new Callback<FreeRideApplyList>() {
            @Override
            public void onResponse(Call<FreeRideApplyList> call, Response<FreeRideApplyList> response) {
                dismissDialog();
                if (response != null && response.body() != null&&response.body().isSuccess()) {
                    List<FreeRideApplyList.ResultDataBean> datas=response.body().getResultData();
                    // The adapter receives the server's result list together with the free-ride
                    // start and end addresses.
                    freeAdapter=new FreeRideApplyListAdapter(releaseId,datas,ApplyListActivity.this,freeRideStart,freeRideEnd);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(freeAdapter);
                    // Both indicators are ended on success.
                    refreshLayout.refreshComplete();
                    refreshLayout.loadMoreComplete();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(ApplyListActivity.this, response.body().getMsg());
                    refreshLayout.refreshComplete();
                    refreshLayout.loadMoreComplete();
                } else {
                    LogUtils.e("FreeRideApplyList", "null");
                }
            }

            @Override
            public void onFailure(Call<FreeRideApplyList> call, Throwable t) {
                LogUtils.e("FreeRideApplyList","onFailure "+t.getMessage());
                dismissDialog();
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
                MarkLoginOutUtil.getInstance().loginOut(ApplyListActivity.this);
            }
        });
    }

    /**
     * Fetches the free-ride release to learn its start and end addresses, then chains into
     * freeRideApplyList using the current page and pageSize fields; the releaseId parameter
     * shadows the field with the same value.
     */
    private void getFreeRideRelease(int releaseId){
        Map<String,String> map=new HashMap<>();
        map.put("Fuid",""+SpUtils.get(ApplyListActivity.this,"Fuid",1));
        map.put("Fsbm",""+SpUtils.get(ApplyListActivity.this,"Fsbm",""));
        map.put("ReleaseId",""+releaseId);
        map.put("Sgin",EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getFreeRideRelease(map).enqueue(new Callback<GetFreeRideRelease>() {
            @Override
            public void onResponse(Call<GetFreeRideRelease> call, Response<GetFreeRideRelease> response) {
                if (response != null && response.body() != null&&
                        response.body()!=null&&10002==response.body().getErrNum()){
                    // Error 10002 stops the chain here, so the application list is not requested.
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(ApplyListActivity.this);
                }else
                if (response != null && response.body() != null&&response.body().isSuccess()) {
                    GetFreeRideRelease.ResultDataBean data=response.body().getResultData();
                    // These replace the addresses taken from the intent extras, so the free-ride
                    // adapter shows the release's own addresses.
                    freeRideStart=data.getStartAddress();
                    freeRideEnd=data.getEndAddress();
                    // The list request starts only after the release answer arrives, which is why
                    // type 3 goes through this method both at start and on every pull.
                    freeRideApplyList(page,pageSize);
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    // A server-side failure shows its message and ends both indicators without
                    // loading the application list.
                    ToastUtils.showShortToast(ApplyListActivity.this, response.body().getMsg());
                    refreshLayout.refreshComplete();
                    refreshLayout.loadMoreComplete();
                }else {
                    LogUtils.e("getFreeRideRelease","null");
                }
            }

            @Override
            public void onFailure(Call<GetFreeRideRelease> call, Throwable t) {
                // No dialog was shown for this request, so the failure path ends the indicators,
                // logs out and logs the error.
                MarkLoginOutUtil.getInstance().loginOut(ApplyListActivity.this);
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
                LogUtils.e("getFreeRideRelease","onFailure "+t.getMessage());
            }
        });
    }

}
