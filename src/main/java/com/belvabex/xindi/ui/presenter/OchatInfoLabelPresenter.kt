/*
 * Presenter that loads and saves the label settings (topic, distance, location) for the
 * OChatInfoLabel screen through signed HTTP calls, and pushes the results into that screen's
 * adapters and fields. Each request builds a parameter map from the stored Fuid and Fsbm, signs
 * it, and enqueues an asynchronous call. getLabel fills the topic and distance lists and then
 * calls getLabelSetting. getLabelSetting looks the saved choices up in those lists, so it depends
 * on getLabel having filled them first. setLabel sends the user's chosen values.
 */
package com.belvabex.xindi.ui.presenter

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.OChatLabelBean
import com.belvabex.xindi.model.getLabelSettingBean
import com.belvabex.xindi.model.setLabelBean
import com.belvabex.xindi.ui.activity.group.OChatInfoLabel
import com.belvabex.xindi.ui.view.OChatLabelView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The init block passes the constructor view to attachView, so building this presenter with a null
 * view throws.
 */
class OchatInfoLabelPresenter(mOChatInfoActivity: OChatInfoLabel, var mOChatInfoView: OChatLabelView?):IBasePresenter<OChatLabelView>{

    var mOChatInfoActivity: OChatInfoLabel = mOChatInfoActivity
        private set

    init {
        attachView(mOChatInfoView)
    }

    override fun attachView(view: OChatLabelView?) {
        // A null view is rejected with NullPointerException rather than stored.
        view ?: throw NullPointerException()
        mOChatInfoView = view
    }

    /**
     * Only the view is cleared; the activity reference stays, and pending callbacks still write to
     * the activity.
     */
    override fun detachView() {
        mOChatInfoView = null
    }

    /**
     * Shows loading, and on success leaves it showing until getLabelSetting finishes.
     */
    fun getLabel(){
        mOChatInfoActivity.showLoading()
        var map = HashMap<String, String>()
        // Fuid falls back to 0 and Fsbm to an empty string when nothing is stored.
        map.put("Fuid",SpUtils.get(mOChatInfoActivity,"Fuid",0).toString())
        map.put("Fsbm",SpUtils.get(mOChatInfoActivity,"Fsbm","").toString())
        // The signature is computed over the map before Sgin is added, so any parameter put after
        // this line would not be covered by it.
        var encryptionParams : String = EncryUrl.getEncryptionParams(map)//得到签名
        map.put("Sgin", encryptionParams)
        var call: Call<OChatLabelBean> =MyApplication.httpUtils.getLabel(map)
        call.enqueue(object : Callback<OChatLabelBean>{
            override fun onResponse(call: Call<OChatLabelBean>?, response: Response<OChatLabelBean>?) {
                if (response!=null&&response.isSuccessful&&response.body()!=null&&response.body()!!.Success==true) {
                    // ResultData is a list of groups told apart by ID: the group with ID 3
                    // supplies topics and ID 2 supplies distances; a missing group leaves that
                    // list unchanged.
                    if(response.body()?.ResultData?.firstOrNull { it.ID==3 } !=null){
                        mOChatInfoActivity.mAddTopicsAdapter.setDate(response.body()?.ResultData?.firstOrNull { it.ID==3 }!!.OChatTopicLst)
                    }
                    if(response.body()?.ResultData?.firstOrNull { it.ID==2 } !=null){
                        mOChatInfoActivity.setDistancer(response.body()?.ResultData?.firstOrNull { it.ID==2 }!!.OChatDistanceLst.toMutableList())
                    }

                    // Runs only after both lists are set, because getLabelSetting matches the
                    // saved TopicId and DistanceId against them.
                    getLabelSetting()
                }else {
                    // Any non-successful response ends the loading state here without calling
                    // getLabelSetting.
                    mOChatInfoActivity.dismissLoad()
                    if(response!=null&&response.body()!=null&&response.body()!!.Msg!=null){
                    }
                }
            }

            override fun onFailure(call: Call<OChatLabelBean>?, t: Throwable?) {
                LogUtils.e("OChatInfoListPresenter", "getOChatInfoList2 fail:${t?.message}")
                mOChatInfoActivity.dismissLoad()

            }

        })
    }

