/*
 * A discovery screen fragment that shows a rotating image banner, a seven-column grid of nearby
 * members and a menu leading to nearby groups and people. When the view is set up it starts a
 * single high-accuracy location request. The listener stores the first fix in lat and lon and asks
 * the presenter for members. The presenter answers through setMemberData, which merges new entries
 * into mArraylist and refreshes the grid and the count. Coordinates can also arrive as an EventBus
 * location event, so the registration in onCreate is matched by the unregister in onDestroy.
 * Clicks from the fragment's views and from the popup item all go through onClick by view id.
 */
package com.belvabex.xindi.ui.fragment.discovery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.ochat.MainMemberAdapter
import com.belvabex.xindi.adapter.ochat.MyPagerAdapter
import com.belvabex.xindi.base.BaseMVPFragment
import com.belvabex.xindi.event.MyLocationEvent
import com.belvabex.xindi.model.GetOChatUserListBean2
import com.belvabex.xindi.ui.activity.group.NearGroupActivity
import com.belvabex.xindi.ui.activity.group.NearPeopleActivity
import com.belvabex.xindi.ui.activity.group.OChatInfoListActivity
import com.belvabex.xindi.ui.presenter.OChatMainPresenter
import com.belvabex.xindi.ui.view.OChatMainView
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.LogUtils
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoaderInterface

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class OChatMainFragment : BaseMVPFragment<OChatMainView, OChatMainPresenter>(), OChatMainView, View.OnClickListener {

    val TAG: String = "OChatMainActivity"
    /**
     * Latitude and longitude stay at 0.0 until a location fix or event supplies them. The location
     * listener only writes them while both are still zero.
     */
    var lat = 0.0
    var lon = 0.0
    var address = ""
    /**
     * mPage and mPageSize are passed unchanged to getMember in the location listener, and nothing
     * here advances the page.
     */
    var mPage = 1
    var mPageSize = 3000000
    var ivRight: ImageView? = null
    var tvMemberCount: TextView? = null
    var popupWindow: PopupWindow? = null
    var mOChatMainPresenter: OChatMainPresenter? = null
    var mMainMemberAdapter: MainMemberAdapter? = null
    /**
     * This list is shared with MainMemberAdapter, so changes made in setMemberData show up after
     * notifyDataSetChanged. The 6 is only the initial capacity, not a limit.
     */
    val mArraylist = ArrayList<GetOChatUserListBean2.ResultDataBean>(6)
    var mLocationClient: AMapLocationClient? = null
    lateinit var mMyPagerAdapter: MyPagerAdapter

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                -1 -> {

                }
            }
        }
    }

    /**
     * Returns the cached presenter and creates it only on the first call, so repeated calls,
     * including the one in initView, share one instance that the listener and onClick later use.
     */
    override fun createPresenter(): OChatMainPresenter {
        if (mOChatMainPresenter == null) {
            mOChatMainPresenter = OChatMainPresenter(this, this)
        }
        return mOChatMainPresenter as OChatMainPresenter
    }

    override val contentView: Int
        get() = R.layout.fg_ochatmain

    override fun setTitle() = "圈聊"

    override fun isTitleExist(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        createPresenter()
        // The presenter has to exist before location starts, because the location listener calls
        // it with the result.
        setmap()
        val mLayoutManager = GridLayoutManager(activity, 7)
        mMainMemberAdapter = MainMemberAdapter(activity, mArraylist)
        memberRlv.layoutManager = mLayoutManager
        memberRlv.adapter = mMainMemberAdapter
        GridLayoutManager(activity, 7)

        // These views are found through the hosting activity, so their ids must already be in the
        // activity's view hierarchy when initView runs.
        ivRight = activity.findViewById<View>(R.id.fg_ochatmain_iv_right) as ImageView
        tvMemberCount = activity.findViewById<View>(R.id.fg_ochatmain_tv_membercount) as TextView
        //add listen
        activity.findViewById<View>(R.id.fg_ochatmain_bt_joinchat).setOnClickListener(this)

        ivRight?.setOnClickListener(this)
        tvMemberCount?.setOnClickListener(this)
        //初始化viewpager
        setViewpagerAdapter()
        //初始化右上角
        setRightBtMore()
        // Location started in setmap() reports back through a listener, which asks for the members.
        mMainMemberAdapter?.notifyDataSetChanged()
    }

    /**
     * The RecyclerView is looked up again on each access rather than kept in a field.
     */
    private val memberRlv: RecyclerView
        get() = activity.findViewById<View>(R.id.fg_ochatmain_member_rlv) as RecyclerView

    private fun setViewpagerAdapter() {
        val banner = view.findViewById<Banner>(R.id.banner)
        //设置banner样式
        banner.setBannerStyle(2)
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default)
        //设置图片集合
        val bannerList = arrayListOf(R.drawable.ochat_vp01, R.drawable.ochat_vp02, R.drawable.ochat_vp03, R.drawable.ochat_vp04, R.drawable.ochat_vp05)
        // The images are local drawable resource ids that are handed to the loader set next.
        banner.setImages(bannerList)
        //设置自定义图片加载器
        banner.setImageLoader(GlideImageLoader() as ImageLoaderInterface<View>?)
        // start() comes after the style, animation, images and loader are set, so the banner
        // begins with that configuration.
        banner.start()

    }

    private fun setRightBtMore() {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.popup_ochatmain_more, null)
        val tvNearGroup = contentView.findViewById<View>(R.id.pop_ochatmain_more_tv_neargroup) as TextView
        // The popup is built once here and is only shown or dismissed later. Being focusable and
        // outside-touchable lets a tap outside close it.
        popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        // The popup item shares onClick with the fragment's own views and is told apart by its id.
        tvNearGroup.setOnClickListener(this)
    }

    override fun saveInfoSuccess() {
        LogUtils.e(TAG, "saveInfoSuccess()")
    }

    /**
     * Appends entries from the response that are not already in mArraylist, in order, using the
     * bean's equals for the check. The size check runs before each add, so adding stops once the
     * list holds more than seven. For example, with 7 entries present, one more is added to make
     * 8, and the next new entry breaks the loop. A null bean or null resultData throws at the !!
     * operators.
     */
    override fun setMemberData(bean: GetOChatUserListBean2?) {
        val addarraylist = bean?.resultData
        for (i in addarraylist!!.indices) {
            if (!mArraylist.contains(addarraylist.get(i))) {
                //如果arraylist中有，就舍弃。
                if (mArraylist.size > 7) {
                    break
                }
                mArraylist.add(addarraylist.get(i))
            }
        }
        mMainMemberAdapter?.notifyDataSetChanged()
        // The count text uses the server's rowCount, not the number of items shown in the grid.
        tvMemberCount?.text = "共" + bean!!.rowCount + "人"
    }

    /**
     * Sets up a one-shot, high-accuracy request with address lookup and mock locations disabled,
     * then starts it. The result comes back to MyAMapLocationListener.
     */
    fun setmap() {
        mLocationClient = AMapLocationClient(activity.applicationContext)
        //设置定位监听
        mLocationClient?.setLocationListener(MyAMapLocationListener())
        val mLocationOption = AMapLocationClientOption()
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true)
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true)
        //设置是否强制刷新WIFI
        mLocationOption.isWifiActiveScan = true
        //设置是否允许模拟位置
        mLocationOption.isMockEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient?.startLocation()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fg_ochatmain_bt_joinchat -> {
                // Either way, the info list opens with page 1, page size 50 and distance 3000000,
                // and then the address and coordinates are sent to the presenter's setData.
                if (lat == 0.0 || lat == 0.0) {
                    startActivity(Intent(activity, OChatInfoListActivity::class.java)
                            .putExtra("page", 1).putExtra("pagesize", 50).putExtra("distance", 3000000))
                    mOChatMainPresenter?.setData(address, lon, lat)
                } else {
                    startActivity(Intent(activity, OChatInfoListActivity::class.java)
                            .putExtra("page", 1).putExtra("pagesize", 50).putExtra("distance", 3000000))
                    mOChatMainPresenter?.setData(address, lon, lat)
                }
            }
            R.id.fg_ochatmain_iv_right -> {
                // Shows the popup anchored below the menu icon.
                popupWindow?.showAsDropDown(ivRight)
            }
            R.id.pop_ochatmain_more_tv_neargroup -> {
                popupWindow?.dismiss()
                startActivity(Intent(activity, NearGroupActivity::class.java))
            }
            R.id.fg_ochatmain_tv_membercount -> {
                startActivity(Intent(activity, NearPeopleActivity::class.java))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mMainMemberAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        mMainMemberAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops any pending location request once the fragment is no longer visible. The client itself
     * is released in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        mLocationClient?.stopLocation()
    }

    /**
     * Releases the location client, runs the Glide cleanup for the activity, drops the EventBus
     * subscription and clears any messages queued on the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        GlideLoadUtils.getInstance().glideOnDestroy(activity)
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main thread. An event with a zero latitude or longitude is ignored, so it cannot
     * overwrite stored coordinates. Coordinates set here win over a later location fix, because
     * the listener only writes while both values are zero.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun getLocationMessage(event: MyLocationEvent) {
        if (event.getLatitude() != 0.0 && event.getLongitude() != 0.0) {
            lat = event.getLatitude()
            lon = event.getLongitude()
        }
    }

    /**
     * Each callback with errorCode 0 counts as success. Any other code is ignored and sends no
     * member request. On success a request goes out every time, using the stored coordinates if an
     * event already set them.
     */
    inner class MyAMapLocationListener : AMapLocationListener {
        override fun onLocationChanged(amapLocation: AMapLocation) {
            if (amapLocation.errorCode == 0) {
                if (lon == 0.0 && lat == 0.0) {
                    lat = amapLocation.latitude//获取纬度
                    lon = amapLocation.longitude//获取经度
                }
                // Requests members within distance 3000000 using mPage and mPageSize. The results
                // come back through setMemberData.
                mOChatMainPresenter?.getMember(address, lon, lat, 3000000, mPage, mPageSize)
            }
        }
    }


}
