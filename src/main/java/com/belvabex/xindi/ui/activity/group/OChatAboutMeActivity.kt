/*
 * Shows the signed-in user's message list and an input bar for replying with text, voice,
 * pictures, videos or a location. Lists arrive from the presenter through setData, where the
 * request code picks one of three moves: replace the list (0), append new items (1) or prepend
 * older ones (2). Sends go to the presenter through sendOChatMsg, sendLocMsg or sendPicByUri. When
 * a send succeeds, publishSuccess fetches with code 1. atOtherPeople stores the reply target
 * (fuid, infoId, parentId, replyId, rNickName), and later sends check whether the input text still
 * holds that nickname. The location listener stores lon, lat and address, and those values go with
 * every later send.
 */
package com.belvabex.xindi.ui.activity.group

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
import com.belvabex.xindi.adapter.ochat.OChatAboutMeAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.OChatAboutMeBean
import com.belvabex.xindi.ui.activity.ImageGridActivity
import com.belvabex.xindi.ui.presenter.OChatAboutPresenter
import com.belvabex.xindi.ui.view.OChatAboutView
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.ImageUtil
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.MD5Utils
import com.belvabex.xindi.util.ToastUtils

import de.greenrobot.event.EventBus

import java.io.File

import q.rorbin.qrefreshlayout.QRefreshLayout
import q.rorbin.qrefreshlayout.listener.RefreshHandler

/**
 * @description： 关于我
 */
class OChatAboutMeActivity : BaseMVPActivity(), OChatAboutView, View.OnClickListener, TextWatcher, View.OnTouchListener {
    /**
     * Hides the extra-menu panel whenever a view using this listener is touched. It returns false
     * so the view still handles the touch itself.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        llBottomcontain?.visibility = View.GONE
        return false
    }

    /**
     * The requestCode is the one the presenter was given in getData. mResultSize records the size
     * of the latest batch, whatever the code.
     */
    override fun setData(requestCode: Int, resultData: List<OChatAboutMeBean.ResultDataBean>) {
        mResultSize = resultData.size
        when (requestCode) {
            0 -> {
                this.mArrayList.clear()
                this.mArrayList.addAll(resultData)
                mOChatAboutMeAdapter?.notifyDataSetChanged()
                // After a full replace, the whole range is reported changed so rows already bound
                // are rebound with the new beans.
                mOChatAboutMeAdapter?.notifyItemRangeChanged(0, this.mArrayList.size)
                val manager = rlv.layoutManager as LinearLayoutManager
                // Passes the list size, which is one past the last index, so the view jumps to the
                // newest end. moveToPosition also sets stackFromEnd.
                moveToPosition(manager, rlv, this.mArrayList.size)
                refresh?.loadMoreComplete()
                refresh?.refreshComplete()
            }
            1 -> {
                for (bean in resultData) {
                    // Beans are matched by infoId, so an item the list already holds is never
                    // added twice. Each check scans the whole list.
                    val contains = this.mArrayList.any { it.infoId == bean.infoId }

                    if (!contains) {
                        this.mArrayList.add(bean)
                        // Each new bean is reported as its own insertion at the end. Skipped
                        // duplicates report nothing.
                        mOChatAboutMeAdapter?.notifyItemInserted(this.mArrayList.size - 1)
                    }
                }
                try {
                    // The target is one past the last index. Any exception from the scroll is
                    // ignored, so a failed scroll never stops the append.
                    rlv.smoothScrollToPosition(this.mArrayList.size)
                } catch (e: Throwable) {
                }

            }
            2 -> {
                // end is the size before the batch, so mArrayList.size - end is how many beans
                // have been inserted so far. That count is the index for the next bean, which
                // keeps the batch in its own order at the top. Example: 10 items and a batch [a,
                // b, c] with no duplicates put a at 0, b at 1 and c at 2. The adapter is then told
                // 3 items were inserted at 0.
                val end = this.mArrayList.size
                // Clearing this flag lets the scroll listener ask for the next older page.
                isLoadingOlder = false
                for (bean in resultData) {
                    val contains = this.mArrayList.any { it.infoId == bean.infoId }

                    if (!contains) {
                        this.mArrayList.add(this.mArrayList.size - end, bean)
                    }
                }
                mOChatAboutMeAdapter?.notifyItemRangeInserted(0, this.mArrayList.size - end)
                refresh?.refreshComplete()
                refresh?.loadMoreComplete()
            }
        }
    }