    /**
     * lon is sent under the key Long and lat under Lat, each as its Double string form, before
     * signing.
     */
    fun setLabel(Address:String,lat:Double,lon:Double,distanceId:Int,topicId:Int){
        mOChatInfoActivity.showLoading()
        var map = HashMap<String, String>()
        map.put("Fuid",SpUtils.get(mOChatInfoActivity,"Fuid",0).toString())
        map.put("Fsbm",SpUtils.get(mOChatInfoActivity,"Fsbm","").toString())
        map.put("Address",Address)
        map.put("Long",lon.toString())
        map.put("Lat",lat.toString())
        map.put("DistanceId",distanceId.toString())
        map.put("TopicId",topicId.toString())
        var encryptionParams : String = EncryUrl.getEncryptionParams(map)//得到签名
        map.put("Sgin", encryptionParams)
        var call: Call<setLabelBean> =MyApplication.httpUtils.setLabel(map)
        call.enqueue(object : Callback<setLabelBean>{
            override fun onResponse(call: Call<setLabelBean>?, response: Response<setLabelBean>?) {
                if (response!=null&&response.isSuccessful&&response.body()!=null&&response.body()!!.Success==true) {
                    mOChatInfoActivity.dismissLoad()
                }else {
                    mOChatInfoActivity.dismissLoad()
                    if(response!=null&&response.body()!=null&&response.body()!!.Msg!=null){
                    }
                }
            }

            override fun onFailure(call: Call<setLabelBean>?, t: Throwable?) {
                LogUtils.e("OChatInfoListPresenter", "getOChatInfoList2 fail:${t?.message}")
                mOChatInfoActivity.dismissLoad()

            }
        })
    }
    /**
     * Does not show loading itself; it dismisses the loading that getLabel started, on every
     * outcome.
     */
    fun getLabelSetting(){
        var map = HashMap<String, String>()
        map.put("Fuid",SpUtils.get(mOChatInfoActivity,"Fuid",0).toString())
        map.put("Fsbm",SpUtils.get(mOChatInfoActivity,"Fsbm","").toString())
        var encryptionParams : String = EncryUrl.getEncryptionParams(map)//得到签名
        map.put("Sgin", encryptionParams)
        var call: Call<getLabelSettingBean> =MyApplication.httpUtils.getLabelSetting(map)
        call.enqueue(object : Callback<getLabelSettingBean>{
            override fun onResponse(call: Call<getLabelSettingBean>?, response: Response<getLabelSettingBean>?) {
                if (response!=null&&response.isSuccessful&&response.body()!=null&&response.body()!!.Success==true) {
                    // When IsEnable is false, nothing is restored, but loading is still dismissed
                    // below.
                    if(response.body()?.ResultData!!.IsEnable==true){

                        // Yields null when the saved TopicId is not among the topics loaded by
                        // getLabel.
                        val indexTopic=mOChatInfoActivity.mAddTopicsAdapter.date.firstOrNull {
                            it.ID ==response.body()?.ResultData?.TopicId
                        }
                        if(indexTopic!=null){
                            // Overwrites the fields of item 0 in place, so the selected-topic
                            // adapter must already hold at least one item.
                            mOChatInfoActivity.mSelectedTopicAdapter.date[0].ID=indexTopic.ID
                            mOChatInfoActivity.mSelectedTopicAdapter.date[0].desction=indexTopic.desction
                            mOChatInfoActivity.mSelectedTopicAdapter.date[0].isDefault=indexTopic.isDefault
                            mOChatInfoActivity.mSelectedTopicAdapter.date[0].topicName=indexTopic.topicName
                            mOChatInfoActivity.mSelectedTopicAdapter.notifyItemChanged(0)

                            // Records the matched topic in the activity's removeDate.
                            mOChatInfoActivity.removeDate=indexTopic

                        }
                        // indexOfFirst returns -1 when no loaded distance matches, which skips the
                        // selection.
                        val indexDistancer=mOChatInfoActivity.mSelectedDistancer.indexOfFirst {
                            it.ID ==response.body()?.ResultData?.DistanceId
                        }
                        if(indexDistancer!=-1){
                            mOChatInfoActivity.mRvlDistance.setSelection(mOChatInfoActivity.mSelectedDistancer.indexOfFirst {
                                it.ID ==response.body()?.ResultData?.DistanceId
                            })
                        }

                        // A coordinate of 0.0 counts as no saved location; for example, Lat 31.2
                        // with Long 0.0 leaves lat, lon and the location text untouched.
                        if(response.body()?.ResultData?.Lat!=0.0&&response.body()?.ResultData?.Long!=0.0){
                            mOChatInfoActivity.lat=response.body()?.ResultData?.Lat!!
                            mOChatInfoActivity.lon=response.body()?.ResultData?.Long!!
                            mOChatInfoActivity.mTvLocation.text=response.body()?.ResultData?.Address
                        }
                    }
                    mOChatInfoActivity.dismissLoad()
                }else {
                    mOChatInfoActivity.dismissLoad()
                    if(response!=null&&response.body()!=null&&response.body()!!.Msg!=null){
                    }
                }
            }

            // Network or conversion failures are logged and only end the loading state.
            override fun onFailure(call: Call<getLabelSettingBean>?, t: Throwable?) {
                LogUtils.e("OChatInfoListPresenter", "getOChatInfoList2 fail:${t?.message}")
                mOChatInfoActivity.dismissLoad()

            }
        })
    }



}
