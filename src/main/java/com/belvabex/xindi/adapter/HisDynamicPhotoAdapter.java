package com.belvabex.xindi.adapter;

import android.app.Activity;

import com.belvabex.xindi.adapter.discovery.dynamic.PhotoAdapter;
import com.belvabex.xindi.model.bean.HisDynamicBean;

import java.util.List;

/**
 * Picture grid of one post in a user's own list of posts.
 */
public class HisDynamicPhotoAdapter extends PhotoAdapter {

    public HisDynamicPhotoAdapter(Activity activity, List<HisDynamicBean.ResultDataBean> data, int position) {
        super(activity, data.get(position).getFUrl());
    }
}
