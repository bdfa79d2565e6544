/*
 * Lists the user's withdrawal records in a vertical RecyclerView. initView reads the user id and
 * Fsbm from SpUtils, attaches an adapter over the shared data list and asks getData for page 1.
 * getData checks the page against a page count derived from rowCount and pageSize.
 * getWithdrawRecord then sends a signed request whose callback appends the returned rows and
 * refreshes the adapter.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.WithdrawListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提现 记录
 */

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference; the callback only appends to it, so each page received
     * goes after the earlier rows.
     */
    private List<WithdrawListBean.ResultDataBean> data = new ArrayList<>();
    private Context mContext;
    private int fuid = 0;
    private String fsbm = "";
    private WithdrawRecordAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private int rowCount = 0;//总条数
    private int totalPages;// 总页数

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_withdraw_record;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.withdraw_record_title), "", 0, 8, 8);
        mContext = this;

        // mContext must be set before this because SpUtils reads through it. The value is turned
        // into text before parsing, so a stored value that is not numeric makes parseInt throw.
        fuid = Integer.parseInt(SpUtils.get(mContext, "Fuid", 0) + "");
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        adapter = new WithdrawRecordAdapter(data, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        getData(1);
      adapter.setOnItemClickListener(new WithdrawRecordAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {

          }
      });
    }

    private void getData(int page) {
        // rowCount / pageSize is integer division before 0.5 is added. With rowCount 0 this gives
        // 0.5, which Math.round turns into 1, so page 1 is requested. With rowCount 25 it gives
        // 2.5, which rounds to 3.
        totalPages = (int) Math.round(rowCount / pageSize + 0.5);
        if (page <= totalPages) {
            getWithdrawRecord(fuid, page, pageSize, fsbm);

        }
    }

    public void getWithdrawRecord(int fuid, int page, int pagesize, String fsbm) {

        LogUtils.d(getClass().getName(), " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fuid", "" + fuid);
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        map.put("Fsbm", fsbm);
        // Signed over the four parameters already in the map; Sgin itself is added afterwards.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getWithdrawList(map).enqueue(new retrofit2.Callback<WithdrawListBean>() {
            @Override
            public void onResponse(Call<WithdrawListBean> call, Response<WithdrawListBean> response) {
                if (response != null && response.body() != null) {

                    // A successful reply with null resultData falls through both branches, so the
                    // list stays unchanged and no toast appears.
                    if (response.body().isSuccess() && response.body().getResultData() != null) {

                        data.addAll(response.body().getResultData());

                        // Redraws the whole list because the range of inserted rows is not passed
                        // on.
                        adapter.notifyDataSetChanged();
                    } else if (!response.body().isSuccess()) {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<WithdrawListBean> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

}
