/*
 * Lists car brands and drives a two-step pick in a DoubleDrawerLayout. Tapping a brand saves its
 * id and name through SpUtils and requests that brand's series, which are shown in rc1 with the
 * first drawer open. Tapping a series saves its id and name, requests the colour list into rc2 and
 * also opens the second drawer. Both requests get a Sgin entry computed over the other parameters,
 * run asynchronously through Retrofit and show a network-error toast on failure. A new series or
 * colour adapter is built for each successful response.
 */
package com.belvabex.xindi.adapter.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.define.DoubleDrawerLayout;
import com.belvabex.xindi.model.GetCarColor;
import com.belvabex.xindi.model.GetCarSeries;
import com.belvabex.xindi.model.GetCartBrand;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.ViewHolder> {


    private List<GetCartBrand.ResultDataBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private CarSeriesAdapter seriesAdapter;
    private CarColorAdapter carColorAdapter;
    private DoubleDrawerLayout doubleDrawerLayout;
    /**
     * rc1 receives the series list and rc2 the colour list; the caller supplies both views, and
     * this adapter replaces their adapters.
     */
    private RecyclerView rc1;
    private RecyclerView rc2;


    public CarModelAdapter(Context mContext, List<GetCartBrand.ResultDataBean> mDatas, DoubleDrawerLayout doubleDrawerLayout, RecyclerView rc1, RecyclerView rc2) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.doubleDrawerLayout = doubleDrawerLayout;
        this.rc1 = rc1;
        this.rc2 = rc2;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<GetCartBrand.ResultDataBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call a notify
     * method afterwards; it returns this so calls can be chained.
     */
    public CarModelAdapter setDatas(List<GetCartBrand.ResultDataBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public CarModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarModelAdapter.ViewHolder(mInflater.inflate(R.layout.item_car_model, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final CarModelAdapter.ViewHolder holder, int position) {
        // bean is read once for the label, but the click handler reads mDatas again at the bound
        // position, so it uses whatever list is current when the tap happens.
        final GetCartBrand.ResultDataBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getBrandname());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand id and name are saved before the request, so they stay stored even if
                // loading the series then fails.
                SpUtils.put(mContext,"carBrandId",mDatas.get(position).getBrandid());
                SpUtils.put(mContext,"Brandname",mDatas.get(position).getBrandname());
                getCarSeries(mDatas.get(position).getBrandid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View content;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.content);
        }
    }

    /**
     * 车系
     */
    public void getCarSeries(int Brandid){
        Map<String, String> map = new HashMap<String, String>();
        // The id is sent as a decimal string, for example 12 becomes "12".
        map.put("Brandid",""+Brandid);
        // The signature is computed while the map holds only Brandid, so Sgin is not part of its
        // own input; a parameter added after this line would not be covered by it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getCarSeries(map).enqueue(new Callback<GetCarSeries>() {
            @Override
            public void onResponse(Call<GetCarSeries> call, Response<GetCarSeries> response) {
                // The list is copied into a local final list so the series click listener below
                // can look up the tapped item by position.
                final List<GetCarSeries.ResultDataBean> data = new ArrayList<>();
                // A missing body or result list leaves the drawers and rc1 unchanged.
                if(response!=null&&response.body()!=null&&response.body().getResultData()!=null){
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        data.add(response.body().getResultData().get(i));
                    }
                    seriesAdapter = new CarSeriesAdapter(data,mContext);
                    rc1.setLayoutManager(new LinearLayoutManager(mContext));
                    rc1.setAdapter(seriesAdapter);
                    // Closing both drawers before opening the first clears any colour drawer left
                    // open from an earlier pick, so only the series drawer shows.
                    doubleDrawerLayout.closeFirstDrawer();
                    doubleDrawerLayout.closeSecondDrawer();
                    doubleDrawerLayout.openFirstDrawer();

                    seriesAdapter.setOnItemClickListener(new CarSeriesAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            SpUtils.put(mContext,"carModelId",data.get(position).getId());
                            SpUtils.put(mContext,"CartSeries",data.get(position).getSeriesname());
                            // This only starts the colour request; rc2 gets its adapter later,
                            // when the response arrives, while the drawers below are reopened at
                            // once.
                            getCarColor();
                            // Same reset as for the brand tap, then the second drawer is opened as
                            // well, so both drawers show.
                            doubleDrawerLayout.closeFirstDrawer();
                            doubleDrawerLayout.closeSecondDrawer();
                            doubleDrawerLayout.openFirstDrawer();
                            doubleDrawerLayout.openSecondDrawer();
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<GetCarSeries> call, Throwable t) {
                ToastUtils.showShortToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }

    /**
     * 汽车颜色
     */
    public void getCarColor(){
        Map<String, String> map = new HashMap<String, String>();
        // No other parameters are sent, so the signature is computed over an empty map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getCarColor(map).enqueue(new Callback<GetCarColor>() {
            @Override
            public void onResponse(Call<GetCarColor> call, Response<GetCarColor> response) {
                List<GetCarColor.ResultDataBean> bean = new ArrayList<>();
                // Same guard as for series: an incomplete response leaves rc2 as it was.
                if(response!=null&&response.body()!=null&&response.body().getResultData()!=null){
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        bean.add(response.body().getResultData().get(i));
                    }
                    carColorAdapter = new CarColorAdapter(bean,mContext);
                    rc2.setLayoutManager(new LinearLayoutManager(mContext));
                    rc2.setAdapter(carColorAdapter);
                }
            }
            @Override
            public void onFailure(Call<GetCarColor> call, Throwable t) {
                // Only transport failures reach this method; with Retrofit, an HTTP error status
                // goes to onResponse, where the null body is ignored.
                ToastUtils.showShortToast(mContext, mContext.getString(R.string.net_error));
            }
        });
    }
}
