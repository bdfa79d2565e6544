/*
 * Shows a pull-to-refresh, pageable list of free-ride entries fetched for the device's current
 * position. initView starts a one-shot location request and sets up the list. The AMap listener
 * stores the fix in latitude and longitude and loads the current page. Refresh and load-more also
 * go through getFreeRideList, whose successful replies are appended to mDatas, the list the
 * adapter shares, and no_data is shown or hidden from its size. page holds the last requested page
 * number, and restorePage steps it back when a later page fails.
 */
package com.belvabex.xindi.ui.fragment.trip.sf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.belvabex.xindi.adapter.trip.SFMyReleaseAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.FreeRideList;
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

public class SfRightFragment extends BaseFragment {
    @BindView(R.id.fg_sf_right_empty_rv)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    @BindView(R.id.more)
    TextView tv_more;
    @BindView(R.id.no_data)
    TextView no_data;
    /**
     * Number of the most recent page request, starting at 1; refresh resets it to 1 and load-more
     * raises it before asking.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to SFMyReleaseAdapter; it is cleared and appended in place and only
     * replaced in initView, so the adapter keeps seeing the same list.
     */
    private List<FreeRideList.ResultDataBean> mDatas;
    private SFMyReleaseAdapter sfMyReleaseAdapter;
    private AMap aMap;
    private AMapLocationClient mapClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Both stay 0.0 until the first successful fix, so a refresh before then sends zero
     * coordinates.
     */
    private double latitude, longitude;

    @Override
    protected int getContentView() {
        return R.layout.fragment_sf_right;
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
        page = 1;
        mDatas = new ArrayList<>();
        aMap = new AMap();
        mapClient = new AMapLocationClient(getActivity().getApplicationContext());
        mapClient.setLocationListener(aMap);
        mLocationOption = new AMapLocationClientOption();
        // Asks for one fix only; the listener asks for the first page once it has the position.
        mLocationOption.setOnceLocation(true);
        mapClient.setLocationOption(mLocationOption);
        mapClient.startLocation();

        // no_data starts visible and is hidden by hand in onResponse; the list's own empty view is
        // set to null so it does not compete.
        no_data.setVisibility(View.VISIBLE);
        mEmptyRecyclerView.setEmptyView(null);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // onResponse only appends, so the rows must be removed and the adapter told before
                // page 1 is asked for again, or a refresh would duplicate the list.
                if (mDatas != null) {
                    mDatas.clear();
                    sfMyReleaseAdapter.notifyDataSetChanged();
                }
                page = 1;
                getFreeRideList(page);
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                page++;
                getFreeRideList(page);
                refresh.loadMoreComplete();
            }
        });


        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TongxingActivity.class).putExtra("Type", 3));
            }
        });
        sfMyReleaseAdapter = new SFMyReleaseAdapter(mDatas, getActivity());
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mEmptyRecyclerView.setAdapter(sfMyReleaseAdapter);
    }

    /**
     * The page parameter shadows the field, so the callbacks below pass restorePage the number
     * this call actually requested.
     */
    public void getFreeRideList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(getActivity(), "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(getActivity(), "Fsbm", ""));
        map.put("Long", "" + longitude);
        map.put("Lat", "" + latitude);
        map.put("distance", "3000000");
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        // Sgin is computed from the map as filled so far, so any new parameter has to be put
        // before this line to be included.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getFreeRideList(map).enqueue(new Callback<FreeRideList>() {
            @Override
            public void onResponse(Call<FreeRideList> call, Response<FreeRideList> response) {
                refreshLayout.refreshComplete();
                if (response != null && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    mDatas.addAll(response.body().getResultData());
                    sfMyReleaseAdapter.notifyDataSetChanged();
                    // A first page with no rows leaves mDatas empty and no_data visible; any row
                    // hides it.
                    if (mDatas.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    restorePage(page);
                    ToastUtils.showShortToast(getActivity(), response.body().getMsg());
                } else {
                    restorePage(page);
                    LogUtils.e("theDrivinList", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<FreeRideList> call, Throwable t) {
                restorePage(page);
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
                LogUtils.e("getFreeRideList", "onFailure:" + t.getMessage());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mapClient.stopLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapClient.onDestroy();
    }

    /**
     * Rolls back a failed load-more. Example: page goes from 2 to 3, the request for 3 fails,
     * requested 3 equals page 3, so page returns to 2 and the next load-more asks for 3 again.
     * Page 1 is never rolled back, and if a refresh reset page to 1 in the meantime, page no
     * longer equals requested and is left alone.
     */
    private void restorePage(int requested) {
        if (requested > 1 && page == requested) {
            page--;
        }
    }

    /**
     * Writes the coordinates that getFreeRideList reads, then asks for the first page.
     */
    class AMap implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location or a non-zero error code is ignored, leaving the coordinates
            // unchanged and loading nothing.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // getFreeRideList reads preferences through getActivity(), which is null once the
            // fragment is detached, so the load runs only while it is added; it uses the current
            // page, which is 1 unless load-more has already run.
            if (isAdded()) getFreeRideList(page);
        }
    }
}
