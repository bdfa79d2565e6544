/*
 * Lists hot city short names as plain text rows. A tap posts the tapped name on the default
 * EventBus as a CitiesEvent and then finishes the hosting screen, so whichever subscriber is
 * registered gets the choice as the picker closes.
 */
package com.belvabex.xindi.adapter.trip;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.event.CitiesEvent;
import com.belvabex.xindi.model.GetCityIndex;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Hot cities in the picker's header. Tapping one posts it as a CitiesEvent and closes the picker.
 */
public class HotCitiesAdapter extends RecyclerView.Adapter<HotCitiesAdapter.ViewHolder> {
    private final Context mContext;
    private final List<GetCityIndex.ResultDataBean.ListRMBean> mDatas;

    public HotCitiesAdapter(Context context, List<GetCityIndex.ResultDataBean.ListRMBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as a final string so the listener posts the name bound here; each rebind
        // replaces the listener with one for the new row.
        final String city = mDatas.get(position).getShortName();
        holder.tvName.setText(city);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finishing so subscribers receive the city while the picker still
                // exists. The cast needs the constructor's context to be an Activity, otherwise
                // the tap throws a ClassCastException.
                EventBus.getDefault().post(new CitiesEvent(city));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
