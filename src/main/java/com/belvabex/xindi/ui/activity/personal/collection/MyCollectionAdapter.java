/*
 * Renders collection entries from a list shared with MyCollectionActivity, one row per entry. Each
 * row shows an avatar, nickname, time, cover image and title. Images are loaded through Glide from
 * a fixed host prefix plus the stored path. Tapping the row's inner ll layout opens
 * HeadlineDetailActivity for that entry's NewId. An OnItemClickListener, if set before binding,
 * also reports taps on the whole row. The adapter never changes the list; its owner adds or clears
 * entries and calls notifyDataSetChanged.
 */
package com.belvabex.xindi.ui.activity.personal.collection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.MyCollectionBean;
import com.belvabex.xindi.ui.activity.discovery.headline.HeadlineDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount and binding see whatever the activity has added or
     * cleared.
     */
    private List<MyCollectionBean.ResultDataBean> data;
    private Context context;

    public MyCollectionAdapter(List<MyCollectionBean.ResultDataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }


    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 定义监听
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return data.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        final View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_collection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {

        // The listener is attached only when one is set at bind time, so a listener set later
        // reaches rows only after they are bound again. The position is read at click time so it
        // is current even after rows move.
        if (mOnItemClickListener != null) {
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder1.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder1.itemView, position);
                }
            });
        }

        if (data != null && holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            // If the avatar fails to load, Glide shows icon_one in its place. The cover image
            // below falls back to img.
            Glide.with(context)
                    .load("http://www.app.example/" + data.get(position).getHeadUrl())
                    .error(R.drawable.icon_one)
                    .into(holder.circleItemCollectionHead);

            holder.txtItemCollectionName.setText(data.get(position).getNickName());
            holder.txtItemCollectionTime.setText(data.get(position).getAddtime());

            Glide.with(context)
                    .load("http://www.app.example/" + data.get(position).getNewImg())
                    .error(R.drawable.img)
                    .into(holder.imgItemCollectionIcon);

            holder.txtItemCollectionTitle.setText(data.get(position).getNewTitle());

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind
                    // parameter, because rows can shift after binding. NO_POSITION means the
                    // holder is no longer tied to an item, for example during removal, and the tap
                    // is then ignored.
                    int pos = holder1.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, HeadlineDetailActivity.class);
                    intent.putExtra("NewId", data.get(pos).getNewId());
                    context.startActivity(intent);
                }
            });

        }
    }


    // 引用布局中放置的控件
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_item_collection_head)
        CircleImageView circleItemCollectionHead;
        @BindView(R.id.txt_item_collection_name)
        TextView txtItemCollectionName;
        @BindView(R.id.txt_item_collection_time)
        TextView txtItemCollectionTime;
        @BindView(R.id.img_item_collection_icon)
        ImageView imgItemCollectionIcon;
        @BindView(R.id.txt_item_collection_title)
        TextView txtItemCollectionTitle;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
