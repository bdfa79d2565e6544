/*
 * Shows a location-based message feed with a bottom composer for posting text, pictures and map
 * locations to it. A one-shot location fix sets lon, lat and address and issues the first load.
 * The presenter returns pages through setData, whose request code decides whether the list is
 * replaced (0), extended at the end with unseen items (1) or extended at the front with older ones
 * (2). Pull-to-refresh, load-more, scrolling near the top, a 30-second polling job, publish
 * success and the event-bus notification all go back through getData with one of these codes. A
 * reply is marked by an "@nick" prefix set in atOtherPeople, and the "OChatMsgRead" preference
 * drives the red dot on the notice icon.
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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
import com.belvabex.xindi.adapter.ochat.OChatInfoListAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.event.OChatNotifyEvent
import com.belvabex.xindi.model.GetOChatInfoListBean
import com.belvabex.xindi.ui.activity.ImageGridActivity
import com.belvabex.xindi.ui.presenter.OChatInfoListPresenter
import com.belvabex.xindi.ui.view.OChatInfoListView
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

import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.delay

import org.jetbrains.anko.attempt

import q.rorbin.qrefreshlayout.QRefreshLayout
import q.rorbin.qrefreshlayout.listener.RefreshHandler

/*
边信边聊
 */
class OChatInfoListActivity : BaseMVPActivity(), OChatInfoListView, View.OnClickListener, TextWatcher,
        View.OnTouchListener {

    /**
     * Built in initView from mArrayList. setData edits that list in place and then sends this
     * adapter the matching notify call.
     */
    var mOChatInfoListAdapter: OChatInfoListAdapter? = null
    var refresh: QRefreshLayout? = null
    var rlv: RecyclerView? = null

    var refreshHandler: RefreshHandler? = null
    var mOChatInfoListPresenter: OChatInfoListPresenter? = null
    /**
     * Created and started in setmap, stopped in onStop and released in onDestroy.
     */
    var mLocationClient: AMapLocationClient? = null

    /**
     * Set from the latest location fix. The refresh handler and the top-scroll check treat 0.0 in
     * either lat or lon as no fix, and then read the saved "longitude" and "latitude" preferences,
     * parsing a missing value from "0.00".
     */
    var lat: Double = 0.0
    var lon: Double = 0.0

    var ivMore: ImageView? = null
    /**
     * Built once in setViewEvent from the more-menu layout and shown below ivMore. Each of its
     * three entries dismisses it before acting.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Visible only while the "OChatMsgRead" preference reads false.
     */
    var ivRedDot: ImageView? = null

    /**
     * Request code for the camera permission asked for by applyVideoPermission. It has the same
     * value as IMG_REQUEST_CODE, and onRequestPermissionsResult tells the two apart by checking
     * for CAMERA in the returned permissions.
     */
    protected val REQUEST_PERMISSION_CAMERA_CODE = 11
    /**
     * Target of the capture intent from selectPicFromCamera. onActivityResult reads it back under
     * REQUEST_CODE_TAKE_CAMERA, so it must be assigned before that result arrives.
     */
    protected lateinit var cameraFile: File
    /**
     * Activity-result codes: MAP returns a picked place, CAMERA a path from the image grid, LOCAL
     * a gallery image and TAKE_CAMERA a photo written to cameraFile.
     */
    protected val REQUEST_CODE_MAP = 1
    protected val REQUEST_CODE_CAMERA = 2
    protected val REQUEST_CODE_LOCAL = 3
    protected val REQUEST_CODE_TAKE_CAMERA = 4
    var tvPublish: TextView? = null

    val REQUEST_CODE_IMG: Int = 3
    val REQUEST_CODE_DING_MSG = 4
    val REQUEST_CODE_VIDEO = 5
    var etSendMsg: EditText? = null
    var llBottomcontain: LinearLayout? = null
    var btMore: Button? = null
    var btSend: Button? = null
    val IMG_REQUEST_CODE = 11
    val VIDEO_REQUEST_CODE = 12
    val VOICE_REQUEST_CODE = 13
    val LOCAL_REQUEST_CODE = 14
    val CAMERA_REQUEST_CODE = 15
    /**
     * Bound in setViewEvent. It is lateinit, so nothing may read it before that runs.
     */
    lateinit var mVoiceRecorder: VoiceRecorderView
    /**
     * Lets the anonymous listeners below refer to the activity, since inside them this means the
     * listener object.
     */
    val activity: OChatInfoListActivity = this
    override fun getContentViewId(): Int {
        return R.layout.activity_ochat_infolist
    }

    /**
     * Creates the presenter on the first call and returns the same instance on every later call,
     * such as the one in initView.
     */
    override fun obtainPresenter(): IBasePresenter<*>? {
        if (mOChatInfoListPresenter == null)
            mOChatInfoListPresenter = OChatInfoListPresenter(this, this)
        return mOChatInfoListPresenter
    }


    /**
     * Feed rows in display order, with new items added at the end and older pages inserted at the
     * front.
     */
    val mArrayList: ArrayList<GetOChatInfoListBean.ResultData> = ArrayList()
    val TAG = "OChatInfoListActivity"
    /**
     * Size of the last non-empty result handed to setData.
     */
    var mResultSize: Int = 50
    /**
     * Order matters here. setViewEvent assigns rlv and refresh, so it must run before the layout
     * manager, adapter and refresh handler are attached; otherwise the safe calls on them would
     * silently do nothing. setmap starts the location request first, and its callback later issues
     * the first load.
     */
    override fun initView() {
        super.initView()
        obtainPresenter()
        // Guarded so that repeated calls register this activity only once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setmap()
        setViewEvent()
        var linearLayoutManager = LinearLayoutManager(this)


        rlv?.layoutManager = linearLayoutManager
        // The caller's "distance" extra sets the search radius. Without it, 3000000 is used,
        // replacing the field's initial 1.
        distance = intent.extras.getInt("distance", 3000000)
        // The adapter is created with the still-empty list, and setData fills it later.
        mOChatInfoListAdapter = OChatInfoListAdapter(this, mArrayList)

        refresh?.setLoadMoreEnable(true)
        // Both callbacks use the current fix when lat and lon are non-zero and fall back to the
        // saved coordinates otherwise. Pull-to-refresh advances mPage and asks with code 2, which
        // setData inserts at the front. Load-more resets mPage to 1 and asks with code 0, which
        // replaces the list.
        val refreshHandler = object : RefreshHandler {
            override fun onRefresh(refresh: QRefreshLayout?) {
                mPage++
                if (lat != 0.0 && lon != 0.0)
                    mOChatInfoListPresenter?.getData(2, address, lon, lat, distance, mPage, mPageSize)
                else
                    mOChatInfoListPresenter?.getData(2, address, SpUtils.get(activity, "longitude", "0.00").toString().toDouble()
                            , SpUtils.get(activity, "latitude", "0.00").toString().toDouble(), distance, mPage, mPageSize)
            }

            override fun onLoadMore(refresh: QRefreshLayout?) {
                // Example: after two pulls mPage is 3. A load-more sets it back to 1, and the
                // reply replaces every row.
                mPage = 1
                if (lat != 0.0 && lon != 0.0)
                    mOChatInfoListPresenter?.getData(0, address, lon, lat, distance, mPage, mPageSize)
                else
                    mOChatInfoListPresenter?.getData(0, address, SpUtils.get(activity, "longitude", "0.00").toString().toDouble()
                            , SpUtils.get(activity, "latitude", "0.00").toString().toDouble(), distance, mPage, mPageSize)
            }
        }
        refresh?.setRefreshHandler(refreshHandler)
        rlv?.adapter = mOChatInfoListAdapter
    }

    /**
     * Binds every view the screen uses and wires the clicks, list touches and text changes to this
     * activity. It also builds the more popup and the emoji grid, and loads hasRead and the
     * red-dot state from the "OChatMsgRead" preference.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setViewEvent() {
        mVoiceRecorder = findViewById<View>(R.id.voice_recorder) as VoiceRecorderView
        llBottomcontain = findViewById<View>(R.id.ochat_primary_menu_ll_bottomcontain) as LinearLayout
        var camera = findViewById<View>(R.id.ochat_primary_menu_iv_camera) as ImageView
        camera.setOnClickListener(this)

        var location = findViewById<View>(R.id.ochat_primary_menu_iv_location) as ImageView
        location.setOnClickListener(this)

        var video = findViewById<View>(R.id.ochat_primary_menu_iv_video) as ImageView
        video.setOnClickListener(this)

        var gallery = findViewById<View>(R.id.ochat_primary_menu_iv_img) as ImageView
        gallery.setOnClickListener(this)
        btMore = findViewById<View>(R.id.ochat_primary_menu_btn_more) as Button
        btMore?.setOnClickListener(this)
        btSend = findViewById<View>(R.id.ochat_primary_menu_btn_send) as Button
        btSend?.setOnClickListener(this)

        var voiceClick = findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice) as Button
        voiceClick.setOnClickListener(this)

        var normalClick = findViewById<View>(R.id.iv_face_normal) as ImageView
        normalClick.setOnClickListener(this)
        var checkClick = findViewById<View>(R.id.iv_face_checked) as ImageView
        checkClick.setOnClickListener(this)

        var keyboardClick = findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard) as Button
        keyboardClick.setOnClickListener(this)
        var speakText = findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak) as LinearLayout
        var textBar = findViewById<View>(R.id.edittext_layout) as RelativeLayout
        // Text changes go to afterTextChanged to swap the send and more buttons. A tap on the
        // field goes to onClick to close the bottom panels.
        etSendMsg = findViewById<View>(R.id.et_sendmessage) as EditText
        etSendMsg?.addTextChangedListener(this)
        etSendMsg?.setOnClickListener(this)


        var faceRlv = findViewById<View>(R.id.rl_face) as RelativeLayout

        // The stored value is turned into text and parsed, so any value other than "true"
        // (ignoring case) reads as false.
        hasRead = SpUtils.get(this, "OChatMsgRead", true).toString().toBoolean()
        refresh = findViewById<View>(R.id.act_ochatinfolist_fresh) as QRefreshLayout
        rlv = findViewById<View>(R.id.act_ochatinfolist_rlv) as RecyclerView
        // Touches on the list go to onTouch, which closes the attachment panel.
        rlv?.setOnTouchListener(this)
        rlv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the first visible position from the previous callback. Example: while
            // scrolling up, the first visible row goes 5, 4, 2, 1; only the step from 4 to 2 has
            // lastFirstPos >= 3, so exactly one page is requested.
            private var lastFirstPos = RecyclerView.NO_POSITION
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val l = recyclerView.layoutManager as LinearLayoutManager
                val adapterNowPos = l.findFirstVisibleItemPosition()
                val adapterTotalItem = l.itemCount
                // This fires once when an upward scroll brings one of positions 0 to 2 to the top.
                // It then advances mPage and asks for another older page.
                if (adapterNowPos < 3 && dy < 0 && lastFirstPos >= 3) {
                    mPage++
                    if (lat != 0.0 && lon != 0.0)
                        mOChatInfoListPresenter?.getData(2, address, lon, lat, distance, mPage, mPageSize)
                    else
                        mOChatInfoListPresenter?.getData(2, address, SpUtils.get(activity, "longitude", "0.00").toString().toDouble()
                                , SpUtils.get(activity, "latitude", "0.00").toString().toDouble(), distance, mPage, mPageSize)

                }
                // Stored after the check, so the next callback compares against this one.
                lastFirstPos = adapterNowPos
            }
        })
        var notify = findViewById<View>(R.id.act_ochatinfolist_iv_notify) as ImageView
        ivMore = findViewById<View>(R.id.act_ochatinfolist_iv_more) as ImageView
        var back = findViewById<View>(R.id.act_ochatinfolist_iv_back) as ImageView

        ivRedDot = findViewById<View>(R.id.act_ochatinfolist_iv_reddot) as ImageView
        if (SpUtils.get(this, "OChatMsgRead", true).toString().toBoolean())
            ivRedDot?.visibility = View.GONE
        else
            ivRedDot?.visibility = View.VISIBLE
        tvPublish?.setOnClickListener(this)
        ivMore?.setOnClickListener(this)
        back.setOnClickListener(this)
        notify.setOnClickListener(this)
        // Inflated without a parent because the popup window hosts it.
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_ochatinfolist_more, null);
        var ngroup = view.findViewById<View>(R.id.pop_ochatinfolist_more_tv_neargroup) as TextView
        var clean = view.findViewById<View>(R.id.pop_ochatinfolist_more_tv_clean) as TextView
        // The popup sizes itself to its content. With focus and outside touch enabled, a tap
        // outside it dismisses it.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置PopupWindow外部区域是否可触摸
        popupWindow?.setFocusable(true)
        popupWindow?.setOutsideTouchable(true)
        ngroup.setOnClickListener(this)
        clean.setOnClickListener(this)
        (view.findViewById<View>(R.id.pop_ochatinfolist_more_tv_label) as TextView).setOnClickListener(this)

        // the recorder view handles the press-to-speak touches; VoiceRecordCallback sends the clip
        speakText.setOnTouchListener(VoiceTouchListener(this))

        // Emoji taps are handed the input field to write into. The grid shows eight per row.
        var faceAdapter = EmojiAdapter(this, etSendMsg)
        var gridLayoutManager = GridLayoutManager(this, 8)
        var emojiRlv = findViewById<View>(R.id.rlv_face) as RecyclerView
        emojiRlv.adapter = faceAdapter
        emojiRlv.layoutManager = gridLayoutManager

    }

    /**
     * Dispatches on the clicked view's id. The bottom bar keeps at most one of the attachment
     * panel, the emoji panel and the soft keyboard open, because each branch that opens a panel
     * hides the others.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.act_ochatinfolist_iv_back -> {
                finish()
            }

            // Opening the notice list counts as reading it. The preference, hasRead and the red
            // dot are cleared before the next screen starts, so onPause and onResume keep the dot
            // hidden.
            R.id.act_ochatinfolist_iv_notify -> {
                SpUtils.put(this, "OChatMsgRead", true)
                hasRead = true
                ivRedDot?.visibility = View.GONE
                startActivity(Intent(this, OChatAboutMeActivity::class.java))
            }
            R.id.act_ochatinfolist_iv_more -> {
                popupWindow?.showAsDropDown(ivMore)
            }
            R.id.pop_ochatinfolist_more_tv_label -> {
                popupWindow?.dismiss()
                // Passes the current fix and address to the label screen. These are 0.0 and empty
                // until the first location result.
                startActivity(Intent(this!!, OChatInfoLabel::class.java).putExtra("lon", lon).putExtra("lat", lat).putExtra("address", address))
            }
            R.id.pop_ochatinfolist_more_tv_clean -> {
                popupWindow?.dismiss()
                // cleanInfoSucc, the matching view callback, shows a toast and closes this screen.
                mOChatInfoListPresenter?.cleanInfo()
            }

            R.id.pop_ochatinfolist_more_tv_neargroup -> {
                popupWindow?.dismiss()
                startActivity(Intent(activity,NearGroupActivity::class.java))
            }

            R.id.ochat_primary_menu_iv_location -> {
                // The picked place comes back to onActivityResult under REQUEST_CODE_MAP.
                startActivityForResult(Intent(this, EaseBaiduMapActivity::class.java), REQUEST_CODE_MAP)
            }

            R.id.ochat_primary_menu_iv_camera -> {
                selectPicFromCamera()
            }

            R.id.ochat_primary_menu_iv_img -> {
                selectPicFromLocal()
            }

            // Toggles the attachment panel. Opening it hides the soft keyboard first so the two do
            // not stack, and the emoji panel is hidden in both cases.
            R.id.ochat_primary_menu_btn_more -> {
                if (llBottomcontain?.visibility == View.VISIBLE)
                    llBottomcontain?.visibility = View.GONE
                else {
                    llBottomcontain?.visibility = View.VISIBLE
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
                }
                this.findViewById<View>(R.id.ll_bottom_face).setVisibility(View.GONE)
            }
            // A reply is recognised only by the exact text "@" + rNickName. Example: after
            // atOtherPeople with the nickname Ann, the field holds "@Ann hi"; the mention is
            // removed and " hi" is sent with isPublish false and the stored fuid, infoId, parentId
            // and replyId. Any other text goes out as a new post with "0" for all four ids.
            R.id.ochat_primary_menu_btn_send -> {
                //发现有@*** 将issend 置为false
                if (etSendMsg?.text.toString().contains("@" + rNickName)) {
                    etSendMsg?.setText(etSendMsg?.text.toString().replace("@" + rNickName, ""))
                    sendOChatMsg(etSendMsg?.text.toString(), false, fuid.toString(), infoId, parentId, replyId)
                } else {
                    sendOChatMsg(etSendMsg?.text.toString(), true, "0", "0", "0", "0")
                }
                // Clearing the field makes afterTextChanged show the more button again.
                etSendMsg?.setText("")
            }
            // Voice mode swaps in the keyboard button and the press-to-speak bar, hides the text
            // bar and both panels, and closes the soft keyboard.
            R.id.ochat_primary_menu_btn_set_mode_voice -> {
                this.findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.VISIBLE
                this.findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.GONE
                this.findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE
                this.findViewById<View>(R.id.edittext_layout).visibility = View.GONE
                this.findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.VISIBLE
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)

            }
            R.id.iv_face_normal -> {//点击显示表情框

                // Opening the emoji panel closes the attachment panel and the keyboard. Tapping
                // again only hides the emoji panel.
                val emojiconText = this.findViewById<View>(R.id.ll_bottom_face)
                if (emojiconText.visibility == View.VISIBLE) {
                    this.findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE

                } else {
                    llBottomcontain?.visibility = View.GONE
                    this.findViewById<View>(R.id.ll_bottom_face).visibility = View.VISIBLE

                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
                }


            }
            // Back to text mode. Both panels are hidden, but the soft keyboard is not raised here.
            R.id.ochat_primary_menu_btn_set_mode_keyboard -> {
                this.findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_keyboard).visibility = View.GONE
                this.findViewById<View>(R.id.ochat_primary_menu_btn_set_mode_voice).visibility = View.VISIBLE
                this.findViewById<View>(R.id.edittext_layout).visibility = View.VISIBLE
                this.findViewById<View>(R.id.ochat_primary_menu_btn_press_to_speak).visibility = View.GONE
                this.findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE
                llBottomcontain?.visibility = View.GONE


            }
            // Goes through applyVideoPermission, which needs camera access before it opens the
            // image grid.
            R.id.ochat_primary_menu_iv_video -> {
                applyVideoPermission()
            }

            // Tapping the field closes both panels so they do not stay under the keyboard.
            R.id.et_sendmessage -> {
                llBottomcontain?.visibility = View.GONE
                this.findViewById<View>(R.id.ll_bottom_face).visibility = View.GONE

            }
        }
    }


    /**
     * After a grant, onRequestPermissionsResult calls this again, which then finds the permission
     * and opens the grid. The grid's result arrives under REQUEST_CODE_CAMERA with a "path" extra.
     */
    private fun applyVideoPermission() {
        // Opens the video picker if the camera permission is granted, otherwise requests it.
        val permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_PERMISSION_CAMERA_CODE)
        } else {
            val intent = Intent(this, ImageGridActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }
    }

    /**
     * Writes the photo to a new file named after the signed-in user plus the current time in
     * milliseconds, so each capture gets its own file. Without external storage it stops with a
     * toast and leaves cameraFile unassigned.
     */
    protected fun selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            cameraFile = File(PathUtil.getInstance().imagePath, EMClient.getInstance().currentUser + System.currentTimeMillis() + ".png")
            // Creates the image folder if it is missing, so the camera app has a directory to
            // write into.
            cameraFile!!.getParentFile()?.mkdirs()
            if (Build.VERSION.SDK_INT >= 24) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, packageName + ".fileprovider", cameraFile!!))

                startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_CAMERA)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
                startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA)
            }
        } catch (e: Exception) {
            ToastUtils.showShortToast(this, "无法设置图片或图片设置失败,可尝试从相册选择上传重试")
            LogUtils.e("RealName Act", "takePhoto Exception:" + e.message)
        }

    }

    /**
     * Below API 19 this uses a generic image content chooser; from 19 on it picks from the shared
     * image store. Either result returns under REQUEST_CODE_LOCAL.
     */
    protected fun selectPicFromLocal() {
        val intent: Intent
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"

        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL)


    }

    /**
     * Mirror of the "OChatMsgRead" preference. It is set together with that preference in the
     * notice click and in ochatNotify.
     */
    var hasRead = true

    /**
     * Any touch on the list closes the attachment panel. Returning false leaves the touch to the
     * list, so scrolling still works.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        llBottomcontain?.visibility = View.GONE
        return false
    }

    /**
     * Only non-blank text shows the send button. Example: "  " trims to empty, so more stays
     * visible and send stays hidden.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.toString().trim().isNotEmpty()) {
            btSend?.visibility = View.VISIBLE
            btMore?.visibility = View.GONE
        } else {
            btSend?.visibility = View.GONE
            btMore?.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Checks the permissions each type needs and asks for any missing ones, using the type itself
     * as the request code. When everything is granted it runs the matching action at once. Unknown
     * types do nothing.
     */
    private fun requestPermissions(type: Int) {
        if (type === IMG_REQUEST_CODE) {
            val permission: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, Array<String>(1, { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }), IMG_REQUEST_CODE)
            } else {
                selectImg()
            }
        } else if (type === VIDEO_REQUEST_CODE) {
            val permission: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, Array<String>(1, { android.Manifest.permission.CAMERA }), VIDEO_REQUEST_CODE)
            } else {
                uploadVideo()
            }
        } else if (type === LOCAL_REQUEST_CODE) {
            val permission: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, Array<String>(1, { android.Manifest.permission.ACCESS_COARSE_LOCATION }), LOCAL_REQUEST_CODE)
            } else {
                sendLocation()
            }
        } else if (type === VOICE_REQUEST_CODE) {
            val permission1: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permission2: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            // If either permission is missing, both are asked for together.
            if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO), VOICE_REQUEST_CODE)
            } else {
                recordSpeech()
            }
        } else if (type === CAMERA_REQUEST_CODE) {
            val permission1: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permission2: Int = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
            if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), CAMERA_REQUEST_CODE)
            } else {
                takeCamera()
            }
        }
    }

    fun takeCamera() {
    }

    fun sendLocation() {
    }

    fun uploadVideo() {
    }

    private fun recordSpeech() {
    }

    /**
     * Same picker as selectPicFromLocal, but the result returns under REQUEST_CODE_IMG.
     */
    private fun selectImg() {/**
 * 跳转系统相册
 */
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
     * Returns early on an empty result, which the platform delivers when the request is cancelled.
     * After that only the first grant is read, including for codes that asked for two permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) return
        // Code 11 is also IMG_REQUEST_CODE. Requiring CAMERA in permissions sends storage requests
        // with that code on to the next branch.
        if (requestCode === REQUEST_PERMISSION_CAMERA_CODE && permissions.contains(Manifest.permission.CAMERA)) {
            if (grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                // Calls back into applyVideoPermission, which now finds the grant and opens the
                // grid.
                applyVideoPermission()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode === IMG_REQUEST_CODE) {
            if (grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                selectImg()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode === VIDEO_REQUEST_CODE) {
            if (grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                recordSpeech()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode === LOCAL_REQUEST_CODE) {
            if (grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                sendLocation()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode === VIDEO_REQUEST_CODE) {
            if (grantResults[0] === PackageManager.PERMISSION_GRANTED) {
                uploadVideo()
            } else {
                Toast.makeText(this, "已拒绝权限！", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Handles only RESULT_OK, so a cancelled pick, photo or map does nothing. Each media branch
     * picks isPublish the same way: text containing both "@" and rNickName sends as a reply
     * (false), and anything else sends as a post (true).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(TAG, "data:"+data+":"+requestCode)
        if (resultCode === Activity.RESULT_OK) {
            if (requestCode === REQUEST_CODE_CAMERA) {


                if (data != null) {
                    // The image grid returns a file path under "path", which is sent as fileTypeId
                    // 3.
                    val selectedImage = data.getStringExtra("path");

                    //发现有@*** 将issend 置为false
                    if (etSendMsg?.text.toString().contains("@"))
                        // Example: with rNickName "Ann", "@Ann nice" makes a reply, while "@Bob"
                        // makes a post because the stored name is absent.
                        if (etSendMsg?.text.toString().contains(rNickName))
                            sendPicByUri(File(selectedImage), distance, false, 3, fuid.toString())
                        else
                            sendPicByUri(File(selectedImage), distance, true, 3, fuid.toString())
                    else
                        sendPicByUri(File(selectedImage), distance, true, 3, fuid.toString())

                }
            } else if (requestCode === REQUEST_CODE_LOCAL) {

                if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        // GIF files are sent as picked. Every other image is first recompressed
                        // and saved through ImageUtil.
                        val fileSuffix: String = "gif GIF"
                        var camera: File
                        // The suffix is the text after the last dot of the resolved path, tested
                        // as a substring of fileSuffix. Example: "/sdcard/a.GIF" gives "GIF",
                        // which matches, and "/sdcard/b.jpg" gives "jpg", which does not. A path
                        // without a dot yields the whole path.
                        if (fileSuffix.contains(MD5Utils.getFilePath(this, selectedImage).substring(MD5Utils.getFilePath(this, selectedImage).lastIndexOf(".") + 1))) {
                            camera = File(MD5Utils.getFilePath(this, selectedImage))
                        } else {
                            var bitmap = ImageUtil.getimage(MD5Utils.getFilePath(this, selectedImage))
                            // If saving the recompressed bitmap fails, a toast is shown and
                            // nothing is sent.
                            camera = ImageUtil.saveBitmap(bitmap) ?: return ToastUtils.showShortToast(this, "发布失败")
                        }
                        //发现有@*** 将issend 置为false
                        if (etSendMsg?.text.toString().contains("@"))
                            if (etSendMsg?.text.toString().contains(rNickName))
                                sendPicByUri(camera, distance, false, 1, fuid.toString())
                            else
                                sendPicByUri(camera, distance, true, 1, fuid.toString())
                        else
                            sendPicByUri(camera, distance, true, 1, fuid.toString())
                    }
                }
            } else if (requestCode === REQUEST_CODE_MAP) { // 地图
                // With no result intent these three are null. The address check below routes that
                // case to the toast before the !! reads.
                var latitude: Double? = data?.getDoubleExtra("latitude", 0.0)
                var longitude: Double? = data?.getDoubleExtra("longitude", 0.0)
                var locationAddress: String? = data?.getStringExtra("address")
                if (locationAddress != null && locationAddress != "") {
                    //发现有@*** 将issend 置为false
                    if (etSendMsg?.text.toString().contains("@"))
                        if (etSendMsg?.text.toString().contains(rNickName))
                            // Location messages carry a single space as text and fileTypeId 6, and
                            // they use the picked coordinates rather than the current fix.
                            sendLocMsg(" ", false, fuid.toString(), infoId, parentId, replyId, longitude!!, latitude!!, locationAddress, 6)
                        else
                            sendLocMsg(" ", true, "0", "0", "0", "0", longitude!!, latitude!!, locationAddress, 6)
                    else
                        sendLocMsg(" ", true, "0", "0", "0", "0", longitude!!, latitude!!, locationAddress, 6)
                } else {
                    Toast.makeText(this, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode === REQUEST_CODE_TAKE_CAMERA) {
                // If the camera produced no file, nothing is sent. Otherwise the photo is
                // recompressed and saved to a new file, then sent as fileTypeId 1.
                if (cameraFile!!.exists()) {
                    var bitmap = ImageUtil.getimage(cameraFile?.getAbsolutePath())
                    var camera = ImageUtil.saveBitmap(bitmap) ?: return ToastUtils.showShortToast(this, "发布失败")
                    //发现有@*** 将issend 置为false
                    if (etSendMsg?.text.toString().contains("@"))
                        if (etSendMsg?.text.toString().contains(rNickName))
                            sendPicByUri(camera, distance, false, 1, fuid.toString())
                        else
                            sendPicByUri(camera, distance, true, 1, fuid.toString())
                    else
                        sendPicByUri(camera, distance, true, 1, fuid.toString())
                }
            }
        }
    }

    /**
     * Sends text with the current fix, address, radius and page, with fileTypeId defaulting to 2.
     * The presenter receives ReplyId before ParentId, the reverse of this method's parameter
     * order, and two empty strings follow fuidAll.
     */
    fun sendOChatMsg(IContent: String, isPublish: Boolean, fuidAll: String, InfoId: String, ParentId: String, ReplyId: String, fileTypeId: Int = 2) {
        mOChatInfoListPresenter?.sendOChatMsg(IContent, address, lon, lat, distance, mPage, mPageSize, isPublish, InfoId, ReplyId, ParentId, fuidAll, "", "", fileTypeId)
    }

    /**
     * Makes the same presenter call, but the address parameter shadows the field. The picked
     * place's address and coordinates therefore go out instead of the current ones.
     */
    fun sendLocMsg(IContent: String, isPublish: Boolean, fuidAll: String, InfoId: String, ParentId: String, ReplyId: String, rTPLong: Double, rTPLat: Double, address: String, fileTypeId: Int = 2) {
        mOChatInfoListPresenter?.sendOChatMsg(IContent, address, rTPLong, rTPLat, distance, mPage, mPageSize, isPublish, InfoId, ReplyId, ParentId, fuidAll, "", "", fileTypeId)
    }

    /**
     * The distance parameter shadows the field, and every caller here passes the field. content
     * defaults to empty.
     */
    fun sendPicByUri(data: File, distance: Int, isPublish: Boolean, fileTypeId: Int, fuidALL: String, content: String = "") {
        mOChatInfoListPresenter?.sendPficByUri(data, address, lon, lat, distance, isPublish, fileTypeId, fuidALL, content)

    }

    /**
     * Applies a page from the presenter according to requestCode: 0 replaces the list, 1 appends
     * unseen items and 2 prepends unseen items. Codes 1 and 2 skip any item whose infoId is
     * already in the list.
     */
    override fun setData(requestCode: Int, resultData: List<GetOChatInfoListBean.ResultData>?) {
        // An empty list shows a toast and ends any refresh or load-more. It leaves the list as it
        // is.
        if (resultData != null && resultData?.size == 0) {
            ToastUtils.showShortToast(this, getString(R.string.hour24_msg_hasdelete))
            refresh?.refreshComplete()
            refresh?.loadMoreComplete()
        } else {
            mResultSize = resultData!!.size
            when (requestCode) {
                0 -> {
                    // After replacing the rows, the list is scrolled to its end and stacked from
                    // the end so the latest rows sit at the bottom. Load-more is then marked done,
                    // since onLoadMore asks for this code.
                    mArrayList.clear()
                    mArrayList.addAll(resultData!!)
                    mOChatInfoListAdapter?.notifyDataSetChanged()
                    mOChatInfoListAdapter?.notifyItemRangeChanged(0, mArrayList.size)
                    val manager: LinearLayoutManager = rlv!!.layoutManager as LinearLayoutManager
                    moveToPosition(manager, rlv!!, mArrayList.size);
                    refresh?.loadMoreComplete()
                }
            //成功调用动态加载
                1 -> {
                    var isNew: Boolean = false
                    for (newData in resultData!!) {
                        var position = -1
                        // Scans from the end, where recent items sit. After previous(),
                        // nextIndex() is the index of the item just returned. Example: with ids
                        // [a, b, c] and a new c, the scan matches at index 2, so c is skipped.
                        val iterator = mArrayList.listIterator(mArrayList.size)
                        while (iterator.hasPrevious()) {
                            val item = iterator.previous()
                            if (item.infoId == newData.infoId) {
                                position = iterator.nextIndex();
                                break
                            }
                        }
                        // Example: with ids [a, b, c] and the result [c, d], c is skipped, d goes
                        // in at index 3 and notifyItemInserted(3) is sent.
                        if (position == -1) {
                            mArrayList.add(newData)
                            mOChatInfoListAdapter?.notifyItemInserted(mArrayList.size-1)
                            isNew = true
                        }
                    }
                    // Scrolls to the bottom only when something was added. Anko's attempt catches
                    // any exception thrown by the scroll.
                    if (isNew)
                        attempt {
                            rlv?.smoothScrollToPosition(mArrayList.size)
                        }
                }
            // 加载上一页
                2 -> {
                    // Size before this page. mArrayList.size - lastsize is the number of rows
                    // added so far, which is also the next insert index, so the page keeps its own
                    // order at the front. Example: with 5 rows and the result [x, y], x goes to 0,
                    // y goes to 1, and rows 0 to 1 are then reported as inserted.
                    val lastsize = mArrayList.size
                    for (newData in resultData!!) {
                        var position = -1
                        val iterator = mArrayList.listIterator(mArrayList.size)
                        while (iterator.hasPrevious()) {
                            val item = iterator.previous()
                            if (item.infoId == newData.infoId) {
                                position = iterator.nextIndex();
                                break
                            }
                        }
                        if (position == -1) {
                            mArrayList.add(mArrayList.size - lastsize, newData)//加到前面
                        }
                    }
                    mOChatInfoListAdapter?.notifyItemRangeInserted(0, mArrayList.size - lastsize)

                    // Ends the pull-to-refresh spinner that onRefresh started.
                    refresh?.refreshComplete()
                }
            }
        }
    }

    /**
     * Jumps to position n with no offset and turns on stack-from-end, so the content fills from
     * the bottom.
     */
    private fun moveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView, n: Int) {
        manager.scrollToPositionWithOffset(n, 0)
        manager.setStackFromEnd(true)
    }

    /**
     * After a post or reply, the reply ids are cleared and page 1 is fetched with code 1, which
     * appends the new message and scrolls to it.
     */
    override fun publishSuccess() {
        ToastUtils.showShortToast(this, "发布成功")
        replyId = ""
        parentId = ""
        mOChatInfoListPresenter?.getData(1, address, lon, lat, distance, 1, mPageSize)
    }

    override fun cleanInfoSucc() {
        ToastUtils.showShortToast(this, "清除位置信息成功")
        finish()
    }

    /**
     * Place name from the location fix, sent with every request. It stays empty until the first
     * fix.
     */
    var address: String = ""
    /**
     * Search radius, replaced in initView by the "distance" extra.
     */
    var distance: Int = 1
    /**
     * Rows per request. Each getData call asks for one page of this size.
     */
    val mPageSize = 10
    /**
     * Page last requested. The location fix and load-more reset it to 1, while pull-to-refresh and
     * the top-scroll check advance it.
     */
    var mPage: Int = 1
    var isPublish = true
    /**
     * Runs once per startLocation, because setmap asks for a single fix. A non-null fix clears the
     * list, stores the coordinates and address, then requests page 1 with code 0 along with the
     * label settings.
     */
    var mAMapLocationListener = AMapLocationListener {
        if (it != null) {
            mPage = 1
            mArrayList.clear()
            mOChatInfoListAdapter?.notifyDataSetChanged()
            lon = it.longitude
            lat = it.latitude
            address = "" + it.address
            mOChatInfoListPresenter?.getData(0, address, lon, lat, distance, mPage, mPageSize)
            mOChatInfoListPresenter?.getLabelSetting()

        }
    }
    val publishRequestCode = 100
    /**
     * This is a property initializer, so polling starts when the instance is constructed, before
     * onCreate. The first request goes out after 30 000 ms and then one every 30 000 ms with code
     * 1. Each request asks for page 1 with whatever address and position hold at that moment. It runs until
     * onDestroy cancels it.
     */
    val job = async {
        delay(30000)
        while (true) {
            mOChatInfoListPresenter?.getData(1, address, lon, lat, distance, 1, mPageSize)
            delay(30000)
        }
    }
    /**
     * Reply target ids set by atOtherPeople and read by the send button and the map branch.
     * publishSuccess clears replyId and parentId.
     */
    var infoId: String = ""
    var replyId: String = ""
    var parentId: String = ""
    val unPublishRequestCode = 99
    /**
     * Nickname of the reply target. The send button and onActivityResult look for it in the input
     * text to choose between a reply and a post.
     */
    var rNickName: String = "信的圈聊at回复对象"
    /**
     * User id of the reply target, passed to the presenter as text. It keeps its value unless
     * atOtherPeople receives a non-null id.
     */
    var fuid: Int = 0
    var ReplyId: Int = 0
    var ParentId: Int = 0
    var requestCode: Int = 0
    /**
     * Sets up a high-accuracy, single-shot fix with the address filled in and mock locations
     * refused, then starts it. mAMapLocationListener receives the result.
     */
    fun setmap() {
        mLocationClient = AMapLocationClient(getApplicationContext())
        //设置定位回调监听
        mLocationClient?.setLocationListener(mAMapLocationListener)
        var mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true)
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    /**
     * Redraws the list and syncs the red dot with the preference, which ochatNotify or the notice
     * click may have changed.
     */
    override fun onPause() {
        super.onPause()
        mOChatInfoListAdapter?.notifyDataSetChanged()
        System.err.println("fab onPause")
        if (SpUtils.get(this, "OChatMsgRead", true).toString().toBoolean())
            ivRedDot?.visibility = View.GONE
        else
            ivRedDot?.visibility = View.VISIBLE
    }

    /**
     * Resyncs the red dot when the screen returns, for example after the notice click cleared the
     * flag.
     */
    override fun onResume() {
        super.onResume()
        if (SpUtils.get(this, "OChatMsgRead", true).toString().toBoolean())
            ivRedDot?.visibility = View.GONE
        else
            ivRedDot?.visibility = View.VISIBLE
    }

    /**
     * Stops the location client while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        mLocationClient?.stopLocation()
    }

    /**
     * Releases the location client, leaves the event bus, runs the image-loading cleanup for this
     * activity and cancels the polling job so it stops calling the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        GlideLoadUtils.getInstance().glideOnDestroy(this);
        job.cancel()
    }

    /**
     * 通知
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun ochatNotify(event: OChatNotifyEvent) {
        // Delivered on the main thread, so the view change is allowed here. A notification marks
        // messages unread, shows the dot and reloads page 1 with code 0, which replaces the list.
        ivRedDot?.visibility = View.VISIBLE
        LogUtils.e(TAG, "fab ochatNotify")
        SpUtils.put(this, "OChatMsgRead", false)
        hasRead = false
        mOChatInfoListPresenter?.getData(0, address, lon, lat, distance, 1, mPageSize)
    }

    fun atOtherPeople(fuid: Int?, infoId: String?, parentId: String?, replyId: String?, nickName: String) {
        etSendMsg?.setText("@" + nickName + " ")
        fuid?.let { this.fuid = it }
        etSendMsg?.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(etSendMsg!!, 0)
        etSendMsg?.setSelection(etSendMsg!!.getText().length)
        this.infoId = infoId.toString()
        this.parentId = parentId.toString()
        this.replyId = replyId.toString()
        this.rNickName = nickName
        isPublish = false
    }


}
