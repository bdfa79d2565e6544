/*
 * Binds a list of OChatAboutMeBean.ResultDataBean replies into two row layouts, one for the
 * current user's own replies and one for everyone else's, chosen by comparing each item's fuid
 * with the "Fuid" value read through SpUtils. getItemViewType makes that choice,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats the
 * same comparison to cast the holder and fill it. Each row gets text, time and avatar, and
 * FileTypeId then decides whether the shared bubble shows an image, a video thumbnail, a voice
 * clip or an address, and what a tap on it opens. Navigation and @-replies all go through the
 * owning OChatAboutMeActivity. mArrayList is read on every call, so counts and bindings follow
 * whatever list is assigned at that moment.
 */
package com.belvabex.xindi.adapter.ochat

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ilike.voicerecorder.widget.VoicePlayClickListener
import com.jaydenxiao.common.imagePager.BigImagePagerActivity
import com.lcodecore.tkrefreshlayout.utils.DensityUtil
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.XdBaseAdapter
import com.belvabex.xindi.model.OChatAboutMeBean
import com.belvabex.xindi.ui.activity.OwnerInformationActivity
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity
import com.belvabex.xindi.ui.activity.group.OChatAboutMeActivity
import com.belvabex.xindi.ui.activity.group.OChatInfoActivity
import com.belvabex.xindi.util.AMapUtil
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.MarkVideoThmbnail
import com.belvabex.xindi.util.SpUtils
import com.hyphenate.easeui.utils.TimeUtils
import com.belvabex.xindi.util.common.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onLongClick

/**
 * The activity is the context for inflation, SpUtils, Glide and dp conversion, and it starts every
 * screen opened from a row; a null mArrayList is treated as an empty list.
 */
class OChatAboutMeAdapter(val mOChatAboutMeActivity: OChatAboutMeActivity, var mArrayList: ArrayList<OChatAboutMeBean.ResultDataBean>?) : XdBaseAdapter(), View.OnClickListener {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder checks only for isOtherMsg,
     * so any other code gets the my-reply layout.
     */
    val isMyMsg = 200
    val isOtherMsg = 100
    val UnPublishRequestCode = 99

    var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Callback contract for a row click, giving the clicked view and its adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onClick(viwe: View?) {
        if (mOnItemClickListener != null) {
        }
    }

    /**
     * The holder constructors look up their child views at once, so each layout must be paired
     * with its own holder class; swapping them makes the lookups fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == isOtherMsg) {
            val view = LayoutInflater.from(mOChatAboutMeActivity)
                    .inflate(R.layout.item_ochataboutme, parent, false)
            view.setOnClickListener(this)
            holder = OChatInfoLisViewHolder(mOChatAboutMeActivity, view)
        } else {
            val view = LayoutInflater.from(mOChatAboutMeActivity)
                    .inflate(R.layout.item_ochat_myreply, parent, false)
            view.setOnClickListener(this)
            holder = OChatInfoListMyMsgViewHolder(mOChatAboutMeActivity, view)
        }
        return holder
    }


    /**
     * A null list gives zero rows, so nothing is bound until a list is assigned.
     */
    override fun getItemCount(): Int {
        return if (mArrayList != null) mArrayList!!.size else 0
    }

    /**
     * Picks the layout per row: items written by the signed-in user get isMyMsg, all others get
     * isOtherMsg.
     */
    override fun getItemViewType(position: Int): Int {
        if (mArrayList != null) {
            val bean = mArrayList!![position]
            if (bean != null) {
                // The stored value, defaulting to 0, is turned into a string and parsed back, so a
                // stored value that is not an integer string makes toInt throw. Example: stored
                // Fuid 12 with bean.fuid 12 gives 200, and bean.fuid 7 gives 100.
                return if (bean.fuid == SpUtils.get(mOChatAboutMeActivity, "Fuid", 0).toString().toInt()) isMyMsg else isOtherMsg
            }
        }

        // A null list or null item falls back to the others' layout. In onBindViewHolder a null
        // item's fuid also fails the equality, so such a row takes the else branch and its cast
        // still matches.
        return isOtherMsg
    }

    /**
     * Holder for the current user's own replies. Every lookup uses a non-null cast, so
     * item_ochat_myreply must contain each id below or construction throws.
     */
    class OChatInfoListMyMsgViewHolder(val mOChatAboutMeActivity: OChatAboutMeActivity, var view: View) : ViewHolder(mOChatAboutMeActivity, view) {

        /**
         * Filled with the relative time built from addTime during binding.
         */
        var tvTime: TextView? = view.findViewById(R.id.item_tv_chat_text) as TextView