    var mOChatAboutMeAdapter: OChatAboutMeAdapter? = null
    /**
     * Created lazily by obtainPresenter. Every getData and send call goes through this instance.
     */
    var mOChatAboutPresenter: OChatAboutPresenter? = null
    /**
     * Assigned in initView. setData reads it, so a result delivered before that assignment would
     * throw.
     */
    lateinit var rlv: RecyclerView
    var refresh: QRefreshLayout? = null
    var refreshHandler: RefreshHandler? = null
    /**
     * The adapter gets this same list, so every change here must be followed by a notify call.
     */
    val mArrayList: ArrayList<OChatAboutMeBean.ResultDataBean> = ArrayList()
    var mResultSize: Int = 49
    val TAG = "OChatAboutMeActivity"
    /**
     * The page number sent to the presenter. Older-page loads raise it by one, and full reloads,
     * location fixes and successful sends reset it to 1.
     */
    var mPage = 1
    var isScrollBottom = true
    var mPageSize = 10
    /**
     * True while an older-page request (code 2) is pending, so the scroll listener does not send
     * it twice.
     */
    private var isLoadingOlder = false

    var btMore: Button? = null
    var btSend: Button? = null
    var etSendMsg: EditText? = null
    var llBottomcontain: LinearLayout? = null

    /**
     * Filled by mAMapLocationListener from the device fix. sendOChatMsg and sendPicByUri send
     * these values.
     */
    var lon = 0.0      //经纬度
    var lat = 0.0
    var address = ""            //地址
    /**
     * Passed as the distance value on every send.
     */
    var distance = 1        //公开范围
    var isPublish = true
    var ParentId: Int = 0//父级ID
    var ReplyId: Int = 0
    var requestCode: Int = 0
    /**
     * Reply target ids. atOtherPeople sets them, publishSuccess clears replyId and parentId, and
     * text sends pass them on as they stand.
     */
    var infoId = "1"
    var replyId = ""
    var parentId = ""
    val unPublishRequestCode = 99
    var fuid: Int = 0
    /**
     * Matched against the input text to decide whether a send is a reply. atOtherPeople replaces
     * it with the chosen nickname.
     */
    var rNickName = "信的圈聊at回复对象"

    override fun getContentViewId(): Int {
        return R.layout.activity_ochat_about_me
    }

