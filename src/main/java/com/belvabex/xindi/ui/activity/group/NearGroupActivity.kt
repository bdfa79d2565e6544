/*
 * Shows a paged list of nearby groups that the presenter loads for a pair of coordinates. initView
 * creates the presenter, starts a one-shot AMap location, schedules a 1500 ms fallback load and
 * binds the RecyclerView to mArrayList. A successful fix stores lat and lon in fields and
 * preferences, then requests the current page. Results come back through setData, which replaces
 * the list on page 1 and appends on later pages. The refresh handlers and setData share mPage and
 * mResultSize, and these decide which page is asked for and whether loading more is allowed.
 */
package com.belvabex.xindi.ui.activity.group

import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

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

class NearGroupActivity:BaseMVPActivity(), NearGroupView{

    override fun dismissLoad() {
        super<NearGroupView>.dismissLoad()
    }

    override fun showLoading() {
        super<NearGroupView>.showLoading()
    }

    override fun setData(arrayList: ArrayList<ViewNearGroupBean.ResultDataBean>?) {
        // A null list throws here. The page size is kept so onLoadMore can tell a short last page.
        // For example, 12 items block the next load-more.
        mResultSize = arrayList!!.size
        // Both the location callback and the delayed fallback may request page 1, so a page-1
        // result replaces the list instead of duplicating it.
        if (mPage == 1){
            mArrayList.clear()
        }
        mArrayList.addAll(arrayList)
        nearGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * 0.00 in either field is treated as no fix yet by loadPage and lateExecute.
     */
    var lat:Double = 0.00
    var lon:Double = 0.00

    val TAG = "NearGroupActivity"
    var nearGroupAdapter:NearGroupAdapter?=null
    var refreshlayout: QRefreshLayout?=null
    var rlv:RecyclerView?=null
    var mNearGroupPresenter: NearGroupPresenter?=null

    /**
     * Starts above the load-more threshold of 19, so load-more is allowed before any result has
     * arrived.
     */
    var mResultSize = 50
    var mPage = 1
    val mArrayList = ArrayList<ViewNearGroupBean.ResultDataBean>()

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage runs on that thread.
     */
    var handler = object :Handler(){
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // -1 is the delayed-load signal from lateExecute; it requests the current page with
            // the coordinates held if there is a fix, else the saved ones.
            if (msg!=null&&msg.what==-1){
                loadPage()
            }
        }
    }

    override fun obtainPresenter(): IBasePresenter<*> {
        // Created once and reused, so repeated calls return the same presenter.
        if (mNearGroupPresenter == null){
            mNearGroupPresenter = NearGroupPresenter(this)
        }
        return mNearGroupPresenter as NearGroupPresenter
    }

    override fun getContentViewId(): Int {
        LogUtils.e("NearGroup","res id:${R.layout.activity_near_group}")
        return R.layout.activity_near_group
    }


    override fun initView() {
        super.initView()
        // Must run before setMap and lateExecute. Their requests go through a safe call on
        // mNearGroupPresenter and would be skipped while it is null.
        obtainPresenter()
        setMap()
        lateExecute()
        titleBarStatus("附近的群","",0,8,8)
        rlv = findViewById(R.id.act_neargroup_rlv)as RecyclerView
        val linearLayoutManager = LinearLayoutManager(this)
        rlv?.layoutManager = linearLayoutManager
        // The adapter receives mArrayList itself, and setData changes that same list in place
        // before notifying.
        nearGroupAdapter = NearGroupAdapter(this, mArrayList)
        rlv?.adapter = nearGroupAdapter
        initRefresh()
    }

