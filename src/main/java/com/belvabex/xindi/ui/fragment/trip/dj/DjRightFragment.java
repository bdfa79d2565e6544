/*
 * Shows a paged, pull-to-refresh list fetched around the device's position. initView starts a
 * one-shot location request; the AMap listener stores the coordinates and loads the current page.
 * Refresh clears the list and reloads page 1, and load-more appends the next page. The page field
 * is shared by these handlers and the network callbacks: it is advanced before load-more, reset on
 * refresh, and rolled back by restorePage when a request fails. The location client is stopped in
 * onStop and destroyed in onDestroyView.
 */
package com.belvabex.xindi.ui.fragment.trip.dj;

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
import com.belvabex.xindi.adapter.trip.DjMyReleaseAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.TheDrivinList;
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

public class DjRightFragment extends BaseFragment {
    @BindView(R.id.fg_dj_right_empty_rv)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    @BindView(R.id.more)
    TextView tv_more;
    @BindView(R.id.no_data)
    TextView no_data;
    private DjMyReleaseAdapter consignMyReleaseAdapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place with clear and
     * addAll, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<TheDrivinList.ResultDataBean> mDatas = new ArrayList<>();
    /**
     * Set by the location listener, which then asks for the first page.
     */
    private double latitude;
    /**
     * Until the first successful fix, both coordinates stay 0.0, and a refresh issued before then
     * sends those values.
     */
    private double longitude;
    /**
     * The page number starts at 1, and restorePage never lowers it below 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private AMapLocationClient mapClient;


    @Override
    protected int getContentView() {
        return R.layout.fragment_dj_right;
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
        mEmptyRecyclerView.setEmptyView(null);
        // mDatas and page are fields that outlive the view, so a recreated view must reset them
        // here or it would show the old rows and continue from an old page.
        mDatas.clear();
        page = 1;
        AMap aMap = new AMap();
        mapClient = new AMapLocationClient(getActivity().getApplicationContext());
        mapClient.setLocationListener(aMap);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Because the request is one-shot, the listener fires once per startLocation, and the
        // automatic first load happens once per initView.
        mLocationOption.setOnceLocation(true);
        mapClient.setLocationOption(mLocationOption);
        mapClient.startLocation();

        // The no_data text stays visible until a response leaves at least one item in the list.
        no_data.setVisibility(View.VISIBLE);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (mDatas != null) {
                    mDatas.clear();
                    // The response appends to mDatas, so without this clear the reloaded page 1
                    // would be duplicated after the old rows.
                    consignMyReleaseAdapter.notifyDataSetChanged();
                }
                page = 1;
                getDjReleaseList(page);
                // Completion is signalled right after the request is queued, so the refresh
                // indicator stops before the data arrives.
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page is advanced before the request and is rolled back if that request
                // does not succeed.
                page++;
                getDjReleaseList(page);
                refreshLayout.loadMoreComplete();
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TongxingActivity.class)
                        .putExtra("Type", 2));
            }
        });

        // The adapter is created after the handlers are registered; they run only on later user
        // gestures or callbacks, by which time consignMyReleaseAdapter is set.
        consignMyReleaseAdapter = new DjMyReleaseAdapter(mDatas, getActivity());
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mEmptyRecyclerView.setAdapter(consignMyReleaseAdapter);
    }

    /**
     * The page parameter shadows the field. The request and every restorePage call use the
     * requested value, so a callback can tell whether the field still points at its page.
     */
    public void getDjReleaseList(final int page) {
        Map<String, String> map = new HashMap<>();

        map.put("Fuid", SpUtils.get(getActivity(), "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(getActivity(), "Fsbm", "") + "");

        map.put("Long", "" + longitude); //经度
        map.put("Lat", "" + latitude); //纬度
        map.put("distance", "" + 3000000); //距离
        map.put("Page", "" + page);//第几页
        map.put("PageSize", "" + pageSize);//每页数量

        // The signature covers every entry put above, and Sgin itself is added afterwards.
        String sgin = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sgin);
        Call<TheDrivinList> call = MyApplication.httpUtils.theDrivinList(map);
        call.enqueue(new Callback<TheDrivinList>() {
            @Override
            public void onResponse(Call<TheDrivinList> call, Response<TheDrivinList> response) {

                if (response != null && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    // Results are appended, not replaced. An empty page adds nothing and shows
                    // no_data only if the whole list is still empty.
                    mDatas.addAll(response.body().getResultData());
                    consignMyReleaseAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<TheDrivinList> call, Throwable t) {
                LogUtils.e("theDrivinList", "onFailure:" + t.getMessage());
                restorePage(page);
                // Every transport failure, after the page rollback, goes through
                // MarkLoginOutUtil.loginOut.
                MarkLoginOutUtil.getInstance().loginOut(getActivity());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mapClient.stopLocation();
    }

    /**
     * Example: load-more moves the page from 2 to 3, and the request for 3 fails. The page is
     * still 3, so it goes back to 2 and the next load-more asks for 3 again. If a refresh has
     * reset the page to 1 in the meantime, it stays 1.
     */
    private void restorePage(int requested) {
        if (requested > 1 && page == requested) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        // The client is created anew in each initView, so it is destroyed with the view that made
        // it, before the superclass tears the view down.
        mapClient.onDestroy();
        super.onDestroyView();
    }

    /**
     * Location listener that turns the one-shot fix into the first page request.
     */
    class AMap implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // On a null location or a nonzero error code, no request is sent and there is no
            // retry, because the location request is one-shot.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                LogUtils.e("theDrivinList", "location failed");
                return;
            }
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // The fix can arrive after the fragment has been detached. getDjReleaseList needs
            // getActivity, so the request is skipped in that case.
            if (isAdded()) getDjReleaseList(page);
        }
    }
}
