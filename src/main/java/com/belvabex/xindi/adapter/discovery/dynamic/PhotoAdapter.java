/*
 * The public constructor takes the FUrl of the post at position and hands it to the protected one,
 * which splits it into urls once. The item count is the number of paths, and each bound cell loads
 * its path, behind a fixed server base, with Glide.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.DynamicListBean;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.List;

/**
 * Picture grid of one feed post: one cell per path in the post's comma-separated FUrl.
 */
public class PhotoAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private String[] urls;

    public PhotoAdapter(Activity activity, List<DynamicListBean.ResultDataBean> data, int position) {
        this(activity, data.get(position).getFUrl());
    }

    protected PhotoAdapter(Activity activity, String fUrl) {
        mActivity = activity;
        // An empty or null FUrl gives no cells. "a.jpg,b.jpg," gives two, because split drops
        // trailing empty parts.
        urls = TextUtils.isEmpty(fUrl) ? new String[0] : fUrl.split(",");
    }

    @Override
    public int getItemCount() {
        return urls.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inflated item_dynamic_photo root must itself be an ImageView, since itemView is cast
        // to one.
        GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + urls[position], (ImageView) holder.itemView);
    }
}