    /**
     * Requests page mPage. 0.00 in either field means no fix yet; the coordinates saved by the
     * last successful location are used then, or 0.00 if none were saved.
     */
    private fun loadPage() {
        if (lat!=0.00&&lon!=0.00){
            mNearGroupPresenter?.getGroupData(this@NearGroupActivity,mPage,lon,lat)
        }else{
            // The saved values were written with Double.toString, so they parse back. The "0.00"
            // default parses to 0.0 when nothing is saved.
            mNearGroupPresenter?.getGroupData(this@NearGroupActivity,mPage,SpUtils.get(this@NearGroupActivity,"longitude","0.00").toString().toDouble(),SpUtils.get(this@NearGroupActivity,"latitude","0.00").toString().toDouble())
        }
    }

    private fun initRefresh() {
        refreshlayout = findViewById(R.id.act_neargroup_fresh)as QRefreshLayout
        refreshlayout?.setLoadMoreEnable(true)
        refreshlayout?.setRefreshHandler(object :RefreshHandler{
            override fun onRefresh(refresh: QRefreshLayout) {
                // Empties the list at once and rewinds to page 1. refreshComplete is called
                // without waiting for the response.
                mArrayList.clear()
                mPage = 1
                loadPage()
                nearGroupAdapter?.notifyDataSetChanged()
                refreshlayout?.refreshComplete()
            }

            override fun onLoadMore(refresh: QRefreshLayout) {
                // A last page with fewer than 19 items means there is nothing further. For
                // example, 18 items show the toast and keep mPage unchanged.
                if (mResultSize<19){
                    ToastUtils.showShortToast(this@NearGroupActivity, getString(R.string.no_moredata))
                }else{
                    // Because mPage is now above 1, setData appends the new page.
                    mPage++
                    loadPage()
                    nearGroupAdapter?.notifyDataSetChanged()
                }
                refreshlayout?.loadMoreComplete()
            }
        })
    }


    var mLocationClient: AMapLocationClient?=null//声明mlocationClient对象
    var mLocationOption: AMapLocationClientOption?=null//声明mLocationOption对象

    fun setMap(){
        // The application context is used so the client does not hold this activity.
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient?.setLocationListener(mLocationListener)
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isNeedAddress = true
        // Requests a single fix rather than continuous updates.
        mLocationOption.isOnceLocation = true

        //设置是否强制刷新WIFI，默认为true，强制刷新。
        mLocationOption.isWifiActiveScan = true
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.isMockEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }
    //声明定位回调监听器
    var mLocationListener: AMapLocationListener? = AMapLocationListener { amapLocation ->
        if (amapLocation!=null){
            // An errorCode of 0 means the fix succeeded.
            if (amapLocation.errorCode == 0){
                //定位成功回调信息，设置相关消息
                amapLocation.locationType//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = amapLocation.latitude//获取纬度
                lon = amapLocation.longitude//获取经度
                //获取数据
                mNearGroupPresenter?.getGroupData(this,mPage,lon,lat)

                // Stored as strings so loadPage can fall back to them on a later visit before a
                // fix arrives.
                SpUtils.put(this,"longitude",amapLocation.longitude.toString())
                SpUtils.put(this,"latitude",amapLocation.latitude.toString())

                LogUtils.e(TAG,"经纬度:lat:$lat,lon:$lon,address:${amapLocation.address}")
            }else{
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.e("AmapError","location Error, ErrCode:" + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        nearGroupAdapter?.notifyDataSetChanged()
    }
    override fun onStop() {
        super.onStop()
        mLocationClient?.stopLocation()
    }

    //尚未取得定位时延时加载数据
    fun lateExecute() {
        // Schedules only when no fix is held yet. Right after startLocation in initView this is
        // normally the case.
        if (lat==0.00||lon==0.00){
            // After 1500 ms, fetch anyway with the fix if one exists by then, else the saved
            // coordinates; the location callback also fetches when it succeeds.
            handler.postDelayed({
                // Sends -1, which handleMessage turns into a loadPage call.
                handler.sendEmptyMessage(-1)
            },1500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()//销毁定位客户端，同时销毁本地定位服务。
        // Drops the pending 1500 ms runnable and any queued -1 message, so no load starts after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        GlideLoadUtils.getInstance().glideOnDestroy(this)
    }
}
