/*
 * Fills a RecyclerView with posts from a list of TrafficListBean.ResultDataBean entries, picking
 * one of three row holders from each entry's fileTypeId: a nested three-column grid, a video
 * thumbnail, or text with no media. onBindViewHolder fills each row's header, text, counters and
 * location views. It then builds one MyClickListener per row, which copies the entry's ids, flags
 * and views and serves every clickable view in that row by switching on the view id. Clicks start
 * other activities, open popups, or call the private request helpers. Those helpers sign a
 * parameter map with EncryUrl, send it through MyApplication.httpUtils with Retrofit, and update
 * views or show a toast in the callback. The adapter keeps the caller's list by reference and
 * reads it again when some clicks fire, and the audio listener must be set before any audio icon
 * is tapped.
 */
package com.belvabex.xindi.adapter.discovery.traffic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.AddFollow;
import com.belvabex.xindi.model.CancelFollow;
import com.belvabex.xindi.model.ShieldUserInfo;
import com.belvabex.xindi.model.bean.TrafficGiveThumbsBean;
import com.belvabex.xindi.model.bean.TrafficListBean;
import com.belvabex.xindi.ui.activity.DiscoveryMapActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.ReportActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.CommentActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.WriteCommentActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.MarkVideoThmbnail;
import com.belvabex.xindi.util.RewardPopWindow;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.utils.TimeUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.TrafficPopWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is declared against the untyped RecyclerView.Adapter, so onBindViewHolder receives
 * the base holder type and uses instanceof to tell the three row kinds apart.
 */
public class TrafficAdapter extends RecyclerView.Adapter {
    /**
     * These values equal the fileTypeId values checked in getItemViewType, so they are returned as
     * they are; 0 is the result for any other id.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_WORD = 2;
    /**
     * Both this field and gridLayoutManager are reassigned on every photo-row bind, so each holds
     * only the objects made for the most recently bound photo row.
     */
    private TPhotoAdapter photoAdapter;
    private GridLayoutManager gridLayoutManager;
    private OnItemClickListener mOnItemClickListener;
    private Activity mActivity;
    /**
     * This is the caller's list object, not a copy; the location, bt_zhuanfa and follow handlers
     * read entries from it by position when they run, not when the row was bound.
     */
    private List<TrafficListBean.ResultDataBean> data;
    /**
     * Receives audio URLs from MyClickListener; it is assigned only through
     * setOnAudioClickListener.
     */
    private OnAudioListener mOnAudioListener;

