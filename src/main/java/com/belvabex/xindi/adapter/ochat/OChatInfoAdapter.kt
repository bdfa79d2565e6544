/*
 * Binds the replies of one chat thread to rows for OChatInfoActivity, using one layout for the
 * current user's own replies and another for everyone else's. getItemViewType and onBindViewHolder
 * both compare a row's fuid with the "Fuid" value stored through SpUtils, so both must use the
 * same test. onBindViewHolder builds the text line, loads the time and avatar, and sets which
 * parts of the bubble show by the row's fileTypeId. It then sizes the bubble and attaches tap and
 * long-press handlers that start other activities, play audio or open the showPop menu. The
 * activity passed in is the Context for inflation, preferences and image loading, and it also
 * supplies lat, lon and atOtherPeople.
 */
package com.belvabex.xindi.adapter.ochat

import android.content.Context
import android.content.Intent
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
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2
import com.belvabex.xindi.ui.activity.GPSGuideActivity
import com.belvabex.xindi.ui.activity.OwnerInformationActivity
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity
import com.belvabex.xindi.ui.activity.group.OChatInfoActivity
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.MarkVideoThmbnail
import com.belvabex.xindi.util.SpUtils
import com.hyphenate.easeui.utils.TimeUtils
import com.belvabex.xindi.util.common.ViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onLongClick

/**
 * mArrayList is read by index at bind time and again inside the click lambdas, so a handler works
 * on whatever element sits at its captured position when it fires.
 */