        var tvContent: TextView? = view.findViewById(R.id.item_lv_ochat_info_comment_msg) as TextView

        /**
         * 头像
         */
        var civAvatar: ImageView? = view.findViewById(R.id.item_lv_my_reply_iv_head_pic) as CircleImageView

        /**
         * mRel is the bubble whose size and visibility FileTypeId controls. ivVideo shows the
         * image or video thumbnail, isPlay is shown only for videos, and tvMap carries the
         * address.
         */
        var mRel = view.findViewById(R.id.bubble) as RelativeLayout
        var ivVideo = view.findViewById(R.id.chatting_content_iv) as ImageView

        var isPlay = view.findViewById(R.id.chatting_status_btn) as ImageView

        var tvMap = view.findViewById(R.id.location) as TextView
    }

    /**
     * Holder for other users' replies. The text, image and avatar lookups use nullable casts, so a
     * missing id leaves that field null, while the bubble views below use non-null casts and must
     * exist.
     */
    class OChatInfoLisViewHolder(val mOChatAboutMeActivity: OChatAboutMeActivity, var view: View) : ViewHolder(mOChatAboutMeActivity, view) {

        /**
         * 评论时间
         */
        var tvTime: TextView? = view.findViewById(R.id.item_ochataboutme_tv_addtime) as TextView?
        /**
         * 距离
         */
        var tvDistance: TextView? = view.findViewById(R.id.item_ochataboutme_tv_distance) as TextView?

        /**
         * 回复
         */
        var tvAt: TextView? = view.findViewById(R.id.item_ochataboutme_tv_at) as TextView?

        /**
         * 点赞
         */
        var ivLike: ImageView? = view.findViewById(R.id.item_ochataboutme_iv_like) as ImageView?
        /**
         * 头像
         */
        var civAvatar: CircleImageView? = view.findViewById(R.id.item_ochataboutme_civ_avatar) as CircleImageView?
        /**
         * 评论内容
         */
        var tvContent: TextView? = view.findViewById(R.id.item_ochataboutme_tv_content) as TextView?

        var mRel = view.findViewById(R.id.bubble) as RelativeLayout
        /**
         * Same bubble views as in the my-reply holder, so both branches of onBindViewHolder can
         * drive them with the same FileTypeId table.
         */
        var ivVideo = view.findViewById(R.id.chatting_content_iv) as ImageView

        var isPlay = view.findViewById(R.id.chatting_status_btn) as ImageView


        var tvMap = view.findViewById(R.id.location) as TextView
    }


