/*
 * Shows place names, each with the same province-and-district line beneath it, and forwards taps
 * with the adapter position to an optional listener. Province and district are fixed for the
 * adapter's lifetime, so showing a different area takes a new adapter. The name list is held by
 * reference, so changes the caller makes to it appear after a notify.
 */
package com.belvabex.xindi.adapter.trip;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.xindi.R;

import java.util.List;

/**
 * Places near the current position, each under its province and district; a tap is reported to
 * the listener with the row's position.
 */
public class ChooseLocationAdapter extends RecyclerView.Adapter<ChooseLocationAdapter.ViewHolder> {
    private final List<String> list;
    private final String district;
    private final String province;
    private OnItemClickListener onItemClickListener;

    public ChooseLocationAdapter(List<String> list, String district, String province) {
        this.list = list;
        this.district = district;
        this.province = province;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, which is why the constructor takes no context.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position));
        // Plain concatenation with no separator. A null province or district shows up as the text
        // "null".
        holder.tvArea.setText(province + district);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens and is -1 while the row is being
                // removed. A listener that indexes the list needs to check for that value.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClicked(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void OnItemClicked(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvArea;

        ViewHolder(View itemView) {
            super(itemView);
            // The title and area texts are the layout's poi_field_id and poi_value_id views
            // respectively.
            tvTitle = (TextView) itemView.findViewById(R.id.poi_field_id);
            tvArea = (TextView) itemView.findViewById(R.id.poi_value_id);
        }
    }
}
