/*
 * Shows a paged list of consign release records near the device, loaded after one location fix.
 * initView starts a single-shot location request and sets up the pull-to-refresh layout. The AMap
 * listener stores the coordinates and requests the first page. Refresh and load-more go through
 * getData, which checks the page against the page count derived from the last rowCount.
 * getConsignReleaseList signs and sends the request, and its callback fills mDatas (the list the
 * adapter shows), toggles the no-data text and stops both refresh indicators. All these paths
 * share the page field, and a failed later page rolls it back.
 */
package com.belvabex.xindi.ui.fragment.trip.dropby;

import android.app.Activity;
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
import com.belvabex.xindi.adapter.trip.ConsignMyReleaseAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.GetConsignReleaseList;
import com.belvabex.xindi.ui.activity.TongxingActivity;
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

public class ConsignFragment extends BaseFragment {
    /**
     * initView creates this list and hands it to the adapter; after that it is only cleared and
     * filled in place, so the adapter sees each change once notifyDataSetChanged runs.
     */
    private List<GetConsignReleaseList.ResultDataBean> mDatas;
    @BindView(R.id.fg_dropby_consign_empty_rv)
    EmptyRecyclerView mEmptyRecyclerView;
    private AMapLocationClient mapClient;
    private ConsignMyReleaseAdapter consignMyReleaseAdapter;
    /**
     * Set from the location fix and sent with each request; until a fix arrives both stay 0.0.
     */
    private double latitude;
    private double longitude;

    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    /**
     * Current page, counted from 1. onLoadMore raises it before requesting, onRefresh resets it to
     * 1, and a failed later page lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    private int totalPages;
    /**
     * Total rows reported by the last successful response. Before any response it is 0, so getData
     * allows only page 1.
     */
    private int rowCount = 0;

    @BindView(R.id.more)
    TextView tv_more; //更多按钮
    @BindView(R.id.no_data)
    TextView no_data;//暂无数据

    /**
     * getActivity() is null before the fragment is attached, so this starts as null. onAttach sets
     * it to the host activity, which the request callbacks use to dismiss the dialog.
     */
    private BaseActivity mActivity = (BaseActivity) getActivity();
    @Override
    protected int getContentView() {
        return R.layout.fragment_consign;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }
    @Override
    protected boolean isTitleExist() {
        return false;
    }

    @Override
    protected void initView(View view) {
        mDatas = new ArrayList<>();
        // AMap is the inner listener class at the end of this file, not an SDK type; it sends the
        // first page request.
        AMap aMap = new AMap();
        mapClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mapClient.setLocationListener(aMap);
        //设置为单次定位
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mapClient.setLocationOption(mLocationOption);
        //开始定位
        mapClient.startLocation();
        consignMyReleaseAdapter = new ConsignMyReleaseAdapter(mDatas, getActivity());
        no_data.setVisibility(View.VISIBLE);
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mEmptyRecyclerView.setAdapter(consignMyReleaseAdapter);
        // The no_data text is shown and hidden by hand in the response handler instead.
        mEmptyRecyclerView.setEmptyView(null);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Clearing here empties the screen while page 1 loads; the response clears the
                // list again for page 1.
                if (mDatas != null) {
                    mDatas.clear();
                    consignMyReleaseAdapter.notifyDataSetChanged();
                }
                page = 1;
                getData(page);
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Raised before getData checks it against the page count; if the request fails,
                // the callback lowers it again.
                page++;
                getData(page);
            }
        });

        //更多
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TongxingActivity.class).putExtra("Type", 1));
            }
        });
    }

    /**
     * Requests one page of records near the last known location. On success, the rows of the first
     * page replace the list contents and the rows of later pages are appended.
     */
    public void getConsignReleaseList(final int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        map.put("Long", "" + longitude);
        map.put("Lat", "" + latitude);
        map.put("distance", "3000000");
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        // Added last so the signature is computed after every other parameter is in the map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.getConsignReleaseList(map).enqueue(new Callback<GetConsignReleaseList>() {
            @Override
            public void onResponse(Call<GetConsignReleaseList> call, Response<GetConsignReleaseList> response) {
                // Runs on every response, successful or not, and relies on onAttach having set
                // mActivity.
                mActivity.dismissDialog();
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // The list is cleared for the first page; later pages are appended.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    // Rows are appended in response order after any rows already in the list.
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        mDatas.add(response.body().getResultData().get(i));
                    }
                    if (mDatas.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    // Kept for getData, which turns it into the limit for the next load-more.
                    rowCount = response.body().getRowCount();
                    consignMyReleaseAdapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                } else {
                    LogUtils.e("getConsignReleaseList", "null");
                }
                // Both indicators are stopped because this one callback serves the first load,
                // refresh and load-more.
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onFailure(Call<GetConsignReleaseList> call, Throwable t) {
                // The load-more increment is rolled back only if nothing has changed page since
                // this request. For example, if page 3 fails while page is still 3, page returns
                // to 2 and the next load-more asks for 3 again. A failed page 1 leaves page as it
                // is.
                if (page > 1 && ConsignFragment.this.page == page) {
                    ConsignFragment.this.page--;
                }
                mActivity.dismissDialog();
                LogUtils.e("getConsignReleaseList", "onFailure:" + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
            }
        });
    }

    private void getData(int page) {
        // Pages are rounded up, and at least one page is counted. For example, rowCount 25 gives
        // 3, rowCount 10 gives 1, and rowCount 0 gives 1.
        totalPages = Math.max(1, (rowCount + pageSize - 1) / pageSize);
        // page already holds the next number from onLoadMore. With rowCount 25, page 4 exceeds 3,
        // so no request is sent and only the indicators are stopped.
        if (page <= totalPages) {
            getConsignReleaseList(page, pageSize);
        } else {
            refreshLayout.loadMoreComplete();
            refreshLayout.refreshComplete();
        }
    }
/**
 * Stops the location request that initView started while the fragment is stopped.
 */
@Override public void onStop() {
        super.onStop();
        //停止定位
            mapClient.stopLocation();
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapClient != null) {
            // The null check covers a fragment destroyed before initView ran.
            mapClient.onDestroy();
        }
    }


    /**
     * Stores the single fix, which requests read when they build their parameters, and asks for
     * the first page.
     */
    class AMap implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix or a nonzero error code leaves the coordinates unchanged and sends no
            // request.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // isAdded keeps a late fix from sending a request after the fragment is detached, when
            // getActivity() would be null. The page sent is the current field value, normally 1.
            if (isAdded()) getConsignReleaseList(page, pageSize);
        }
    }
}