    /**
     * Fills a row in four steps: text and time, avatar, bubble contents chosen by FileTypeId, and
     * then click handlers. Views are reused across rows, so every visibility a row type depends on
     * is set again on each bind.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // item captured at bind time for the click handlers
        val resultData = mArrayList?.get(position)
        // Values read once at bind time. The bubble click handlers below read mArrayList again at
        // click time, by position.
        val nickName = mArrayList?.get(position)?.nickName
        val distance = mArrayList?.get(position)?.distance
        val iContent = mArrayList?.get(position)?.iContent
        val RnickName = mArrayList?.get(position)?.rNickName


        val addTime = mArrayList?.get(position)?.addTime
        // Same comparison as getItemViewType, so this branch receives the holder built for the
        // my-reply layout and the cast below holds.
        if (mArrayList?.get(position)?.fuid
                == SpUtils.get(mOChatAboutMeActivity, "Fuid", 0).toString().toInt()) {
            // A non-empty RNickName is put in front, e.g. RNickName "Ann" and iContent "hi" give
            // "@Ann hi". With a null or "" RNickName the `!!` throws if iContent is null.
            var content = if (!RnickName.isNullOrEmpty()) "@" + RnickName + " " + iContent else iContent!!
            (holder as OChatInfoListMyMsgViewHolder).apply {
                tvContent?.run{
                    // Three leading spaces go in front of the text, e.g. "@Ann hi" is shown as "
                    // @Ann hi".
                    this?.text = "   " + content
                }

                tvTime?.run{
                    this?.text = TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", addTime)
                }

                // The avatar URL is a fixed host prefix plus headUrl; with a null headUrl, Kotlin
                // string concatenation appends the text "null".
                GlideLoadUtils.getInstance().glideLoad(mOChatAboutMeActivity, "http://www.media.example/" + mArrayList?.get(position)?.headUrl, civAvatar)
                civAvatar?.run {
                    setOnClickListener {
                        mOChatAboutMeActivity.run {
                            // The profile screen gets fuid as a string in "other_id"; a null
                            // resultData gives "null".
                            this.startActivity(Intent(this, OwnerInformationActivity::class.java).putExtra("other_id", resultData?.fuid.toString()))
                        }
                    }
                }

                tvContent?.run {
                    setOnClickListener {
                        // Opens the post's detail with infoId as text, e.g. infoId 57 gives "57".
                        // A null infoId sends "0".
                        if (resultData?.infoId != null) {
                            mOChatAboutMeActivity.run{
                                this?.startActivity(Intent(mOChatAboutMeActivity, OChatInfoActivity::class.java).putExtra("infoId", resultData?.infoId.toString()))
                            }
                        } else {
                            mOChatAboutMeActivity.run{
                                this?.startActivity(Intent(mOChatAboutMeActivity, OChatInfoActivity::class.java).putExtra("infoId", "0"))
                            }
                        }
                    }
                }
                // When the item is null the whole media block is skipped and the bubble keeps the
                // state from the row this view showed before.
                val localData: OChatAboutMeBean.ResultDataBean? = mArrayList?.get(position)
                run {
                    if (localData != null) {
                        // Visibility per type, as the branches below show: 1 image, 4 voice clip,
                        // 3 video thumbnail with play mark, 6 address text, 2 text only with the
                        // bubble hidden. Any other value changes no visibility here.
                        when(localData.FileTypeId){
                            1,4->{
                                isPlay.visibility = View.GONE
                                tvMap.visibility = View.GONE
                                ivVideo.visibility = View.VISIBLE
                                mRel.visibility = View.VISIBLE
                                tvContent?.visibility = View.GONE
                                // Types 1 and 4 share the settings above, and this check then
                                // swaps the image for the voice panel when the type is 4.
                                if (localData.FileTypeId == 4) {
                                    ivVideo.visibility = View.GONE
                                    // The voice panel is looked up through getView on each bind
                                    // instead of through a holder field.
                                    val voice = getView<View>(R.id.voice) as LinearLayout
                                    voice.visibility = View.VISIBLE
                                } else {
                                    ivVideo.visibility = View.VISIBLE
                                    val voice = getView<View>(R.id.voice) as LinearLayout
                                    voice.visibility = View.GONE
                                }

                            }
                            // Text-only rows hide the bubble and the voice panel and show
                            // tvContent.
                            2->{
                                mRel.visibility = View.GONE
                                tvContent?.visibility = View.VISIBLE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                            3->{
                                isPlay.visibility = View.VISIBLE
                                tvMap.visibility = View.GONE
                                ivVideo.visibility = View.VISIBLE
                                mRel.visibility = View.VISIBLE
                                tvContent?.visibility = View.GONE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                            6->{
                                isPlay.visibility = View.GONE
                                tvMap.visibility = View.VISIBLE
                                ivVideo.visibility = View.GONE
                                mRel.visibility = View.VISIBLE
                                tvContent?.visibility = View.GONE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                        }

                        // Image bubbles are a fixed 130 by 145 dp; Glide center-crops the image
                        // and shows R.drawable.img when loading fails.
                        if (localData.FileTypeId == 1) {
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 130f)
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            Glide.with(mOChatAboutMeActivity).load("http://www.media.example/" + mArrayList?.get(position)?.IUrl)
                                    .centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(ivVideo)

                        }
                        if (localData.FileTypeId == 3) {
                            // Video bubbles fill the row width and are 145 dp tall; the thumbnail
                            // is produced from the video URL by MarkVideoThmbnail.
                            mRel.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            MarkVideoThmbnail.getIns().display("http://www.media.example/" + mArrayList?.get(position)?.IUrl, ivVideo, 340, 145, object : MarkVideoThmbnail.ThumbnailListener {
                                override fun onThumbnailLoadCompleted(url: String?, iv: ImageView?, bitmap: Bitmap?) {
                                    // The listener draws whatever bitmap comes back into the
                                    // ImageView passed with it.
                                    iv?.setImageBitmap(bitmap)
                                }
                            })
                        }
                        if (localData.FileTypeId == 4) {
                            // Voice bubbles are 75 by 50 dp and show a fixed speaker image until
                            // played.
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 75f)
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 50f)
                            getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
                            // The label is iContent followed by a double-quote mark, e.g. iContent
                            // "8" shows 8".
                            getView<TextView>(R.id.voice_time).setText(mArrayList?.get(position)?.iContent + "\"")
                        }
                        if (localData.FileTypeId == 6) {
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            mRel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // Location bubbles are 145 dp wide and wrap their height. A null
                            // Address displays as "null" because of the string concatenation.
                            tvMap.text = "" + localData.Address
                        }
                    }

                }
                // The action is chosen by FileTypeId read from mArrayList at click time, while the
                // media URL comes from resultData captured at bind time. Types 2 and unknown types
                // do nothing on tap.
                mRel?.run {
                    onClick {
                        if (mArrayList?.get(position) != null) {
                            if (mArrayList!!.get(position).FileTypeId == 1) {
                                mOChatAboutMeActivity.run{
                                    // The image viewer gets a one-item list and starts at index 0.
                                    BigImagePagerActivity.startImagePagerActivity(this, arrayListOf("http://www.media.example/" + resultData?.IUrl), 0)
                                }
                            } else if (mArrayList!!.get(position)?.FileTypeId == 3) {
                                mOChatAboutMeActivity.run{
                                    startActivity(Intent(mOChatAboutMeActivity, VideoActivity::class.java).putExtra("videoUrl", "http://www.media.example/" + resultData?.IUrl))
                                }
                            } else if (mArrayList!!.get(position).FileTypeId == 6) {
                                // Lat and Long are passed as strings together with the fixed
                                // "test", null and "0" arguments.
                                AMapUtil.goToNaviActivity(mOChatAboutMeActivity, "test", null, mArrayList!!.get(position).Lat.toString(), mArrayList!!.get(position).Long.toString(), "0", "0")
                            } else if (mArrayList!!.get(position).FileTypeId == 4) {
                                // A new VoicePlayClickListener is made on each tap, bound to this
                                // row's iv_voice, and plays faudioUrl from the media host.
                                VoicePlayClickListener(getView<ImageView>(R.id.iv_voice), mOChatAboutMeActivity).playUrlVoice("http://www.media.example/" + resultData?.faudioUrl)
                            }
                        }

                    }
                }

            }

        }else{
            // Others' rows show "name: @reply text" with every "@" removed from iContent. For
            // example, nickName "Bo", RNickName "Ann" and iContent "hi" give "Bo: @Ann hi". With
            // a null or "" RNickName the result is "Bo:  hi", with two spaces.
            var content = if (!RnickName.isNullOrEmpty()) nickName + ": " + "@" + RnickName + " " + iContent?.replace("@", "") else nickName + ":  " + iContent

            (holder as OChatInfoLisViewHolder).apply {
                // Others' rows show the time for addTime in the same way as the user's own rows.
                tvTime?.run {
                    this?.text = TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", addTime)
                }
                // Tapping the reply label asks the activity to start an @-reply to this item's
                // author.
                tvAt?.run {
                    setOnClickListener {
                        mOChatAboutMeActivity.run {
                            // fuid is passed as it is, while infoId, parentId, replyId and
                            // nickName are turned into strings, so null values arrive as "null".
                            this.atOtherPeople(resultData?.fuid, resultData?.infoId.toString(), resultData?.parentId.toString(), resultData?.replyId.toString(), resultData?.nickName.toString() + "")

                        }
                    }
                }

                // A long press on the avatar starts the same @-reply as the reply label, while a
                // plain tap further down opens the profile.
                civAvatar?.run {
                    onLongClick {
                        mOChatAboutMeActivity.run{
                            this.atOtherPeople(resultData?.fuid, resultData?.infoId.toString(), resultData?.parentId.toString(), resultData?.replyId.toString(), resultData?.nickName.toString() + "")
                        }
                    }
                }


                // Same detail navigation as in the user's own rows, falling back to "0" when
                // infoId is null.
                tvContent?.run {
                    setOnClickListener {
                        if (resultData?.infoId != null) {
                            mOChatAboutMeActivity.run {
                                this?.startActivity(Intent(mOChatAboutMeActivity, OChatInfoActivity::class.java).putExtra("infoId", resultData?.infoId.toString()))
                            }
                        } else {
                            mOChatAboutMeActivity.run {
                                this?.startActivity(Intent(mOChatAboutMeActivity, OChatInfoActivity::class.java).putExtra("infoId", "0"))
                            }
                        }
                    }
                }

                // The text built above for others' rows is set here, without the leading spaces
                // used for the user's own rows.
                tvContent?.text = content
                // The avatar loads from the same host prefix as the user's own rows.
                GlideLoadUtils.getInstance().glideLoad(mOChatAboutMeActivity, "http://www.media.example/" + mArrayList?.get(position)?.headUrl, civAvatar)
                civAvatar?.run {
                    setOnClickListener {
                        mOChatAboutMeActivity.run{
                            this.startActivity(Intent(mOChatAboutMeActivity, OwnerInformationActivity::class.java).putExtra("other_id", resultData?.fuid.toString()))
                        }
                    }
                }
                // The distance string from the item is shown as it is, and null is allowed by the
                // safe call.
                tvDistance?.run {
                    this?.text = distance
                }

                // A null item skips the media block, as in the my-reply branch.
                val localData: OChatAboutMeBean.ResultDataBean? = mArrayList?.get(position)
                run {
                    if (localData != null) {
                        // Same type table as the my-reply branch, except that here only type 2
                        // sets tvContent visibility.
                        when(localData.FileTypeId){
                            1,4->{
                                isPlay.visibility = View.GONE
                                tvMap.visibility = View.GONE
                                ivVideo.visibility = View.VISIBLE
                                mRel.visibility = View.VISIBLE
                                if (localData.FileTypeId == 4) {
                                    ivVideo.visibility = View.GONE
                                    val voice = getView<View>(R.id.voice) as LinearLayout
                                    voice.visibility = View.VISIBLE
                                } else {
                                    ivVideo.visibility = View.VISIBLE
                                    val voice = getView<View>(R.id.voice) as LinearLayout
                                    voice.visibility = View.GONE
                                }

                            }
                            2->{
                                mRel.visibility = View.GONE
                                tvContent?.visibility = View.VISIBLE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                            3->{
                                isPlay.visibility = View.VISIBLE
                                tvMap.visibility = View.GONE
                                ivVideo.visibility = View.VISIBLE
                                mRel.visibility = View.VISIBLE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                            6->{
                                isPlay.visibility = View.GONE
                                tvMap.visibility = View.VISIBLE
                                ivVideo.visibility = View.GONE
                                mRel.visibility = View.VISIBLE
                                val voice = getView<View>(R.id.voice) as LinearLayout
                                voice.visibility = View.GONE
                            }
                        }

                        // Sizes and loaders match the my-reply branch: 130 by 145 dp for images,
                        // 75 by 50 dp for voice clips, full width by 145 dp for videos, and 145 dp
                        // wide with wrapped height for locations.
                        if (localData.FileTypeId == 1) {
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 130f)
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            Glide.with(mOChatAboutMeActivity).load("http://www.media.example/" + mArrayList?.get(position)?.IUrl)
                                    .centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(ivVideo)

                        }
                        if (localData.FileTypeId == 4) {
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 75f)
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 50f)
                            getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
                            // Same label rule as the user's own voice rows, e.g. iContent "8"
                            // shows 8".
                            getView<TextView>(R.id.voice_time).setText(mArrayList?.get(position)?.iContent + "\"")
                        }
                        if (localData.FileTypeId == 3) {
                            mRel.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            mRel.layoutParams.height = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            MarkVideoThmbnail.getIns().display("http://www.media.example/" + mArrayList?.get(position)?.IUrl, ivVideo, 340, 145, object : MarkVideoThmbnail.ThumbnailListener {
                                override fun onThumbnailLoadCompleted(url: String?, iv: ImageView?, bitmap: Bitmap?) {
                                    iv?.setImageBitmap(bitmap)
                                }
                            })
                        }
                        if (localData.FileTypeId == 6) {
                            mRel.layoutParams.width = DensityUtil.dp2px(mOChatAboutMeActivity, 145f)
                            mRel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            tvMap.text = "" + localData.Address
                        }
                    }

                }
                // Same tap dispatch as in the user's own rows: image viewer, video player,
                // navigation or voice playback, chosen by the type read at click time.
                mRel?.run {
                    onClick {
                        if (mArrayList?.get(position) != null) {
                            if (mArrayList!!.get(position).FileTypeId == 1) {
                                mOChatAboutMeActivity.run{
                                    BigImagePagerActivity.startImagePagerActivity(this, arrayListOf("http://www.media.example/" + resultData?.IUrl), 0)
                                }
                            } else if (mArrayList!!.get(position)?.FileTypeId == 3) {
                                mOChatAboutMeActivity.run{
                                    startActivity(Intent(mOChatAboutMeActivity, VideoActivity::class.java).putExtra("videoUrl", "http://www.media.example/" + resultData?.IUrl))
                                }
                            } else if (mArrayList!!.get(position).FileTypeId == 6) {

                                AMapUtil.goToNaviActivity(mOChatAboutMeActivity, "test", null, mArrayList!!.get(position).Lat.toString(), mArrayList!!.get(position).Long.toString(), "0", "0")
                            } else if (mArrayList!!.get(position).FileTypeId == 4) {
                                // Each tap builds a new player bound to this row's iv_voice, so
                                // playback state is not kept between taps.
                                VoicePlayClickListener(getView<ImageView>(R.id.iv_voice), mOChatAboutMeActivity).playUrlVoice("http://www.media.example/" + resultData?.faudioUrl)
                            }
                        }

                    }
                }
            }

        }
    }
}
