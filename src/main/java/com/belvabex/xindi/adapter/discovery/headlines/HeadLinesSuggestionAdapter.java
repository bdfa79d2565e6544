/*
 * Feeds a RecyclerView of related-article rows from the list it was given. It picks each row's
 * layout from the bean's type id and fills in the title, source name and relative time when the
 * row is bound. getItemViewType, onCreateViewHolder and onBindViewHolder all map a position into
 * data by subtracting one, so the three must change together. A tap on any row, the header
 * included, goes to the optional listener set through setOnItemClickListener.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.RelateSuggtionBean;
import com.hyphenate.easeui.utils.TimeUtils;

import java.util.List;

/**
 * "推荐阅读" under an article: a header row at position 0, then one row per suggestion, so item i
 * of the list sits at position i + 1. Photo headlines (type 1) show their picture.
 */
public class HeadLinesSuggestionAdapter extends RecyclerView.Adapter {

    /**
     * Receives the clicked view and its layout position. That position counts the header, so a
     * listener that wants the list index subtracts one: a tap on position 3 means data item 2.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * View-type ids. Photo rows use 1, the same newTypeId value that marks a photo headline in the
     * data, while word rows use 2.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_WORD = 2;
    private static final int TYPE_PHOTO = 1;

    private Activity mActivity;
    private List<RelateSuggtionBean.ResultDataBean> data;
    private OnItemClickListener mOnItemClickListener;

    public HeadLinesSuggestionAdapter(Activity activity, List<RelateSuggtionBean.ResultDataBean> data) {
        this.mActivity = activity;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the header is hidden as well. Three suggestions give 4
        // rows.
        return data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Only newTypeId 1 selects the photo layout. Any other value, such as 0 or 3, falls back
        // to the word layout.
        return data.get(position - 1).getNewTypeId() == 1 ? TYPE_PHOTO : TYPE_WORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_headlines_suggestion_header, parent, false);
        } else {
            view = LayoutInflater.from(mActivity).inflate(viewType == TYPE_PHOTO ? R.layout.item_discovery_headlines_content_photo
                    : R.layout.item_discovery_headlines_content_word, parent, false);
        }
        // An empty anonymous holder is enough because onBindViewHolder looks each view up by id on
        // every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The listener is attached before the header's early return, so the header row is
        // clickable too. getLayoutPosition is read when the tap happens, so it gives the row's
        // current position rather than the one it had at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        if (position == 0) {
            return;
        }
        RelateSuggtionBean.ResultDataBean item = data.get(position - 1);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txt_item_headlines_title)).setText(item.getNewTitle());
        ((TextView) view.findViewById(R.id.txt_item_headlines_news)).setText(item.getOriginName());
        ((TextView) view.findViewById(R.id.txt_item_headlines_time)).setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", item.getAddtime()));
        // The picture is loaded only for photo rows, because the word layout is not expected to
        // contain the icon view. A failed load shows the fallback drawable instead.
        if (getItemViewType(position) == TYPE_PHOTO) {
            Glide.with(mActivity).load("http://www.headlines-images.example/" + item.getSmallPic()).error(R.drawable.img)
                    .into((ImageView) view.findViewById(R.id.img_item_headlines_icon_1));
        }
    }
}