    /**
     * The presenter must exist before getData(0) is called. The adapter and rlv are set up before
     * that first request so setData can use them.
     */
    override fun initView() {
        super.initView()
        showDialog(this)
        titleBarStatus("我的消息", "", View.VISIBLE, View.GONE, View.GONE)
        obtainPresenter()
        setmap()
        setViewEvent()

        rlv = findViewById<View>(R.id.act_ochat_aboutme_rlv) as RecyclerView
        // The layout manager must be a LinearLayoutManager, because setData and the scroll
        // listener cast it to one.
        rlv.layoutManager = LinearLayoutManager(this)
        mOChatAboutMeAdapter = OChatAboutMeAdapter(this, mArrayList)
        rlv.adapter = mOChatAboutMeAdapter
        refresh = findViewById<View>(R.id.act_ochat_aboutme_fresh) as QRefreshLayout
        refresh?.setLoadMoreEnable(true)
        refresh?.setRefreshHandler(object : RefreshHandler {
            // Pulling up at the bottom reloads from page 1. It empties the list first so the
            // code-0 result replaces it completely.
            override fun onLoadMore(refresh: QRefreshLayout?) {
                mPage = 1

                mArrayList.clear()
                mOChatAboutMeAdapter?.notifyDataSetChanged()
                mOChatAboutPresenter?.getData(0)
                // The loading indicator stops at once, without waiting for the response. setData
                // calls loadMoreComplete again when the data arrives.
                refresh?.loadMoreComplete()
            }

            override fun onRefresh(refresh: QRefreshLayout?) {
                // Pulling down at the top requests the next older page. setData prepends it under
                // code 2.
                mPage += 1
                mOChatAboutPresenter?.getData(2)
                refresh?.refreshComplete()
            }
        })
        // First load. Code 0 replaces the list and scrolls to the newest end.
        mOChatAboutPresenter?.getData(0)

        rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val l = recyclerView.layoutManager as LinearLayoutManager
                // The oldest items are at the top, so a small first-visible index means the user
                // is near the oldest item loaded.
                val adapterNowPos = l.findFirstVisibleItemPosition()
                val adapterLastPos = l.itemCount
                //滑动到接近顶部的前几条时请求更早的数据
                if (adapterNowPos < 3 && dy < 0 && !isLoadingOlder) {
                    //请求数据
                    isLoadingOlder = true
                    // Example: with item 2 first visible and dy of -15 (scrolling up), the page
                    // goes from 1 to 2 and a code-2 request is sent. The flag blocks further
                    // requests until setData handles code 2.
                    mPage += 1
                    mOChatAboutPresenter?.getData(2)
                    refresh?.refreshComplete()
                }
            }
        })


    }

    /**
     * Creates the presenter only once and returns the same instance on every later call.
     */
    override fun obtainPresenter(): IBasePresenter<*>? {
        if (mOChatAboutPresenter == null) {
            mOChatAboutPresenter = OChatAboutPresenter(this, this)
        }
        return mOChatAboutPresenter
    }

    lateinit var mVoiceRecorder: VoiceRecorderView
    /**
     * Wires every control in the input bar to this activity's click and text listeners. It also
     * connects the voice recorder and the emoji grid.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setViewEvent() {
        mVoiceRecorder = findViewById<View>(R.id.voice_recorder) as VoiceRecorderView

        // The extra-menu panel. The more button toggles it, and most other controls and onTouch
        // hide it.
        llBottomcontain = findViewById<View>(R.id.ochat_primary_menu_ll_bottomcontain) as LinearLayout

        (findViewById<View>(R.id.ochat_primary_menu_iv_camera) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.ochat_primary_menu_iv_location) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.ochat_primary_menu_iv_video) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.ochat_primary_menu_iv_img) as ImageView).setOnClickListener(this)
        btMore = findViewById<View>(R.id.ochat_primary_menu_btn_more) as Button
        btMore?.setOnClickListener(this)


        btSend = findViewById<View>(R.id.ochat_primary_menu_btn_send) as Button
        btSend?.setOnClickListener(this)

        (findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice) as Button).setOnClickListener(this)
        (findViewById<View>(R.id.iv_face_normal) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.iv_face_checked) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard) as Button).setOnClickListener(this)
        // The hold-to-talk area, shown only in voice mode.
        val llBtPressToSpeak = findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak) as LinearLayout

        etSendMsg = findViewById<View>(R.id.et_sendmessage) as EditText
        // The activity's afterTextChanged switches between the send and more buttons.
        etSendMsg?.addTextChangedListener(this)
        etSendMsg?.setOnClickListener(this)


        // Touches are handed to the recorder view, and its return value decides whether the touch
        // is consumed.
        llBtPressToSpeak.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return mVoiceRecorder.onPressToSpeakBtnTouch(v, event, object : VoiceRecorderView.EaseVoiceRecorderCallback {
                    override fun onVoiceRecordComplete(voiceFilePath: String, time: Int) {
                        Log.e("voiceFilePath=", voiceFilePath + "  time = " + time)
                        //录音完成后发信息
                        if (etSendMsg?.text.toString().contains("@" + rNickName)) {
                            // Type 4 marks the file as a voice recording.
                            sendPicByUri(File(voiceFilePath), distance, false, 4, fuid.toString(), time.toString())
                        } else {
                            sendPicByUri(File(voiceFilePath), distance, true, 4, fuid.toString(), time.toString())
                        }
                    }
                })
            }
        })

        val recyclerView = findViewById<View>(R.id.rlv_face) as RecyclerView
        // The emoji adapter receives the input box and writes chosen emoji into it.
        val emojiAdapter = EmojiAdapter(this, etSendMsg)
        recyclerView.adapter = emojiAdapter
        // Emoji are laid out eight per row.
        recyclerView.layoutManager = GridLayoutManager(this, 8)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.act_ochatinfolist_iv_back -> {
                finish()
            }
            R.id.ochat_primary_menu_iv_location -> startActivityForResult(Intent(this, EaseBaiduMapActivity::class.java), REQUEST_CODE_MAP)
            R.id.ochat_primary_menu_iv_camera -> selectPicFromCamera()
            R.id.ochat_primary_menu_iv_img -> selectPicFromLocal()
            // Opening the panel also hides the soft keyboard. Either way the emoji panel closes,
            // so the two panels are never shown together from this button.
            R.id.ochat_primary_menu_btn_more -> {
                if (llBottomcontain?.visibility == View.VISIBLE) {
                    llBottomcontain?.visibility = View.GONE
                } else {
                    llBottomcontain?.visibility = View.VISIBLE
                    val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                }
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
            }
            R.id.ochat_primary_menu_btn_send -> {
                // The "@nickname" text is removed before sending, so only the typed body goes out.
                // The text send always passes isPublish false with the stored reply ids and fuid.
                etSendMsg?.setText(etSendMsg?.text.toString().replace("@" + rNickName, ""))
                sendOChatMsg(etSendMsg?.text.toString(), false, fuid.toString(), infoId, parentId, replyId)
                // Clearing the box runs afterTextChanged, which brings the more button back.
                etSendMsg?.setText("")
            }
            // Voice mode: hides the text box and both panels, shows the hold-to-talk area and
            // hides the keyboard.
            R.id.ochat_primary_menu_btn_set_mode_voice -> {
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.VISIBLE
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE
                findViewById<View>(R.id.edittext_layout).visibility = View.GONE
                findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.VISIBLE
                val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)

            }
            // Toggles the emoji panel. Opening it closes the extra-menu panel and hides the
            // keyboard so only one panel shows.
            R.id.iv_face_normal -> {//显示表情布局
                val ll_bottom_face = findViewById<View>(R.id.ll_bottom_face)
                if (ll_bottom_face.visibility == View.VISIBLE) {
                    findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                } else {
                    llBottomcontain?.visibility = View.GONE
                    findViewById<View>(R.id.ll_bottom_face).visibility = View.VISIBLE
                    val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                }

            }
            R.id.iv_face_checked -> {
            }
            // Keyboard mode: the reverse of voice mode. It does not reopen the soft keyboard.
            R.id.ochat_primary_menu_btn_set_mode_keyboard -> {
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.GONE
                findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.VISIBLE
                findViewById<View>(R.id.edittext_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE
            }
            R.id.ochat_primary_menu_iv_video -> applyVideoPermission()
            // Tapping into the text box closes both panels so the keyboard has the space.
            R.id.et_sendmessage -> {
                llBottomcontain?.visibility = View.GONE
                findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
            }
        }
    }

    /**
     * 申请拍视频的权限
     */
    private fun applyVideoPermission() {
        // Without the camera permission this only asks for it. The video screen opens once it is
        // granted.
        val checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
        // The request result comes back through onRequestPermissionsResult under
        // REQUEST_PERMISSION_CAMERA_CODE.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA_CODE)
        } else {
            // The returned intent carries the video path in the "path" extra. onActivityResult
            // reads it under REQUEST_CODE_CAMERA.
            val intent = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    /**
     * Permission request code. It is checked in onRequestPermissionsResult.
     */
    protected val REQUEST_PERMISSION_CAMERA_CODE = 16

    /**
     * Activity request codes read by onActivityResult. REQUEST_CODE_CAMERA opens the video screen
     * and REQUEST_CODE_TAKE_CAMERA the system camera.
     */
    protected val REQUEST_CODE_MAP = 1
    protected val REQUEST_CODE_CAMERA = 2
    protected val REQUEST_CODE_LOCAL = 3
    protected val REQUEST_CODE_TAKE_CAMERA = 4

    /**
     * REQUEST_CODE_IMG equals REQUEST_CODE_LOCAL (3), so the result of selectImg goes through the
     * REQUEST_CODE_LOCAL branch of onActivityResult.
     */
    val REQUEST_CODE_IMG = 3
    val REQUEST_CODE_DING_MSG = 4
    val REQUEST_CODE_VIDEO = 5

    /**
     * Permission request codes, compared only in onRequestPermissionsResult.
     */
    val IMG_REQUEST_CODE = 11
    val VIDEO_REQUEST_CODE = 12
    val VOICE_REQUEST_CODE = 13
    val LOCAL_REQUEST_CODE = 14
    val CAMERA_REQUEST_CODE = 15


    /**
     * Set in selectPicFromCamera before the camera opens. The REQUEST_CODE_TAKE_CAMERA branch
     * reads it back, so that branch depends on this method having run first.
     */
    protected lateinit var cameraFile: File

    override fun afterTextChanged(s: Editable?) {
        // Text that is only whitespace counts as empty. Example: "  " trims to "", so the more
        // button shows instead of send.
        if (s != null && s.toString().trim().isNotEmpty()) {  //有内容
            btSend?.visibility = View.VISIBLE
            btMore?.visibility = View.GONE
        } else {
            btSend?.visibility = View.GONE
            btMore?.visibility = View.VISIBLE
        }
    }

    /**
     * 拍照
     */
    protected fun selectPicFromCamera() {
        // Without external storage it shows a toast and returns before any file or intent is made.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The camera writes to a new file named from the current chat user and the current
            // time in milliseconds. Its folder is created first.
            cameraFile = File(PathUtil.getInstance().imagePath, EMClient.getInstance().currentUser
                    + System.currentTimeMillis() + ".png")
            cameraFile.parentFile?.mkdirs()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //7.0及以上通过FileProvider生成Uri
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val cameraUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", cameraFile)

                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_TAKE_CAMERA)
            }
        } catch (e: Exception) {
            // Any failure while building the file or URI shows this toast instead of opening the
            // camera.
            ToastUtils.showShortToast(this, "无法设置图片或图片设置失败,可尝试从相册选择上传重试")
            LogUtils.e("RealName Act", "takePhoto Exception:" + e.message)
        }

    }


    /**
     * 从本地选择图片
     */
    protected fun selectPicFromLocal() {
        val intent: Intent
        // Below API 19 a generic image content picker is used. Otherwise the gallery is opened on
        // the external MediaStore images.
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // grantResults can be empty when the request is cancelled, so its length is checked
            // before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calling this again now finds the permission granted and opens the video screen.
                applyVideoPermission()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == IMG_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许了权限则去选择图片
                selectImg()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == VIDEO_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == LOCAL_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == VIDEO_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Every branch runs only when the result is RESULT_OK. Cancelled or failed results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {   // 发送视频消息
                if (data != null) {
                    val videoPath = data.getStringExtra("path")
                    // A file is sent as a reply (isPublish false) only when the text contains "@"
                    // and also the nickname anywhere. Example: "@Tom hi" with rNickName "Tom" is a
                    // reply, while "hi" alone is public.
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)) {
                            // Type 3 marks the file as a video.
                            sendPicByUri(File(videoPath), distance, false, 3, fuid.toString())
                        } else {
                            sendPicByUri(File(videoPath), distance, true, 3, fuid.toString())
                        }
                    } else {
                        sendPicByUri(File(videoPath), distance, true, 3, fuid.toString())
                    }
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        // The extension after the last "." is checked against this text. Example:
                        // "a.gif" gives "gif", which matches, so the file is sent as it is.
                        // "a.jpg" gives "jpg", which does not match, so the picture is compressed.
                        val gifTest = "gif GIF"
                        val filepath = MD5Utils.getFilePath(this, selectedImage)
                        val picturePath = MD5Utils.getFilePath(this, selectedImage)
                        val lastIndexOf = picturePath.lastIndexOf(".") + 1
                        val substring = filepath.substring(lastIndexOf)
                        val exists: File
                        //如果是gif图则不能去压缩 否则会报有损压缩
                        if (gifTest.contains(substring)) {    //gif or GIF
                            exists = File(MD5Utils.getFilePath(this, selectedImage))
                        } else {
                            val bimapFromTaken = ImageUtil.getimage(MD5Utils.getFilePath(this, selectedImage))//压缩图片
                            // If the compressed bitmap cannot be saved, a toast is shown and
                            // onActivityResult returns without sending.
                            exists = ImageUtil.saveBitmap(bimapFromTaken) ?: return ToastUtils.showShortToast(this, "发布失败")// 把压缩后的图片再存储一下
                        }
                        if (etSendMsg?.text.toString().contains("@")) {
                            if (etSendMsg?.text.toString().contains(rNickName)) {
                                // Type 1 marks the file as a picture.
                                sendPicByUri(exists, distance, false, 1, fuid.toString())
                            } else {
                                sendPicByUri(exists, distance, true, 1, fuid.toString())
                            }
                        } else {
                            sendPicByUri(exists, distance, true, 1, fuid.toString())
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_MAP) { // 位置
                // The coordinates default to 0.0 when the extras are missing. Only the address
                // decides whether the location is sent.
                val latitude = data?.getDoubleExtra("latitude", 0.0)
                val longitude = data?.getDoubleExtra("longitude", 0.0)
                val locationAddress = data?.getStringExtra("address")
                if (locationAddress != null && locationAddress != "") {
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)
                        ) {
                            // Reply location messages carry the stored reply ids. Public ones send
                            // "0" for fuid and all three ids. The content is a single space and
                            // the type is 6.
                            sendLocMsg(" ", false, fuid.toString(), infoId, parentId, replyId, longitude!!, latitude!!, locationAddress, 6)
                        } else {
                            sendLocMsg(" ", true, "0", "0", "0", "0", longitude!!, latitude!!, locationAddress, 6)
                        }
                    } else {
                        sendLocMsg(" ", true, "0", "0", "0", "0", longitude!!, latitude!!, locationAddress, 6)
                    }
                } else {
                    Toast.makeText(this, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show()
                }

            } else if (requestCode == REQUEST_CODE_TAKE_CAMERA) {       //拍照
                // Nothing is sent if the camera did not write the file. Otherwise the photo is
                // compressed, saved again and sent as type 1.
                if (cameraFile.exists()) {
                    val takenBitmap = ImageUtil.getimage(cameraFile.absolutePath)
                    val file = ImageUtil.saveBitmap(takenBitmap) ?: return ToastUtils.showShortToast(this, "发布失败")
                    if (etSendMsg?.text.toString().contains("@")) {
                        if (etSendMsg?.text.toString().contains(rNickName)) {
                            sendPicByUri(file, distance, false, 1, fuid.toString())
                        } else {
                            sendPicByUri(file, distance, true, 1, fuid.toString())
                        }
                    } else {
                        sendPicByUri(file, distance, true, 1, fuid.toString())
                    }
                }
            }
        }
    }

    private fun selectImg() {
        if (Build.VERSION.SDK_INT < 19) {
            // Same picker choice as selectPicFromLocal, but the request code is REQUEST_CODE_IMG.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_IMG)
        } else {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_IMG)
        }
    }

    private fun moveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView,
                               n: Int) {
        // Scrolls so item n sits at the top edge. With n equal to the list size, that is the end
        // of the list.
        manager.scrollToPositionWithOffset(n, 0)
        // Makes the list fill from the bottom, so short lists sit against the input bar.
        manager.stackFromEnd = true
    }

    var mAMapLocationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(amapLocation: AMapLocation?) {
            // AMap reports success with errorCode 0. Any other code, or a null location, leaves
            // every field unchanged.
            if (amapLocation != null && amapLocation.errorCode == 0) {
                // A successful fix resets paging, empties the list and notifies the adapter.
                // It also stores the coordinates used by every later send.
                mPage = 1
                mArrayList.clear()
                mOChatAboutMeAdapter?.notifyDataSetChanged()
                lon = amapLocation.longitude
                lat = amapLocation.latitude
                address = "" + amapLocation.address
            }
        }
    }
    /**
     * onResume and onDestroy check this field for null before using it.
     */
    var mLocationClient: AMapLocationClient? = null
    /**
     * Only the reply and parent ids are cleared. fuid, infoId and rNickName keep their values
     * until the next atOtherPeople call. The code-1 fetch appends new items and scrolls to the
     * bottom.
     */
    override fun publishSuccess() {
        ToastUtils.showShortToast(this, "发布成功")
        mPage = 1
        replyId = ""
        parentId = ""
        mOChatAboutPresenter?.getData(1)
    }


    /**
     * 调用网络部分
     * InfoId 需要回复的这个圈聊ID
     */
    fun sendOChatMsg(IContent: String, isPublish: Boolean, fuidAll: String, InfoId: String, ParentId: String, ReplyId: String,
                     fileTypeId: Int = 2) {
        // Text sends use the device fix in lon, lat and address, plus the current page and page
        // size. The default type is 2.
        mOChatAboutPresenter?.sendOChatMsg(IContent, address, lon, lat, distance, mPage, mPageSize, isPublish, InfoId, ReplyId, ParentId, fuidAll, "", "",
                fileTypeId)
    }

    /**
     * 发送位置消息，经纬度与地址由参数传入
     */
    fun sendLocMsg(IContent: String, isPublish: Boolean, fuidAll: String, InfoId: String, ParentId: String, ReplyId: String, rTPLong: Double, rTPLat: Double, address: String,
                   fileTypeId: Int = 2) {
        // Unlike sendOChatMsg, this sends the coordinates and address passed in, which come from
        // the picked map location. The parameter named address hides the field of the same name.
        mOChatAboutPresenter?.sendOChatMsg(IContent, address, rTPLong, rTPLat, distance, mPage, mPageSize, isPublish, InfoId, ReplyId, ParentId, fuidAll,
                "", "", fileTypeId)
    }

    /**
     * 发送图片、视频或语音文件
     */
    fun sendPicByUri(data: File, distance: Int, isPublish: Boolean, fileTypeId: Int, fuidALL: String,  content: String = "") {
        // The distance parameter hides the field, and callers pass the field's value. content
        // holds the voice duration for recordings and is empty for other files.
        mOChatAboutPresenter?.sendPficByUri(data, address, lon, lat, distance, isPublish, fileTypeId, fuidALL, content)
    }

    //评论或者回复某个动态
    fun atOtherPeople(fuid: Int?, infoId: String?, parentId: String?, replyId: String?, nickName: String) {
        // Puts "@nickname " in the box. Sends later test for this text to decide between a reply
        // and a public message.
        etSendMsg?.setText("@$nickName" + " ")
        if (fuid != null) {
            // A null fuid keeps the previous target.
            this.fuid = fuid
        }
        etSendMsg?.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the soft keyboard opens for the input box. The cursor is
        // then moved to the end of the inserted text.
        inputManager.showSoftInput(etSendMsg!!, 0)
        etSendMsg?.setSelection(etSendMsg?.text?.length!!)
        this.infoId = infoId.toString()
        this.parentId = parentId.toString()
        this.replyId = replyId.toString()
        rNickName = nickName
        isPublish = false
    }

    /**
     * 高德地图设置定位参数
     */
    fun setmap() {
        //初始化client
        val mLocationClient = AMapLocationClient(applicationContext)

        // The listener is attached before startLocation, so the single fix is delivered to
        // mAMapLocationListener.
        mLocationClient.setLocationListener(mAMapLocationListener)
        //声明mLocationOption对象
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        // Address lookup must be on, or the listener would have no address to store.
        mLocationOption.isNeedAddress = true
        //获取一次定位结果
        mLocationOption.isOnceLocation = true
        mLocationOption.isWifiActiveScan = true
        //设置是否允许模拟位置
        mLocationOption.isMockEnable = false
        // Options take effect only once they are set on the client, so this comes before
        // startLocation.
        mLocationClient.setLocationOption(mLocationOption)

        mLocationClient.startLocation()//启动定位
    }

    override fun onPause() {
        super.onPause()
        // Rebinds all visible rows when the screen is paused.
        mOChatAboutMeAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds rows on return. The location client is stopped only if the field is set.
        mOChatAboutMeAdapter?.notifyDataSetChanged()
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null) {
            // Releases the location client only when the field holds one.
            mLocationClient!!.onDestroy()
        }
        // Unregisters from EventBus only when registered, so the call does not fail when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Passes this activity to the Glide helper's destroy call.
        GlideLoadUtils.getInstance().glideOnDestroy(this)
    }


    var activity = this

}
