/*
 * Lets the user pick one topic label, a distance and a location, then sends them through the
 * presenter when Start is tapped. initView reads the coordinates and address from the intent and
 * registers with EventBus. It then builds the views in into() and asks the presenter for labels;
 * setDistancer fills the spinner. A map pick arrives as a MyMapEvent and is reverse-geocoded
 * asynchronously, and onRegeocodeSearched updates the shown address. The selected-topic adapter
 * holds the current topic in slot 0, which taps in the candidate adapter overwrite in place, while
 * removeDate tracks the current topic's ID.
 */
package com.belvabex.xindi.ui.activity.group

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.belvabex.xindi.R
import com.belvabex.xindi.adapter.XdBaseAdapter
import com.belvabex.xindi.base.BaseMVPActivity
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.event.MyMapEvent
import com.belvabex.xindi.model.OChatLabelBean
import com.belvabex.xindi.ui.activity.LocationChoiceActivity
import com.belvabex.xindi.ui.activity.MyMapActivity
import com.belvabex.xindi.ui.presenter.OchatInfoLabelPresenter
import com.belvabex.xindi.ui.view.OChatLabelView
import com.belvabex.xindi.util.common.ViewHolder

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import org.jetbrains.anko.find
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk25.coroutines.onClick

//开始小组里的标签选择页面
class OChatInfoLabel : BaseMVPActivity(),OChatLabelView,GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Built with isSelect true, so its items are blue and get no click handler; it is read only
     * through date[0].
     */
    val mSelectedTopicAdapter by lazy { MyAdapter(this,true) }
    /**
     * Candidate topics; tapping one copies it into slot 0 of mSelectedTopicAdapter.
     */
    val mAddTopicsAdapter by lazy { MyAdapter(this) }

    lateinit var mRvlSelectedTopic: RecyclerView
    lateinit var mRvlAddTopics: RecyclerView
    lateinit var mRvlDistance: Spinner
    lateinit var mTvLocation: TextView
    private lateinit var geocodeSearch: GeocodeSearch
    /**
     * This same object is added as slot 0 in into(), so the first tap edits it through date[0]
     * before removeDate is reassigned to the tapped candidate.
     */
    var removeDate : OChatLabelBean.OChatTopicLst = OChatLabelBean.OChatTopicLst(1,"不限","不限（默认）" ,true)//用于记录当前标签
    val oChatInfoLabelPresenter :OchatInfoLabelPresenter by lazy { OchatInfoLabelPresenter(this,this) }
    /**
     * Holds one entry so setLabel can index it before setDistancer runs; with the spinner empty
     * its position is -1, coerced to 0, which sends ID 4.
     */
    var mSelectedDistancer: List<OChatLabelBean.OChatDistanceLst> = arrayListOf(OChatLabelBean.OChatDistanceLst(4,"10公里",true))
    /**
     * Stays 0.0 until the intent extra or a MyMapEvent supplies a position.
     */
    var lat = 0.0
    var lon = 0.0
    var address = ""

    override fun obtainPresenter(): IBasePresenter<*> = oChatInfoLabelPresenter
    override fun getContentViewId() = R.layout.activity_ochat_info_label

    /**
     * Extras are read before setToolbar, which displays address, and into() runs before the
     * presenter request so the views exist when results come back.
     */
    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        lon = intent.getDoubleExtra("lon", 0.0)
        lat = intent.getDoubleExtra("lat", 0.0)
        address = intent.getStringExtra("address")
        // Needed to receive MyMapEvent from the map screen; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        setToolbar()
        into()
        oChatInfoLabelPresenter.getLabel()

    }

    private fun setLabel() {
        // Needs date[0], which into() always adds. The spinner position indexes
        // mSelectedDistancer, which setDistancer keeps in step with the spinner's entries; with
        // nothing selected the first entry is used.
        oChatInfoLabelPresenter.setLabel(address,lat,lon,mSelectedDistancer[mRvlDistance.selectedItemPosition.coerceAtLeast(0)].ID,mSelectedTopicAdapter.date[0].ID)
    }

    private fun setToolbar() {
        find<ImageView>(R.id.iv_back).onClick { finish() }
        mTvLocation = findViewById(R.id.tv_location) as TextView
        // Drops the first 9 characters; an address shorter than that (no fix yet) shows nothing.
        val substring = address.drop(9)
        mTvLocation.text = substring
        mTvLocation.onClick {
            startActivity(Intent(this@OChatInfoLabel, LocationChoiceActivity::class.java).putExtra("flag", " ")
                    .putExtra("otid", 7))
        }
    }

    //设置距离列表
    fun setDistancer(date:List<OChatLabelBean.OChatDistanceLst>){
        // Strings are added in the same order as date, so a spinner position also indexes
        // mSelectedDistancer.
        val arr = mutableListOf<String>()
        date.forEach {
            arr.add(it.Distance)
        }
        mSelectedDistancer = date
        mRvlDistance.adapter = ArrayAdapter<String>(this
                , android.R.layout.simple_list_item_single_choice, arr)
        // With entries [5km, 10km(default)], indexOfFirst gives 1 and the spinner opens on 10km.
        mRvlDistance.setSelection(date.indexOfFirst { it.IsDefault })
    }

    private fun into() {
        geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(this)
        mRvlDistance = findViewById(R.id.sp_distance) as Spinner

        mRvlSelectedTopic = findViewById(R.id.rvl_selected_topic) as RecyclerView
        mRvlAddTopics = findViewById(R.id.rvl_add_topics) as RecyclerView
        val adapter = mSelectedTopicAdapter
        val date = adapter.date
        // Seeds the single slot that setLabel reads and the candidate click handler overwrites.
        date.add(removeDate)
        mRvlSelectedTopic.adapter = adapter
        // setLabel reads the spinner and slot 0 at tap time, then the screen closes.
        find<Button>(R.id.start).onClick { setLabel()
        finish()
        }
        // The map screen slides up from the bottom; its pick comes back as a MyMapEvent.
        find<ImageView>(R.id.iv_location).onClick {
            startActivity(Intent(this@OChatInfoLabel, MyMapActivity::class.java))
            overridePendingTransition(R.anim.anim_activity_bottom_in
                    , R.anim.anim_activity_no_change)
        }
        mRvlAddTopics.adapter = mAddTopicsAdapter
        mRvlSelectedTopic.layoutManager = GridLayoutManager(this, 4)
        mRvlAddTopics.layoutManager = GridLayoutManager(this, 4)

    }

    /**
     * Runs on the main thread so mTvLocation can be updated; the coordinates are stored at once
     * and the address only once the geocode finishes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)

    fun getMyExactLocationMessage(event: MyMapEvent) {
        lat = event.target.latitude
        lon = event.target.longitude
        getAddressByLatlng(event.target)
    }

    /**
     * Searches within 500 meters in AMAP coordinates; the answer arrives in onRegeocodeSearched.
     */
    private fun getAddressByLatlng(latLng: LatLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、地理编码查询语言
        val query = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 500.0f,
                GeocodeSearch.AMAP)
        //异步查询
        geocodeSearch.getFromLocationAsyn(query)
    }

    //逆地理编码回调
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A null result or missing address yields empty text; otherwise the same first 9
        // characters are dropped as in setToolbar.
        val substring = result?.regeocodeAddress?.formatAddress?.drop(9) ?: ""
        mTvLocation.text = "$substring" + ""
        // Read back from the view so the address sent by setLabel matches what is shown.
        address = mTvLocation.text.toString()
    }

    /**
     * Forward geocoding is not requested here; the empty body satisfies the listener interface.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //自定义Adapter
    class MyAdapter(var activity: OChatInfoLabel,var isSelect: Boolean = false) : XdBaseAdapter() {
        /**
         * The list is exposed, so the activity and the other adapter write straight into date[0].
         */
        val date by lazy { mutableListOf<OChatLabelBean.OChatTopicLst>() }

        /**
         * Clears and refills the existing list instead of replacing it, then redraws every item.
         */
        fun setDate(date: List<OChatLabelBean.OChatTopicLst>) {
            val date1 = this.date
            date1.run {
                clear()
                addAll(date)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = date.size

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
                MyViewHolder(activity,LayoutInflater.from(activity).inflate(R.layout.recyclerview_item_label, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as MyViewHolder).textView.textColor = if (!isSelect) Color.BLACK else Color.BLUE
            holder.textView.text = date[position].topicName
            if(!isSelect){
                holder.textView.onClick {
                   // Matching is by ID only, so tapping the current topic just shows a toast.
                   if(date[position].ID == activity.removeDate.ID){
                       Toast.makeText(activity, "已是当前标签", Toast.LENGTH_SHORT).show()
                   }
                    else{
                       // Copies each field into the existing slot-0 object instead of replacing
                       // it, then redraws only that cell; removeDate then points at the tapped
                       // candidate for later comparisons.
                       activity.mSelectedTopicAdapter.date[0].ID = date[position].ID
                       activity.mSelectedTopicAdapter.date[0].desction = date[position].desction
                       activity.mSelectedTopicAdapter.date[0].isDefault = date[position].isDefault
                       activity.mSelectedTopicAdapter.date[0].topicName = date[position].topicName
                       activity.mSelectedTopicAdapter.notifyItemChanged(0)
                       activity.removeDate = date[position]
                    }
                }
            }
        }
    }

    class MyViewHolder( val oChatInfoLabel: OChatInfoLabel,var view: View) : ViewHolder(oChatInfoLabel,view) {
        /**
         * The item's title view, which onBindViewHolder colours, labels and makes clickable.
         */
        var textView = view.findViewById(R.id.title) as TextView
    }
}
