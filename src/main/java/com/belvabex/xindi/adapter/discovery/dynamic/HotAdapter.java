/*
 * Turns a shared list of feed entries into RecyclerView rows, picking one of three row types from
 * each entry's FileTypeId (1 photo grid, 2 text only, 3 video). Binding fills the avatar, name,
 * relative time, an address trimmed of its leading place name, text that collapses past 200
 * characters, and the comment and like counts. Each bound row gets its own MyClickListener holding
 * a snapshot of that entry's ids and flags plus the row's views, so one listener serves every
 * tappable view in the row. Taps open other activities or send signed follow, unfollow and shield
 * requests built from the stored Fuid and Fsbm. Only a successful follow writes back into the list
 * entry and the listener.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.AddFollow;
import com.belvabex.xindi.model.CancelFollow;
import com.belvabex.xindi.model.ShieldUserInfo;
import com.belvabex.xindi.model.bean.DynamicListBean;
import com.belvabex.xindi.net.CommonHttpFunc;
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

public class HotAdapter extends RecyclerView.Adapter {

    //条目类型
    private static final int TYPE_PHOTO = 1;
    /**
     * The values match the FileTypeId codes tested in getItemViewType, so 3 means video and 2
     * means text only. Any other code yields 0, which onCreateViewHolder serves with the photo
     * layout.
     */
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_WORD = 2;

    /**
     * The one context used to inflate rows, load images, show toasts and start every activity
     * reached from a row.
     */
    private Activity mActivity;
    /**
     * Stored as passed in, not copied, so changes the caller makes to the list show up here.
     * addFollow also writes follow state back into its entries.
     */
    private List<DynamicListBean.ResultDataBean> data;
    /**
     * Replaced on every photo bind, so these two fields only refer to the grid adapter and layout
     * manager created by the most recent photo row.
     */
    private PhotoAdapter photoAdapter;
    private GridLayoutManager gridLayoutManager;
    private OnItemClickListener mOnItemClickListener;
    /**
     * These three fields are recomputed at the start of each bind. newAddress is read later in
     * that same bind, while the map click handlers read coordinates from data again at click time.
     */
    private double latGps;
    private double longGps;
    private String newAddress;

    /**
     * Keeps both references. data must not be null, because getItemCount calls size() on it
     * without a check.
     */
    public HotAdapter(Activity context, List<DynamicListBean.ResultDataBean> data) {
        this.mActivity = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // Both branches give data.size(), so an empty list yields 0 rows and onBindViewHolder is
        // never reached for it.
        return data.size()==0 ? 0:data.size();
    }

    @Override
    public int getItemViewType(int position) {
        //根据传来的FileTypeId判断当前类型
        if(data != null) {
            // Maps FileTypeId 1 to TYPE_PHOTO, 3 to TYPE_VIDEO and 2 to TYPE_WORD. For example, an
            // entry whose FileTypeId is 4 falls through and gets 0.
            if (data.get(position).getFileTypeId() == 1) {
                return TYPE_PHOTO;
            } else if (data.get(position).getFileTypeId() == 3) {
                return TYPE_VIDEO;
            }  else if (data.get(position).getFileTypeId() == 2) {
                return TYPE_WORD;
            }
        }
        // 0 is the code for a null list or an unknown FileTypeId. It reaches the else branch of
        // onCreateViewHolder and is shown with the photo layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image-and-text layout is inflated before the type check, because both the photo
        // branch and the fallback use it. Video and text rows inflate their own view and leave
        // this one unused.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_text_image, parent, false);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_PHOTO) {
            holder = new PhotoViewHodler(view);
        } else if (viewType == TYPE_VIDEO) {
            // Video rows use a separate layout that holds a thumbnail view in place of the image
            // grid.
            View viewVideo = LayoutInflater.from(mActivity).inflate(R.layout.item_text_video, parent, false);
            holder = new VideoViewHodler(viewVideo);
        } else if (viewType == TYPE_WORD) {
            // Text rows reuse the image-and-text layout. The bind step hides its image grid for
            // this type.
            View viewPic = LayoutInflater.from(mActivity).inflate(R.layout.item_text_image, parent, false);
            holder = new WordViewHodler(viewPic);
        } else {
            // The fallback for type 0 treats an unknown entry as a photo row.
            holder = new PhotoViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Returns at once on an empty list, so nothing below indexes into data.
        if (data.size() == 0){
            return;
        }
        //判断文本字数
        String fContent = data.get(position).getFContent();
        // Measured in Java chars. The three branches use it to pick the collapsed state, so a text
        // of 200 chars or more opens at seven lines with the full-text link visible.
        int length = fContent.length();

        latGps = data.get(position).getLatGps();
        longGps = data.get(position).getLongGps();
        //去除位置前面的地名
        String address = data.get(position).getAddress();
        // Drops everything up to the first "市". For example, "省A市区B" becomes "区B", and "X市Y市Z"
        // becomes "YZ" because the later pieces are joined without the separator. "X市" stays
        // unchanged: split drops the trailing empty piece, leaving one element, so the else branch
        // keeps the whole address. An address without "市" also yields one element and is kept
        // whole.
        String[] addressArray = address.split("市");
        StringBuffer sb = new StringBuffer();
        if (addressArray != null && addressArray.length > 1) {
            for (int i = 0; i < addressArray.length; i++) {
                if (i == 0) {
                    continue;
                }
                sb.append(addressArray[i]);
            }
            newAddress = sb.toString();
        } else {
            newAddress = address;
        }

        // The three branches bind the same header, text and count logic. They differ in media: a
        // photo grid, a video thumbnail, or nothing.
        if (holder instanceof PhotoViewHodler) {

            //头像
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((PhotoViewHodler) holder).ivAvatar);

            //关注图标
            ((PhotoViewHodler) holder).imgAttention.setVisibility(View.GONE);
            ((PhotoViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
            //昵称
            ((PhotoViewHodler) holder).tvName.setText(data.get(position).getNickName());
            //时间
            ((PhotoViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));

            //自己发表的动态没有关注按钮
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((PhotoViewHodler) holder).imgMore.setVisibility(View.INVISIBLE);
            }else {
                ((PhotoViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
                //是否关注
                boolean isFollow = data.get(position).isIsFollow();
                // The one icon shows follow state. Followed authors get the grey more icon, which
                // opens the menu in MyClickListener. Others get the follow icon, which sends
                // addFollow. Posts by the stored Fuid (default 0) are set INVISIBLE instead, so
                // the header keeps its width.
                if (isFollow) {
                    ((PhotoViewHodler) holder).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((PhotoViewHodler) holder).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }


            //是否点赞
            if (data.get(position).isIsReview()) {
                ((PhotoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((PhotoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }

            //地址
            ((PhotoViewHodler) holder).tvLocation.setText(newAddress);
            ((PhotoViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                // Captures position from this bind and reads data at click time, so the map gets
                // the coordinates of whatever entry sits at that index when the tap happens.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });

            //文本
            final String fContentPhoto = data.get(position).getFContent();
            ((PhotoViewHodler) holder).tvComment.setText(fContentPhoto);
            ((PhotoViewHodler) holder).tvComment.setSingleLine(false);
            ((PhotoViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            ((PhotoViewHodler) holder).tvComment.setMinLines(0);
            ((PhotoViewHodler) holder).tvComment.setMaxLines(Integer.MAX_VALUE);
            // Lines are first reset to unlimited because holders are recycled and may still carry
            // a previous row's seven-line cap. For example, 150 chars show in full with the link
            // gone, while 250 chars are capped at seven lines and the link reads as view full
            // text.
            if (length >= 200) {
                ((PhotoViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                ((PhotoViewHodler) holder).tvComment.setMaxLines(7);
                ((PhotoViewHodler) holder).tvFulltext.setText(R.string.click_to_view_fulltext);
            } else {
                ((PhotoViewHodler) holder).tvFulltext.setVisibility(View.GONE);
            }


            //评论数
            if (data.get(position).getCommentNum() == 0) {
                ((PhotoViewHodler) holder).btPinglun.setText("评论");
            } else {
                ((PhotoViewHodler) holder).btPinglun.setText("" + data.get(position).getCommentNum());
            }

            //点赞数
            if (data.get(position).getReviewNum() == 0) {
                ((PhotoViewHodler) holder).btDianzan.setText("赞");
            } else {
                ((PhotoViewHodler) holder).btDianzan.setText("" + data.get(position).getReviewNum());
            }

            //图片设置
            ((PhotoViewHodler) holder).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // All four offsets are zero, so the grid's image cells sit with no spacing around
                // them.
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = 0;
                }
            });
            // PhotoAdapter receives the whole list plus this row's index to find the entry's
            // images, which are laid out in a grid three columns wide.
            photoAdapter = new PhotoAdapter(mActivity, data, position);
            gridLayoutManager = new GridLayoutManager(mActivity, 3);
            ((PhotoViewHodler) holder).recyclerView.setLayoutManager(gridLayoutManager);
            ((PhotoViewHodler) holder).recyclerView.setVerticalScrollBarEnabled(false);
            ((PhotoViewHodler) holder).recyclerView.setAdapter(photoAdapter);
            // The listener takes a snapshot of the entry at bind time. Apart from the follow flag,
            // which addFollow updates, later changes to the entry do not reach it until the row is
            // bound again.
            MyClickListener myClickListener = new MyClickListener();
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setBtDianzan(((PhotoViewHodler) holder).btDianzan);
            myClickListener.setFollow(data.get(position).isIsFollow());
            myClickListener.setPosition(position);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            // The author's Fuid is turned into a string. That string is the other_id for the
            // profile and report screens and the hy_fuid of the follow requests.
            myClickListener.setOtherId("" + data.get(position).getFuid());
            myClickListener.setImgAttention(((PhotoViewHodler) holder).imgMore);
            myClickListener.setIvAvatar(((PhotoViewHodler) holder).ivAvatar);
            myClickListener.setTvComment(((PhotoViewHodler) holder).tvComment);
            myClickListener.setCommentStr(fContentPhoto);
            myClickListener.setTvFullText(((PhotoViewHodler) holder).tvFulltext);
            ((PhotoViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
            ((PhotoViewHodler) holder).imgMore.setOnClickListener(myClickListener);

        } else if (holder instanceof VideoViewHodler) {

            // The URL is chosen once and final, so both the thumbnail loader and the click
            // listener get the same value.
            final String videoUrl;
            if (data.get(position).getFUrl().contains("http")) {
                videoUrl = data.get(position).getFUrl();
            } else {
                videoUrl = "http://www.app.example/" + data.get(position).getFUrl();

            }

            //关注图标
            ((VideoViewHodler) holder).imgAttention.setVisibility(View.GONE);
            ((VideoViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
            // Avatar paths are always prefixed, whether or not they already hold a scheme, unlike
            // the video URL above.
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((VideoViewHodler) holder).ivAvatar);

            //昵称
            ((VideoViewHodler) holder).tvName.setText(data.get(position).getNickName());
            //时间
            ((VideoViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));

            //自己发布的不显示关注
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((VideoViewHodler) holder).imgMore.setVisibility(View.INVISIBLE);
            } else {
                ((VideoViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
                //是否关注
                boolean isFollow1 = data.get(position).isIsFollow();
                // Same follow icon rule as the photo branch: grey more when followed, the follow
                // icon when not.
                if (isFollow1) {
                    ((VideoViewHodler) holder).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((VideoViewHodler) holder).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }


            //是否点赞
            if (data.get(position).isIsReview()) {
                ((VideoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((VideoViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }

            //位置
            ((VideoViewHodler) holder).tvLocation.setText(newAddress);
            ((VideoViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                // As in the photo branch, the coordinates are read from data at click time using
                // the bound position.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });


            //文本
            final String fContentWord = data.get(position).getFContent();
            ((VideoViewHodler) holder).tvComment.setText(fContentWord);
            ((VideoViewHodler) holder).tvComment.setSingleLine(false);
            ((VideoViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            ((VideoViewHodler) holder).tvComment.setMinLines(0);
            ((VideoViewHodler) holder).tvComment.setMaxLines(Integer.MAX_VALUE);
            // Same collapse rule as the photo branch, applied after a full reset of the recycled
            // TextView.
            if (length >= 200) {
                ((VideoViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                ((VideoViewHodler) holder).tvComment.setMaxLines(7);
                ((VideoViewHodler) holder).tvFulltext.setText(R.string.click_to_view_fulltext);
            } else {
                ((VideoViewHodler) holder).tvFulltext.setVisibility(View.GONE);
            }

            //评论数
            if (data.get(position).getCommentNum() == 0) {
                ((VideoViewHodler) holder).btPinglun.setText("评论");
            } else {
                ((VideoViewHodler) holder).btPinglun.setText("" + data.get(position).getCommentNum());
            }

            //点赞数
            if (data.get(position).getReviewNum() == 0) {
                ((VideoViewHodler) holder).btDianzan.setText("赞");
            } else {
                ((VideoViewHodler) holder).btDianzan.setText("" + data.get(position).getReviewNum());
            }

            //视频缩略图
            MarkVideoThmbnail.getIns().display(videoUrl, ((VideoViewHodler) holder).imgThumbnail,
                    340, 145, new MarkVideoThmbnail.ThumbnailListener() {
                        // The helper hands back the ImageView and bitmap. The callback draws into
                        // the view it is given rather than looking up the holder again.
                        @Override
                        public void onThumbnailLoadCompleted(String url, ImageView iv, Bitmap bitmap) {
                            iv.setImageBitmap(bitmap);
                        }
                    });

            // Unlike the other two types, the video listener also carries videoUrl, which the
            // thumbnail tap sends on to VideoActivity.
            MyClickListener myClickListener = new MyClickListener();
            myClickListener.setvideoUrl(videoUrl);
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setPosition(position);
            myClickListener.setBtDianzan(((VideoViewHodler) holder).btDianzan);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setFollow(data.get(position).isIsFollow());
            myClickListener.setOtherId("" + data.get(position).getFuid());
            myClickListener.setImgAttention(((VideoViewHodler) holder).imgMore);
            myClickListener.setIvAvatar(((VideoViewHodler) holder).ivAvatar);
            myClickListener.setTvComment(((VideoViewHodler) holder).tvComment);
            myClickListener.setCommentStr(fContentWord);
            myClickListener.setIvAvatar(((VideoViewHodler) holder).ivAvatar);
            myClickListener.setTvFullText(((VideoViewHodler) holder).tvFulltext);
            ((VideoViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).imgThumbnail.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
            ((VideoViewHodler) holder).imgMore.setOnClickListener(myClickListener);

        } else if (holder instanceof WordViewHodler) {

            //关注图标
            ((WordViewHodler) holder).imgAttention.setVisibility(View.GONE);
            ((WordViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
            //文字动态不显示图片列表
            ((WordViewHodler) holder).recyclerView.setVisibility(View.GONE);

            //头像
            GlideLoadUtils.getInstance().glideLoad(mActivity, "http://www.app.example/" + data.get(position).getHeadUrl(), ((WordViewHodler) holder).ivAvatar);

            //昵称
            ((WordViewHodler) holder).tvName.setText(data.get(position).getNickName());
            //时间
            ((WordViewHodler) holder).tvTime.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", data.get(position).getAddtime()));

            //自己发布的不显示关注
            if ((int) SpUtils.get(mActivity, "Fuid", 0) == data.get(position).getFuid()) {
                ((WordViewHodler) holder).imgMore.setVisibility(View.INVISIBLE);
            } else {
                ((WordViewHodler) holder).imgMore.setVisibility(View.VISIBLE);
                //是否关注
                boolean isFollow2 = data.get(position).isIsFollow();
                // Same follow icon rule as the other branches.
                if (isFollow2) {
                    ((WordViewHodler) holder).imgMore.setImageResource(R.drawable.dy_icon_more_gray);
                } else {
                    ((WordViewHodler) holder).imgMore.setImageResource(R.drawable.dy_guanzhu);
                }
            }


            //是否点赞
            if (data.get(position).isIsReview()) {
                ((WordViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
            } else {
                ((WordViewHodler) holder).btDianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_n, 0, 0, 0);
            }

            //地址
            ((WordViewHodler) holder).tvLocation.setText(newAddress);
            ((WordViewHodler) holder).tvLocation.setOnClickListener(new View.OnClickListener() {
                // Reads the coordinates from data at click time via the captured position.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, DiscoveryMapActivity.class);
                    intent.putExtra("LatGps", data.get(position).getLatGps());
                    intent.putExtra("LongGps", data.get(position).getLongGps());
                    mActivity.startActivity(intent);
                }
            });

            //文本
            final String fContentWord = data.get(position).getFContent();
            ((WordViewHodler) holder).tvComment.setText(fContentWord);
            ((WordViewHodler) holder).tvComment.setSingleLine(false);
            ((WordViewHodler) holder).tvComment.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            ((WordViewHodler) holder).tvComment.setMinLines(0);
            ((WordViewHodler) holder).tvComment.setMaxLines(Integer.MAX_VALUE);
            // Same 200-char threshold and seven-line cap as the photo and video rows.
            if (length >= 200) {
                ((WordViewHodler) holder).tvFulltext.setVisibility(View.VISIBLE);
                ((WordViewHodler) holder).tvComment.setMaxLines(7);
                ((WordViewHodler) holder).tvFulltext.setText(R.string.click_to_view_fulltext);
            } else {
                ((WordViewHodler) holder).tvFulltext.setVisibility(View.GONE);
            }

            //评论数
            if (data.get(position).getCommentNum() == 0) {
                ((WordViewHodler) holder).btPinglun.setText("评论");
            } else {
                ((WordViewHodler) holder).btPinglun.setText("" + data.get(position).getCommentNum());
            }

            //点赞数
            if (data.get(position).getReviewNum() == 0) {
                ((WordViewHodler) holder).btDianzan.setText("赞");
            } else {
                ((WordViewHodler) holder).btDianzan.setText("" + data.get(position).getReviewNum());
            }

            // No video URL is set here; the thumbnail case in onClick is reached only by video
            // rows, since only they register the thumbnail view.
            MyClickListener myClickListener = new MyClickListener();
            myClickListener.setFindId(data.get(position).getFindId());
            myClickListener.setBtDianzan(((WordViewHodler) holder).btDianzan);
            myClickListener.setImgAttention(((WordViewHodler) holder).imgMore);
            myClickListener.setFollow(data.get(position).isIsFollow());
            myClickListener.setPosition(position);
            myClickListener.setIsReview(data.get(position).isIsReview());
            myClickListener.setReviewNum(data.get(position).getReviewNum());
            myClickListener.setOtherId("" + data.get(position).getFuid());
            myClickListener.setIvAvatar(((WordViewHodler) holder).ivAvatar);
            myClickListener.setTvComment(((WordViewHodler) holder).tvComment);
            myClickListener.setCommentStr(fContentWord);
            myClickListener.setTvFullText(((WordViewHodler) holder).tvFulltext);
            ((WordViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).tvFulltext.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).ivAvatar.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).btZhuanfa.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).btDianzan.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).btPinglun.setOnClickListener(myClickListener);
            ((WordViewHodler) holder).imgMore.setOnClickListener(myClickListener);
        }
    }

    //取消关注
    private void CancelFollow(final String OtherId) {
        // The map holds Fuid, Fsbm and hy_fuid before Sgin is computed from it, so Sgin must be
        // the last entry added. Unlike addFollow, success here only shows a toast and leaves the
        // entry's isFollow and the icon unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("hy_fuid", OtherId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelFollow(map).enqueue(new Callback<CancelFollow>() {
            @Override
            public void onResponse(Call<CancelFollow> call, Response<CancelFollow> response) {
                // Any one of null response, null body, null resultData, non-2xx status or a false
                // success flag makes the callback log and return without a toast.
                if (response == null || response.body() == null || response.body().getResultData() == null
                        || !response.isSuccessful() || !response.body().isSuccess()) {
                    LogUtils.e("cancelFollow", "null or not success");
                    return;
                }

                ToastUtils.showShortToast(mActivity, "取消关注成功");
            }

            @Override
            public void onFailure(Call<CancelFollow> call, Throwable t) {
                // Any transport or parse failure calls loginOut with the activity before logging
                // the message.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("cancelFollow", "onFailure:" + t.getMessage());
            }
        });

    }

    //屏蔽用户
    private void ShieldUserInfo(final String OtherId) {

        // The signature is computed over Fsbm, Fuid, hy_fuid and the fixed Type of "2", so Type
        // has to go into the map before Sgin.
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("hy_fuid", OtherId);
        map.put("Type", "2");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.ShieldUserInfo(map).enqueue(new Callback<ShieldUserInfo>() {
            @Override
            public void onResponse(Call<ShieldUserInfo> call, Response<ShieldUserInfo> response) {
                if (response == null || response.body() == null || response.body().getResultData() == null
                        || !response.isSuccessful() || !response.body().isSuccess()) {
                    LogUtils.e("ShieldUserInfo", "null or not success");
                    return;
                }
                ToastUtils.showShortToast(mActivity, "屏蔽用户成功");
            }

            @Override
            public void onFailure(Call<ShieldUserInfo> call, Throwable t) {
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("ShieldUserInfo", "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * 添加关注
     */
    public void addFollow(final String OtherId, final MyClickListener listener) {

        // Builds the same signed map as CancelFollow, with Sgin computed last over the three
        // entries already present.
        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(mActivity, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(mActivity, "Fuid", 0));
        map.put("hy_fuid", OtherId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // The entry is fetched before the request, using the listener's bound position. That
        // position must still be a valid index at click time, and the success path writes to this
        // object even if the list is reordered while the call runs.
        final DynamicListBean.ResultDataBean row = data.get(listener.getPosition());
        MyApplication.httpUtils.addFollow(map).enqueue(new Callback<AddFollow>() {
            @Override
            public void onResponse(Call<AddFollow> call, Response<AddFollow> response) {
                if (response == null || response.body() == null || response.body().getResultData() == null
                        || !response.isSuccessful() || !response.body().isSuccess()) {
                    LogUtils.e("addFollow", "null or not success");
                    return;
                }
                // On success all three follow records are updated: the list entry (so a rebind
                // shows grey), the listener flag (so the next tap opens the menu instead of
                // following again) and the icon on screen.
                row.setIsFollow(true);
                listener.setFollow(true);
                listener.getImgAttention().setImageResource(R.drawable.dy_icon_more_gray);
                ToastUtils.showShortToast(mActivity, "添加关注成功");
            }

            @Override
            public void onFailure(Call<AddFollow> call, Throwable t) {
                // The failure path calls loginOut with the activity and logs, leaving the follow
                // state as it was.
                MarkLoginOutUtil.getInstance().loginOut(mActivity);
                LogUtils.e("addFollow", "onFailure:" + t.getMessage());
            }
        });

    }

    //点击事件监听类
    private class MyClickListener implements View.OnClickListener {
        /**
         * Filled by setters during a bind. Every field is a per-row snapshot; only isFollow
         * changes afterwards, through addFollow.
         */
        private boolean isFollow;
        private int FindId;
        private int position;
        private String videoUrl;
        private int ReviewNum;
        private boolean isIsReview;
        private String OtherId;
        private Button btDianzan;
        private ImageView imgAttention;
        private ImageView ivAvatar;
        private TextView tvComment;
        private String commentStr;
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

        public String getCommentStr() {
            return commentStr;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public ImageView getIvAvatar() {
            return ivAvatar;
        }

        public void setIvAvatar(ImageView ivAvatar) {
            this.ivAvatar = ivAvatar;
        }

        public ImageView getImgAttention() {
            return imgAttention;
        }

        public void setImgAttention(ImageView imgAttention) {
            this.imgAttention = imgAttention;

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

        /**
         * Dispatches on the tapped view's id. When isFollow is false, the img_more case passes
         * this listener itself to addFollow, so the callback can update the flag and the icon of
         * this row.
         */
        @Override
        public void onClick(View v) {
            // The stored Fuid is read on each tap and parsed from its string form. The default 0
            // gives "0" and so a fuid of 0. Only the like request uses fuid and fsbm.
            int fuid = Integer.parseInt(SpUtils.get(mActivity, "Fuid", 0).toString());
            String fsbm = SpUtils.get(mActivity, "Fsbm", "").toString();
            switch (v.getId()) {
                //个人信息
                case R.id.iv_avatar:
                    Intent intentInfo = new Intent(mActivity, OwnerInformationActivity.class);
                    intentInfo.putExtra("other_id", "" + OtherId);
                    mActivity.startActivity(intentInfo);
                    break;

                //全文
                case R.id.item_text_tv_fulltext:
                    // getLineCount gives the laid-out lines, which the current cap limits. Say a
                    // 250-char text collapsed to seven lines reports 7: it goes to the else
                    // branch, which sets min lines to 7 and max to unlimited, and after relayout
                    // it might report 12. The next tap sees 12 > 7 and collapses back to seven.
                    if (tvComment.getLineCount() > 7) {
                        tvComment.setLines(7);
                        tvComment.setMaxLines(7);
                        tvComment.setText(commentStr);
                        tvFullText.setText(R.string.click_to_view_fulltext);
                    } else if (tvComment.getLineCount() <= 7) {
                        tvFullText.setText(R.string.click_to_view_ellipsize);
                        tvComment.setLines(tvComment.getLineCount());
                        tvComment.setMaxLines(Integer.MAX_VALUE);
                        tvComment.setText(commentStr);
                    }
                    break;

                //转发
                case R.id.bt_zhuanfa:
                    // The forward screen gets flag 3, the entry's raw address (not the trimmed one
                    // shown in the row), its coordinates and FindId.
                    Intent intentZf = new Intent(mActivity, WriteCommentActivity.class);
                    intentZf.putExtra("flag", 3);
                    intentZf.putExtra("LongGps", data.get(position).getLongGps());
                    intentZf.putExtra("LatGps", data.get(position).getLatGps());
                    intentZf.putExtra("Address", data.get(position).getAddress());
                    intentZf.putExtra("FindId", FindId);
                    mActivity.startActivity(intentZf);
                    break;

                //评论
                case R.id.bt_pinglun:
                    // The comment screen gets the like state and count from the bind-time
                    // snapshot, along with the same location extras as forwarding.
                    Intent intentPinglun = new Intent(mActivity, CommentActivity.class);
                    intentPinglun.putExtra("FindId", FindId);
                    intentPinglun.putExtra("isIsReview", isIsReview);
                    intentPinglun.putExtra("ReviewNum", ReviewNum);
                    intentPinglun.putExtra("flag", 3);
                    intentPinglun.putExtra("LongGps", data.get(position).getLongGps());
                    intentPinglun.putExtra("LatGps", data.get(position).getLatGps());
                    intentPinglun.putExtra("Address", data.get(position).getAddress());
                    mActivity.startActivity(intentPinglun);
                    break;

                //点赞
                case R.id.bt_dianzan:
                    // The like toggle is handed to CommonHttpFunc with the button and the count
                    // captured at bind. This listener does not change its own ReviewNum or
                    // isIsReview.
                    new CommonHttpFunc(mActivity).dynamicThumbs(fuid, FindId, fsbm, btDianzan, ReviewNum);
                    break;

                //播放视频
                case R.id.img_thumbnail:
                    // Opens the player with the URL resolved at bind, with the base prefix added
                    // when needed.
                    Intent intentTuijian = new Intent(mActivity, VideoActivity.class);
                    intentTuijian.putExtra("videoUrl", videoUrl);
                    mActivity.startActivity(intentTuijian);
                    break;

                //关注
                case R.id.img_more:
                    // isFollow is the value captured at bind time; a successful follow sets it.
                    if (isFollow) {
                        // The popup drops down under the follow icon and offers report, unfollow
                        // and shield. Each action dismisses it after starting its work.
                        final TrafficPopWindow trafficPopWindow = new TrafficPopWindow(mActivity);
                        trafficPopWindow.showAsDropDown(imgAttention);
                        trafficPopWindow.setOnReportClickListener(new TrafficPopWindow.OnReportkListener() {
                            @Override
                            public void onReportClick() {
                                // Report starts ReportActivity with the author id as other_id, the
                                // same key the avatar tap uses.
                                Intent intent = new Intent(mActivity, ReportActivity.class);
                                intent.putExtra("other_id", getOtherId());
                                mActivity.startActivity(intent);
                                trafficPopWindow.dismiss();
                            }
                        });

                        // Unfollow sends the request and dismisses the popup right away, without
                        // waiting for the response.
                        trafficPopWindow.setOnCancelClickListener(new TrafficPopWindow.OnCancelListener() {
                            @Override
                            public void onCancelClick() {
                                //取消关注
                                CancelFollow(getOtherId());
                                trafficPopWindow.dismiss();
                            }
                        });

                        // Shield also dismisses at once. Its outcome is shown only by the toast or
                        // log in ShieldUserInfo.
                        trafficPopWindow.setOnShieldClickListener(new TrafficPopWindow.OnShieldListener() {
                            @Override
                            public void onShieldClick() {
                                //屏蔽用户
                                ShieldUserInfo(getOtherId());
                                trafficPopWindow.dismiss();
                            }
                        });

                    } else {
                        //添加关注
                        addFollow(getOtherId(), this);
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 文本
     */
    class WordViewHodler extends RecyclerView.ViewHolder {
        /**
         * Binds the image-and-text layout. Text rows hide its image grid at bind time but keep all
         * the other controls.
         */
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;

        WordViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 图片+文字
     */
    class PhotoViewHodler extends RecyclerView.ViewHolder {
        /**
         * Same fields as the text holder, because both are built from the same layout. Photo rows
         * fill the grid via PhotoAdapter.
         */
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_dashang)
        Button btDashang;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;

        PhotoViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 视频
     */
    class VideoViewHodler extends RecyclerView.ViewHolder {
        /**
         * Built from the video layout, which has img_thumbnail in place of the image grid and has
         * no bt_dashang binding.
         */
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.item_text_tv_fulltext)
        TextView tvFulltext;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.img_thumbnail)
        ImageView imgThumbnail;
        @BindView(R.id.bt_zhuanfa)
        Button btZhuanfa;
        @BindView(R.id.bt_pinglun)
        Button btPinglun;
        @BindView(R.id.bt_dianzan)
        Button btDianzan;
        @BindView(R.id.divider)
        View divider;

        /**
         * Binding happens once per created holder. The bind steps then only set contents and
         * listeners on these fields.
         */
        VideoViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //定义接口，调用itemview点击事件
    public interface OnItemClickListener {
        /**
         * Gives the tapped view and its adapter position.
         */
        void onItemClick(View v, int position);
    }
}
