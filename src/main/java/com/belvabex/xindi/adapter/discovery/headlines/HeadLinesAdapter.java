/*
 * Turns a list of headline records into RecyclerView rows of three layouts (word, photo and
 * advertisement), chosen for each record by its news type id. getItemViewType maps the id to a
 * view type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills the holder from the record at the same position, loading images with Glide. The
 * constructor keeps the caller's list reference, so later changes to that list, including those
 * made by loadMoreData, affect getItemCount and binding. An optional click listener receives the
 * row view and its position at click time.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.app.Activity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.HeadLineListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeadLinesAdapter extends RecyclerView.Adapter {

    /**
     * 条目点击回调接口
     */
    public interface OnItemClickListener {
        // 当recyclerView的item被点击的时候的回调
        void onItemClick(View view, int tag);
    }

    /**
     * The listener is read at bind time, so a listener set after rows are bound only reaches rows
     * bound later.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private Activity mActivity;
    /**
     * This list is shared with the caller and appended to by loadMoreData. It must not be null,
     * because getItemCount calls size on it.
     */
    private List<HeadLineListBean.ResultDataBean> data;

    public HeadLinesAdapter(List<HeadLineListBean.ResultDataBean> data, Activity activity) {
        this.data = data;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // News type ids 1, 2 and 3 equal TYPE_PHOTO_CONTENT, TYPE_WORD_CONTENT and TYPE_AD, and
        // any other id is shown as a word row.
        return data.get(position).getNewTypeId() == 1 ? TYPE_PHOTO_CONTENT
                : data.get(position).getNewTypeId() == 2 ? TYPE_WORD_CONTENT
                : data.get(position).getNewTypeId() == 3 ? TYPE_AD : TYPE_WORD_CONTENT;
    }

    /**
     * The three branches cover every value getItemViewType returns, so holder is never null at the
     * return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_WORD_CONTENT) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_discovery_headlines_content_word, parent, false);
            holder = new WordViewHolder(view);
        } else if (viewType == TYPE_PHOTO_CONTENT) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_discovery_headlines_content_photo, parent, false);
            holder = new PhotoViewHolder(view);
        } else if (viewType == TYPE_AD) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_discovery_headlines_content_advertise, parent, false);
            holder = new AdvertiseViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are made clickable only if a listener was set before they were bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the row if items move without a rebind.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (holder instanceof AdvertiseViewHolder) {
            ((AdvertiseViewHolder) holder).txtItemHeadlinesTitle.setText(data.get(position).getNewTitle());

            // getSmallPic holds comma separated image paths. For example, "a.jpg,b.jpg" loads two
            // images and clears the third view.
            String[] SmallPicArray = data.get(position).getSmallPic().split(",");
            // The loop stops at whichever runs out first, the path list or the three image views,
            // so any paths after the third are ignored.
            for (int i = 0; i < SmallPicArray.length && i < ((AdvertiseViewHolder) holder).imgs.length; i++) {
                Glide.with(mActivity)
                        .load("http://www.headlines-images.example/" + SmallPicArray[i])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.icon_head_one)
                        .placeholder(R.drawable.icon_head_one)
                        .into(((AdvertiseViewHolder) holder).imgs[i]);
            }
            // Views past the last path are cleared so that a recycled holder does not keep images
            // from an earlier ad. With three or more paths this loop does not run.
            for (int i = SmallPicArray.length; i < ((AdvertiseViewHolder) holder).imgs.length; i++) {
                Glide.clear(((AdvertiseViewHolder) holder).imgs[i]);
                ((AdvertiseViewHolder) holder).imgs[i].setImageDrawable(null);
            }

        } else if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).txtItemHeadlinesTitle.setText(data.get(position).getNewTitle());
            ((PhotoViewHolder) holder).txtItemHeadlinesNews.setText(data.get(position).getOriginName());
            ((PhotoViewHolder) holder).txtItemHeadlinesTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getUpdateTime()));
            // Unlike the ad row, the photo row uses the whole small-picture value as a single
            // path, and sets only an error drawable.
            Glide.with(mActivity).load("http://www.headlines-images.example/" + data.get(position).getSmallPic()).error(R.drawable.img).into(((PhotoViewHolder) holder).imgItemHeadlinesIcon1);

        } else if (holder instanceof WordViewHolder) {
            ((WordViewHolder) holder).txtItemHeadlinesTitle.setText(data.get(position).getNewTitle());
            ((WordViewHolder) holder).txtItemHeadlinesNews.setText(data.get(position).getOriginName());
            ((WordViewHolder) holder).txtItemHeadlinesTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));
        }
    }

    /**
     * Each constant is also the viewType passed to onCreateViewHolder, which compares against it
     * to pick the layout.
     */
    private static final int TYPE_PHOTO_CONTENT = 1;
    private static final int TYPE_WORD_CONTENT = 2;
    private static final int TYPE_AD = 3;

    /**
     * The next page to request. It starts at 1 and advances only after a successful load.
     */
    private int page = 1;
    private int pagesize = 10;
    private int currentType = 0;

    /**
     * Asynchronously requests one page of pagesize records through httpUtils. On a valid response
     * it appends the records to the shared list and moves on to the next page.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        // The signature is computed while the map holds only page and pagesize, so the signature
        // is never part of its own input. It has to be put into the map last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<HeadLineListBean> call = MyApplication.httpUtils.getHeadLineList(map);
        call.enqueue(new Callback<HeadLineListBean>() {
            @Override
            public void onResponse(Call<HeadLineListBean> call, Response<HeadLineListBean> response) {
                // A missing response, a missing body, a false success flag or a null result list
                // is logged and leaves both data and page unchanged.
                if (response == null || response.body() == null || !response.body().isSuccess() || response.body().getResultData() == null) {
                    LogUtils.e("Adapter getHeadLineList", "null");
                    return;
                }
                data.addAll(response.body().getResultData());
                // page is incremented only here, so a failed or rejected request asks for the same
                // page next time.
                page++;
            }

            @Override
            public void onFailure(Call<HeadLineListBean> call, Throwable t) {
                LogUtils.e("Adapter getHeadLineList", "onFailure:" + t.getMessage());
            }
        });
    }

    class WordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_headlines_title)
        TextView txtItemHeadlinesTitle;
        @BindView(R.id.txt_item_headlines_news)
        TextView txtItemHeadlinesNews;
        @BindView(R.id.txt_item_headlines_time)
        TextView txtItemHeadlinesTime;

        WordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_headlines_title)
        TextView txtItemHeadlinesTitle;
        @BindView(R.id.img_item_headlines_icon_1)
        ImageView imgItemHeadlinesIcon1;
        @BindView(R.id.txt_item_headlines_news)
        TextView txtItemHeadlinesNews;
        @BindView(R.id.txt_item_headlines_time)
        TextView txtItemHeadlinesTime;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife binds the title, container and ad label, but the constructor fills the three
     * image views itself, pairing imgs[i] with ids[i].
     */
    class AdvertiseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_headlines_title)
        TextView txtItemHeadlinesTitle;
        /**
         * The array length of three caps how many small pictures an ad row can show.
         */
        ImageView[] imgs = new ImageView[3];
        int[] ids = {R.id.img_item_headlines_icon_1, R.id.img_item_headlines_icon_2, R.id.img_item_headlines_icon_3};
        @BindView(R.id.root_item_headlines_img)
        LinearLayout rootItemHeadlinesImg;
        @BindView(R.id.txt_item_headlines_ad)
        TextView txtItemHeadlinesAd;

        AdvertiseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            for (int i = 0; i < imgs.length; i++) {
                imgs[i] = (ImageView) view.findViewById(ids[i]);
            }
        }
    }
}
