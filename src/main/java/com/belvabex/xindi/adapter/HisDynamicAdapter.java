/*
 * Shows a list of posts as rows of three kinds (photo, text-only and video), chosen from each
 * item's file type id, and handles the taps on those rows. onBindViewHolder fills each row from
 * the shared data list. It then gives the row a fresh MyClickListener loaded with that row's
 * values, and that listener sorts taps by view id: it opens other activities, sends a like
 * request, shows a reward popup or hands audio to a callback. Row checkboxes add or remove the
 * item's id, as a string, in selectedDatas, which callers read through getSelectedDatas. Each
 * network helper builds a parameter map, signs it with EncryUrl, stores the signature under "Sgin"
 * and enqueues the call on MyApplication.httpUtils. It shows a toast or logs the result, and on a
 * transport failure it calls MarkLoginOutUtil.
 */
package com.belvabex.xindi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.belvabex.xindi.model.bean.HisDynamicBean;
import com.belvabex.xindi.model.bean.TrafficGiveThumbsBean;
import com.belvabex.xindi.ui.activity.DiscoveryMapActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * checks it with instanceof before every field access.
 */
public class HisDynamicAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Context for inflating rows, loading images, styling spans, starting activities,
     * reading SpUtils values and showing toasts.
     */
    private Activity mActivity;
    /**
     * The caller's list itself, not a copy. Every bind and every click reads data.get(position),
     * so the list must not shrink between a bind and a tap on that row.
     */
    private List<HisDynamicBean.ResultDataBean> data;
    /**
     * View type codes match the file type ids returned by getFileTypeId: 1 is a photo row, 2 a
     * text row and 3 a video row.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_WORD = 2;
    /**
     * Replaced on each photo bind, because every photo row gets its own three-column grid manager.
     */
    private GridLayoutManager gridLayoutManager;
    private int spacingInPixels = 8;
    /**
     * Holds the photo adapter created by the latest photo bind. Each row's inner RecyclerView
     * keeps its own reference, so overwriting this field does not change rows bound earlier.
     */
    private HisDynamicPhotoAdapter photoAdapter;
    /**
     * String forms of the FindId of each checked row. A check adds one entry and an uncheck
     * removes one matching entry, so the list stays in the order the user ticked.
     */
    private ArrayList<String> selectedDatas;

    /**
     * Keeps the given list by reference and starts with no selected ids.
     */
    public HisDynamicAdapter(Activity activity, List<HisDynamicBean.ResultDataBean> data) {
        this.mActivity = activity;
        this.data = data;
        this.selectedDatas = new ArrayList<>();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Both sides of the conditional give data.size(), so the count is the list size. The list
        // must be non-null here or this call throws.
        return data.size() == 0 ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's file type id to a view type. For example, id 2 gives TYPE_WORD, which is
        // also 2. Any other id, or a null list, gives 0, which onCreateViewHolder handles as a
        // photo row.
        if (data != null) {
            if (data.get(position).getFileTypeId() == 1) {
                return TYPE_PHOTO;
            } else if (data.get(position).getFileTypeId() == 3) {
                return TYPE_VIDEO;
            } else if (data.get(position).getFileTypeId() == 2) {
                return TYPE_WORD;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts null and is set in every branch below, so a holder is always returned.
        RecyclerView.ViewHolder holder = null;

        // The image layout is inflated first and serves the photo and fallback branches. The video
        // branch replaces it with the video layout, and the text branch inflates the image layout
        // again.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_dynamic_image, parent, false);
        if (viewType == TYPE_PHOTO) {
            holder = new PhotoViewHodler(view);
        } else if (viewType == TYPE_VIDEO) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_dynamic_video, parent, false);
            holder = new VideoViewHodler(view);
        } else if (viewType == TYPE_WORD) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_dynamic_image, parent, false);
            holder = new WordViewHodler(view);
        } else {
            // Type 0, an unknown file type id, still gets a photo holder on the image layout, so
            // such items bind with the photo code.
            holder = new PhotoViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With an empty list nothing is bound. The content text must be non-null, because its
        // length is read before any branch.
        if (data.size() != 0) {
            final String fContent = data.get(position).getFContent();
            // Sets the full-text toggle for all three row kinds. With 250 characters the toggle
            // shows and the text is capped at 7 lines, and with 150 characters the toggle is
            // hidden.
            final int length = fContent.length();
            String Content;
            // Branches on the holder class rather than on viewType, so a type-0 item follows the
            // photo path here.
            if (holder instanceof PhotoViewHodler) {

                ((PhotoViewHodler) holder).btDashang.setVisibility(View.VISIBLE);
                // The stored head path is always appended to the fixed host prefix with a slash,
                // unlike the video branch, which first checks for "http".
                GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((PhotoViewHodler) holder).ivAvatar);
                ((PhotoViewHodler) holder).tvName.setText(data.get(position).getNickName());
                ((PhotoViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));

                // The filled like icon shows when isIsReview is true and the outline icon when it
                // is false. trafficThumbs later switches to the filled icon after a successful
                // like.
                if (data.get(position).isIsReview()) {
                    ((PhotoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                } else {
                    ((PhotoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                }

                // The audio icon shows only when the item has a non-empty audio path. A tap on it
                // goes to mOnAudioListener through MyClickListener.
                if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                    ((PhotoViewHodler) holder).ivAudio.setVisibility(View.GONE);
                } else {
                    ((PhotoViewHodler) holder).ivAudio.setVisibility(View.VISIBLE);
                }
                //删除状态
                if (data.get(position).isShow()) {
                    ((PhotoViewHodler) holder).cbDel.setVisibility(View.VISIBLE);
                } else {
                    ((PhotoViewHodler) holder).cbDel.setVisibility(View.GONE);
                }
                //地址
                String address = data.get(position).getAddress();
                // Besides null and the empty string, the literal text "null" also counts as no
                // address. In those cases tvLocation is cleared.
                if (address != null && !address.equals("") && !address.equals("null")) {
                    ((PhotoViewHodler) holder).tvLocation.setText(address);
                } else {
                    ((PhotoViewHodler) holder).tvLocation.setText("");
                }
                ((PhotoViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                    // The listener captures the bind-time position and reads latitude and
                    // longitude from the list only when tapped, so it uses whatever item sits at
                    // that index then.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                        intent.putExtra("LatGps", data.get(position).getLatGps());
                        intent.putExtra("LongGps", data.get(position).getLongGps());
                        mActivity.startActivity(intent);
                    }
                });

                // Content1 is the same text as fContent. When a prompt exists, the prompt is
                // placed in front of it.
                String tempPromp = data.get(position).getPromptTxt();
                String Content1 = data.get(position).getFContent();

                // At 200 characters or more the toggle appears and the text starts capped at seven
                // lines. The full-text click case then switches between that cap and no cap.
                if (length >= 200) {
                    ((PhotoViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                    ((PhotoViewHodler) holder).tvComment.setMaxLines(7);

                } else {
                    ((PhotoViewHodler) holder).tvFulltext.setVisibility(View.GONE);
                }

                // With a prompt "AB" and content "xyz", the text becomes "AB  xyz". Characters 0
                // to 2 take style_prom and characters 2 to 7, which include the two spaces, take
                // style_normal. With an empty or null prompt the plain content is shown.
                if (!TextUtils.isEmpty(tempPromp)) {
                    String newString = tempPromp + "  " + Content1;
                    SpannableString sp = new SpannableString(newString);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((PhotoViewHodler) holder).tvComment.setText(sp);

                } else {
                    ((PhotoViewHodler) holder).tvComment.setText(Content1);
                }


                ((PhotoViewHodler) holder).tvComment.setSingleLine(false);
                ((PhotoViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                //评论，赞
                if (data.get(position).getCommentNum() == 0) {
                    ((PhotoViewHodler) holder).btPinglun.setText("评论");
                } else {
                    ((PhotoViewHodler) holder).btPinglun.setText(data.get(position).getCommentNum() + "");
                }

                // A zero like count shows a fixed label instead of the number. A nonzero count is
                // shown as its decimal string.
                if (data.get(position).getReviewNum() == 0) {
                    ((PhotoViewHodler) holder).btDianzan.setText("赞");
                } else {
                    ((PhotoViewHodler) holder).btDianzan.setText(data.get(position).getReviewNum() + "");
                }


                ((PhotoViewHodler) holder).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    // Every item in the inner grid gets zero offsets on all four sides.
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // All four sides are set, so no spacing comes from this decoration.
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.bottom = 0;
                        outRect.top = 0;
                    }
                });
                // The inner adapter receives the whole list and the row position, so it can read
                // this item's images itself. The grid lays them out three per row.
                photoAdapter = new HisDynamicPhotoAdapter(mActivity, data, position);
                gridLayoutManager = new GridLayoutManager(mActivity, 3);
                ((PhotoViewHodler) holder).recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                ((PhotoViewHodler) holder).recyclerView.setLayoutManager(gridLayoutManager);
                ((PhotoViewHodler) holder).recyclerView.setVerticalScrollBarEnabled(false);

                ((PhotoViewHodler) holder).recyclerView.setAdapter(photoAdapter);

                // A new listener per bind holds a snapshot of this row's values. Taps therefore
                // act on the values from the latest bind of the holder, not on later changes to
                // the item.
                MyClickListener myClickListener = new MyClickListener();
                myClickListener.setFindId(data.get(position).getFindId());
                myClickListener.setBtDianzan(((PhotoViewHodler) holder).btDianzan);
                myClickListener.setPosition(position);
                myClickListener.setIvAvatar(((PhotoViewHodler) holder).ivAvatar);
                ((PhotoViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);
                // isIsReview and ReviewNum are bind-time copies, used for the comment screen
                // extras and as the base of the like count.
                myClickListener.setIsReview(data.get(position).isIsReview());
                myClickListener.setReviewNum(data.get(position).getReviewNum());
                myClickListener.setBtDashang(((PhotoViewHodler) holder).btDashang);
                // The author id is stored as a string. The avatar tap passes it to the profile
                // screen.
                myClickListener.setOtherId(data.get(position).getFuid() + "");
                myClickListener.setFollow(data.get(position).isIsFollow());
                // The audio URL is built even when the path is empty. The audio click case checks
                // only that the result is non-empty, so it relies on the icon being hidden for
                // items with no audio.
                myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
                myClickListener.setTvComment(((PhotoViewHodler) holder).tvComment);
                myClickListener.setTvFullText(((PhotoViewHodler) holder).tvFulltext);

                ((PhotoViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
                ((PhotoViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
                ((PhotoViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
                ((PhotoViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
                ((PhotoViewHodler) holder).btDashang.setOnClickListener(myClickListener);
                ((PhotoViewHodler) holder).ivAudio.setOnClickListener(myClickListener);

                ((PhotoViewHodler) holder).cbDel.setOnCheckedChangeListener(null);
                ((PhotoViewHodler) holder).cbDel.setChecked(selectedDatas.contains(data.get(position).getFindId() + ""));
                ((PhotoViewHodler) holder).cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // When a holder is rebound, its old listener is detached before the box is
                        // set from selectedDatas above, so that does not touch the ids of the row
                        // the holder showed before. Ids are kept as strings, so
                        // remove(Object) matches by equals and not by index.
                        if (b) {//被选箱
                            // Ids are stored as strings, so getSelectedDatas returns string forms
                            // of FindId.
                            selectedDatas.add(data.get(position).getFindId() + "");
                        } else {
                            selectedDatas.remove(data.get(position).getFindId() + "");

                        }

                    }
                });


            } else if (holder instanceof VideoViewHodler) {


                // The video row creates its listener before binding the views and fills it in
                // after the thumbnail request.
                MyClickListener myClickListener = new MyClickListener();
                String path = "";
                // A head path that already contains "http" is used as is. Any other path, such as
                // a relative file path, gets the host prefix and a slash.
                if (data.get(position).getHeadUrl().contains("http")) {
                    path = data.get(position).getHeadUrl();

                } else {
                    path = "http://www.app.example/" + data.get(position).getHeadUrl();

                }
                ((VideoViewHodler) holder).btDashang.setVisibility(View.VISIBLE);
                // Loads the avatar from the path chosen above.
                GlideLoadUtils.getInstance().glideLoad(mActivity, path, ((VideoViewHodler) holder).ivAvatar);
                ((VideoViewHodler) holder).tvName.setText(data.get(position).getNickName());
                ((VideoViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));
                if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                    ((VideoViewHodler) holder).ivAudio.setVisibility(View.GONE);
                } else {
                    ((VideoViewHodler) holder).ivAudio.setVisibility(View.VISIBLE);
                }

                // Same like icon rule as the photo row.
                if (data.get(position).isIsReview()) {
                    ((VideoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                } else {
                    ((VideoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                }


                // The delete checkbox shows only while the item's isShow flag is true.
                if (data.get(position).isShow()) {
                    ((VideoViewHodler) holder).cbDel.setVisibility(View.VISIBLE);
                } else {
                    ((VideoViewHodler) holder).cbDel.setVisibility(View.GONE);
                }
                ((VideoViewHodler) holder).cbDel.setOnCheckedChangeListener(null);
                ((VideoViewHodler) holder).cbDel.setChecked(selectedDatas.contains(data.get(position).getFindId() + ""));


                //地址
                String address = data.get(position).getAddress();
                // Null, empty and the literal text "null" all clear the location text, as in the
                // photo row.
                if (address != null && !address.equals("") && !address.equals("null")) {
                    ((VideoViewHodler) holder).tvLocation.setText(address);
                } else {
                    ((VideoViewHodler) holder).tvLocation.setText("");
                }
                ((VideoViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                    // Same map launch as the photo row, reading coordinates from the list when
                    // tapped.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                        intent.putExtra("LatGps", data.get(position).getLatGps());
                        intent.putExtra("LongGps", data.get(position).getLongGps());
                        mActivity.startActivity(intent);
                    }
                });

                // The prompt is combined with the content below, after the line settings.
                String tempPromp = data.get(position).getPromptTxt();
                // Same 200-character rule as the photo row.
                if (length >= 200) {
                    ((VideoViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                    ((VideoViewHodler) holder).tvComment.setMaxLines(7);

                } else {
                    ((VideoViewHodler) holder).tvFulltext.setVisibility(View.GONE);
                }

                ((VideoViewHodler) holder).tvComment.setSingleLine(false);
                ((VideoViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                // Content is read again from the list, so it is the same text whose length was
                // measured above.
                Content = data.get(position).getFContent();
                // Same prompt styling as the photo row: the prompt span ends at tempPromp.length()
                // and the normal span covers the rest.
                if (!TextUtils.isEmpty(tempPromp)) {
                    String newString = tempPromp + "  " + Content;
                    SpannableString sp = new SpannableString(newString);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((VideoViewHodler) holder).tvComment.setText(sp);
                } else {
                    ((VideoViewHodler) holder).tvComment.setText(Content);
                }

                ((VideoViewHodler) holder).tvComment.setSingleLine(false);
                ((VideoViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

                //评论，赞

                if (data.get(position).getCommentNum() == 0) {
                    ((VideoViewHodler) holder).btPinglun.setText("评论");
                } else {
                    ((VideoViewHodler) holder).btPinglun.setText(data.get(position).getCommentNum() + "");
                }

                // Same zero-count label rule as the photo row.
                if (data.get(position).getReviewNum() == 0) {
                    ((VideoViewHodler) holder).btDianzan.setText("赞");
                } else {
                    ((VideoViewHodler) holder).btDianzan.setText(data.get(position).getReviewNum() + "");
                }

                ((VideoViewHodler) holder).cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The listener is attached after setChecked above, so only a user toggle
                        // changes selectedDatas.
                        if (b) {//被选箱
                            selectedDatas.add(data.get(position).getFindId() + "");
                        } else
                            selectedDatas.remove(data.get(position).getFindId() + "");
                    }
                });

                // Requests a thumbnail for the video file at the host prefix plus the stored path,
                // and passes the two numeric arguments through as given. The callback sets the
                // bitmap on the image view it receives, not on the holder field.
                MarkVideoThmbnail.getIns().display("http://www.app.example/" + data.get(position).getFUrl(), ((VideoViewHodler) holder).imgThumbnail, 340, 145, new MarkVideoThmbnail.ThumbnailListener() {
                    @Override
                    public void onThumbnailLoadCompleted(String s, ImageView iv, Bitmap bitmap) {
                        // Uses the view passed back in the callback, so the bitmap goes to the
                        // view the request was made for.
                        iv.setImageBitmap(bitmap);
                    }
                });

                // Only video rows set this URL, and only video rows attach img_thumbnail to the
                // listener, so the thumbnail tap always has a URL.
                myClickListener.setvideoUrl("http://www.app.example/" + data.get(position).getFUrl());
                myClickListener.setFindId(data.get(position).getFindId());
                myClickListener.setPosition(position);
                myClickListener.setBtDianzan(((VideoViewHodler) holder).btDianzan);
                myClickListener.setIsReview(data.get(position).isIsReview());
                myClickListener.setReviewNum(data.get(position).getReviewNum());
                myClickListener.setBtDashang(((VideoViewHodler) holder).btDashang);
                myClickListener.setOtherId(data.get(position).getFuid() + "");
                myClickListener.setFollow(data.get(position).isIsFollow());
                myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
                // Unlike the photo row, the avatar is set on the listener after the other values,
                // and the avatar click is attached below. The result is the same.
                myClickListener.setIvAvatar(((VideoViewHodler) holder).ivAvatar);
                myClickListener.setTvComment(((VideoViewHodler) holder).tvComment);
                myClickListener.setTvFullText(((VideoViewHodler) holder).tvFulltext);

                ((VideoViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);

                ((VideoViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).imgThumbnail.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).btDashang.setOnClickListener(myClickListener);
                ((VideoViewHodler) holder).ivAudio.setOnClickListener(myClickListener);
            } else if (holder instanceof WordViewHodler) {

                // Text rows hide the inner image grid, because they have no images to show.
                // Otherwise they bind the same fields as the photo row.
                if (TextUtils.isEmpty(data.get(position).getFaudioUrl())) {
                    ((WordViewHodler) holder).ivAudio.setVisibility(View.GONE);
                } else {
                    ((WordViewHodler) holder).ivAudio.setVisibility(View.VISIBLE);
                }
                ((WordViewHodler) holder).btDashang.setVisibility(View.VISIBLE);
                ((WordViewHodler) holder).recyclerView.setVisibility(View.GONE);
                // Like the photo row, this always adds the host prefix to the head path.
                GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((WordViewHodler) holder).ivAvatar);
                ((WordViewHodler) holder).tvName.setText(data.get(position).getNickName());
                ((WordViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));

                // Same like icon rule as the other rows.
                if (data.get(position).isIsReview()) {
                    ((WordViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                } else {
                    ((WordViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
                }

                // Shows the delete checkbox only while isShow is true.
                if (data.get(position).isShow()) {
                    ((WordViewHodler) holder).cbDel.setVisibility(View.VISIBLE);
                } else {
                    ((WordViewHodler) holder).cbDel.setVisibility(View.GONE);
                }

                //地址
                String address = data.get(position).getAddress();
                // Same address rule: null, empty or "null" clears the text.
                if (address != null && !address.equals("") && !address.equals("null")) {
                    ((WordViewHodler) holder).tvLocation.setText(address);
                } else {
                    ((WordViewHodler) holder).tvLocation.setText("");
                }
                ((WordViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                    // Reads coordinates from the list when tapped, using the captured position.
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                        intent.putExtra("LatGps", data.get(position).getLatGps());
                        intent.putExtra("LongGps", data.get(position).getLongGps());
                        mActivity.startActivity(intent);
                    }
                });

                // Read before the line settings and combined with the content below.
                String tempPromp = data.get(position).getPromptTxt();
                // Same 200-character threshold and seven-line cap as the other rows.
                if (length >= 200) {
                    ((WordViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                    ((WordViewHodler) holder).tvComment.setMaxLines(7);

                } else {
                    ((WordViewHodler) holder).tvFulltext.setVisibility(View.GONE);
                }

                ((WordViewHodler) holder).tvComment.setSingleLine(false);
                ((WordViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                // Same text whose length was measured at the top of the bind.
                Content = data.get(position).getFContent();
                // Prompt first, two spaces, then the content. The two spans split at the prompt
                // length.
                if (!TextUtils.isEmpty(tempPromp)) {
                    String newString = tempPromp + "  " + Content;
                    SpannableString sp = new SpannableString(newString);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_prom), 0, tempPromp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new TextAppearanceSpan(mActivity, R.style.style_normal), tempPromp.length(), newString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((WordViewHodler) holder).tvComment.setText(sp);
                } else {
                    ((WordViewHodler) holder).tvComment.setText(Content);
                }
                ((WordViewHodler) holder).tvComment.setSingleLine(false);
                ((WordViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                //评论，赞
                if (data.get(position).getCommentNum() == 0) {
                    ((WordViewHodler) holder).btPinglun.setText("评论");
                } else {
                    ((WordViewHodler) holder).btPinglun.setText(data.get(position).getCommentNum() + "");
                }

                // Zero likes shows the label, otherwise the count.
                if (data.get(position).getReviewNum() == 0) {
                    ((WordViewHodler) holder).btDianzan.setText("赞");
                } else {
                    ((WordViewHodler) holder).btDianzan.setText(data.get(position).getReviewNum() + "");
                }


                ((WordViewHodler) holder).cbDel.setOnCheckedChangeListener(null);
                ((WordViewHodler) holder).cbDel.setChecked(selectedDatas.contains(data.get(position).getFindId() + ""));

                ((WordViewHodler) holder).cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Same id handling as the photo row. The box is set above before this
                        // listener is attached.
                        if (b) {//被选箱
                            selectedDatas.add(data.get(position).getFindId() + "");
                        } else {
                            selectedDatas.remove(data.get(position).getFindId() + "");

                        }
                    }
                });

                // Text rows fill in the same values as photo rows except videoUrl, which stays
                // null because no thumbnail view exists here.
                MyClickListener myClickListener = new MyClickListener();
                myClickListener.setFindId(data.get(position).getFindId());
                myClickListener.setBtDianzan(((WordViewHodler) holder).btDianzan);
                myClickListener.setPosition(position);
                myClickListener.setIsReview(data.get(position).isIsReview());
                myClickListener.setReviewNum(data.get(position).getReviewNum());
                myClickListener.setBtDashang(((WordViewHodler) holder).btDashang);
                myClickListener.setOtherId(data.get(position).getFuid() + "");
                myClickListener.setFollow(data.get(position).isIsFollow());
                myClickListener.setFaudioUrl("http://www.app.example" + data.get(position).getFaudioUrl());
                myClickListener.setIvAvatar(((WordViewHodler) holder).ivAvatar);
                myClickListener.setTvComment(((WordViewHodler) holder).tvComment);
                myClickListener.setTvFullText(((WordViewHodler) holder).tvFulltext);
                ((WordViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
                ((WordViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);

                ((WordViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
                ((WordViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
                ((WordViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
                ((WordViewHodler) holder).btDashang.setOnClickListener(myClickListener);
                ((WordViewHodler) holder).ivAudio.setOnClickListener(myClickListener);
            }
        }

    }

    /**
     * Callback type for item taps, stored through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Returns the live selection list, not a copy. Later checks and unchecks show up in it, and
     * changes a caller makes affect later binds.
     */
    public ArrayList<String> getSelectedDatas() {
        return selectedDatas;
    }


    /**
     * Holder for photo rows and for any unknown file type. It has the inner recyclerView that
     * shows the item's images.
     */
    class PhotoViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.cb_del)
        CheckBox cbDel;

        PhotoViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for video rows. It has imgThumbnail in place of the inner RecyclerView and binds
     * against the video layout.
     */
    class VideoViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.cb_del)
        CheckBox cbDel;

        /**
         * Binds fields from the video layout inflated in onCreateViewHolder.
         */
        VideoViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for text-only rows. It uses the image layout and hides its recyclerView at bind time.
     */
    class WordViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_audio)
        ImageView ivAudio;
        @BindView(R.id.tv_prom)
        TextView tvProm;
        @BindView(R.id.cb_del)
        CheckBox cbDel;

        /**
         * Binds against the same image layout as the photo holder.
         */
        WordViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 点赞事件
     *
     * @param fuid
     */
    public void trafficThumbs(final int fuid, final int FindId, final String fsbm, final Button button, final int ReviewNum) {
        // The count shown after a successful like is the bind-time count plus one. For example, 4
        // becomes 5. The list item is not updated, so a rebind shows the stored count again.
        final int reviewNum = ReviewNum + 1;

        // Only the three request values go into the map before signing, so the signature covers
        // them and not the signature itself.
        Map<String, String> map = new HashMap<>();
        map.put("fuid", fuid + "");
        map.put("FindId", FindId + "");
        map.put("fsbm", fsbm);
        String sign = EncryUrl.getEncryptionParams(map);
        // The signature is added last under the key "Sgin", after getEncryptionParams has read the
        // map.
        map.put("Sgin", sign);
        MyApplication.httpUtils.trafficGiveThumbs(map).enqueue(new Callback<TrafficGiveThumbsBean>() {

            @Override
            public void onResponse(Call<TrafficGiveThumbsBean> call, Response<TrafficGiveThumbsBean> response) {
                // Three outcomes: a successful body switches the button to the filled icon and the
                // new count, a body that reports failure shows its message, and a response with no
                // body is only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                    button.setText(reviewNum + "");
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mActivity, response.body().getMsg());
                } else {
                    LogUtils.e("trafficGiveThumbs", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<TrafficGiveThumbsBean> call, Throwable t) {
                // On any transport failure the login-out helper runs first, and then the error
                // message is logged.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("trafficGiveThumbs", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 添加关注
     *
     * @param otherId
     */
    public void addFollow(String otherId) {
        // Reads the signed-in user's Fsbm and Fuid from SpUtils, with defaults "" and 0, and
        // targets the user given by otherId.
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("hy_fuid", otherId);
        // Signs the three values, then stores the signature under "Sgin", as in trafficThumbs.
        String sign = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sign);
        MyApplication.httpUtils.addFollow(map).enqueue(new Callback<AddFollow>() {

            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                // The success toast needs all five checks to pass: a response, a body, result
                // data, a 2xx status and a success flag. Any other case is logged without a toast.
                if (response != null && response.body() != null && response.body().getResultData() != null && response.isSuccessful() && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mActivity, "添加关注成功");
                } else {
                    LogUtils.e("addFollow", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {
                // Same failure handling as the other requests: the login-out helper runs, then the
                // message is logged.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("addFollow", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 取消关注
     */
    private void CancelFollow(String otherId) {


        // Same parameters as addFollow, put in a different order. The signing helper gets the map,
        // not an ordered list.
        Map<String, String> map = new HashMap<>();

        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("hy_fuid", otherId);
        String sign = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sign);
        MyApplication.httpUtils.cancelFollow(map).enqueue(new Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // Requires result data as well as HTTP and body success, like addFollow.
                if (response != null && response.body() != null && response.body().getResultData() != null && response.isSuccessful() && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mActivity, "取消关注成功");
                } else {
                    LogUtils.e("cancelFollow", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {
                // A transport failure runs the login-out helper before logging.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("cancelFollow", "onFailure:" + t.getMessage());
            }
        });
    }


    /**
     * 屏蔽用户信息
     */
    private void ShieldUserInfo(String otherId) {
        // Builds the same user and target fields as the follow requests, plus a fixed Type value.
        Map<String, String> map = new HashMap<>();

        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("hy_fuid", otherId);
        // Type is added before signing, so the signature covers it too.
        map.put("Type", "2");
        String sign = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", sign);

        // Unlike the follow calls, the success check here does not require result data.
        MyApplication.httpUtils.ShieldUserInfo(map).enqueue(new Callback<ShieldUserInfo>() {
            @Override
            public void onResponse(Call<ShieldUserInfo> call, Response<ShieldUserInfo> response) {

                // This toast appears only for a response with an HTTP status in the 2xx range and
                // a body that reports success. Anything else is only logged.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mActivity, "屏蔽用户成功");
                } else {
                    LogUtils.e("ShieldUserInfo", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<ShieldUserInfo> call, Throwable t) {
                // Same failure path as the other requests.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("ShieldUserInfo", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * Callback that receives the full audio URL when a row's audio icon is tapped.
     */
    public interface OnAudioListener {
        void onAudioClick(String audioUrl);
    }

    /**
     * Stays null until setOnAudioClickListener is called. The audio click case checks for null, so
     * taps do nothing until then.
     */
    private OnAudioListener mOnAudioListener;

    public void setOnAudioClickListener(OnAudioListener onAudioListener) {
        mOnAudioListener = onAudioListener;
    }

    /**
     * Per-row tap handler. onBindViewHolder creates one for each bind, loads it with that row's
     * values through the setters, and attaches it to the row's buttons. onClick then sorts taps by
     * view id.
     */
    private class MyClickListener implements View.OnClickListener {

        //动态 ID
        private int FindId;
        /**
         * The like button of the row. trafficThumbs updates its icon and text on success.
         */
        private Button btDianzan;
        /**
         * Bind-time index into data, used by the forward case to read location fields when tapped.
         */
        private int position;
        //video的路径
        private String videoUrl;
        private Button btDashang;
        private ImageView imgMore;
        /**
         * Bind-time like state, passed to the comment screen.
         */
        private boolean isIsReview;
        /**
         * Bind-time like count. The like request shows this value plus one on success.
         */
        private int ReviewNum;
        private String OtherId;//别人的ID

        /**
         * Set from the item at bind time. No click case in onClick reads it.
         */
        private boolean isFollow;

        /**
         * Full audio URL including the host prefix, handed to mOnAudioListener.
         */
        private String FaudioUrl; //语音路径
        private ImageView ivAvatar;

        /**
         * The row's text view, which the full-text case expands or collapses.
         */
        private TextView tvComment;
        /**
         * The toggle label, which switches between its two string resources.
         */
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

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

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
            // Both user values are read on every tap, even when the tapped case does not use them.
            // A stored Fuid whose string form is not an integer makes parseInt throw before the
            // switch.
            final int fuid = Integer.parseInt(SpUtils.get(mActivity, "Fuid", 0).toString());
            final String fsbm = SpUtils.get(mActivity, "Fsbm", "").toString();
            // All three row layouts share these view ids, so one switch serves photo, text and
            // video rows. A tap on a view whose id matches no case does nothing.
            switch (view.getId()) {
                case R.id.iv_avatar:
                    Intent intent = new Intent(mActivity, OwnerInformationActivity.class);
                    intent.putExtra("other_id", "" + OtherId);
                    mActivity.startActivity(intent);
                    break;

                case R.id.item_text_tv_fulltext:

                    // The branch depends on the line count the laid-out text reports at the moment
                    // of the tap: more than seven lines collapses the text to seven, and seven or
                    // fewer lifts the cap.
                    if (tvComment.getLineCount() > 7) {
                        tvComment.setMinLines(0);
                        tvComment.setMaxLines(7);
                        // Setting the current text again keeps the styled prompt prefix set at
                        // bind.
                        tvComment.setText(tvComment.getText());
                        // After collapsing, the label switches to the view-full-text string.
                        tvFullText.setText(R.string.click_to_view_fulltext);
                    } else if (tvComment.getLineCount() <= 7) {
                        // After expanding, the label switches to the other string resource.
                        tvFullText.setText(R.string.click_to_view_ellipsize);
                        // The minimum is cleared and the maximum lifted, so the text can grow
                        // past the current count and no fixed height stays on the holder.
                        tvComment.setMinLines(0);
                        tvComment.setMaxLines(Integer.MAX_VALUE);
                        tvComment.setText(tvComment.getText());
                    }

                    break;

                case R.id.iv_audio:
                    // Playback is left to the listener set through setOnAudioClickListener.
                    if (!TextUtils.isEmpty(FaudioUrl) && mOnAudioListener != null) {
                        mOnAudioListener.onAudioClick(FaudioUrl);
                    }
                    break;
                // Forward opens the write screen with flag 4. It takes longitude, latitude and
                // address from the list at the captured position, and FindId from the bind-time
                // copy.
                case R.id.bt_zhuanfa:
                    Intent intent1 = new Intent(mActivity, WriteCommentActivity.class);
                    intent1.putExtra("flag", 4);
                    intent1.putExtra("LongGps", data.get(position).getLongGps());
                    intent1.putExtra("LatGps", data.get(position).getLatGps());
                    intent1.putExtra("Address", data.get(position).getAddress());
                    intent1.putExtra("FindId", FindId);
                    mActivity.startActivity(intent1);
                    break;
                // Opens the comment screen with the post id and the bind-time like state and
                // count.
                case R.id.bt_pinglun:
                    Intent intent2 = new Intent(mActivity, CommentActivity.class);
                    intent2.putExtra("FindId", FindId);
                    intent2.putExtra("isIsReview", isIsReview);
                    intent2.putExtra("ReviewNum", ReviewNum);
                    mActivity.startActivity(intent2);
                    break;

                // Sends a like using the bind-time count. A second tap before the row is rebound
                // again shows ReviewNum + 1, not ReviewNum + 2.
                case R.id.bt_dianzan:
                    trafficThumbs(fuid, FindId, fsbm, btDianzan, ReviewNum);
                    break;
                // Opens a reward popup for this post, centred in the window that holds the reward
                // button.
                case R.id.bt_dashang:
                    RewardPopWindow rewardPopWindow = new RewardPopWindow(mActivity, FindId);
                    rewardPopWindow.showAtLocation(btDashang, Gravity.CENTER, 0, 0);
                    break;

                // Only video rows attach this id, so videoUrl is set whenever this case runs.
                case R.id.img_thumbnail:
                    Intent intent4 = new Intent(mActivity, VideoActivity.class);
                    intent4.putExtra("videoUrl", videoUrl);
                    mActivity.startActivity(intent4);
                    break;


            }
        }

    }
}
