/*
 * Lets the user report another user. The screen loads a list of report reasons from the server,
 * shows them in a RecyclerView, tracks one selected reason and submits it with the reported user's
 * id. The datas list is handed to the adapter and afterwards changed in place, each change
 * followed by notifyDataSetChanged. reportId stays null until a row is tapped, and the submit
 * button checks it before confirmReport runs. A failed request on either call logs the user out.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.ReportAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.ReportList;
import com.belvabex.xindi.model.ReportUserInfo;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GLBaseRecycleAdapter;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.act_report_bt_submit)
    Button mBtSubmit;
    @BindView(R.id.rc)
    RecyclerView rc;

    /**
     * Reported user's id from the other_id extra, sent unchanged with the report.
     */
    private String OtherId;
    private ReportAdapter adapter;
    /**
     * Filled in place by getReportList; each row's selected flag is kept on its item here.
     */
    List<ReportList.ResultDataBean> datas;

    /**
     * Id of the chosen reason as text, null until the first tap, which the submit check relies on.
     */
    private String reportId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("举报", "", 0, View.GONE, View.GONE);
        OtherId = getIntent().getStringExtra("other_id");
        datas = new ArrayList<>();
        adapter = new ReportAdapter(rc, datas, R.layout.item_inform_user);
        rc.setLayoutManager(new LinearLayoutManager(this));
        rc.setAdapter(adapter);
        getReportList();
        adapter.setOnClickListener(new GLBaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                //点击（选中） 全部设为false
                reportId = datas.get(position).getId() + "";
                // Exactly one row ends up selected: tapping position 2 of 4 sets rows 0, 1 and 3
                // to false and row 2 to true.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) datas.get(i).setSelected(true);
                    else datas.get(i).setSelected(false);
                    LogUtils.i("Mark", "点击的position是---" + position + "状态是" + datas.get(position).isSelected());
                }
                adapter.notifyDataSetChanged();
            }
        });
        mBtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (!TextUtils.isEmpty(reportId)) confirmReport();
                else ToastUtils.showShortToast(ReportActivity.this, "请选择举报原因");
            }
        });
    }

    /**
     * 提交用户举报信息
     */
    private void confirmReport() {
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("other_id", OtherId);
        map.put("ReportId", reportId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.ReportUserInfo(map).enqueue(new Callback<ReportUserInfo>() {
            @Override
            public void onResponse(Call<ReportUserInfo> call, Response<ReportUserInfo> response) {
                // Only a report that the server accepted goes on to MainActivity; otherwise its
                // message is shown and the screen stays.
                if (response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(ReportActivity.this, MainActivity.class));
                } else {
                    // Falls back to the generic network error string when the reply has no body.
                    ToastUtils.showShortToast(ReportActivity.this, response.body() != null ? response.body().getMsg() : getString(R.string.net_error));
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<ReportUserInfo> call, Throwable t) {
                LogUtils.e("ReportUserInfo", t.getMessage());
                dismissDialog();
                // A network failure logs the user out after the dialog is closed.
                MarkLoginOutUtil.getInstance().loginOut(ReportActivity.this);
            }
        });
    }

    /**
     * 获取举报原因
     */
    private void getReportList() {
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.reportList(map).enqueue(new Callback<ReportList>() {
            @Override
            public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                // A missing body or result leaves the current list untouched.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // Clearing first means a repeated load replaces the reasons instead of
                    // appending duplicates.
                    datas.clear();
                    datas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ReportList> call, Throwable t) {
                LogUtils.e("ReportList", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(ReportActivity.this);
            }
        });
    }
}
