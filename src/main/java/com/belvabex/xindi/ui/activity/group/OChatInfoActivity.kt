/*
 * Shows one chat thread, chosen by the "infoId" intent extra, as a scrolling list, and lets the
 * user post text, voice, image, video and location entries into it. initView registers for
 * EventBus, starts a single location fix and builds the list, then asks OChatInfoPresenter for
 * data. The presenter answers through setData with a type code: 0 replaces the list, 1 appends new
 * entries and 2 puts an older page at the top. Every send goes through the presenter, and
 * publishSuccess then fetches what was added. Picker and camera results come back through
 * onActivityResult by request code, and "@nickname" text set by atOtherPeople turns a send into a
 * reply.
 */
package com.belvabex.xindi.ui.activity.group

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseBaiduMapActivity
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.util.PathUtil
import com.ilike.voicerecorder.widget.VoiceRecorderView
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.EmojiAdapter
import com.belvabex.xindi.adapter.ochat.OChatInfoAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.event.OChatNotifyEvent
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2
import com.belvabex.xindi.ui.activity.ImageGridActivity
import com.belvabex.xindi.ui.presenter.OChatInfoPresenter
import com.belvabex.xindi.ui.view.OChatInfoView
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.ImageUtil
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.MD5Utils
import com.belvabex.xindi.util.SpUtils
import com.belvabex.xindi.util.ToastUtils

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.File

import org.jetbrains.anko.attempt

import q.rorbin.qrefreshlayout.QRefreshLayout
import q.rorbin.qrefreshlayout.listener.RefreshHandler

