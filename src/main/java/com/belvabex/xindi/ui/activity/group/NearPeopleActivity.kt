/*
 * Lists nearby users in a paged, pull-to-refresh list, centred on a one-shot AMap location fix.
 * initView starts the fix and, 1.5 s later, requests page one with the fix or with coordinates
 * saved in SpUtils. Pull-down resets to page one and pull-up asks for the next page. The presenter
 * answers through setMemberData, which merges the results into mArrayList, the list the adapter
 * renders. The location client is stopped in onStop, and in onDestroy it is destroyed and pending
 * handler messages are removed.
 */
package com.belvabex.xindi.ui.activity.group

import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.ochat.NearPeopleAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.GetOChatUserListBean2
import com.belvabex.xindi.ui.presenter.NearPeoplePresenter
import com.belvabex.xindi.ui.view.NearPeopleView
import com.belvabex.xindi.util.GlideLoadUtils
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils
import q.rorbin.qrefreshlayout.QRefreshLayout
import q.rorbin.qrefreshlayout.listener.RefreshHandler

class NearPeopleActivity : BaseMVPActivity(),NearPeopleView{
    val TAG="NearPeopleActivity"
    var mNearPeoplePresenter:NearPeoplePresenter?=null
    /**
     * Page number sent with each request; it starts at 1, refresh resets it and load-more
     * increments it.
     */
    var mPage = 1
    var mPageSize = 50
     var resultSize=101
    /**
     * Creates the presenter on the first call only, so repeated calls return the same instance.
     */
    protected override fun obtainPresenter(): IBasePresenter<*> {
        if (mNearPeoplePresenter==null){
            mNearPeoplePresenter= NearPeoplePresenter(this,this)
        }
        return mNearPeoplePresenter as NearPeoplePresenter
    }
    protected override fun getContentViewId(): Int {
        return R.layout.activity_near_people
    }

    var rlv: RecyclerView?=null
    var fresh: QRefreshLayout?=null
    protected override fun initView() {
        super.initView()
        titleBarStatus("附近的人","",0,8,8,8)
        // The loading dialog stays up until the delayed -1 message reaches handler.
        showDialog(this)
        obtainPresenter()
        // The fix is requested before the list is built, and lateExecute then waits 1.5 s for it
        // before the first page is requested.
        setmap()
        lateExecute()
        initMyView()
    }

    fun initMyView() {
        rlv=findViewById(R.id.act_nearpeople_rl) as RecyclerView
        fresh=findViewById(R.id.act_nearpeople_qrefresh) as QRefreshLayout
        fresh?.setLoadMoreEnable(true)
        fresh?.setRefreshHandler(object : RefreshHandler {
            override fun onLoadMore(refresh: QRefreshLayout?) {

                // The page is advanced before the request, so with mPage at 1 this asks for page
                // 2.
                mPage++
                loadPage()
                // Completion is signalled as soon as the request is issued, not when setMemberData
                // delivers the results.
                refresh?.loadMoreComplete()

            }

            override fun onRefresh(refresh: QRefreshLayout?) {

                mPage = 1

                // The list is emptied first so that setMemberData rebuilds it from page 1 instead
                // of merging into the old rows.
                mArrayList.clear()
                mNearPeopleAdapter?.notifyDataSetChanged()

                loadPage()

                refresh?.refreshComplete()
            }
        })
        mNearPeopleAdapter= NearPeopleAdapter(this,mArrayList)
        val linearLayoutManager=LinearLayoutManager(this)
        rlv?.layoutManager=linearLayoutManager
        rlv?.adapter = mNearPeopleAdapter

    }

    fun setmap() {
        LogUtils.e(TAG,"setmap size:"+mArrayList.size)
        mLocationClient=AMapLocationClient(applicationContext)
        // 设置定位监听
        mLocationClient?.setLocationListener(mAMapLocationListener)
        // 初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // With setOnceLocation(true), the listener receives a single result for this start.
        mLocationClient?.startLocation()
    }

    val mArrayList=ArrayList<GetOChatUserListBean2.ResultDataBean>()
    /**
     * lat and lon stay 0.0 until a fix arrives, and loadPage and lateExecute treat 0.0 as meaning
     * no fix.
     */
    var lon=0.0
    var lat=0.0
    var address=""
    var mNearPeopleAdapter:NearPeopleAdapter?=null
    var mLocationClient: AMapLocationClient?=null
    var mAMapLocationListener: AMapLocationListener =object :AMapLocationListener{
        override fun onLocationChanged(amapLocation: AMapLocation?) {
            // On a fix, it stores the coordinates and address and empties the list but requests
            // nothing itself; the next refresh, load-more or delayed first load uses the new
            // values.
            if (null != amapLocation) {
                lon= amapLocation.longitude
                lat= amapLocation.latitude
                address= amapLocation.address
                mArrayList.clear()
                mNearPeopleAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** Requests page mPage with the fix if there is one, else with the coordinates saved by the last one. */
    private fun loadPage() {
        // Both values must be non-zero, so lat 31.2 with lon 0.0 still falls back to the saved
        // pair. The radius 3000000 and the page size go with every request.
        if (lat!=0.0&&lon!=0.0){
            mNearPeoplePresenter?.getMember(address,lon,lat,3000000, mPage,mPageSize)
        }else{
            // Saved values are read back as strings with the default "0.00", so when nothing is
            // saved the request is sent for 0.0, 0.0.
            mNearPeoplePresenter?.getMember(address,
                    SpUtils.get(this@NearPeopleActivity, "longitude", "0.00").toString().toDouble(),
                    SpUtils.get(this@NearPeopleActivity, "latitude", "0.00").toString().toDouble(),
                    3000000, mPage,mPageSize)
        }
    }

    /**
     * Created on the activity's thread, so handleMessage runs there and can touch the dialog and
     * the list.
     */
    var handler: Handler =object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg!=null){
                // Only lateExecute sends -1. The first page is requested with whatever lat/lon
                // hold by then, or the saved coordinates if no fix has arrived.
                if (msg.what==-1){
                    dismissDialog()
                    loadPage()
                }
            }
        }

    }
    /**
     * 延迟回调经纬度
     */
    fun lateExecute() {
        // This only schedules the load while a coordinate is still 0.0; if a fix is already
        // present, no message is posted.
        if (lat==0.0||lon==0.0){
            handler.postDelayed(object : Runnable {
                override fun run() {
                    LogUtils.e(TAG,"lateExecute 经纬度:lat:"+lat+",lon:"+ lon+",address:"+address)
                    handler.sendEmptyMessage(-1)
                }
            }, 1500)
        }
    }

    override fun setMemberData(body: GetOChatUserListBean2?) {
        // Records how many rows this page returned, before any are merged.
        resultSize=body!!.resultData!!.size
        var i=0
        while (i<body.resultData!!.size){
            // contains compares with equals, so a row equal to one already shown, for example one
            // repeated across pages, is skipped rather than listed twice.
            if (!mArrayList.contains(body.resultData!![i])){
                mArrayList.add(body.resultData!![i])
            }
            i++
        }
        mNearPeopleAdapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        super.onStop()
        if (mLocationClient!=null){
            mLocationClient?.stopLocation()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient!=null){
            mLocationClient?.onDestroy()
        }
        // Removes the pending 1.5 s runnable and the -1 message so that loadPage cannot run after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        GlideLoadUtils.getInstance().glideOnDestroy(this)
    }
}
