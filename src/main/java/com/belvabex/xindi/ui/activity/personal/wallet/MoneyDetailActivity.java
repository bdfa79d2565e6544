/*
 * Shows the user's transaction records in a vertical RecyclerView. initView reads Fuid and Fsbm
 * from SpUtils and AccountType and Islose from the intent, then asks getData for page 1. Each
 * reply appends rows to the data list that the adapter displays, and updates rowCount, which
 * getData uses to limit page numbers.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.BillListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MoneyDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Owned by this activity and handed to the adapter, so rows added here appear after
     * notifyDataSetChanged.
     */
    private List<BillListBean.ResultDataBean> data = new ArrayList<>();
    private MyBillAdapter adapter;
    private Context mContext;
    private int fuid = 0;
    private String fsbm = "";
    private int page = 1;
    private int pagesize = 10;
    /**
     * Total row count reported by the server; it stays 0 until the first successful reply.
     */
    private int rowCount = 0;
    private int totalPages;
    private int AccountType = 0;
    private String Islose;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_money_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.money_detail), "", 0, View.GONE, View.GONE);
        mContext = this;
        fuid = Integer.parseInt("" + SpUtils.get(mContext, "Fuid", 0));
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        AccountType = getIntent().getIntExtra("AccountType", 0);
        Islose = getIntent().getStringExtra("Islose");
        adapter = new MyBillAdapter(data, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getData(1);
    }

    private void getData(int page) {
        // Ceiling division with a minimum of 1. A rowCount of 0 gives (0 + 9) / 10 = 0, raised to
        // 1, so page 1 is always allowed; a rowCount of 25 with pagesize 10 gives (25 + 9) / 10 =
        // 3 pages.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        if (page <= totalPages) {
            getMyBillList(fuid, AccountType, Islose, page, pagesize, fsbm);
        }
    }

    /*
    * 获取我的交易流水
    * */
    public void getMyBillList(int fuid, int AccountType, String Islose, int page, int pagesize, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("AccountType", "" + AccountType);
        map.put("Islose", Islose);
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        map.put("Fsbm", fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getBillsList(map).enqueue(new retrofit2.Callback<BillListBean>() {
            @Override
            public void onResponse(Call<BillListBean> call, Response<BillListBean> response) {
                // A successful reply with null ResultData is skipped entirely. A failed reply
                // still updates rowCount before its message is shown.
                if (response != null && response.body() != null && (response.body().getResultData() != null || !response.body().isSuccess())) {
                    rowCount = response.body().getRowCount();
                    if (response.body().isSuccess()) {
                        // Rows are appended and never replaced, so each fetched page extends the
                        // list.
                        data.addAll(response.body().getResultData());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BillListBean> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }
}
