/*
 * Lets the user pick a car brand from an indexed list. initView opens a loading dialog and
 * requests the brands, and the callback copies each brand's name and id into new beans.
 * generateCarModel then builds the RecyclerView, the header wrapper, the sticky decoration and the
 * index bar, and initDatas hands the data to each of them and dismisses the dialog. This order is
 * required, because initDatas reads fields that only generateCarModel creates.
 */
package com.belvabex.xindi.ui.activity;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.mine.CarModelAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.decoration.DividerItemDecoration;
import com.belvabex.xindi.define.DoubleDrawerLayout;
import com.belvabex.xindi.model.GetCartBrand;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCarModelActivity extends BaseActivity {

    @BindView(R.id.drawLayout)
    DoubleDrawerLayout drawLayout;
    @BindView(R.id.rc_1)
    RecyclerView rc1;
    @BindView(R.id.rc_2)
    RecyclerView rc2;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    /**
     * The user can cancel the dialog; the code dismisses it only in initDatas, so it stays open
     * when the request fails or returns no data.
     */
    private AlertDialog pDialog;
    private List<GetCartBrand.ResultDataBean> mDatas;
    private CarModelAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_carmodel;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("选择车型", "", View.VISIBLE, View.GONE, View.GONE);
        pDialog = new AlertDialog.Builder(this).setView(getLayoutInflater().inflate(R.layout.dialog_load, null)).create();
        pDialog.setCancelable(true);
        pDialog.show();
        getCarList();
    }

    private void generateCarModel() {

        RecyclerView mRv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        // The adapter receives the drawer and both side lists as well as the data; mDatas is
        // already filled when this runs.
        mAdapter = new CarModelAdapter(this, mDatas, drawLayout, rc1, rc2);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
            }
        };
        // Adds one header row at slot 0 with a placeholder data object; its binder is empty, so
        // the row shows the inflated layout as it is.
        mHeaderAdapter.setHeaderView(0, R.layout.item_message_search, "1");
        mRv.setAdapter(mHeaderAdapter);

        //初始化自定义的十字索引条
        TextView mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // The header count is passed so the sticky group titles skip the header row: with one
        // header, brand 0 sits at adapter position 1.
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration);
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager
    }

    public void getCarList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "N");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getCartBrand(map).enqueue(new Callback<GetCartBrand>() {
            @Override
            public void onResponse(Call<GetCartBrand> call, Response<GetCartBrand> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // Two parallel arrays hold the names and ids by index, so each new bean gets
                    // the matching pair; index 2, for example, gets the third brand's name and id.
                    String[] cars = new String[response.body().getResultData().size()];
                    int[] ids = new int[response.body().getResultData().size()];
                    // A fresh list is made for each response and replaces any earlier data.
                    mDatas = new ArrayList<>();
                    for (int i = 0; i < cars.length; i++) {
                        cars[i] = response.body().getResultData().get(i).getBrandname();
                        ids[i] = response.body().getResultData().get(i).getBrandid();
                        GetCartBrand.ResultDataBean getCartBrand = new GetCartBrand.ResultDataBean();
                        getCartBrand.setBrandname(cars[i]);
                        getCartBrand.setBrandid(ids[i]);
                        mDatas.add(getCartBrand);
                    }
                    // Must run before initDatas, which uses mIndexBar, mHeaderAdapter and
                    // mDecoration created here.
                    generateCarModel();
                    initDatas();
                }
            }

            @Override
            public void onFailure(Call<GetCartBrand> call, Throwable t) {
                // Only logs; the loading dialog stays open on this path.
                LogUtils.e("GetCartBrand", t.getMessage());
            }
        });
    }

    private void initDatas() {
        //需调用此方法，传入数据源
        mIndexBar.setmSourceDatas(mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        mAdapter.setDatas(mDatas);
        // The wrapper is notified rather than the inner adapter, because the wrapper owns the
        // positions the list shows.
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
        // Dismissing last keeps the dialog up through the whole setup.
        pDialog.dismiss();
    }
}
