/*
 * Feeds a list of reply records into chat bubbles, using one of two row layouts. The layout is
 * chosen by comparing each record's fuid with the "Fuid" value stored through SpUtils.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout and wraps it in
 * OChatInfoLisViewHolder or OChatInfoLisMyHolder, and onBindViewHolder casts the holder back, so
 * all three must use the same comparison. FileTypeId decides the bubble content: 1 image, 2 text,
 * 3 video, 4 voice, 6 location. Long presses open a menu handled by OChatInfoListPopClickListener,
 * and taps start viewer, video, navigation, profile or detail screens from the host activity.
 */
package com.belvabex.xindi.adapter.ochat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.support.v7.app.AlertDialog
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ilike.voicerecorder.widget.VoicePlayClickListener
import com.jaydenxiao.common.imagePager.BigImagePagerActivity
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.XdBaseAdapter
import com.belvabex.xindi.model.GetOChatInfoListBean
import com.belvabex.xindi.ui.activity.GPSGuideActivity
import com.belvabex.xindi.ui.activity.OwnerInformationActivity
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity
import com.belvabex.xindi.ui.activity.group.OChatInfoActivity
import com.belvabex.xindi.ui.activity.group.OChatInfoListActivity
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.MarkVideoThmbnail
import com.belvabex.xindi.util.SpUtils
import com.hyphenate.easeui.utils.TimeUtils
import com.belvabex.xindi.util.common.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onLongClick

/**
 * The adapter keeps the list it is given and reads it on every call, so rows show what the list
 * holds when they are bound. A null list gives zero rows through getItemCount.
 */
