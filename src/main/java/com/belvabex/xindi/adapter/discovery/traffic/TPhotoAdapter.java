/*
 * Wraps PhotoAdapter for a single road-condition post: the constructor takes the post at the given
 * position and passes its getFUrl list on as the pictures to show.
 */
package com.belvabex.xindi.adapter.discovery.traffic;

import android.app.Activity;

import com.belvabex.xindi.adapter.discovery.dynamic.PhotoAdapter;
import com.belvabex.xindi.model.bean.TrafficListBean;

import java.util.List;

/**
 * Picture grid of one road-condition post.
 */
public class TPhotoAdapter extends PhotoAdapter {

    public TPhotoAdapter(Activity activity, List<TrafficListBean.ResultDataBean> data, int position) {
        super(activity, data.get(position).getFUrl());
    }
}
