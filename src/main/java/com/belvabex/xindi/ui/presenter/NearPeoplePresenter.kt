/*
 * Fetches one page of users near a given location and hands the result to the attached
 * NearPeopleView. The constructor stores the view through attachView and keeps the activity, which
 * is used here only as the context for reading stored values with SpUtils. After detachView clears
 * the view, a response that arrives later is dropped by the safe call.
 */
package com.belvabex.xindi.ui.presenter

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.GetOChatUserListBean2
import com.belvabex.xindi.ui.activity.group.NearPeopleActivity
import com.belvabex.xindi.ui.view.NearPeopleView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Description:附近的人
 */
class NearPeoplePresenter(mNearPeopleView: NearPeopleView?,mNearPeopleActivity: NearPeopleActivity?) : IBasePresenter<NearPeopleView> {

    val TAG = "NearPeoplePresenter"
    /**
     * Nullable so detachView can drop it; the callback reaches it only through ?. so a cleared
     * view turns delivery into a no-op.
     */
    private var mNearPeopleView: NearPeopleView? = null
    var mNearPeopleActivity: NearPeopleActivity?=null

    init {
        attachView(mNearPeopleView)
        this.mNearPeopleActivity = mNearPeopleActivity
    }

    override fun attachView(view: NearPeopleView?) {
        mNearPeopleView = view
    }

    override fun detachView() {
        mNearPeopleView = null
    }
    fun getData(mPage: Int) {
    }
    /**
     * Puts the stored Fuid and Fsbm values and every argument into one string map, signs it, and
     * queues the call without blocking; failures are only logged.
     */
    fun getMember(RTPAddress:String,RTPLong:Double,RTPLat:Double,distance:Int,page:Int,pagesize:Int) {
        val map = HashMap<String, String>()
        LogUtils.e(TAG,"near getMember()")
        map["Fuid"] = SpUtils.get(mNearPeopleActivity, "Fuid",0).toString()
        map["Fsbm"] = SpUtils.get(mNearPeopleActivity, "Fsbm","").toString()
        map["RTPAddress"] = RTPAddress
        map["distance"] = distance.toString()
        map["page"] = page.toString()
        map["pagesize"] = pagesize.toString()
        map["RTPAddress"] = RTPAddress
        map["RTPLat"] = RTPLat.toString()
        map["RTPLong"] = RTPLong.toString()
        // The signature is computed last, from the map holding all the other keys, so a key added
        // after this line would not be seen by it.
        map["Sgin"] = EncryUrl.getEncryptionParams(map)
        MyApplication.httpUtils.getOChatUserList(map).enqueue(object : Callback<GetOChatUserListBean2> {
            override fun onFailure(call: Call<GetOChatUserListBean2>?, t: Throwable?) {
                LogUtils.e(TAG, "GetOChatUserList fail" + t?.message)
            }

            override fun onResponse(call: Call<GetOChatUserListBean2>?, response: Response<GetOChatUserListBean2>?) {
                LogUtils.e(TAG, "UserList resultData:" + response?.body())
                // Each check guards the next: the body is read only after a successful HTTP
                // status, and setMemberData runs only when the body reports isSuccess and carries
                // non-null resultData.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().resultData != null) {
                    mNearPeopleView?.setMemberData(response?.body())
                } else if (response != null && response.body() != null && response.body().msg != null) {
                }
            }
        })
    }
}
