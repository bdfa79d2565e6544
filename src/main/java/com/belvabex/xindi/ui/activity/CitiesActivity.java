/*
 * Shows a city picker: a header row with the stored current city, hot cities, a search box and a
 * cancel action, above an indexed list of all cities. initView starts a chain of two requests. The
 * hot-city response fills listRMBean, builds the list through generateCities, shows the loading
 * dialog and requests all cities. That response goes through initDatas into the adapter, the
 * decoration and the index bar, and the dialog is dismissed one second later.
 */
package com.belvabex.xindi.ui.activity;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.trip.CitiesAdapter;
import com.belvabex.xindi.adapter.trip.HotCitiesAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.decoration.DividerItemDecoration;
import com.belvabex.xindi.model.GetCityAll;
import com.belvabex.xindi.model.GetCityIndex;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitiesActivity extends BaseActivity {

    /**
     * Short names from the all-cities response, in server order; rebuilt on each response.
     */
    private String[] cities;

    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private TextView mTvSideBarHint;
    /**
     * Null until initDatas runs, and the views are built before that; the search handler checks
     * for null.
     */
    private List<GetCityAll.ResultDataBean> mDatas;

    private RecyclerView mRv;
    /**
     * Created before the request, so the failure path, which still builds the list, gives the
     * header an empty list rather than null.
     */
    private List<GetCityIndex.ResultDataBean.ListRMBean> listRMBean;
    private HotCitiesAdapter hotCitiesAdapter;
    private CitiesAdapter mAdapter;
    private RecyclerView rcHot;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cities;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // Passed through so the nested callback can call showDialog with this activity.
        CitiesActivity citiesActivity = this;
        getHotCities(citiesActivity);
    }

    private void generateCities() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new CitiesAdapter(this, mDatas);
        // Binder for the single header row; each time the header binds, it rebuilds the hot-cities
        // adapter and the listeners from the current state.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                //热门城市的适配数据
                String city = SpUtils.get(CitiesActivity.this, "city", "") + "";
                TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_city);
                textView.setText(city);
                rcHot = (RecyclerView) holder.itemView.findViewById(R.id.rc_hot);
                hotCitiesAdapter = new HotCitiesAdapter(CitiesActivity.this, listRMBean);
                rcHot.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
                rcHot.setAdapter(hotCitiesAdapter);
                holder.itemView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                EditText item_cities_header_tv_search = (EditText) holder.itemView.findViewById(R.id.item_cities_header_tv_search);
                item_cities_header_tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // The null check covers a search submitted before the all-cities
                            // response has filled mDatas.
                            for (int i = 0; mDatas != null && i < mDatas.size(); i++) {
                                // Both sides are trimmed and must match exactly, so " X " finds
                                // "X", but part of a name finds nothing.
                                if (mDatas.get(i).getShortName().trim().equals(v.getText().toString().trim())) {
                                    // Adds one for the header row at position 0: a match at data
                                    // index 4 scrolls to adapter position 5. Inside the loop i is
                                    // always below the size, so the i + 1 branch is the one taken.
                                    mRv.smoothScrollToPosition(i < mDatas.size() ? i + 1 : i);
                                }
                            }
                            // Returning true consumes the search action; any other editor action
                            // returns false.
                            return true;
                        }
                        return false;
                    }
                });
            }
        };
        // One header at slot 0; "1" is the header's data object, which the binder ignores.
        mHeaderAdapter.setHeaderView(0, R.layout.item_cities_header, "1");
        mRv.setAdapter(mHeaderAdapter);

        //初始化自定义的十字索引条
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // Created while mDatas is still null, and initDatas supplies the real list later; the
        // header count keeps the sticky titles off the header row.
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration);
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager
    }

    private void initDatas(String[] data) {

        // Each call makes a new list, and the adapter, the decoration and the index bar all
        // receive that same instance.
        mDatas = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            GetCityAll.ResultDataBean resultDataBean = new GetCityAll.ResultDataBean();
            resultDataBean.setShortName(data[i]);
            mDatas.add(resultDataBean);
        }

        //使用indexBar，需调用此方法，传入数据源
        mIndexBar.setmSourceDatas(mDatas)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        mAdapter.setDatas(mDatas);
        // Notifying the wrapper refreshes the header and the city positions together.
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);
    }

    public void getHotCities(CitiesActivity citiesActivity) {
        listRMBean = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // The signature is the only parameter and is computed over a map with no other entries.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getCityIndex(map).enqueue(new Callback<GetCityIndex>() {
            @Override
            public void onResponse(Call<GetCityIndex> call, Response<GetCityIndex> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    for (int i = 0; i < response.body().getResultData().getList_RM().size(); i++) {
                        listRMBean.add(i, response.body().getResultData().getList_RM().get(i));
                    }
                    // Builds the list before the second request, so mTvSideBarHint exists for the
                    // Snackbar on that request's failure path.
                    generateCities();
                    showDialog(citiesActivity);

                    Map<String, String> map = new HashMap<>();
                    map.put("Sgin", EncryUrl.getEncryptionParams(map));
                    // The all-cities request starts only after the hot cities succeed; a null
                    // hot-city body ends the chain with nothing built.
                    MyApplication.httpUtils.getCityAll(map).enqueue(new Callback<GetCityAll>() {
                        @Override
                        public void onResponse(Call<GetCityAll> call, Response<GetCityAll> response) {
                            if (response != null && response.body() != null && response.body().getResultData() != null) {
                                // A null result dismisses the dialog and leaves the list empty.
                                cities = new String[response.body().getResultData().size()];
                                for (int i = 0; i < cities.length; i++) {
                                    cities[i] = response.body().getResultData().get(i).getShortName();
                                }
                                initDatas(cities);
                                // Dismissal is delayed by 1000 ms after the data is handed over.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                    }
                                }, 1000);
                            } else {
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetCityAll> call, Throwable t) {
                            LogUtils.e("GetCityAll", t.getMessage());
                            dismissDialog();
                            // The Snackbar is anchored to the side-bar hint view assigned in
                            // generateCities.
                            Snackbar.make(mTvSideBarHint, "服务器请求失败,请尝试重新连接!", Snackbar.LENGTH_SHORT).show();
                        }
                    });



                }
            }

            @Override
            public void onFailure(Call<GetCityIndex> call, Throwable t) {
                LogUtils.e("getCityIndex", t.getMessage());
                // Still builds the list, so the screen and the Snackbar anchor exist; the
                // all-cities request is not made on this path.
                generateCities();
                Snackbar.make(mTvSideBarHint, "服务器请求失败,请尝试重新连接!", Snackbar.LENGTH_SHORT).show();
            }
        });
    }



}