class OChatInfoListAdapter(val mOChatInfoListActivity: OChatInfoListActivity
                           , var mArrayList: ArrayList<GetOChatInfoListBean.ResultData>?) : XdBaseAdapter(), View.OnClickListener {

    lateinit var popupWindow:PopupWindow
    /**
     * View type codes. getItemViewType returns one of these two, and onCreateViewHolder treats any
     * value other than isOtherMsg as an own message.
     */
    val isOtherMsg = 100
    val isMyMsg = 200
    val UnPublishRequestCode = 99
    init {
        this.mArrayList=mArrayList
    }
    var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }



    override fun onClick(viwe: View?) {
        if (mOnItemClickListener != null) {
        }

    }


    /**
     * Every row root gets this adapter as its click listener. Each holder looks up its child views
     * once, here, so the inflated layout must contain every id that holder casts to a non-null
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder
        if (viewType == isOtherMsg) {
            var view = LayoutInflater.from(mOChatInfoListActivity).inflate(R.layout.item_ochatinfolist, parent, false)
            view.setOnClickListener(this)
            viewHolder = OChatInfoLisViewHolder(mOChatInfoListActivity, view)
        } else {
            var view = LayoutInflater.from(mOChatInfoListActivity).inflate(R.layout.item_ochat_myreply, parent, false)
            view.setOnClickListener(this)
            viewHolder = OChatInfoLisMyHolder(mOChatInfoListActivity, view)
        }
        return viewHolder
    }

    /**
     * The stored id is read again on each call. SpUtils.get falls back to 0, and the value goes
     * through toString and parseInt, so a stored value must be numeric text. A record whose fuid
     * is null never matches. Example: stored "15" and a row with fuid 15 gives isMyMsg (200).
     */
    override fun getItemViewType(position: Int): Int {
        val Fuid=mArrayList?.get(position)?.fuid
        val uid=Integer.parseInt(SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        if(Fuid==uid){
            return  isMyMsg
        }
        return  isOtherMsg

    }


    /**
     * A null list counts as empty rather than failing.
     */
    override fun getItemCount(): Int {
        return  mArrayList?.size?:0
    }

    /**
     * R.array.msg_menu: item 0 copies the text, the others delete an own message. The menu acts on
     * the row's position at the time of the press, as an older page inserted in front shifts the
     * rows without a rebind.
     */
    private fun showPop(holder: ViewHolder,position: Int,isMySelf:Boolean){
        val builder = AlertDialog.Builder(mOChatInfoListActivity)
        // The listener receives the holder and the isMySelf flag from this bind, so it can tell
        // whether the row is the user's own message.
        builder.setItems(R.array.msg_menu, OChatInfoListPopClickListener(this, holder.adapterPosition, isMySelf, holder))
        builder.show()
    }

    /**
     * Holders are recycled, so every bind resets the visibilities and sizes of the bubble views
     * and replaces all listeners. Handlers capture data and position from this bind, so a reused
     * view acts on its current row. Bubble taps read the bound data, as an older page inserted in
     * front shifts the rows without a rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the list is null, data is null and every field read from it below is null.
        val data=mArrayList?.get(position)
        val nikeName=data?.nickName
        val iUrl=data?.Title
        val faudioUr=data?.FaudioUr
        val iContent=data?.IContent

        val distance=data?.distance
        val RnikeName=data?.RNickName
        // This repeats the getItemViewType comparison. The casts to OChatInfoLisMyHolder and
        // OChatInfoLisViewHolder further down rely on the two tests giving the same answer.
        val Fuid=mArrayList?.get(position)?.fuid
        val uid=Integer.parseInt(SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        val isMySelf= Fuid == uid
        // The image, location, voice and bubble areas all open the same menu on a long press, so a
        // press anywhere on the bubble acts on the whole message.
        holder.getView<TextView>(R.id.imageview)?.onLongClick {
            showPop(holder,position,isMySelf)
        }
        holder.getView<TextView>(R.id.location)?.onLongClick {
            showPop(holder,position,isMySelf)
        }
        holder.getView<LinearLayout>(R.id.voice)?.onLongClick {
            showPop(holder,position,isMySelf)
        }
        //显示气泡框
        holder.getView<RelativeLayout>(R.id.bubble)?.onLongClick { showPop(holder,position,isMySelf) }
        var contentStr:String? = null
        // A new VoicePlayClickListener is made on each tap and tied to this row's iv_voice, so the
        // playing animation runs on the tapped row. The audio source is the media base prefix plus
        // FaudioUrl.
        holder.getView<LinearLayout>(R.id.voice)?.onClick {
            //点击播放动画
            val playClickListener = VoicePlayClickListener(holder.getView<ImageView>(R.id.iv_voice), mOChatInfoListActivity)
            playClickListener.playUrlVoice("http://www.media.example/"+data?.FaudioUrl)

        }

        if(isMySelf){

            // A reply to someone gets an @ prefix. Example: RNickName "R1" and IContent "hi" give
            // "@R1 hi".
            if (RnikeName != "") {
                contentStr = "@$RnikeName $iContent"
            } else {
                // With no reply target, IContent must be non-null, because the !! throws
                // otherwise.
                contentStr = iContent!!
            }

            var viewHolder: OChatInfoLisMyHolder = holder as OChatInfoLisMyHolder
            viewHolder.tvContent?.setText(contentStr)
            // AddTime is passed together with the pattern yyyy-MM-dd HH:mm:ss, so it is expected
            // in that form.
            viewHolder.tvTime?.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", mArrayList?.get(position)?.AddTime))
            GlideLoadUtils.getInstance().glideLoad(mOChatInfoListActivity, "http://www.media.example/"+data?.headUrl, viewHolder.civAvatar)
            if (mArrayList?.get(position)!=null) {
                // Each known FileTypeId sets the visibility of every bubble part it uses. Any
                // other value changes nothing, so the row keeps whatever the recycled holder last
                // showed.
                when (mArrayList!![position]?.FileTypeId) {
                    // Image and voice start from the same setup. The inner test then swaps the
                    // image for the voice strip when the type is 4.
                    1, 4 -> {

                        viewHolder.isPlay!!.setVisibility(View.GONE)
                        viewHolder.tvMap!!.setVisibility(View.GONE)
                        viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        viewHolder.tvContent?.setVisibility(View.GONE)
                        if (mArrayList!![position]?.FileTypeId === 4) {
                            viewHolder.ivVideo!!.setVisibility(View.GONE)
                            viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.VISIBLE
                        } else {
                            viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                            viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                        }
                    }
                    // A text message hides the whole media bubble and shows only tvContent. Sizes
                    // are left as they are because the bubble is gone.
                    2 -> {
                        //文本
                        viewHolder.mRel!!.setVisibility(View.GONE)
                        viewHolder.tvContent?.setVisibility(View.VISIBLE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                    }

                    // A video shows its thumbnail in ivVideo, with the play icon on top.
                    3 -> {
                        viewHolder.isPlay!!.setVisibility(View.VISIBLE)
                        viewHolder.tvMap!!.setVisibility(View.GONE)
                        viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        viewHolder.tvContent?.setVisibility(View.GONE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE

                    }

                    // A location shows only the address text inside the bubble.
                    6 -> {
                        viewHolder.isPlay!!.setVisibility(View.GONE)
                        viewHolder.tvMap!!.setVisibility(View.VISIBLE)
                        viewHolder.ivVideo!!.setVisibility(View.GONE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        viewHolder.tvContent?.setVisibility(View.GONE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                    }
                    else -> {

                    }
                }
                // An image bubble is 130 by 145 dp. LoadGif also takes animated images.
                if (mArrayList!![position]?.FileTypeId == 1) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 130f)
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 145f)
                    GlideLoadUtils.getInstance()
                            .LoadGif(mOChatInfoListActivity as Activity, "http://www.media.example/"+data?.IUrl, viewHolder.ivVideo)

                }
                // A voice bubble is 75 by 50 dp, and the icon is reset to a still frame. The
                // length label is IContent followed by a double-quote mark, e.g. IContent "12"
                // shows 12".
                if (mArrayList!![position]?.FileTypeId === 4) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 75f)
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 50f)
                    holder.getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
                    holder.getView<TextView>(R.id.voice_time).setText(data?.IContent+'"')
                }

                // A video bubble fills the row width at 145 dp high. The thumbnail is requested at
                // 340 by 145.
                if (mArrayList!![position]?.FileTypeId == 3) {
                    viewHolder.mRel.layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 145f)
                    // The listener puts the thumbnail into ivVideo once it is made.
                    MarkVideoThmbnail.getIns().display("http://www.media.example/"+data?.IUrl
                            , viewHolder.ivVideo, 340, 145, OChatInfoListMyThumbnailListener())
                }

                // A location bubble is 140 dp wide, and its height grows with the address text.
                if (mArrayList!![position]?.FileTypeId === 6) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 140f)
                    viewHolder.mRel.layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT
                    viewHolder.tvMap?.setText(mArrayList!![position]?.Address + "")
                }
            }

            // Tapping the bubble acts on the FileTypeId of the data captured at bind time. Text
            // messages (type 2) have no tap action.
            viewHolder.mRel!!.onClick {
                if (data!=null) {
                    if (data?.FileTypeId == 1) {
                        var array=arrayOf("http://www.media.example/"+data?.IUrl)
                        BigImagePagerActivity.startImagePagerActivity(mOChatInfoListActivity as Activity, arrayListOf(*array), 0)
                    } else if (data?.FileTypeId == 3) {
                        val intent = Intent(mOChatInfoListActivity, VideoActivity::class.java)
                        intent.putExtra("videoUrl", "http://www.media.example/"+data?.IUrl)
                        mOChatInfoListActivity.startActivity(intent)

                    } else if (data?.FileTypeId == 6) {
                        val intent = Intent(mOChatInfoListActivity, GPSGuideActivity::class.java)
                        // Navigation runs from the host activity's current lat and lon to the
                        // message's Lat and Long.
                        intent.putExtra("startLat", mOChatInfoListActivity.lat)
                        intent.putExtra("startLon", mOChatInfoListActivity.lon)
                        intent.putExtra("endLat", data?.Lat)
                        intent.putExtra("endLon", data?.Long)
                        mOChatInfoListActivity!!.startActivity(intent)
                    } else if (data?.FileTypeId == 4) {
                        //点击播放动画
                        val playClickListener = VoicePlayClickListener(viewHolder.getView<ImageView>(R.id.iv_voice), mOChatInfoListActivity as Activity)
                        playClickListener.playUrlVoice("http://www.media.example/"+data?.FaudioUrl)
                    }
                }
            }

        }else{

            // Other people's messages are prefixed with the sender's nickname, and any @ in the
            // content is removed before the reply target is added. Example: nickName "A",
            // RNickName "B", IContent "hello" gives "A: @B hello". With an empty RNickName the
            // result is "A:  hello", with two spaces.
            contentStr = if (RnikeName != "") {
                (nikeName+": @"+RnikeName+" "+iContent?.replace("@",""))
            } else {
                (nikeName+": "+RnikeName+" "+iContent)
            }

            var viewHolder:OChatInfoLisViewHolder = holder as OChatInfoLisViewHolder
            viewHolder.tvTime?.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", mArrayList?.get(position)?.AddTime))
            //点击@用户
            viewHolder.tvAt?.setOnClickListener{
                mOChatInfoListActivity.atOtherPeople(data?.fuid,data?.infoId,data?.parentId,data?.replyId,"${data?.nickName}")
            }
            viewHolder.civAvatar?.onLongClick {
                mOChatInfoListActivity.atOtherPeople(data?.fuid,data?.infoId,data?.parentId,data?.replyId,"${data?.nickName}")
            }
            // Tapping the text opens OChatInfoActivity for the row's infoId. When infoId is null,
            // the string "0" is sent instead.
            viewHolder.tvContent?.setOnClickListener {
                if(data?.infoId!=null){
                    mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity,OChatInfoActivity::class.java).putExtra("infoId",data?.infoId))
                }else{
                    mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity,OChatInfoActivity::class.java).putExtra("infoId","0"))
                }
            }
            // This tap dispatch matches the own-message branch: image viewer, video player,
            // navigation or voice playback, chosen by FileTypeId.
            viewHolder.mRel!!.onClick {
                if (data!=null) {
                    if (data?.FileTypeId == 1) {
                        var array=arrayOf("http://www.media.example/"+data?.IUrl)
                        BigImagePagerActivity.startImagePagerActivity(mOChatInfoListActivity as Activity, arrayListOf(*array), 0)
                    } else if (data?.FileTypeId == 3) {
                        val intent = Intent(mOChatInfoListActivity, VideoActivity::class.java)
                        intent.putExtra("videoUrl", "http://www.media.example/"+data?.IUrl)
                        mOChatInfoListActivity.startActivity(intent)

                    } else if (data?.FileTypeId == 6) {
                        val intent = Intent(mOChatInfoListActivity, GPSGuideActivity::class.java)
                        intent.putExtra("startLat", mOChatInfoListActivity.lat)
                        intent.putExtra("startLon", mOChatInfoListActivity.lon)
                        intent.putExtra("endLat", data?.Lat)
                        intent.putExtra("endLon", data?.Long)
                        mOChatInfoListActivity!!.startActivity(intent)
                    } else if (data?.FileTypeId == 4) {
                        //点击播放动画
                        val playClickListener = VoicePlayClickListener(viewHolder.getView<ImageView>(R.id.iv_voice), mOChatInfoListActivity as Activity)
                        playClickListener.playUrlVoice("http://www.media.example/"+data?.FaudioUrl)
                    }
                }
            }
            viewHolder.tvContent?.setText(contentStr)
            GlideLoadUtils.getInstance().glideLoad(mOChatInfoListActivity, "http://www.media.example/"+data?.headUrl, viewHolder.civAvatar)
            // Tapping the avatar opens the sender's profile, with fuid passed as text under
            // "other_id".
            viewHolder.civAvatar?.setOnClickListener {
                mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity,com.belvabex.xindi.ui.activity.OwnerInformationActivity::class.java).putExtra("other_id", data?.fuid.toString()))
            }
            // The distance field is shown exactly as toString renders it.
            viewHolder.tvDistance?.setText(distance.toString())


            // Unlike the own-message branch, the media cases here never touch tvContent. The text
            // keeps the visibility it last had, and the type 2 case sets it to visible.
            if (mArrayList?.get(position)!=null) {
                when (mArrayList!![position]?.FileTypeId) {
                    1, 4 -> {

                        viewHolder.isPlay!!.setVisibility(View.GONE)
                        viewHolder.tvMap!!.setVisibility(View.GONE)
                        viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        if (mArrayList!![position]?.FileTypeId === 4) {
                            viewHolder.ivVideo!!.setVisibility(View.GONE)
                            viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.VISIBLE
                        } else {
                            viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                            viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                        }
                    }
                    2 -> {
                        //文本
                        viewHolder.mRel!!.setVisibility(View.GONE)
                        viewHolder.tvContent?.setVisibility(View.VISIBLE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                    }

                    3 -> {
                        viewHolder.isPlay!!.setVisibility(View.VISIBLE)
                        viewHolder.tvMap!!.setVisibility(View.GONE)
                        viewHolder.ivVideo!!.setVisibility(View.VISIBLE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE

                    }

                    6 -> {
                        viewHolder.isPlay!!.setVisibility(View.GONE)
                        viewHolder.tvMap!!.setVisibility(View.VISIBLE)
                        viewHolder.ivVideo!!.setVisibility(View.GONE)
                        viewHolder.mRel!!.setVisibility(View.VISIBLE)
                        viewHolder.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                    }
                    else -> {

                    }
                }
                // Glide loads the image center-cropped and shows R.drawable.img if the load fails.
                if (mArrayList!![position]?.FileTypeId == 1) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 130f)
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 145f)
                    Glide.with(mOChatInfoListActivity)
                            .load("http://www.media.example/"+data?.IUrl)      // 加载图片
                            .centerCrop()
                            .error(R.drawable.img)  // 出错图片显示
                            .dontAnimate() // 去除显示图片时的动画
                            .crossFade() // 渐变显示图片
                            .into(viewHolder.ivVideo)
                }
                if (mArrayList!![position]?.FileTypeId === 4) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 75f)
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 50f)
                    holder.getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
                    holder.getView<TextView>(R.id.voice_time).setText(data?.IContent+'"')
                }

                if (mArrayList!![position]?.FileTypeId == 3) {
                    viewHolder.mRel.layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT
                    viewHolder.mRel.layoutParams.height= dp2px(mOChatInfoListActivity, 145f)
                    // The other-message branch uses its own listener class to put the finished
                    // thumbnail into ivVideo.
                    MarkVideoThmbnail.getIns().display("http://www.media.example/"+data?.IUrl
                            , viewHolder.ivVideo, 340, 145, OChatInfoListOtherThumbnailListener())
                }

                if (mArrayList!![position]?.FileTypeId === 6) {
                    viewHolder.mRel.layoutParams.width= dp2px(mOChatInfoListActivity, 140f)
                    viewHolder.mRel.layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT
                    viewHolder.tvMap?.setText(mArrayList!![position]?.Address + "")
                }
            }

        }
    }

    /**
     * Converts dp to pixels with the screen density, and toInt drops the fraction. Example: 75 dp
     * at density 1.5 gives 112.5, which becomes 112 px.
     */
    private fun dp2px(context: Context, dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.resources.displayMetrics).toInt()
    }

    /**
     * Row holder for other people's messages. The time, distance, @ label, like icon and avatar
     * can be null. The bubble parts are cast to non-null types, so inflating a layout without them
     * throws when the holder is created.
     */
    class OChatInfoLisViewHolder(val mOChatInfoListActivity: OChatInfoListActivity, var view: View) : ViewHolder(mOChatInfoListActivity,view) {
        var tvTime:TextView?=view.findViewById<TextView>(R.id.item_ochatinfolist_tv_addtime)

        var tvDistance:TextView?=view.findViewById<TextView>(R.id.item_ochatinfolist_tv_distance)
        var tvAt:TextView?=view.findViewById<TextView>(R.id.item_ochatinfolist_tv_at)
        var ivLike:ImageView?=view.findViewById<ImageView>(R.id.item_ochatinfolist_iv_like)
        var civAvatar:CircleImageView?=view.findViewById<CircleImageView>(R.id.item_ochatinfolist_civ_avatar)

        var tvContent: TextView? =view.findViewById<TextView>(R.id.item_ochatinfolist_tv_content)
        var mRel: RelativeLayout =view.findViewById<View>(R.id.bubble) as RelativeLayout
        var ivVideo: ImageView =view.findViewById<View>(R.id.chatting_content_iv) as ImageView
        var isPlay: ImageView =view.findViewById<View>(R.id.chatting_status_btn) as ImageView
        var tvMap: TextView =view.findViewById<View>(R.id.location) as TextView
        var tvVoiceTime: TextView =view.findViewById<View>(R.id.voice_time) as TextView


    }


    /**
     * Row holder for the user's own messages. It has no distance, @ or like views, so the
     * own-message branch only sets time, avatar, text and the bubble parts. Its non-null bubble
     * fields must exist in the inflated layout.
     */
    class OChatInfoLisMyHolder(val mOChatInfoListActivity: OChatInfoListActivity, var view: View) : ViewHolder(mOChatInfoListActivity,view) {
        var tvTime:TextView?=view.findViewById<TextView>(R.id.item_ochat_myreply_tv_addtime)
        var civAvatar:CircleImageView?=view.findViewById<CircleImageView>(R.id.item_ochat_myreply_civ_avatar)

        var tvContent: TextView? =view.findViewById<TextView>(R.id.item_ochat_myreply_tv_content)

        var mRel: RelativeLayout =view.findViewById<View>(R.id.bubble) as RelativeLayout
        var ivVideo: ImageView =view.findViewById<View>(R.id.chatting_content_iv) as ImageView
        var isPlay: ImageView =view.findViewById<View>(R.id.chatting_status_btn) as ImageView
        var tvMap: TextView =view.findViewById<View>(R.id.location) as TextView
        var tvVoiceTime: TextView =view.findViewById<View>(R.id.voice_time) as TextView


    }



}
