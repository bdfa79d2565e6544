/*
 * Lists car colours, showing each name beside a square swatch drawn in the colour's value. A tap
 * saves the colour's id and name through SpUtils and finishes the hosting screen. The context must
 * be an Activity, because the click handler casts it to one in order to finish it.
 */
package com.belvabex.xindi.adapter.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.GetCarColor;
import com.belvabex.xindi.util.SpUtils;

import java.util.List;

/**
 * Last step of the car-model picker: each colour with a swatch. A tap stores the colour beside the
 * brand and series already stored, and closes the picker.
 */
public class CarColorAdapter extends RecyclerView.Adapter<CarColorAdapter.ViewHolder> {
    private final List<GetCarColor.ResultDataBean> mDatas;
    private final Context mContext;

    public CarColorAdapter(List<GetCarColor.ResultDataBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trip_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCarColor.ResultDataBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getColor());
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few colour names. It throws
        // IllegalArgumentException on anything else, so a malformed colour value fails here during
        // bind.
        ColorDrawable swatch = new ColorDrawable(Color.parseColor(bean.getColor_value()));
        // Converts 20dp to pixels: at a density of 2.0 the swatch is 40 by 40 px.
        int size = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the bounds exactly as they are set. Without setBounds the
        // drawable has zero size and does not appear.
        swatch.setBounds(0, 0, size, size);
        holder.tvName.setCompoundDrawables(swatch, null, null, null);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored under the keys carColorId and Color. Any code that reads it
                // back must use these exact keys.
                SpUtils.put(mContext, "carColorId", bean.getId());
                SpUtils.put(mContext, "Color", bean.getColor());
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
