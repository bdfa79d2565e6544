/*
 * Presenter for the nearby-users screen that reports the user's current location and fetches a
 * page of users around a point. Both requests read Fuid and Fsbm through the fragment's activity,
 * add location fields, append Sgin computed from the map, and are enqueued via
 * MyApplication.httpUtils. Only fully successful replies reach the attached OChatMainView. Any
 * other outcome produces no view callback, and getMember additionally logs transport failures.
 */
package com.belvabex.xindi.ui.presenter

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.GetOChatUserListBean2
import com.belvabex.xindi.model.GetOChatUserRTPBean
import com.belvabex.xindi.ui.fragment.discovery.OChatMainFragment
import com.belvabex.xindi.ui.view.OChatMainView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both the view and the fragment are nullable. The fragment is used only to reach its activity for
 * SpUtils lookups.
 */
class OChatMainPresenter(var mOChatMainView: OChatMainView?, val mOChatMainFragment: OChatMainFragment?) : IBasePresenter<OChatMainView> {

    val TAG = "OChatMainPresenter"

    init {
        attachView(mOChatMainView)
    }


    override fun attachView(view: OChatMainView?) {
        mOChatMainView = view
    }

    override fun detachView() {
        mOChatMainView = null
    }

    /**
     * Sends the given address and coordinates. saveInfoSuccess is the view's only callback, so
     * callers get no signal when this call fails.
     */
    fun setData(RTPAddress: String, RTPLong: Double, RTPLat: Double) {
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatMainFragment?.activity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatMainFragment?.activity, "Fsbm", "").toString()
        map["RTPAddress"] = RTPAddress
        map["RTPLong"] = RTPLong.toString()
        map["RTPLat"] = RTPLat.toString()
        map["Sgin"] = EncryUrl.getEncryptionParams(map)

        MyApplication.httpUtils.getUserRTP(map)
                .enqueue(object : Callback<GetOChatUserRTPBean> {
                    override fun onFailure(call: Call<GetOChatUserRTPBean>, t: Throwable) {
                    }

                    override fun onResponse(call: Call<GetOChatUserRTPBean>, response: Response<GetOChatUserRTPBean>) {
                        // The call requires a 2xx status, a body, Success equal to true and a
                        // non-null resultData. Any other reply, like a network failure, leaves the
                        // view uncalled.
                        if (response.isSuccessful && response.body() != null && response.body()!!.Success!! && response.body()!!.resultData != null) {
                            mOChatMainView?.saveInfoSuccess()
                        } else if (response.body() != null && response.body()!!.Msg != null) {
                        }
                    }
                })
    }

    fun cleanLocationInfo() {

    }

    /**
     * distance, page and pagesize are sent as decimal strings. Putting RTPAddress a second time
     * overwrites the same key with the same value, so the map holds a single entry.
     */
    fun getMember(RTPAddress: String, RTPLong: Double, RTPLat: Double, distance: Int, page: Int, pagesize: Int) {
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatMainFragment?.activity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatMainFragment?.activity, "Fsbm", "").toString()
        map["RTPAddress"] = RTPAddress
        map["distance"] = distance.toString()
        map["page"] = page.toString()
        map["pagesize"] = pagesize.toString()
        map["RTPAddress"] = RTPAddress
        map["RTPLat"] = RTPLat.toString()
        map["RTPLong"] = RTPLong.toString()
        map["Sgin"] = EncryUrl.getEncryptionParams(map)
        MyApplication.httpUtils.getOChatUserList(map)
                .enqueue(object : Callback<GetOChatUserListBean2> {
                    override fun onResponse(call: Call<GetOChatUserListBean2>?, response: Response<GetOChatUserListBean2>?) {
                        // The view receives the whole response body rather than only resultData,
                        // after the same four-part success check used in setData.
                        if (response != null && response.isSuccessful && response.body() != null && response.body()!!.isSuccess && response.body()!!.resultData != null) {
                            mOChatMainView?.setMemberData(response.body())
                        } else if (response != null && response.body() != null && response.body()!!.msg != null) {
                        }
                    }

                    override fun onFailure(call: Call<GetOChatUserListBean2>?, t: Throwable?) {
                        LogUtils.e(TAG, "GetOChatUserList fail" + t?.message)
                    }
                })
    }


}
