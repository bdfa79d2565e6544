/*
 * Shows the user's offers in a pull-to-refresh list and lets them withdraw an offer or change its
 * price. orderOfferList fetches the rows with the stored Fuid and Fsbm values and fills the shared
 * list field. It then installs a new MyOfferAdapter, whose row and edit clicks open offerDialog or
 * editDialog. Confirming either dialog calls showDialog and then cancelQuotation or cancelOffer.
 * Their callbacks call dismissDialog and patch the row at the clicked position in place instead of
 * reloading. Each request is signed with a Sgin entry computed from the other entries.
 */
package com.belvabex.xindi.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.MyOfferAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.CommonDialog;
import com.belvabex.xindi.model.OrderOfferList;
import com.belvabex.xindi.model.OrderReleaseDel;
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
 * 功能：    我的报价
 */
public class MyOfferActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful load. The dialogs that lead to cancelQuotation and
     * cancelOffer are only reachable from this adapter's click listeners, so those callbacks use
     * it without a null check.
     */
    private MyOfferAdapter myOfferAdapter;
    /**
     * Shared rows, filled by orderOfferList and indexed by the adapter positions passed to the
     * withdraw and price-change requests.
     */
    private List<OrderOfferList.ResultDataBean> list;
    /**
     * Neither page nor pageSize is reassigned in this class, so every list request asks for page 1
     * with 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;
    private Dialog releaseDialog;
    private Button btCancel;
    private Button btCertain;
    private CheckBox checkBox;
    private TextView tv_release;
    private CommonDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_offer;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("我的申请", "", View.VISIBLE, View.GONE, View.GONE);
        list = new ArrayList<OrderOfferList.ResultDataBean>();
        // Only pull-to-refresh is active and onLoadMore is empty, so no request here ever goes
        // past the first page.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                orderOfferList();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {

            }
        });
        // Initial load; later loads come only from a pull-to-refresh.
        orderOfferList();
    }

    /**
     * Builds a new confirmation dialog on each click and keeps it in releaseDialog so that both
     * button listeners can dismiss it.
     */
    private void offerDialog(final int position) {
        releaseDialog = new Dialog(MyOfferActivity.this, R.style.Dialog);
        releaseDialog.setContentView(R.layout.dialog_release_del);
        btCancel = (Button) releaseDialog.findViewById(R.id.bt_cancel);
        btCertain = (Button) releaseDialog.findViewById(R.id.bt_certain);
        tv_release = (TextView) releaseDialog.findViewById(R.id.tv_release);
        tv_release.setText("确认撤销报价");
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();
            }
        });
        btCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes first. The dialog from showDialog then stays up until
                // cancelQuotation's callback calls dismissDialog.
                releaseDialog.dismiss();
                showDialog(MyOfferActivity.this);
                cancelQuotation(position);
            }
        });
        releaseDialog.show();
    }

    /**
     * 弹出修改报价对话框
     * @param position
     */
    private void editDialog(final int position){
        // Anonymous Builder subclass: onViewCreated wires the close icon and the confirm button
        // once build inflates the price layout.
        dialog = new CommonDialog.Builder(MyOfferActivity.this) {
            @Override
            public void onViewCreated(View view, final Dialog dialog) {
                ImageView ivDelete = (ImageView) dialog.findViewById(R.id.iv_delete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final EditText etMyPrice = (EditText) dialog.findViewById(R.id.et_my_offer);
                Button bt_certain = (Button) dialog.findViewById(R.id.bt_certain);
                bt_certain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field only shows a toast and leaves the dialog open. Otherwise
                        // the text is parsed as an int, e.g. "250" is passed on as offerPrice 250.
                        if(TextUtils.isEmpty(etMyPrice.getText())){
                            Toast.makeText(getApplication(), "报价不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            showDialog(MyOfferActivity.this);
                            cancelOffer(position, Integer.parseInt(etMyPrice.getText().toString()));
                        }
                    }
                });
            }
        }.build(R.layout.dialog_offerprice);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Loads the offer list; the rows shown are whatever the latest successful response returned.
     */
    public void orderOfferList() {
        final Map<String, String> map = new HashMap<>();
        // Stored user id (default 1 when absent) and Fsbm value, turned into strings by
        // concatenating them with "".
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Page", page + "");
        map.put("PageSize", pageSize + "");
        // Sgin is computed from the map as filled so far, so any parameter put after this line is
        // not part of what getEncryptionParams sees.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myOffer(map).enqueue(new Callback<OrderOfferList>() {
            @Override
            public void onResponse(Call<OrderOfferList> call, Response<OrderOfferList> response) {
                // The list is emptied and the old adapter notified before the response is
                // examined. A failed or empty response therefore leaves an empty list on screen
                // rather than stale rows.
                list.clear();
                if (myOfferAdapter != null) {
                    myOfferAdapter.notifyDataSetChanged();
                }
                // Stops the refresh indicator whether or not the data turns out to be usable.
                refreshLayout.refreshComplete();
                if (response != null && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i));
                    }
                    // Each successful load installs a fresh layout manager and adapter rather than
                    // reusing the previous ones, so both click listeners are set again on the new
                    // adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(MyOfferActivity.this, LinearLayoutManager.VERTICAL, false));
                    myOfferAdapter = new MyOfferAdapter(list, MyOfferActivity.this);
                    recyclerView.setAdapter(myOfferAdapter);
                    myOfferAdapter.setmItemOnClickListener(new MyOfferAdapter.ItemOnClickListener() {
                        @Override
                        public void itemOnClickListener(View view, int position) {
                            offerDialog(position);
                        }
                    });
                    myOfferAdapter.setmItemEditOnClickListener(new MyOfferAdapter.ItemEditOnClickListener() {
                        @Override
                        public void itemEditOnClickListener(View view, int position) {
                            editDialog(position);
                        }
                    });
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    // A body that reports failure shows the server message; a response without a
                    // body is only logged.
                    ToastUtils.showShortToast(MyOfferActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("myOffer", "null");
                }
            }

            @Override
            public void onFailure(Call<OrderOfferList> call, Throwable t) {
                LogUtils.e("myOffer", "onFailure " + t.getMessage());
                refreshLayout.refreshComplete();
                // Any transport failure is logged, ends the refresh, and passes the activity to
                // MarkLoginOutUtil's loginOut.
                MarkLoginOutUtil.getInstance().loginOut(MyOfferActivity.this);
            }
        });
    }

    /**
     * 取消报价
     * @param position
     */
    public void cancelQuotation(final int position){
        // Sends the ApplyId of the row at position. The callback marks that same row, e.g.
        // position 2 sets list.get(2)'s status name to the withdrawn text and redraws.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("ApplyId", list.get(position).getApplyId() + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.myOfferDel(map).enqueue(new Callback<OrderReleaseDel>() {
            @Override
            public void onResponse(Call<OrderReleaseDel> call, Response<OrderReleaseDel> response) {
                // Called on every response before the outcome is checked, closing the dialog that
                // the confirm button opened.
                dismissDialog();
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    list.get(position).setStatusName("已撤销");
                    myOfferAdapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(MyOfferActivity.this, response.body().getMsg());
                } else {
                    // A response with no body gets a fixed failure toast.
                    ToastUtils.showShortToast(MyOfferActivity.this, "删除失败!");
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseDel> call, Throwable t) {
                LogUtils.e("OrderReleaseDel", t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(MyOfferActivity.this);
            }
        });
    }

    /**
     * Sends a new OfferPrice for the row's ApplyId. On success the row's offer price is set
     * locally to that same value instead of reloading the list.
     */
    public void cancelOffer(final int position, final int offerPrice){
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("ApplyId", list.get(position).getApplyId() + "");
        map.put("OfferPrice", offerPrice + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelOffer(map).enqueue(new Callback<OrderReleaseDel>() {
            @Override
            public void onResponse(Call<OrderReleaseDel> call, Response<OrderReleaseDel> response) {
                dismissDialog();
                if(response != null && response.body() != null && response.body().isSuccess()){
                    // The server message is shown on success too, before the row is patched.
                    ToastUtils.showShortToast(MyOfferActivity.this, response.body().getMsg());
                    list.get(position).setOfferPrice(offerPrice);
                    myOfferAdapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(MyOfferActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("cancelOffer", "null");
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseDel> call, Throwable t) {
                LogUtils.e("cancelOffer", "onFailure " + t.getMessage());
                // dismissDialog runs before loginOut, so the dialog never outlives a failed
                // request.
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(MyOfferActivity.this);
            }
        });
    }


}