    /**
     * The activity is used to inflate rows, load images, read stored values and start activities;
     * the list is kept by reference.
     */
    public TrafficAdapter(Activity activity, List<TrafficListBean.ResultDataBean> mStrings) {
        this.mActivity = activity;
        this.data = mStrings;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches yield data.size(), so the count is simply the list size; the list must not
        // be null when this is called.
        return data.size() == 0 ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps fileTypeId to a view type: 1 gives TYPE_PHOTO, 3 gives TYPE_VIDEO and 2 gives
        // TYPE_WORD. Any other id, for example 5, falls through to 0, which onCreateViewHolder
        // treats as a photo row.
        if (data != null) {
            if (data.get(position).getFileTypeId() == 1) {
                return TYPE_PHOTO;
            }
            if (data.get(position).getFileTypeId() == 3) {
                return TYPE_VIDEO;
            }
            if (data.get(position).getFileTypeId() == 2) {
                return TYPE_WORD;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The photo layout is inflated up front as the default; the video branch replaces it with
        // its own layout, and the fallback branch for unknown types keeps it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_image, parent, false);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PHOTO) {
            holder = new PhotoViewHodler(view);
        } else if (viewType == TYPE_VIDEO) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_video, parent, false);
            holder = new VideoViewHodler(view);
        } else if (viewType == TYPE_WORD) {
            // Text-only rows use the same layout as photo rows; onBindViewHolder hides the nested
            // grid for them instead.
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_image, parent, false);
            holder = new WordViewHodler(view);
        } else {
            holder = new PhotoViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Returns early so an emptied list binds nothing.
        if (data.size() == 0) {
            return;
        }
        final String fContent = data.get(position).getFContent();
        // The length counts only the post content, not the prompt placed before it, and in every
        // branch it decides whether the full-text toggle is shown.
        int length = fContent.length();
        // The three branches repeat the same header, counter and listener setup; they differ in
        // the media part (grid, thumbnail or none) and in how the line limits are set.
        if (holder1 instanceof PhotoViewHodler) {
            ((PhotoViewHodler) holder1).imgAttention.setVisibility(View.GONE);
            ((PhotoViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
            ((PhotoViewHodler) holder1).llDashang.setVisibility(View.VISIBLE);
            // The avatar path is appended to the fixed host prefix, which ends with a slash,
            // before it is passed to GlideLoadUtils.
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((PhotoViewHodler) holder1).ivAvatar);
            ((PhotoViewHodler) holder1).tvName.setText(data.get(position).getNickName());
            ((PhotoViewHodler) holder1).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));
            // When the stored Fuid equals the poster's fuid, imgMore becomes INVISIBLE, so it
            // keeps its space but takes no taps. Otherwise it is shown, and its image reflects
            // isIsFollow.
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((PhotoViewHodler) holder1).imgMore.setVisibility(View.INVISIBLE);
            } else {
                ((PhotoViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
                if (data.get(position).isIsFollow()) {
                    ((PhotoViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((PhotoViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }
            // isIsReview picks the highlighted or the normal drawable for btDianzan; trafficThumbs
            // switches to the highlighted one after a successful request.
            if (data.get(position).isIsReview()) {
                ((PhotoViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((PhotoViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the post
            // has an audio path.
            if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                ((PhotoViewHodler) holder1).ivAudio.setVisibility(View.INVISIBLE);
            } else {
                ((PhotoViewHodler) holder1).ivAudio.setVisibility(View.VISIBLE);
            }
            ((PhotoViewHodler) holder1).tvLocation.setText(data.get(position).getAddress());
            ((PhotoViewHodler) holder1).tvLocation.setVisibility(View.VISIBLE);
            ((PhotoViewHodler) holder1).tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coordinates are read from the list when the tap happens, using the
                    // position captured at bind time, and are passed to DiscoveryMapActivity under
                    // the keys LatGps and LongGps.
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });
            // Content is the same text as fContent above; a non-empty prompt is given its own
            // style and placed in front of it.
            String tempPromp = data.get(position).getPromptTxt();
            String Content = data.get(position).getFContent();
            // A post of 250 characters shows the toggle and is capped at 7 lines. One of 150
            // characters hides the toggle and clears any minimum line count a recycled row
            // carried.
            if (length >= 200) {
                ((PhotoViewHodler) holder1).tvFulltext.setVisibility(View.VISIBLE);
                ((PhotoViewHodler) holder1).tvComment.setMaxLines(7);
            } else {
                ((PhotoViewHodler) holder1).tvFulltext.setVisibility(View.GONE);
                ((PhotoViewHodler) holder1).tvComment.setMinLines(0);
            }
            // Example: prompt "ab" and content "xyz" give "ab  xyz", 7 characters long; style_prom
            // covers indexes 0 to 2 and style_normal covers 2 to 7, which includes the two spaces.
            if (!TextUtils.isEmpty(tempPromp)) {
                String newString = tempPromp + "  " + Content;
                SpannableString sp = new SpannableString(newString);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((PhotoViewHodler) holder1).tvComment.setText(sp);
            } else {
                ((PhotoViewHodler) holder1).tvComment.setText(Content);
            }
            ((PhotoViewHodler) holder1).tvComment.setSingleLine(false);
            ((PhotoViewHodler) holder1).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            // A zero comment count shows the fixed label text instead of "0"; any other count is
            // shown as its number.
            if (data.get(position).getCommentNum() == 0) {
                ((PhotoViewHodler) holder1).btPinglun.setText("评论");
            } else {
                ((PhotoViewHodler) holder1).btPinglun.setText(data.get(position).getCommentNum() + "");
            }
            // The review count on btDianzan follows the same rule: fixed label text at zero, the
            // number otherwise.
            if (data.get(position).getReviewNum() == 0) {
                ((PhotoViewHodler) holder1).btDianzan.setText("赞");
            } else {
                ((PhotoViewHodler) holder1).btDianzan.setText(data.get(position).getReviewNum() + "");
            }
            ((PhotoViewHodler) holder1).recyclerView.setVerticalScrollBarEnabled(false);
            ((PhotoViewHodler) holder1).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // All four offsets are zero, so this decoration adds no spacing around the
                    // grid cells.
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = 0;
                }
            });
            // TPhotoAdapter receives the whole list plus this row's position, and the grid lays
            // its cells out in three columns.
            photoAdapter = new TPhotoAdapter(mActivity, data, position);
            gridLayoutManager = new GridLayoutManager(mActivity, 3);
            ((PhotoViewHodler) holder1).recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ((PhotoViewHodler) holder1).recyclerView.setLayoutManager(gridLayoutManager);
            ((PhotoViewHodler) holder1).recyclerView.setAdapter(photoAdapter);
            // One listener per bound row holds the entry's ids, flags and counts as they were at
            // bind time, plus the views it must change. It is attached to every clickable view in
            // the row and tells them apart by id.
            final MyClickListener myClickListener = new MyClickListener();
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setBtDianzan(((PhotoViewHodler) holder1).btDianzan);
            myClickListener.setTvComment(((PhotoViewHodler) holder1).tvComment);
            myClickListener.setPosition(position);
            myClickListener.setIvAvatar(((PhotoViewHodler) holder1).ivAvatar);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setImgMore(((PhotoViewHodler) holder1).imgMore);
            myClickListener.setBtDashang(((PhotoViewHodler) holder1).btDashang);
            myClickListener.setOtherId(data.get(position).getFuid() + "");
            myClickListener.setFollow(data.get(position).isIsFollow());
            // The audio path is appended to the host prefix without the slash that the avatar
            // prefix ends with.
            myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
            myClickListener.setTvFullText(((PhotoViewHodler) holder1).tvFulltext);
            ((PhotoViewHodler) holder1).ivAvatar.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).tvFulltext.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).btZhuanfa.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).btDianzan.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).btPinglun.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).imgMore.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).btDashang.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder1).ivAudio.setOnClickListener(myClickListener);
        } else if (holder1 instanceof VideoViewHodler) {
            ((VideoViewHodler) holder1).imgAttention.setVisibility(View.GONE);
            ((VideoViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
            ((VideoViewHodler) holder1).llDashang.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((VideoViewHodler) holder1).ivAvatar);
            ((VideoViewHodler) holder1).tvName.setText(data.get(position).getNickName());
            ((VideoViewHodler) holder1).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));
            if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                ((VideoViewHodler) holder1).ivAudio.setVisibility(View.INVISIBLE);
            } else {
                ((VideoViewHodler) holder1).ivAudio.setVisibility(View.VISIBLE);
            }
            // Same follow-icon rule as the photo branch: hidden for the user's own posts,
            // otherwise set from isIsFollow.
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((VideoViewHodler) holder1).imgMore.setVisibility(View.INVISIBLE);
            } else {
                ((VideoViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
                if (data.get(position).isIsFollow()) {
                    ((VideoViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((VideoViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }
            if (data.get(position).isIsReview()) {
                ((VideoViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((VideoViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }
            ((VideoViewHodler) holder1).tvLocation.setText(data.get(position).getAddress());
            ((VideoViewHodler) holder1).tvLocation.setVisibility(View.VISIBLE);
            ((VideoViewHodler) holder1).tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });
            String tempPromp = data.get(position).getPromptTxt();
            String Content = data.get(position).getFContent();
            // For long posts, setLines(7) fixes the height at exactly 7 lines. Short posts get a
            // minimum of 0 and an unlimited maximum, which removes any limit a recycled holder
            // kept from a long post.
            if (length >= 200) {
                ((VideoViewHodler) holder1).tvFulltext.setVisibility(View.VISIBLE);
                ((VideoViewHodler) holder1).tvComment.setLines(7);
                ((VideoViewHodler) holder1).tvComment.setMaxLines(7);
            } else {
                ((VideoViewHodler) holder1).tvFulltext.setVisibility(View.GONE);
                ((VideoViewHodler) holder1).tvComment.setMinLines(0);
                ((VideoViewHodler) holder1).tvComment.setMaxLines(Integer.MAX_VALUE);
            }
            if (!TextUtils.isEmpty(tempPromp)) {
                String newString = tempPromp + "  " + Content;
                SpannableString sp = new SpannableString(newString);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((VideoViewHodler) holder1).tvComment.setText(sp);
            } else {
                ((VideoViewHodler) holder1).tvComment.setText(Content);
            }
            ((VideoViewHodler) holder1).tvComment.setSingleLine(false);
            ((VideoViewHodler) holder1).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            if (data.get(position).getCommentNum() == 0) {
                ((VideoViewHodler) holder1).btPinglun.setText("评论");
            } else {
                ((VideoViewHodler) holder1).btPinglun.setText(data.get(position).getCommentNum() + "");
            }
            if (data.get(position).getReviewNum() == 0) {
                ((VideoViewHodler) holder1).btDianzan.setText("赞");
            } else {
                ((VideoViewHodler) holder1).btDianzan.setText(data.get(position).getReviewNum() + "");
            }
            // MarkVideoThmbnail makes a thumbnail for the video path, and its completion callback
            // puts the bitmap on the ImageView it is handed.
            MarkVideoThmbnail.getIns().display("http://www.app.example/" + data.get(position).getFUrl(), ((VideoViewHodler) holder1).imgThumbnail, 340, 145, new MarkVideoThmbnail.ThumbnailListener() {
                @Override
                public void onThumbnailLoadCompleted(String url, ImageView iv, Bitmap bitmap) {
                    iv.setImageBitmap(bitmap);
                }
            });
            final MyClickListener myClickListener = new MyClickListener();
            // Only video rows set videoUrl, which a thumbnail tap opens in VideoActivity; this
            // path is joined without a slash, while the thumbnail request above uses the prefix
            // that ends with one.
            myClickListener.setvideoUrl("http://www.app.example" + data.get(position).getFUrl());
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setPosition(position);
            myClickListener.setBtDianzan(((VideoViewHodler) holder1).btDianzan);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setImgMore(((VideoViewHodler) holder1).imgMore);
            myClickListener.setBtDashang(((VideoViewHodler) holder1).btDashang);
            myClickListener.setOtherId(data.get(position).getFuid() + "");
            myClickListener.setFollow(data.get(position).isIsFollow());
            myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
            myClickListener.setIvAvatar(((VideoViewHodler) holder1).ivAvatar);
            myClickListener.setTvComment(((VideoViewHodler) holder1).tvComment);
            myClickListener.setTvFullText(((VideoViewHodler) holder1).tvFulltext);
            ((VideoViewHodler) holder1).ivAvatar.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).tvFulltext.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).btZhuanfa.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).imgThumbnail.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).btDianzan.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).btPinglun.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).imgMore.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).btDashang.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder1).ivAudio.setOnClickListener(myClickListener);
        } else if (holder1 instanceof WordViewHodler) {
            // Text-only rows set the audio icon first and then hide the nested grid, since their
            // layout is shared with photo rows.
            if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                ((WordViewHodler) holder1).ivAudio.setVisibility(View.INVISIBLE);
            } else {
                ((WordViewHodler) holder1).ivAudio.setVisibility(View.VISIBLE);
            }
            ((WordViewHodler) holder1).imgAttention.setVisibility(View.GONE);
            ((WordViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
            ((WordViewHodler) holder1).llDashang.setVisibility(View.VISIBLE);
            ((WordViewHodler) holder1).recyclerView.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((WordViewHodler) holder1).ivAvatar);
            ((WordViewHodler) holder1).tvName.setText(data.get(position).getNickName());
            ((WordViewHodler) holder1).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((WordViewHodler) holder1).imgMore.setVisibility(View.INVISIBLE);
            } else {
                ((WordViewHodler) holder1).imgMore.setVisibility(View.VISIBLE);
                if (data.get(position).isIsFollow()) {
                    ((WordViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((WordViewHodler) holder1).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }
            if (data.get(position).isIsReview()) {
                ((WordViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((WordViewHodler) holder1).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }
            ((WordViewHodler) holder1).tvLocation.setText(data.get(position).getAddress());
            ((WordViewHodler) holder1).tvLocation.setVisibility(View.VISIBLE);
            ((WordViewHodler) holder1).tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });
            String tempPromp = data.get(position).getPromptTxt();
            String Content = data.get(position).getFContent();
            // Line limits are handled as in the video branch: exactly 7 lines for long posts, and
            // no limit for short ones.
            if (length >= 200) {
                ((WordViewHodler) holder1).tvFulltext.setVisibility(View.VISIBLE);
                ((WordViewHodler) holder1).tvComment.setLines(7);
                ((WordViewHodler) holder1).tvComment.setMaxLines(7);
            } else {
                ((WordViewHodler) holder1).tvFulltext.setVisibility(View.GONE);
                ((WordViewHodler) holder1).tvComment.setMinLines(0);
                ((WordViewHodler) holder1).tvComment.setMaxLines(Integer.MAX_VALUE);
            }
            if (!TextUtils.isEmpty(tempPromp)) {
                String newString = tempPromp + "  " + Content;
                SpannableString sp = new SpannableString(newString);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((WordViewHodler) holder1).tvComment.setText(sp);
            } else {
                ((WordViewHodler) holder1).tvComment.setText(Content);
            }
            ((WordViewHodler) holder1).tvComment.setSingleLine(false);
            ((WordViewHodler) holder1).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            if (data.get(position).getCommentNum() == 0) {
                ((WordViewHodler) holder1).btPinglun.setText("评论");
            } else {
                ((WordViewHodler) holder1).btPinglun.setText(data.get(position).getCommentNum() + "");
            }
            if (data.get(position).getReviewNum() == 0) {
                ((WordViewHodler) holder1).btDianzan.setText("赞");
            } else {
                ((WordViewHodler) holder1).btDianzan.setText(data.get(position).getReviewNum() + "");
            }
            // Text-only rows never set videoUrl, so it stays null in this listener; these rows
            // have no thumbnail view to tap.
            final MyClickListener myClickListener = new MyClickListener();
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setBtDianzan(((WordViewHodler) holder1).btDianzan);
            myClickListener.setPosition(position);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setImgMore(((WordViewHodler) holder1).imgMore);
            myClickListener.setBtDashang(((WordViewHodler) holder1).btDashang);
            myClickListener.setOtherId(data.get(position).getFuid() + "");
            myClickListener.setFollow(data.get(position).isIsFollow());
            myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
            myClickListener.setIvAvatar(((WordViewHodler) holder1).ivAvatar);
            myClickListener.setTvComment(((WordViewHodler) holder1).tvComment);
            myClickListener.setTvFullText(((WordViewHodler) holder1).tvFulltext);
            ((WordViewHodler) holder1).ivAvatar.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).tvFulltext.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).btZhuanfa.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).btDianzan.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).btPinglun.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).imgMore.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).btDashang.setOnClickListener(myClickListener);
            ((WordViewHodler) holder1).ivAudio.setOnClickListener(myClickListener);
        }

    }


    class PhotoViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.ll_dashang)
        LinearLayout llDashang;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;

        PhotoViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for video rows; it binds the same ids as the photo holder, except that imgThumbnail
     * takes the place of the nested RecyclerView.
     */
    class VideoViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.ll_dashang)
        LinearLayout llDashang;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;

        VideoViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for text-only rows; it binds the same ids as the photo holder because both inflate
     * item_text_image.
     */
    class WordViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.ll_dashang)
        LinearLayout llDashang;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;

        WordViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends one thumbs request for the post, and on success shows the highlighted drawable and the
     * bind-time count plus one. Example: bound with 4, a successful reply sets the text to 5; the
     * listener's count is not changed, so a later success still shows 5.
     */
    public void trafficThumbs(int fuid, int FindId, String fsbm, final Button button, final int ReviewNum) {
        final int reviewNum = ReviewNum + 1;
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("FindId", FindId + "");
        map.put("fsbm", fsbm);
        // Sgin is computed from the map as filled so far, so it is put last and derives from the
        // fuid, FindId and fsbm entries.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.trafficGiveThumbs(map).enqueue(new Callback<TrafficGiveThumbsBean>() {
            @Override
            public void onResponse(Call<TrafficGiveThumbsBean> call, Response<TrafficGiveThumbsBean> response) {
                // Retrofit gives a null body for non-2xx replies, so the server-message toast only
                // appears for 2xx replies whose body reports failure; other replies leave the
                // button unchanged.
                if (response != null) {
                    if (response.body() != null) {
                        boolean successful = response.isSuccessful();
                        if (successful && response.body().isSuccess()) {
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                            button.setText(reviewNum + "");
                        } else {
                            ToastUtils.showShortToast(mActivity, response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TrafficGiveThumbsBean> call, Throwable t) {
                // A transport failure logs the message and passes the activity to
                // MarkLoginOutUtil's loginOut.
                LogUtils.e("trafficGiveThumbs", "getMyFriends onFailure:" + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
            }
        });
    }

    /**
     * 声音播放监听接口
     */
    public interface OnAudioListener {
        /**
         * Receives the full URL with the host prefix already added.
         */
        void onAudioClick(String audioUrl);
    }

    /**
     * Must be called before any audio icon is tapped, because MyClickListener calls
     * mOnAudioListener without a null check.
     */
    public void setOnAudioClickListener(OnAudioListener onAudioListener) {
        mOnAudioListener = onAudioListener;
    }

    /**
     * Per-row click handler built in onBindViewHolder; its setters fill it before it is attached,
     * and after that only isFollow changes, when addFollow succeeds.
     */
    private class MyClickListener implements View.OnClickListener {
        /**
         * Post id sent with the thumbs request and the reward popup, and passed to CommentActivity
         * and WriteCommentActivity.
         */
        private int FindId;
        private Button btDianzan;
        /**
         * Set only for video rows; it stays null for photo and text-only rows.
         */
        private String videoUrl;
        /**
         * Adapter position at bind time; it indexes the live list on bt_zhuanfa taps and in
         * addFollow.
         */
        private int position;
        private boolean isIsReview;
        /**
         * Bind-time count; trafficThumbs shows it plus one after success, and CommentActivity
         * receives it unchanged.
         */
        private int ReviewNum;
        private ImageView imgMore;
        private Button btDashang;
        /**
         * The poster's fuid as a string, sent as other_id to activities and as hy_fuid in follow
         * and shield requests.
         */
        private String OtherId;
        private boolean isFollow;
        private String FaudioUrl;// 声音的地址
        private ImageView ivAvatar;
        /**
         * tvComment and tvFullText are the two views that the full-text toggle in onClick
         * rewrites.
         */
        private TextView tvComment;
        private TextView tvFullText;


        public TextView getTvFullText() {
            return tvFullText;
        }

        public void setTvFullText(TextView tvFullText) {
            this.tvFullText = tvFullText;
        }

        public TextView getTvComment() {
            return tvComment;
        }

        public void setTvComment(TextView tvComment) {
            this.tvComment = tvComment;
        }

        public ImageView getIvAvatar() {
            return ivAvatar;
        }

        public void setIvAvatar(ImageView ivAvatar) {
            this.ivAvatar = ivAvatar;
        }

        public String getFaudioUrl() {
            return FaudioUrl;
        }

        public void setFaudioUrl(String faudioUrl) {
            FaudioUrl = faudioUrl;
        }

        public boolean isFollow() {
            return isFollow;
        }

        /**
         * Called at bind time and again by addFollow's callback on success, so the next tap on
         * imgMore opens the popup.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        /**
         * Read by the report, cancel and shield popup callbacks when they fire.
         */
        public String getOtherId() {
            return OtherId;
        }

        public void setOtherId(String otherId) {
            OtherId = otherId;
        }

        public Button getBtDashang() {
            return btDashang;
        }

        public void setBtDashang(Button btDashang) {
            this.btDashang = btDashang;
        }

        /**
         * addFollow's callback uses this view to switch the icon once the follow succeeds.
         */
        public ImageView getImgMore() {
            return imgMore;
        }

        public void setImgMore(ImageView imgMore) {
            this.imgMore = imgMore;
        }

        public int getReviewNum() {
            return ReviewNum;
        }

        public void setReviewNum(int reviewNum) {
            ReviewNum = reviewNum;
        }

        public boolean isReview() {
            return isIsReview;
        }

        public void setIsReview(boolean review) {
            isIsReview = review;
        }

        /**
         * addFollow uses this to fetch the list entry whose follow flag it sets.
         */
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getvideoUrl() {
            return videoUrl;
        }

        public void setvideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getFindId() {
            return FindId;
        }

        public void setFindId(int findId) {
            FindId = findId;
        }

        public Button getBtDianzan() {
            return btDianzan;
        }

        public void setBtDianzan(Button btDianzan) {
            this.btDianzan = btDianzan;
        }

        @Override
        public void onClick(View view) {
            // The stored Fuid and Fsbm are read on every click; Fuid is parsed from the string
            // form of the stored value (default 0), and Fsbm defaults to an empty string.
            int fuid = Integer.parseInt(SpUtils.get(mActivity, "Fuid", 0).toString());
            String fsbm = SpUtils.get(mActivity, "Fsbm", "").toString();
            Intent intent;
            switch (view.getId()) {
                // An avatar tap opens OwnerInformationActivity for the poster.
                case R.id.iv_avatar:
                    intent = new Intent(mActivity, OwnerInformationActivity.class);
                    intent.putExtra("other_id", "" + OtherId);
                    mActivity.startActivity(intent);
                    break;
                case R.id.item_text_tv_fulltext:
                    // getLineCount reflects the last layout. Over 7 lines, the text collapses to
                    // 7; at 7 or fewer it expands, with the current count as the minimum and no
                    // maximum. Setting the same text again makes the view lay out under the new
                    // limits. Example: a collapsed post has 7 lines, so a tap expands it; if it
                    // then lays out in 12 lines, the next tap collapses it.
                    if (tvComment.getLineCount() > 7) {
                        tvComment.setLines(7);
                        tvComment.setMaxLines(7);
                        tvComment.setText(tvComment.getText());
                        tvFullText.setText(R.string.click_to_view_fulltext);
                    } else if (tvComment.getLineCount() <= 7) {
                        tvFullText.setText(R.string.click_to_view_ellipsize);
                        tvComment.setLines(tvComment.getLineCount());
                        tvComment.setMaxLines(Integer.MAX_VALUE);
                        tvComment.setText(tvComment.getText());
                    }
                    break;
                case R.id.iv_audio:
                    // The audio icon is only visible on rows with an audio path; the listener
                    // receives the prefixed URL stored at bind time.
                    if (!TextUtils.isEmpty(FaudioUrl)) {
                        mOnAudioListener.onAudioClick(FaudioUrl);
                    }
                    break;
                case R.id.bt_zhuanfa:
                    // The flag value 4 is passed as it is; coordinates and address are read from
                    // the live list at click time, while FindId is the bind-time value.
                    intent = new Intent(mActivity, WriteCommentActivity.class);
                    intent.putExtra("flag", 4);
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("Address", data.get(position).getAddress());
                    intent.putExtra("FindId", FindId);
                    mActivity.startActivity(intent);
                    break;
                case R.id.bt_pinglun:
                    // CommentActivity gets the bind-time id, review flag and count, so it sees the
                    // values from the last bind, not any later thumbs result.
                    intent = new Intent(mActivity, CommentActivity.class);
                    intent.putExtra("FindId", FindId);
                    intent.putExtra("isIsReview", isIsReview);
                    intent.putExtra("ReviewNum", ReviewNum);
                    mActivity.startActivity(intent);
                    break;
                case R.id.bt_dianzan:
                    // Passes the bind-time count, so after success the button shows that count
                    // plus one.
                    trafficThumbs(fuid, FindId, fsbm, btDianzan, ReviewNum);
                    break;
                case R.id.bt_dashang:
                    // The reward popup is built for this post id and centred in the window that
                    // btDashang belongs to.
                    RewardPopWindow rewardPopWindow = new RewardPopWindow(mActivity, FindId);
                    rewardPopWindow.showAtLocation(btDashang, Gravity.CENTER, 0, 0);
                    break;
                case R.id.img_thumbnail:
                    // Only video rows attach this listener to imgThumbnail, so only they reach
                    // this case.
                    intent = new Intent(mActivity, VideoActivity.class);
                    intent.putExtra("videoUrl", videoUrl);
                    mActivity.startActivity(intent);
                    break;
                case R.id.img_more:
                    // isFollow starts as the bind-time snapshot; a successful follow below sets it,
                    // the row's entry and the icon.
                    if (isFollow) {
                        // For followed posters, a dropdown under imgMore offers report, cancel and
                        // shield; each callback starts its action and then dismisses the popup.
                        final TrafficPopWindow trafficPopWindow = new TrafficPopWindow(mActivity);
                        trafficPopWindow.showAsDropDown(imgMore);
                        trafficPopWindow.setOnReportClickListener(new TrafficPopWindow.OnReportkListener() {
                            @Override
                            public void onReportClick() {
                                Intent intent = new Intent(mActivity, ReportActivity.class);
                                intent.putExtra("other_id", getOtherId());
                                mActivity.startActivity(intent);
                                trafficPopWindow.dismiss();
                            }
                        });
                        trafficPopWindow.setOnCancelClickListener(new TrafficPopWindow.OnCancelListener() {
                            @Override
                            public void onCancelClick() {
                                // CancelFollow changes neither this listener's isFollow nor the
                                // row entry, so after it the icon and the next tap behave as
                                // before.
                                CancelFollow(getOtherId());
                                trafficPopWindow.dismiss();
                            }
                        });
                        trafficPopWindow.setOnShieldClickListener(new TrafficPopWindow.OnShieldListener() {
                            @Override
                            public void onShieldClick() {
                                ShieldUserInfo(getOtherId());
                                trafficPopWindow.dismiss();
                            }
                        });
                    } else {
                        // Passes this listener so the callback can set isFollow and change the
                        // icon once the server accepts.
                        addFollow(getOtherId(), this);
                    }
                    break;
            }
        }
    }

    //添加关注
    private void addFollow(String fuid, final MyClickListener listener) {
        // The keys here are capitalised as Fsbm and Fuid, unlike in trafficThumbs; hy_fuid carries
        // the poster's id, and Sgin is computed last from the three entries.
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", SpUtils.get(mActivity, "Fsbm", "") + "");
        map.put("Fuid", SpUtils.get(mActivity, "Fuid", 0) + "");
        map.put("hy_fuid", fuid);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // The entry is fetched when the request starts, so the callback updates that object even
        // if the list has changed by the time the reply arrives.
        final TrafficListBean.ResultDataBean row = data.get(listener.getPosition());
        MyApplication.httpUtils.addFollow(map).enqueue(new Callback<AddFollow>() {
            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                if (response != null) {
                    if (response.body() != null) {
                        boolean successful = response.isSuccessful();
                        // The non-short-circuit & evaluates both operands, and the body was
                        // already checked for null, so isSuccess() runs on a non-null body. The
                        // updates then set the row flag for future binds, the listener flag for
                        // the next tap, and the icon.
                        if (successful & response.body().isSuccess()) {
                            row.setIsFollow(true);
                            listener.setFollow(true);
                            listener.getImgMore().setImageResource(R.drawable.dy_icon_more_gray);
                            // The success toast also needs non-null result data; the state updates
                            // above do not depend on it.
                            if (response.body().getResultData() != null) {
                                ToastUtils.showShortToast(mActivity, "添加关注成功");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {
                // On failure this calls loginOut first and then logs, the reverse of the order in
                // trafficThumbs.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("addFollow", "getMyFriends onFailure:" + t.getMessage());
            }
        });
    }

    //取消关注
    private void CancelFollow(String otherId) {
        // Same three parameters as addFollow in a different insertion order; Sgin is still put
        // after them.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(mActivity, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(mActivity, "Fsbm", "") + "");
        map.put("hy_fuid", otherId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelFollow(map).enqueue(new Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // The toast is shown only when both the status and the body report success.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mActivity, "取消关注成功");
                }
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("cancelFollow", "getMyFriends onFailure:" + t.getMessage());
            }
        });
    }

    //插入屏蔽用户
    private void ShieldUserInfo(String otherId) {
        // Same fields as the follow requests, plus Type set to "2"; Sgin is computed after Type is
        // put, so Type is part of its input.
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", SpUtils.get(mActivity, "Fsbm", "") + "");
        map.put("Fuid", SpUtils.get(mActivity, "Fuid", 0) + "");
        map.put("hy_fuid", otherId);
        map.put("Type", "2");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.ShieldUserInfo(map).enqueue(new Callback<ShieldUserInfo>() {
            @Override
            public void onResponse(Call<ShieldUserInfo> call, Response<ShieldUserInfo> response) {
                if (response != null) {
                    if (response.body() != null) {
                        boolean successful = response.isSuccessful();
                        // Success is reported only by a toast; no row or listener state changes,
                        // and an unsuccessful reply shows nothing.
                        if (successful && response.body().isSuccess()) {
                            ToastUtils.showShortToast(mActivity, "屏蔽用户成功");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShieldUserInfo> call, Throwable t) {
                // Same failure handling as the follow requests: loginOut on the activity, then a
                // log line with the message.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("ShieldUserInfo", t.getMessage() + "");
            }
        });
    }

    /**
     * Callback shape stored by setOnItemClickListener; it receives the clicked view and its
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