class OChatInfoActivity : BaseMVPActivity(), OChatInfoView, View.OnClickListener, TextWatcher,
        View.OnTouchListener {
    protected val REQUEST_PERMISSION_CAMERA_CODE = 11
    protected val REQUEST_CODE_MAP = 1
    protected val REQUEST_CODE_CAMERA = 2
    /**
     * REQUEST_CODE_IMG below has the same value 3, so a picture picked through selectImg is
     * handled by the REQUEST_CODE_LOCAL branch of onActivityResult.
     */
    protected val REQUEST_CODE_LOCAL = 3
    /**
     * Has the same value 4 as REQUEST_CODE_DING_MSG. Only REQUEST_CODE_TAKE_CAMERA is started and
     * checked in this class.
     */
    protected val REQUEST_CODE_TAKE_CAMERA = 4
    val REQUEST_CODE_IMG = 3
    val REQUEST_CODE_DING_MSG = 4
    val REQUEST_CODE_VIDEO = 5
    /**
     * Has the same value 11 as REQUEST_PERMISSION_CAMERA_CODE. onRequestPermissionsResult tests
     * only this name.
     */
    val IMG_REQUEST_CODE = 11
    val VIDEO_REQUEST_CODE = 12
    val VOICE_REQUEST_CODE = 13

    val LOCAL_REQUEST_CODE = 14
    val CAMERA_REQUEST_CODE = 15


    lateinit var rlv: RecyclerView
    var refresh: QRefreshLayout? = null
    var refreshHandler: RefreshHandler? = null

    val TAG = "OChatInfoListActivity"
    /**
     * Overwritten by setData with the size of each returned batch.
     */
    var mResultSize: Int = 50
    var RequestCode: Int = 0
    /**
     * Raised by load-more and reset to 1 by refresh and by each location fix. getData takes only a
     * type and infoId, so the page reaches the presenter only through sendOChatMsg and sendLocMsg.
     */
    var mPage: Int = 1
    /**
     * Item count at the last scroll-triggered load. It starts at -1 so the first check in the
     * scroll listener cannot match a real count.
     */
    var mLoadMoreCount: Int = -1
    /**
     * Filled from the location fix, together with lat and lon, and sent with text, voice, image
     * and video entries.
     */
    var address: String = ""

    var lat: Double = 0.0
    var lon: Double = 0.0
    /**
     * Passed unchanged to the presenter with every send.
     */
    var distance: Int = 1
    val mPageSize: Int = 10

    var activity: OChatInfoActivity = this
    val mArrayList = ArrayList<GetInfoAllByIdBean2.resultData>()
    var mOChatInfoAdapter: OChatInfoAdapter? = null
    var mOChatInfoPresenter: OChatInfoPresenter? = null

    var isPublish: Boolean = true
    /**
     * Replaced in initView by the intent extra, and again by atOtherPeople when the user replies
     * to someone.
     */
    var infoId: String = "1"
    /**
     * Filled by publishSuccess or atOtherPeople and sent with text replies. Until then it stays
     * empty.
     */
    var replyId: String = ""
    var parentId: String = ""
    var ReplyId: Int = 0
    var ParentId: Int = 0

    val unPublishRequestCode: Int = 99

    /**
     * Id of the user being replied to. atOtherPeople sets it, and every send passes it as a
     * string.
     */
    var fuid: Int = 0

    /**
     * Placeholder until atOtherPeople stores a real nickname. The sends test the input for "@"
     * plus this value to choose reply or publish.
     */
    var rNickName: String = "信的圈聊at回复对象"

    /**
     * Type 0 replaces the list and scrolls to the end, type 1 appends entries whose infoId is not
     * yet listed, and type 2 puts unseen entries at the top. For type 2 with oldSize 5 and three
     * new items, they go in at indexes 0, 1 and 2 in their returned order, and then a range of 3
     * is notified from 0.
     */
    override fun setData(requestCode: Int, resultData: ArrayList<GetInfoAllByIdBean2.resultData>?) {
        // A null result list throws here, before any branch runs.
        mResultSize = resultData?.size!!
        when (requestCode) {
            0 -> {// 刷新
                mArrayList.clear()
                mArrayList.addAll(resultData)
                mOChatInfoAdapter?.notifyDataSetChanged()
                mOChatInfoAdapter?.notifyItemRangeChanged(0, mArrayList.size)
                //同样是slide to position natural，不带滑动效果
                moveToPosition(rlv.layoutManager as LinearLayoutManager, rlv, mArrayList.size)
                // Both the refresh and load-more indicators are closed, whichever gesture started
                // the load.
                refresh?.loadMoreComplete()
                refresh?.refreshComplete()
            }
            1 -> {
                for (i in resultData) {
                    // Duplicates are matched on infoId, so an entry already shown is skipped
                    // rather than added twice.
                    var indext = mArrayList.indexOfLast { it.infoId == i.infoId }
                    if (indext == -1) {//不存在
                        mArrayList.add(i)
                        mOChatInfoAdapter?.notifyItemInserted(mArrayList.size - 1)
                    }
                }
                // The scroll runs inside anko's attempt, which catches any exception it throws.
                attempt {
                    rlv.smoothScrollToPosition(mArrayList.size)
                }
            }
            2 -> {//加载更多
                val oldSize = mArrayList.size
                for (i in resultData) {
                    var indext = mArrayList.indexOfLast { it.infoId == i.infoId }
                    if (indext == -1) {//不存在
                        // The index mArrayList.size - oldSize counts the items inserted so far.
                        // Each new item therefore lands right after the previous one at the top,
                        // which keeps the page in order.
                        mArrayList.add(mArrayList.size - oldSize, i)
                    }
                }
                mOChatInfoAdapter?.notifyItemRangeInserted(0, mArrayList.size - oldSize)
                refresh?.refreshComplete()
                refresh?.loadMoreComplete()
            }
        }
    }

    override fun initView() {
        super.initView()
        // The property was already set to this at construction. This assignment only repeats it.
        activity = this
        titleBarStatus("圈聊回复", "", View.VISIBLE, View.GONE, View.VISIBLE)
        obtainPresenter()

        // Must run before any getData call, since every load and send uses infoId.
        infoId = intent.getStringExtra("infoId")
        // The isRegistered check stops a second registration if initView runs again.
        if (!EventBus.getDefault().isRegistered(this@OChatInfoActivity))
            EventBus.getDefault().register(this@OChatInfoActivity)
        // Starts the location fix before the list exists. The listener reaches the adapter only
        // through null-safe calls.
        setmap()
        setViewEvent()
        rlv = findViewById<View>(R.id.act_ochatinfo_rlv) as RecyclerView// 设置RecyclerView的布局管理器
        rlv.layoutManager = LinearLayoutManager(activity)
        mOChatInfoAdapter = OChatInfoAdapter(this, mArrayList)
        rlv.adapter = mOChatInfoAdapter
        // Touching the list hides the attachment panel (see onTouch).
        rlv.setOnTouchListener(this)

        // 第一个可见项靠近顶部时拉取下一页
        rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 获取firstVisibleItemPosition
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val adapterNowPos = layoutManager.findFirstVisibleItemPosition()
                val count = layoutManager.itemCount;  //总的item个数
                // With one of the first three rows visible, the next page is requested once per
                // item count, so further callbacks wait until the list has changed.
                if (adapterNowPos < 3 && count > 0 && count != mLoadMoreCount) {
                    mLoadMoreCount = count
                    mPage++
                    //加载更多在此添加
                    mOChatInfoPresenter?.getData(2, infoId)
                }

            }
        })


        // Pull-to-refresh and pull-up both go through the same presenter call as the scroll
        // listener, with types 0 and 2.
        refresh = findViewById<View>(R.id.act_ochatinfo_fresh) as QRefreshLayout
        refresh?.setLoadMoreEnable(true)
        refresh?.setRefreshHandler(object : RefreshHandler {
            override fun onRefresh(refresh: QRefreshLayout?) {
                mPage = 1
                // The list is emptied before the request goes out, so it shows nothing until
                // setData type 0 arrives.
                mArrayList.clear()
                mOChatInfoAdapter?.notifyDataSetChanged()
                mOChatInfoPresenter?.getData(0, infoId)
            }

            override fun onLoadMore(refresh: QRefreshLayout?) {
                mPage++
                //加载更多在此添加
                mOChatInfoPresenter?.getData(2, infoId)
            }
        })
        // First load of the thread. A successful location fix later clears the list and loads it
        // again.
        mOChatInfoPresenter?.getData(0, infoId)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setViewEvent() {
        // Assigns the lateinit mVoiceRecorder. The press-to-speak listener below needs it, so this
        // must run before any touch.
        mVoiceRecorder = findViewById<View>(R.id.voice_recorder) as VoiceRecorderView
        llBottomcontain = findViewById<View>(R.id.ochat_primary_menu_ll_bottomcontain) as LinearLayout
        val ivCamera = findViewById<View>(R.id.ochat_primary_menu_iv_camera) as ImageView
        ivCamera.setOnClickListener(this)

        val ivlocation = findViewById<View>(R.id.ochat_primary_menu_iv_location) as ImageView
        ivlocation.setOnClickListener(this)

        val ivVideo = findViewById<View>(R.id.ochat_primary_menu_iv_video) as ImageView
        ivVideo.setOnClickListener(this)

        val ivImg = findViewById<View>(R.id.ochat_primary_menu_iv_img) as ImageView
        ivImg.setOnClickListener(this)
        // 更多
        btMore = findViewById<View>(R.id.ochat_primary_menu_btn_more) as Button
        btMore?.setOnClickListener(this)

        btSend = findViewById<View>(R.id.ochat_primary_menu_btn_send) as Button
        btSend?.setOnClickListener(this)

        val btSetModeVoice = findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice) as Button
        btSetModeVoice.setOnClickListener(this)

        val ivFaceNormal = findViewById<View>(R.id.iv_face_normal) as ImageView
        ivFaceNormal.setOnClickListener(this)

        val ivFaceChecked = findViewById<View>(R.id.iv_face_checked) as ImageView
        ivFaceChecked.setOnClickListener(this)

        val btSetModeKeyboard = findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard) as Button
        btSetModeKeyboard.setOnClickListener(this)

        val llBtPressToSpeak = findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak) as LinearLayout
        etSendMsg = findViewById<View>(R.id.et_sendmessage) as EditText
        etSendMsg?.addTextChangedListener(this)
        etSendMsg?.setOnClickListener(this)
        llBtPressToSpeak.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The recorder view handles the whole press, move and release gesture and calls
                // back with the recorded file and its length.
                return mVoiceRecorder.onPressToSpeakBtnTouch(v, event, object : VoiceRecorderView.EaseVoiceRecorderCallback {
                    override fun onVoiceRecordComplete(voiceFilePath: String?, time: Int) {
                        Log.e("voiceFilePath=", voiceFilePath + "  time = " + time)
                        // If the input still holds "@" plus the stored nickname, the clip is sent
                        // as a reply (isPublish false). Otherwise it is published. It goes out
                        // with file type 4, and the duration is sent as its content.
                        if (etSendMsg?.text.toString().contains("@" + rNickName)) {
                            sendPicByUri(File(voiceFilePath), distance, false, 4, fuid.toString(), time.toString())
                        } else {
                            sendPicByUri(File(voiceFilePath), distance, true, 4, fuid.toString(), time.toString())
                        }

                    }
                })
            }
        })

        val emojiRecycler = findViewById<View>(R.id.rlv_face) as RecyclerView
        // EmojiAdapter is given the input field, so tapping a face there edits the message text.
        emojiRecycler.adapter = EmojiAdapter(this, etSendMsg)
        emojiRecycler.layoutManager = GridLayoutManager(this, 8)
    }

    lateinit var mVoiceRecorder: VoiceRecorderView
    var llBottomcontain: LinearLayout? = null
    var btMore: Button? = null
    var etSendMsg: EditText? = null
    var btSend: Button? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_ochat_info
    }

    /**
     * Creates the presenter only once, so calling this again from the base class or from initView
     * reuses the same instance.
     */
    override fun obtainPresenter(): IBasePresenter<*> {
        if (mOChatInfoPresenter == null)
            mOChatInfoPresenter = OChatInfoPresenter(this, this)
        return mOChatInfoPresenter as OChatInfoPresenter
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // No listener in this class is set on this id. It fires only if something else routes
            // the click here.
            R.id.act_ochatinfolist_iv_back -> {
                finish()
            }
            R.id.ochat_primary_menu_iv_location -> {
                startActivityForResult(Intent(this, EaseBaiduMapActivity::class.java), REQUEST_CODE_MAP)
            }
            R.id.ochat_primary_menu_iv_camera -> { // 设置图片
                selectPicFromCamera()
            }
            R.id.ochat_primary_menu_iv_img -> { // 设置图片
                selectPicFromLocal()
            }

            R.id.ochat_primary_menu_btn_more -> {// 更多
                // Acts as a toggle for the attachment panel. Opening it also hides the keyboard,
                // and the emoji panel is closed in both cases.
                if (llBottomcontain != null && llBottomcontain!!.visibility == View.VISIBLE) {
                    llBottomcontain?.visibility = View.GONE
                } else {
                    llBottomcontain?.visibility = View.VISIBLE
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
            }
            R.id.ochat_primary_menu_btn_send -> { // 发送信息
                // The "@nickname" prefix is removed before sending, and the text is always sent as
                // a reply with the current fuid, infoId, parentId and replyId.
                etSendMsg?.setText(etSendMsg?.text.toString().replace("@" + rNickName, "", false))
                sendOChatMsg(etSendMsg?.text.toString(), false, fuid.toString(), infoId, parentId, replyId)
                etSendMsg?.setText("")
            }
            // Switches to voice mode: shows the keyboard-mode button and the press-to-speak bar,
            // and hides the text field, both panels and the keyboard.
            R.id.ochat_primary_menu_btn_set_mode_voice -> {
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.VISIBLE
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE
                findViewById<View>(R.id.edittext_layout).visibility = View.GONE
                findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.VISIBLE
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            R.id.iv_face_normal -> {
                if (findViewById<View>(R.id.ll_bottom_face).visibility == View.VISIBLE) {
                    //隐藏表情
                    findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                } else {
                    //显示表情
                    llBottomcontain?.visibility = View.GONE
                    findViewById<View>(R.id.ll_bottom_face).visibility = View.VISIBLE
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            R.id.iv_face_checked -> {
            }

            // Back to text mode: the reverse of the voice-mode switch, with both panels closed.
            R.id.ochat_primary_menu_btn_set_mode_keyboard -> {
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.GONE
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.VISIBLE
                findViewById<View>(R.id.edittext_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE
            }
            R.id.ochat_primary_menu_iv_video -> {
                applyVideoPermission()
            }
            // Tapping the text field closes both panels so the keyboard has room.
            R.id.et_sendmessage -> {
                llBottomcontain?.visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
            }
        }
    }

    //录制视频
    private fun applyVideoPermission() {
        val hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
        // Without camera permission this only asks for it. onRequestPermissionsResult calls this
        // method again once it is granted.
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，申请权限
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    VIDEO_REQUEST_CODE)
        } else {
            // ImageGridActivity returns the chosen video as a "path" extra under
            // REQUEST_CODE_CAMERA.
            val intent = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    protected fun selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // Named from the current chat user plus the current time in milliseconds, so each
            // capture gets a new file. onActivityResult reads this field after the camera returns.
            cameraFile = File(PathUtil.getInstance().imagePath, EMClient.getInstance().currentUser + System.currentTimeMillis() + ".png")
            cameraFile.parentFile?.mkdirs()
            if (Build.VERSION.SDK_INT >= 24) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val uri = FileProvider.getUriForFile(this, packageName + ".fileprovider", cameraFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
                startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA)
            }
        } catch (e: Exception) {
            // Any failure while creating the file or starting the camera ends in a toast and a log
            // line, and no camera is opened.
            ToastUtils.showShortToast(this, "无法设置图片或图片设置失败,可尝试从相册选择上传重试")
            LogUtils.e("RealName Act", "takePhoto Exception:" + e.message)
        }

    }

    /**
     * 选择某一个图片
     */

    protected fun selectPicFromLocal() {
        val intent: Intent
        // Below API 19 a generic content picker filtered to images is used. From 19 on, the
        // media-store image picker is used.
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"

        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL)
    }

    /**
     * Hides the attachment panel on any touch of the list. Returning false leaves the event to the
     * RecyclerView, so scrolling still works.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        llBottomcontain?.visibility = View.GONE
        return false
    }

    override fun afterTextChanged(s: Editable?) {
        // Text of only whitespace counts as empty, so the send button shows only when there is
        // something to send. Otherwise the more button takes its place.
        if (s == null || s.toString().trim().isEmpty()) {
            btSend?.visibility = View.GONE
            btMore?.visibility = View.VISIBLE
        } else {
            btSend?.visibility = View.VISIBLE
            btMore?.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Camera permission for video is requested with VIDEO_REQUEST_CODE, so a granted
            // camera permission opens the video recorder below.
            requestCode == IMG_REQUEST_CODE -> when {
                // firstOrNull treats an empty result array, which a cancelled request returns, as
                // a refusal instead of throwing.
                grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED -> selectImg()
                else -> Toast.makeText(this@OChatInfoActivity, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
            requestCode == VIDEO_REQUEST_CODE -> when {
                grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED -> {
                    applyVideoPermission()
                }
                else -> Toast.makeText(this@OChatInfoActivity, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
            requestCode == LOCAL_REQUEST_CODE -> when {
                // A granted result here takes no action. The user must tap the control again.
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                }
                else -> Toast.makeText(this@OChatInfoActivity, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }

            requestCode == VIDEO_REQUEST_CODE -> when {
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {

                }
                else -> Toast.makeText(this@OChatInfoActivity, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Set by selectPicFromCamera. The isInitialized check in onActivityResult covers a camera
     * result arriving before any capture was started in this instance.
     */
    protected lateinit var cameraFile: File
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored in every branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {// 发送视频信息
                if (data != null) {
                    val videoPath = data.getStringExtra("path")
                    // A send is a reply only when the text contains "@" and the stored nickname.
                    // In that case the method returns after the reply, and every other case falls
                    // through to a public send.
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)) {
                            sendPicByUri(File(videoPath), distance, false, 3, fuid.toString())
                            return
                        }
                    }
                    sendPicByUri(File(videoPath), distance, true, 3, fuid.toString())
                }


            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        val data1: File
                        val string = "gif GIF"
                        val filePath = MD5Utils.getFilePath(this@OChatInfoActivity, selectedImage)
                        val substring = MD5Utils.getFilePath(this@OChatInfoActivity, selectedImage)
                        // If the path has no dot, lastIndexOf gives -1, so i is 0 and the whole
                        // path is compared below.
                        val i = substring.lastIndexOf(".") + 1
                        val substring1 = filePath.substring(i)
                        // Checks whether the extension is contained in "gif GIF". For "a.gif" the
                        // extension "gif" matches, so the file is sent as it is. For "b.jpg" it
                        // does not, so the picture is compressed and saved again first.
                        if (string.contains(substring1)) {
                            data1 = File(MD5Utils.getFilePath(this@OChatInfoActivity, selectedImage))
                        } else {
                            // If saveBitmap returns null, a failure toast is shown and the method
                            // returns without sending.
                            data1 = ImageUtil.saveBitmap(ImageUtil.getimage(MD5Utils.getFilePath(this@OChatInfoActivity, selectedImage))) ?: return ToastUtils.showShortToast(this, "发布失败")
                        }
                        if (etSendMsg?.text.toString().contains("@")) {
                            if (etSendMsg?.text.toString().contains(rNickName)) {
                                sendPicByUri(data1, distance, false, 1, fuid.toString())
                                return
                            }
                        }
                        sendPicByUri(data1, distance, true, 1, fuid.toString())
                    }
                }


            } else if (requestCode == REQUEST_CODE_MAP) { // 地图
                val latitude = data?.getDoubleExtra("latitude", 0.0)
                val longitude = data?.getDoubleExtra("longitude", 0.0)
                val locationAddress = data?.getStringExtra("address")
                // A non-null address also means data was non-null, so the !! on latitude and
                // longitude holds on this path. The coordinates fall back to 0.0 when the extras
                // are missing.
                if (locationAddress != null && locationAddress != "") {
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)) {
                            // A location reply carries the thread ids. A public location post,
                            // below, sends "0" for each of them. The content is a single space in
                            // both cases.
                            sendLocMsg(" ", false, fuid.toString(), infoId, parentId, replyId, longitude!!, latitude!!, locationAddress, 6)
                            return
                        }
                    }
                    sendLocMsg(" ", true, "0", "0", "0", "0", longitude!!, latitude!!, locationAddress, 6)

                } else {
                    Toast.makeText(this, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show()
                }

            } else if (requestCode == REQUEST_CODE_TAKE_CAMERA) {
                // The captured file is read back, compressed and saved again before it is sent as
                // file type 1, the same as a picked image.
                if (::cameraFile.isInitialized && cameraFile.exists()) {
                    val data1 = ImageUtil.saveBitmap(ImageUtil.getimage(cameraFile.absolutePath)) ?: return ToastUtils.showShortToast(this, "发布失败")
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)) {
                            sendPicByUri(data1, distance, false, 1, fuid.toString())
                            return
                        }
                    }
                    sendPicByUri(data1, distance, true, 1, fuid.toString())
                }
            }
        }
    }

    private fun selectImg() {
        val intent: Intent
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        startActivityForResult(intent, REQUEST_CODE_IMG)
    }

    /**
     * scrollToPositionWithOffset puts position n at the top edge, and setStackFromEnd then keeps
     * the layout anchored to the bottom.
     */
    fun moveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView, n: Int) {
        // scrollToPosition() 内部实现为requestLayout()，目的item不一定能很快显示；
        // scrollToPositionWithOffset()只是滚动到目标position，并带有一定的偏移量
        manager.scrollToPositionWithOffset(n, 0)
        manager.setStackFromEnd(true)
    }


    /**
     * The thread ids for the next reply are taken from the first listed entry. If its replyId is
     * "0", both ids become its own infoId (an entry with infoId 42 gives "42"). Otherwise both
     * take its replyId. The type 1 load then appends only the new entries.
     */
    override fun publishSuccess() {
        ToastUtils.showShortToast(this, "发布成功")
        if (mArrayList.size > 0) {
            val it = mArrayList.get(0)
            if (it.replyId == "0") {
                replyId = "" + it.infoId
                parentId = "" + it.infoId
            } else {
                replyId = "" + it.replyId
                parentId = "" + it.replyId
            }
        }
        mOChatInfoPresenter?.getData(1, infoId)
    }

    /**
     * Sends the device's fix (address, lon and lat) with the paging values. The presenter receives
     * ReplyId before ParentId, the reverse of the order here. fileTypeId defaults to 2, the type
     * every plain text send in this class uses.
     */
    fun sendOChatMsg(IContent: String, isPublish: Boolean, fuidAll: String,
                     InfoId: String, ParentId: String, ReplyId: String, fileTypeId: Int = 2) {
        mOChatInfoPresenter?.sendOChatMsg(IContent, address, lon, lat, distance, mPage, mPageSize, isPublish,
                InfoId, ReplyId, ParentId, fuidAll, "", "", fileTypeId)
    }

    /**
     * Same presenter call as sendOChatMsg, but with the picked place's coordinates and address in
     * place of the device's fix.
     */
    fun sendLocMsg(IContent: String, isPublish: Boolean, fuidAll: String,
                   InfoId: String, ParentId: String, ReplyId: String, rTPLong: Double, rTPLat: Double, address: String, fileTypeId: Int = 2) {
        mOChatInfoPresenter?.sendOChatMsg(IContent, address, rTPLong, rTPLat, distance, mPage, mPageSize, isPublish,
                InfoId, ReplyId, ParentId, fuidAll, "", "", fileTypeId)
    }


    /**
     * The distance parameter hides the field of the same name. Callers pass the field. content
     * carries the voice duration and is empty for other files.
     */
    fun sendPicByUri(data: File, distance: Int, isPublish: Boolean, fileTypeId: Int, fuidALL: String, content: String = "") {
        mOChatInfoPresenter?.sendPficByUri(data, address, lon, lat, distance, isPublish, fileTypeId, fuidALL, content)
    }


    fun atOtherPeople(fuid: Int?, infoId: String?, parentId: String?, replyId: String?, nickName: String) {
        etSendMsg?.setText("@" + nickName + " ")
        if (fuid != null) {
            this.fuid = fuid
        }
        etSendMsg?.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(etSendMsg!!, 0)
        etSendMsg?.setSelection(etSendMsg?.text!!.length)
        this.infoId = infoId.toString()
        this.parentId = parentId.toString()
        this.replyId = replyId.toString()
        rNickName = nickName
        isPublish = false
    }

    /**
     * Asks for a single high-accuracy fix that includes an address, with mock locations turned
     * off. The result reaches mAMapLocationListener.
     */
    fun setmap() {
        //初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mAMapLocationListener)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //地址信息
        mLocationOption.isNeedAddress = true
        //设置只定位一次
        mLocationOption.isOnceLocation = true
        //设置强制刷新WIFI
        mLocationOption.isWifiActiveScan = true
        //设置不允许模拟位置
        mLocationOption.isMockEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.startLocation()
    }


    //声明AMapLocationClient类对象，定位发起端
    var mLocationClient: AMapLocationClient? = null
    //声明mLocationListener回调对象，定位监听
    var mAMapLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(amapLocation: AMapLocation?) {
            // An error code other than 0, or a null result, is ignored, so lat, lon and address
            // keep their old values (0.0 and empty at first).
            if (amapLocation != null && amapLocation.errorCode == 0) {
                // Each successful fix resets paging and reloads page 1, since requests carry the
                // current lat, lon and address.
                mPage = 1
                mArrayList.clear()
                mOChatInfoAdapter?.notifyDataSetChanged()
                lon = amapLocation.longitude
                lat = amapLocation.latitude
                // Concatenating with "" turns a null address into the text "null" rather than
                // null.
                address = "" + amapLocation.address
                mOChatInfoPresenter?.getData(0, infoId)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Redraws every row each time the screen leaves the foreground.
        mOChatInfoAdapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        // Stops a fix still in progress when the screen is hidden. onDestroy then releases the
        // client.
        mLocationClient?.stopLocation()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (null != mLocationClient) {
            mLocationClient?.onDestroy()
        }
        if (EventBus.getDefault().isRegistered(this@OChatInfoActivity))
            // Unregistering here pairs with the guarded register in initView, so EventBus no
            // longer holds this activity after it is destroyed.
            EventBus.getDefault().unregister(this)

        GlideLoadUtils.getInstance().glideOnDestroy(this)
    }


    /**
     * Runs on the main thread because it touches views and the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun ochatNotify(event: OChatNotifyEvent) {
        LogUtils.e(TAG, "fab ochatNotify")
        // Stores false under "OChatMsgRead", then reloads the thread from the start with type 0.
        SpUtils.put(this@OChatInfoActivity, "OChatMsgRead", false)
        mOChatInfoPresenter?.getData(0, infoId)
        // The scroll uses the list as it is now, before the reload's setData arrives. It is
        // skipped when there is at most one item.
        if (mArrayList.size > 1) {
            moveToPosition(rlv.layoutManager as LinearLayoutManager, rlv, mArrayList.size)
        }
    }

    /**
     * Called by the presenter when clearing the location data succeeds. The screen closes after
     * the toast.
     */
    override fun cleanInfoSucc() {
        ToastUtils.showShortToast(this, "清除位置信息成功")
        finish()
    }
}