class OChatInfoAdapter(
        val mOChatInfoListActivity: OChatInfoActivity, var mArrayList: ArrayList<GetInfoAllByIdBean2.resultData>
) : XdBaseAdapter(), View.OnClickListener {

  var mOnItemClickListener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
  }

  /**
   * These are the view-type codes returned by getItemViewType. onCreateViewHolder only tests for
   * 100, so any other value gets the own-reply layout.
   */
  val isMyMsg: Int = 200
  val isOtherMsg: Int = 100

  init {
    mArrayList = this.mArrayList
  }

  override
  fun onClick(viwe: View?) {
    if (mOnItemClickListener != null) {
    }
  }

  val UnPublishRequestCode: Int = 99

  /**
   * Passing parent with attachToRoot false gives the row the parent's layout params without adding
   * it to the parent. The adapter registers itself as each row's click listener.
   */
  override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
    if (viewType == isOtherMsg){
      val view: View = LayoutInflater.from(mOChatInfoListActivity).inflate(R.layout.item_ochatinfolist, parent, false)
      view.setOnClickListener(this)
      val OChatInfoListActivity = mOChatInfoListActivity
      return OChatInfoLisViewHolder(OChatInfoListActivity, view)
    } else {
      val view: View = LayoutInflater.from(mOChatInfoListActivity).inflate(R.layout.item_ochat_myreply, parent, false)
      view.setOnClickListener(this)
      val OChatInfoListActivity = mOChatInfoListActivity
      return OChatInfoLisMyHolder(OChatInfoListActivity, view)
    }
  }

  override
  /**
   * The stored value is read with default 0, turned into a string and parsed, so a non-numeric
   * stored value throws NumberFormatException. For example, with 42 stored, a row with fuid 42
   * gives 200, and a row with fuid 7 or null gives 100.
   */
  fun getItemViewType(position: Int): Int {
    val fuid: Int? = mArrayList[position].fuid
    val parseInt: Int = Integer.parseInt(SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
    if (fuid != null && fuid == parseInt) {
      return isMyMsg
    } else{
      return isOtherMsg
    }
  }

  override
  fun getItemCount(): Int = mArrayList.size

  lateinit var popupWindow: PopupWindow
  /**
   * Choosing an item is handled by OChatInfoPopClickListener, which gets the row position, ownership flag
   * and holder.
   */
  private fun showPop(holder: ViewHolder, position: Int, isMySelf: Boolean) {
    // A new dialog is built on every long press, listing the items of R.array.msg_menu.
    val builder: AlertDialog.Builder = AlertDialog.Builder(mOChatInfoListActivity)
    builder.setItems(R.array.msg_menu, OChatInfoPopClickListener(this, position, isMySelf, holder))
    builder.show()
  }

  override
  /**
   * isMySelf is worked out with the same comparison as getItemViewType. The casts to
   * OChatInfoLisMyHolder and OChatInfoLisViewHolder below depend on that match, and a mismatch
   * throws ClassCastException.
   */
  fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val resultData: GetInfoAllByIdBean2.resultData? = mArrayList[position]
    val nickName: String? = mArrayList[position]?.nickName
    val title: String? = mArrayList[position]?.title
    val faudioUr: String? = mArrayList[position]?.faudioUr
    val iContent: String? = mArrayList[position]?.iContent
    val distance: String? = mArrayList[position]?.distance
    val RNickName: String? = mArrayList[position]?.rNickName

    val fuid: Int? = mArrayList[position]?.fuid
    val parseInt: Int = Integer.parseInt(SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())

    var isMySelf: Boolean = false
    if (fuid != null && fuid == parseInt) {
      isMySelf = true
    }
    // The two layouts give their content text different ids. The null checks let the same code add
    // a long-press to whichever one this holder has.
    if (holder.getView<TextView>(R.id.item_ochat_myreply_tv_content) != null) {
      (holder.getView<TextView>(R.id.item_ochat_myreply_tv_content)).onLongClick {
        showPop(holder, position, isMySelf)
      }
    }

    if (holder.getView<TextView>(R.id.item_ochatinfolist_tv_content) != null) {
      (holder.getView<TextView>(R.id.item_ochatinfolist_tv_content)).onLongClick {
        showPop(holder, position, isMySelf)
      }
    }

    // The voice area and the bubble exist in both layouts. A long press on either opens the same
    // menu for this position, just as the content text does.
    if (holder.getView<LinearLayout>(R.id.voice) != null){
      (holder.getView<LinearLayout>(R.id.voice)).onLongClick {
        showPop(holder, position, isMySelf)
      }
    }

    if (holder.getView<RelativeLayout>(R.id.bubble) != null){
      (holder.getView<RelativeLayout>(R.id.bubble)).onLongClick {
        showPop(holder, position, isMySelf)
      }
    }

    // Each tap makes a new VoicePlayClickListener on iv_voice and plays faudioUrl appended to the
    // fixed server prefix. Because it is a string template, a null faudioUrl becomes the text
    // "null" in the path.
    if (holder.getView<LinearLayout>(R.id.voice) != null){
      (holder.getView<LinearLayout>(R.id.voice)).onClick {
        val listener = VoicePlayClickListener((holder.getView<ImageView>(R.id.iv_voice)), mOChatInfoListActivity)
        listener.playUrlVoice("http://www.media-host.example/${resultData?.faudioUrl}")
      }
    }

    // Own messages prefix the reply target, e.g. rNickName "Ann", iContent "hi" gives "@Ann hi". A
    // null or "" rNickName shows the content alone, and a
    // null iContent then throws.
    if (isMySelf) {
      var RNickname: String?
      if (!RNickName.isNullOrEmpty()) {
        RNickname = "@$RNickName" + " $iContent"
      } else {
        RNickname = iContent!!
      }

      val h = holder as OChatInfoLisMyHolder
      if (h.tvContent != null) {
        h.tvContent!!.setText(RNickname)
      }
      if (h.tvTime != null) {
        val addTime: String? = mArrayList[position]?.addTime
        h.tvTime!!.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss",addTime))
      }
      // The avatar path is headUrl appended to the same prefix, so a null headUrl puts "null" into
      // the path.
      GlideLoadUtils.getInstance().glideLoad(mOChatInfoListActivity, "http://www.media-host.example/${mArrayList[position]?.headUrl}", (h.civAvatar))

      val ochatInfoAll= mArrayList[position]
      // Only fileTypeIds 1, 2, 3, 4 and 6 are handled. Any other value, or null, leaves every
      // visibility as this holder's previous binding left it.
      when(ochatInfoAll.fileTypeId){

            3 -> {
              h.isPlay.visibility = View.VISIBLE
              h.tvMap.visibility = View.GONE
              h.ivVideo.visibility = View.VISIBLE
              h.mRel.visibility = View.VISIBLE
              if (h.tvContent != null) {
                h.tvContent!!.visibility = View.GONE
              }
              h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
            }
            1 -> {
              h.isPlay.visibility = View.GONE
              h.tvMap.visibility = View.GONE
              h.ivVideo.visibility = View.VISIBLE
              h.mRel.visibility = View.VISIBLE
              if (h.tvContent != null) h.tvContent!!.visibility = View.GONE
              h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
            }

            // Hiding mRel also hides the play icon, map text and media image inside it, so this
            // case leaves them as they are. It is the only case in this branch that shows
            // tvContent.
            2 -> {
              h.mRel.visibility = View.GONE
              if (h.tvContent != null) h.tvContent!!.visibility = View.VISIBLE
              h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
            }

            4 -> {
              h.isPlay.visibility = View.GONE
              h.tvMap.visibility = View.GONE
              h.mRel.visibility = View.VISIBLE
              if (h.tvContent != null) h.tvContent!!.visibility = View.GONE
              h.ivVideo.visibility = View.GONE
              h.getView<LinearLayout>(R.id.voice).visibility = View.VISIBLE
            }

            6 -> {
              h.isPlay.visibility = View.GONE
              h.tvMap.visibility = View.VISIBLE
              h.ivVideo.visibility = View.GONE
              h.mRel.visibility = View.VISIBLE
              if (h.tvContent != null) h.tvContent!!.visibility = View.GONE
              h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
            }
        }

      // dp2px turns dp into pixels for the screen density. For example, 130dp at density 2.0 gives
      // 260px. Type 1 loads iUrl into ivVideo through GlideLoadUtils.LoadGif.
      if(ochatInfoAll.fileTypeId== 1){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 130F)
        h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 145F)
        GlideLoadUtils.getInstance().LoadGif(mOChatInfoListActivity, "http://www.media-host.example/${mArrayList[position]?.iUrl}", h.ivVideo)
      }

      // Type 4 shows a fixed voice frame image, and voice_time shows iContent followed by a double
      // quote. For example, iContent "12" gives 12".
      if(ochatInfoAll.fileTypeId== 4){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 75F)
        h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 50F)
        holder.getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
        holder.getView<TextView>(R.id.voice_time).text = "${mArrayList[position]?.iContent}"+"\""
      }

            if(ochatInfoAll.fileTypeId== 3){ //视频
              // The bubble takes the full width and is 145dp tall. The thumbnail for iUrl is drawn
              // into ivVideo by MarkVideoThmbnail, which is given 340 and 145 and a new
              // OChatThumbnailListener.
              h.mRel!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
              h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 145F)
              MarkVideoThmbnail.getIns().display("http://www.media-host.example/${mArrayList[position]?.iUrl}",h.ivVideo,340,145, OChatThumbnailListener())
            }

      // The width is fixed at 140dp and the height wraps the address text. A null address shows as
      // "null".
      if(ochatInfoAll.fileTypeId== 6){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 140F)
        h.mRel!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        h.tvMap.text = "${ochatInfoAll.address}"+""
      }

      // The when tests the fileTypeId of the element at the captured position at tap time, while
      // the URLs come from resultData captured at bind. Type 2 and any unlisted type do nothing on
      // tap.
      with(h.mRel!!){
              onClick {
                if (mArrayList[position] != null) {
                  when {
                    mArrayList[position].fileTypeId== 1 ->{
                      BigImagePagerActivity.startImagePagerActivity(mOChatInfoListActivity, arrayListOf("http://www.media-host.example/${resultData?.iUrl}"), 0)
                    }
                    mArrayList[position].fileTypeId==3 ->{
                      val intent= Intent(mOChatInfoListActivity,VideoActivity::class.java)
                      intent.putExtra("videoUrl","http://www.media-host.example/${resultData?.iUrl}")
                      mOChatInfoListActivity.startActivity(intent)
                    }
                    // The route starts at the activity's current lat and lon and ends at the row's
                    // lat and long fields.
                    mArrayList[position].fileTypeId== 6 ->{
                      val intent= Intent(mOChatInfoListActivity, GPSGuideActivity::class.java)
                      intent.putExtra("startLat",mOChatInfoListActivity.lat)
                      intent.putExtra("startLon",mOChatInfoListActivity.lon)
                      intent.putExtra("endLat",mArrayList[position]?.lat)
                      intent.putExtra("endLon",mArrayList[position]?.long)
                      mOChatInfoListActivity.startActivity(intent)
                    }
                    mArrayList[position].fileTypeId== 4 ->{
                      val listener = VoicePlayClickListener(holder.getView<ImageView>(R.id.iv_voice), mOChatInfoListActivity)
                      listener.playUrlVoice("http://www.media-host.example/${resultData?.faudioUrl}")
                    }
                  }
                }
              }
      }
    } else {
      // With a target, every "@" is stripped from the content, e.g. nickName "Bo", rNickName
      // "Ann", iContent "@x hi" gives "Bo: @Ann x hi". In the else branch rNickName is null or "",
      // and the result is "Bo:  hi" with two spaces.
      var RNickname: String?
      if (!RNickName.isNullOrEmpty()) {
        RNickname = "$nickName"+ ": @$RNickName" + " ${iContent?.replace("@","")}"
      } else {
        RNickname = "$nickName:  $iContent"
      }

      val h = holder as OChatInfoLisViewHolder
      //时间
      if (h.tvTime != null) {
        val addTime: String? = mArrayList[position]?.addTime
        h.tvTime!!.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss",addTime))
      }
      // Tapping the @ label and long-pressing the avatar both call atOtherPeople with the row's
      // fuid, infoId, parentId and replyId. The nickName is passed as a template string, so null
      // arrives as "null".
      if (h.tvAt != null) {
          h.tvAt!!.setOnClickListener {
            mOChatInfoListActivity.atOtherPeople(resultData?.fuid, resultData?.infoId, resultData?.parentId, resultData?.replyId,"${resultData?.nickName}")
          }
      }

      if (h.civAvatar != null){
        h.civAvatar!!.onLongClick {
          mOChatInfoListActivity.atOtherPeople(resultData?.fuid, resultData?.infoId, resultData?.parentId, resultData?.replyId,"${resultData?.nickName}")
        }
      }

      // A tap opens another OChatInfoActivity for the row's infoId. When infoId is null, it passes
      // the string "0" instead.
      if (h.tvContent != null) {
        h.tvContent!!.setOnClickListener {
          if(resultData?.infoId != null){
            val intent= Intent(mOChatInfoListActivity,OChatInfoActivity::class.java)
            mOChatInfoListActivity.startActivity(intent.putExtra("infoId",resultData?.infoId))
          } else {
            mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity,OChatInfoActivity::class.java).putExtra("infoId","0"))
          }
        }
      }
      // This is the same tap dispatch as in the own-reply branch: the element at the captured
      // position is read again when the bubble is tapped.
      h.mRel.onClick {
        if (mArrayList[position] != null) {
          when {
            mArrayList[position].fileTypeId== 1 ->{
              BigImagePagerActivity.startImagePagerActivity(mOChatInfoListActivity, arrayListOf("http://www.media-host.example/${resultData?.iUrl}"), 0)
            }
            mArrayList[position].fileTypeId==3 ->{
              val intent= Intent(mOChatInfoListActivity,VideoActivity::class.java)
              intent.putExtra("videoUrl","http://www.media-host.example/${resultData?.iUrl}")
              mOChatInfoListActivity.startActivity(intent)
            }
            mArrayList[position].fileTypeId== 6 ->{
              val intent= Intent(mOChatInfoListActivity, GPSGuideActivity::class.java)
              intent.putExtra("startLat",mOChatInfoListActivity.lat)
              intent.putExtra("startLon",mOChatInfoListActivity.lon)
              intent.putExtra("endLat",mArrayList[position]?.lat)
              intent.putExtra("endLon",mArrayList[position]?.long)
              mOChatInfoListActivity.startActivity(intent)
            }
            mArrayList[position].fileTypeId== 4 ->{
                val listener = VoicePlayClickListener(holder.getView<ImageView>(R.id.iv_voice), mOChatInfoListActivity)
                listener.playUrlVoice("http://www.media-host.example/${resultData?.faudioUrl}")
            }
          }
        }
      }
      if (h.tvContent != null) {
        h.tvContent!!.text = RNickname
      }

      // civAvatar is nullable here and is passed as it is. The click listener below is only set
      // when the view exists.
      GlideLoadUtils.getInstance().glideLoad(mOChatInfoListActivity, "http://www.media-host.example/${mArrayList[position]?.headUrl}", (h.civAvatar))

      if (h.civAvatar != null) {
        h.civAvatar!!.setOnClickListener {
          mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity,OwnerInformationActivity::class.java).putExtra("other_id","${resultData?.fuid}"))
        }
      }
      // distance is shown through a string template, so null shows as "null".
      if (h.tvDistance != null) h.tvDistance!!.text = "${distance}"
      val ochatInfoAll= mArrayList[position]
      if (ochatInfoAll != null) {
      when(ochatInfoAll.fileTypeId){

        3 -> {
                  h.isPlay.visibility = View.VISIBLE
                  h.tvMap.visibility = View.GONE
                  h.ivVideo.visibility = View.VISIBLE
                  h.mRel.visibility = View.VISIBLE
                  h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                }

        1 -> {
                  h.isPlay.visibility = View.GONE
                  h.tvMap.visibility = View.GONE
                  h.ivVideo.visibility = View.VISIBLE
                  h.mRel.visibility = View.VISIBLE
                  h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                }

        // Unlike the own-reply branch, the other cases here never set tvContent's visibility. This
        // means the text line keeps whatever visibility it last had alongside the media.
        2 -> {
                  h.mRel.visibility = View.GONE
                  if (h.tvContent != null) h.tvContent!!.visibility = View.VISIBLE
                  h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                }

        4 -> {
          h.isPlay.visibility = View.GONE
          h.tvMap.visibility = View.GONE
          h.mRel.visibility = View.VISIBLE
          h.ivVideo.visibility = View.GONE
          h.getView<LinearLayout>(R.id.voice).visibility = View.VISIBLE
        }

        6 -> {
                  h.isPlay.visibility = View.GONE
                  h.tvMap.visibility = View.VISIBLE
                  h.ivVideo.visibility = View.GONE
                  h.mRel.visibility = View.VISIBLE
                  h.getView<LinearLayout>(R.id.voice).visibility = View.GONE
                }
      }
      if(ochatInfoAll.fileTypeId== 1){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 130F)
        h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 145F)
        // Type 1 here loads through Glide directly rather than LoadGif, with centerCrop and
        // R.drawable.img shown on error.
        Glide.with(mOChatInfoListActivity)!!.load("http://www.media-host.example/${mArrayList[position]?.iUrl}").centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(h.ivVideo)
      }

      if(ochatInfoAll.fileTypeId== 4){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 75F)
        h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 50F)
        holder.getView<ImageView>(R.id.iv_voice).setImageResource(R.drawable.ease_chatto_voice_playing_f3)
        holder.getView<TextView>(R.id.voice_time).text = "${mArrayList[position]?.iContent}"+"\""
      }

      if(ochatInfoAll.fileTypeId== 3){ //视频
        h.mRel!!.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        h.mRel!!.layoutParams.height = dp2px(mOChatInfoListActivity, 145F)
        MarkVideoThmbnail.getIns().display("http://www.media-host.example/${mArrayList[position]?.iUrl}",h.ivVideo,340,145, OChatThumbnailListener())
      }

      if(ochatInfoAll.fileTypeId== 6){
        h.mRel!!.layoutParams.width = dp2px(mOChatInfoListActivity, 140F)
        h.mRel!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        h.tvMap.text = "${ochatInfoAll.address}"+""
      }
      }
    }
  }

  /**
   * applyDimension multiplies dpVal by displayMetrics.density, and toInt truncates the result. For
   * example, 75dp at density 1.5 gives 112.5, which becomes 112.
   */
  private fun dp2px(context :Context, dpVal : Float) : Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context.resources.displayMetrics).toInt()
  }


   /**
    * Holds the views of another user's row. Lookups for ids that may be missing are nullable,
    * while the bubble views are cast to non-null types, so construction throws if the layout lacks
    * any of them.
    */
   class OChatInfoLisViewHolder(
           val mOChatInfoListActivity: OChatInfoActivity, var view: View
  ): ViewHolder(mOChatInfoListActivity,view) {

    var tvTime: TextView? = view.findViewById<TextView>(R.id.item_ochatinfolist_tv_addtime)
    var tvDistance: TextView? = view.findViewById<TextView>(R.id.item_ochatinfolist_tv_distance)
    var tvAt: TextView? = view.findViewById<TextView>(R.id.item_ochatinfolist_tv_at)
    var ivLike: ImageView? = view.findViewById<ImageView>(R.id.item_ochatinfolist_iv_like)
    var civAvatar: CircleImageView? = view.findViewById<CircleImageView>(R.id.item_ochatinfolist_civ_avatar)
    var tvContent: TextView? = view.findViewById<TextView>(R.id.item_ochatinfolist_tv_content)
     var mRel: RelativeLayout = view.findViewById(R.id.bubble) as RelativeLayout
     var ivVideo: ImageView = view.findViewById(R.id.chatting_content_iv) as ImageView
     var isPlay: ImageView = view.findViewById(R.id.chatting_status_btn) as ImageView
     var tvMap: TextView = view.findViewById(R.id.location) as TextView
     var tvVoiceTime: TextView = view.findViewById(R.id.voice_time) as TextView
  }


   /**
    * Holds the views of an own-reply row. It has the same bubble views as the other holder but no
    * distance, @ or like views, so the own-reply branch never touches those.
    */
   class OChatInfoLisMyHolder(
           val mOChatInfoListActivity: OChatInfoActivity, var view: View
  ): ViewHolder(mOChatInfoListActivity,view) {
    var tvTime: TextView? = view.findViewById<TextView>(R.id.item_ochat_myreply_tv_addtime)
    var civAvatar: CircleImageView? = view.findViewById<CircleImageView>(R.id.item_ochat_myreply_civ_avatar)
    var tvContent: TextView?= view.findViewById<TextView>(R.id.item_ochat_myreply_tv_content)
     var mRel: RelativeLayout = view.findViewById(R.id.bubble) as RelativeLayout
     var ivVideo: ImageView = view.findViewById(R.id.chatting_content_iv) as ImageView
     var isPlay: ImageView = view.findViewById(R.id.chatting_status_btn) as ImageView
     var tvMap: TextView = view.findViewById(R.id.location) as TextView
     var tvVoiceTime: TextView = view.findViewById(R.id.voice_time) as TextView
   }
}
