/*
 * Shows groups near the device in a list with pull-to-refresh and load-more, fetching pages from
 * NearGroupPresenter by longitude and latitude. initView starts a one-shot, high-accuracy AMap
 * location request, sets up the refresh handlers and attaches the adapter. When a location fix
 * arrives, the listener saves the coordinates and, 500 ms later, reloads page 1. Each page
 * delivered to setData is appended to mArrayList, which the adapter reads, and its size decides
 * whether load-more asks for another page.
 */
package com.belvabex.xindi.ui.activity.group

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.NearGroupAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.ViewNearGroupBean
import com.belvabex.xindi.ui.fragment.mvp.presenter.NearGroupPresenter
import com.belvabex.xindi.ui.fragment.mvp.view.NearGroupView
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils
import com.belvabex.xindi.util.ToastUtils

import q.rorbin.qrefreshlayout.QRefreshLayout
import q.rorbin.qrefreshlayout.listener.RefreshHandler

/**
 * 显示附近的群
 */
class NearGroupActivity2 : BaseMVPActivity(), NearGroupView {
    @BindView(R.id.act_neargroup_rlv)
    internal var recyclerView: RecyclerView? = null
    @BindView(R.id.act_neargroup_fresh)
    internal var refreshlayout: QRefreshLayout? = null
    var nearGroupAdapter: NearGroupAdapter? = null
    var mNearGroupPresenter: NearGroupPresenter? = null
    /**
     * The adapter holds this same list, so it is only cleared or appended to, never replaced, and
     * each change is followed by notifyDataSetChanged.
     */
    val mArrayList = ArrayList<ViewNearGroupBean.ResultDataBean>()
    /**
     * Size of the last page delivered. It starts at 50 so load-more is not blocked before any page
     * has arrived.
     */
    var mResultSize = 50
    var page = 1

    //声明定位回调监听器
    var mLocationListener: AMapLocationListener? = AMapLocationListener { amapLocation ->
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.locationType//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.latitude//获取纬度
                amapLocation.longitude//获取经度
                amapLocation.accuracy//获取精度信息
                amapLocation.address//地址，如果option中设置isNeedAddress为false，则没有此结果
                amapLocation.country//国家信息
                amapLocation.province//省信息
                amapLocation.city//城市信息
                amapLocation.district//城区信息
                amapLocation.street//街道信息
                amapLocation.streetNum//街道门牌号信息
                amapLocation.cityCode//城市编码
                amapLocation.adCode//地区编码
                amapLocation.aoiName//获取当前定位点的AOI信息
                // These fields are the coordinates that later refresh and load-more requests send.
                lat = amapLocation.latitude
                lon = amapLocation.longitude

                // Coordinates are saved as strings so they can be read again after this screen is
                // gone.
                SpUtils.put(this@NearGroupActivity2, "longitude", amapLocation.longitude.toString() + "")
                SpUtils.put(this@NearGroupActivity2, "latitude", amapLocation.latitude.toString() + "")
                // After the delay, the list is emptied and the adapter notified before page 1 is
                // requested again, so rows from before the fix are not kept ahead of the new
                // results.
                Handler().postDelayed({
                    mArrayList.clear()
                    page = 1
                    nearGroupAdapter?.notifyDataSetChanged()
                    mNearGroupPresenter?.getGroupData(this@NearGroupActivity2, page, lon, lat)
                }, 500)

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.e("AmapError", "location Error, ErrCode:" + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo)
            }
        }
    }
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Both coordinates stay 0.0 until the first successful fix, and any request sent before that
     * carries 0.0.
     */
    var lon: Double = 0.0//经度
    var lat: Double = 0.0//纬度

    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoad() {
        super.dismissLoad()
    }

    /**
     * The presenter is created on the first call, and later calls return the same instance.
     */
    override fun obtainPresenter(): IBasePresenter<*> {
        if (mNearGroupPresenter == null) {
            mNearGroupPresenter = NearGroupPresenter(this)
        }
        return mNearGroupPresenter as NearGroupPresenter
    }

    override fun setData(arrayList: ArrayList<ViewNearGroupBean.ResultDataBean>?) {
        // A null list throws here. A page of 20 sets the size to 20, which lets load-more
        // continue, while a page of 10 stops it.
        mResultSize = arrayList!!.size
        mArrayList.addAll(arrayList)
        nearGroupAdapter?.notifyDataSetChanged()
        LogUtils.e("NearGroup", "附近的群 设置数据")
    }

    override fun getContentViewId(): Int {
        LogUtils.e("NearGroup", "res id:" + R.layout.activity_near_group)
        return R.layout.activity_near_group
    }

    /**
     * The content view is set before the base setup and initView run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_group)
        super.onCreateMethod()
        initView()
    }

    override fun initView() {
        super.initView()
        titleBarStatus("附近的群2", "", 0, View.GONE, View.GONE)
        LogUtils.e("NearGroup", "附近的群")

        ToastUtils.showShortToast(this, "点击进入了附近的群")
        // setMap runs before the adapter is created, but delivered data only reaches the screen
        // through the adapter built below.
        setMap()
        initRefresh()

        // The adapter is given mArrayList itself, so later changes to the list show after
        // notifyDataSetChanged.
        nearGroupAdapter = NearGroupAdapter(this, mArrayList)
        recyclerView?.adapter = nearGroupAdapter
    }

    private fun initRefresh() {
        refreshlayout?.setLoadMoreEnable(true)
        refreshlayout?.setRefreshHandler(object : RefreshHandler {
            override fun onRefresh(refresh: QRefreshLayout) {
                // refreshComplete is called as soon as the request is sent, without waiting for
                // the data to arrive.
                mArrayList.clear()
                // 下拉刷新从第一页重新加载
                page = 1
                mNearGroupPresenter?.getGroupData(this@NearGroupActivity2, page, lon, lat)
                refreshlayout?.refreshComplete()
                nearGroupAdapter?.notifyDataSetChanged()
            }

            override fun onLoadMore(refresh: QRefreshLayout) {
                // If the last page held 18 items, no request is made and a no-more-data toast is
                // shown. If it held 20, the next page is requested.
                if (mResultSize < 19) {
                    ToastUtils.showShortToast(this@NearGroupActivity2, this@NearGroupActivity2.getString(R.string.no_moredata))
                    refreshlayout?.loadMoreComplete()
                } else {
                    page++
                    mNearGroupPresenter?.getGroupData(this@NearGroupActivity2, page, lon, lat)
                    refreshlayout?.loadMoreComplete()
                    nearGroupAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun setMap() {
        //初始化定位
        mLocationClient = AMapLocationClient(this.applicationContext)
        //设置定位回调监听
        mLocationClient?.setLocationListener(mLocationListener)

        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置是否返回地址信息
        mLocationOption?.setNeedAddress(true)
        //设置是否只定位一次
        mLocationOption?.setOnceLocation(true)
        //设置是否强制刷新WIFI
        mLocationOption?.setWifiActiveScan(true)
        //设置是否允许模拟位置
        mLocationOption?.setMockEnable(false)
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient?.startLocation()

        // Location arrives asynchronously, so this request uses page 1 and whatever lon and lat
        // hold now, which is 0.0 on first launch.
        mNearGroupPresenter?.getGroupData(this, page, lon, lat)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the client ends the location session started in setMap.
        if (mLocationClient != null) {
            mLocationClient?.onDestroy()
        }
        GlideLoadUtils.getInstance().glideOnDestroy(this)
    }
}
