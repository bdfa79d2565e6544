/*
 * Shows a paged list of rental car records near the device, loaded after one location fix.
 * initView starts a single-shot location request, and the AMap listener stores the coordinates and
 * requests the current page. Refresh and load-more call GetFastCartList directly. pendingCall
 * holds only the newest request, and a response from any other call is ignored. The page field
 * advances only when a page succeeds, and rows are always appended, so a fresh first page depends
 * on the list having been emptied first.
 */
package com.belvabex.xindi.ui.fragment.trip.rent;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;
import com.belvabex.xindi.adapter.trip.RentListAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.GetFastCartList;
import com.belvabex.xindi.ui.activity.TongxingActivity;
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

/**
 * 同行界面 租车Fragment
 */
public class RentRightFragment extends BaseFragment {
    private AMapLocationClient mapClient;
    @BindView(R.id.fg_rent_right_empty_rv)
    EmptyRecyclerView mEmptyRecyclerView;
    private AMapLocationClientOption mLocationOption;
    private double latitude;
    private double longitude;
    /**
     * Inner listener class at the end of this file, kept as a field.
     */
    private AMap aMap;

    private List<GetFastCartList.ResultDataBean> mDatas;
    private RentListAdapter rentListAdapter;

    private int page = 1;
    private int pageSize = 10;
    /**
     * The most recent request. Starting a new one cancels it, and onResponse compares against this
     * field to drop responses from older calls.
     */
    private Call<GetFastCartList> pendingCall;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;

    @BindView(R.id.more)
    TextView tv_more; //更多按钮
    @BindView(R.id.no_data)
    TextView no_data;//暂无数据
    @Override
    protected int getContentView() {
        return R.layout.fragment_rent_right;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // If initView runs again on the same instance, page and the list are reset, and the
        // earlier location client is destroyed before a new one is made.
        page = 1;
        mDatas = new ArrayList<>();
        aMap = new AMap();
        if (mapClient != null) {
            mapClient.onDestroy();
        }
        mapClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mapClient.setLocationListener(aMap);
        //设置为单次定位
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mapClient.setLocationOption(mLocationOption);
        //开始定位
        mapClient.startLocation();
        no_data.setVisibility(View.VISIBLE);
        mEmptyRecyclerView.setEmptyView(null);

        // The first page is asked for by the location listener, once the position is known.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (mDatas != null) {
                    mDatas.clear();
                    rentListAdapter.notifyDataSetChanged();
                }
                page = 1;
                GetFastCartList(page);
                // The indicator is stopped right away, before the response arrives; onResponse
                // stops it again.
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page field is not raised here; onResponse sets it only on success. With page
                // 2 this asks for 3, and a failure leaves page at 2, so the next load-more asks
                // for 3 again.
                GetFastCartList(page + 1);
                refresh.loadMoreComplete();
            }
        });

        // Created after the refresh handler is set; the handler reads this field only when it
        // runs.
        rentListAdapter = new RentListAdapter(mDatas, getActivity());
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mEmptyRecyclerView.setAdapter(rentListAdapter);
        //更多
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TongxingActivity.class).putExtra("Type", 4));
            }
        });
    }


    private void GetFastCartList(final int page) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 0));
        hashMap.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        hashMap.put("Long", longitude + "");
        hashMap.put("Lat", latitude + "");
        hashMap.put("distance", "3000000");
        hashMap.put("Page", page + "");
        hashMap.put("PageSize", pageSize + "");
        // Added after every other parameter so the signature is computed over all of them.
        hashMap.put("Sgin", EncryUrl.getEncryptionParams(hashMap));
        // For example, if a load-more for page 3 is still pending when the user refreshes, the
        // page-3 call is cancelled and replaced, so its rows cannot be appended to the new list.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = MyApplication.httpUtils.getFastCartList(hashMap);
        pendingCall.enqueue(new Callback<GetFastCartList>() {
            @Override
            public void onResponse(Call<GetFastCartList> call, Response<GetFastCartList> response) {
                // This runs before the stale-call check, so even a discarded response stops the
                // refresh indicator.
                refreshLayout.refreshComplete();
                if (call != pendingCall) {
                    return;
                }
                if (response != null && response.body() != null && response.body().getResultData() != null && response.body().isSuccess()) {
                    // Setting page only on success keeps load-more asking for the page after the
                    // last one that arrived.
                    RentRightFragment.this.page = page;
                    // Rows are appended for every page, including page 1; onRefresh and initView
                    // empty the list first.
                    mDatas.addAll(response.body().getResultData());
                    rentListAdapter.notifyDataSetChanged();
                    if(mDatas.size()>0){
                        no_data.setVisibility(View.GONE);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFastCartList> call, Throwable t) {
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
                LogUtils.e("getFastCartList", "onFailure:" + t.getMessage());
            }
        });
    }
    @Override public void onStop() {
        super.onStop();
        //停止定位
        mapClient.stopLocation();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases the location client made in initView.
        if (mapClient != null) {
            mapClient.onDestroy();
        }
    }

    /**
     * Stores the single fix and asks for the first page.
     */
    class AMap implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed or missing fix sends no request, so the list stays empty until the user
            // refreshes.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // Requests the current page, which initView set to 1. isAdded keeps a late fix from
            // sending a request after the fragment is detached.
            if (isAdded()) GetFastCartList(page);
        }
    }
}
