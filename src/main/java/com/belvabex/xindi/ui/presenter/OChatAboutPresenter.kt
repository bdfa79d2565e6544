/*
 * Loads the user's paged "about me" list and publishes posts or replies, either as text with URLs
 * or as an uploaded image or audio file. Each request reads Fuid and Fsbm through SpUtils with the
 * activity as context, adds its own fields, signs the map with EncryUrl as the last step and
 * queues the call with Retrofit. Paging values and reply target ids come from fields of
 * OChatAboutMeActivity. Results go back through the activity's dismissLoad, refresh and
 * publishSuccess, or through the attached OChatAboutView. After detachView, setData is skipped but
 * the activity calls still run.
 */
package com.belvabex.xindi.ui.presenter

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.OChatAboutMeBean
import com.belvabex.xindi.model.OChatSendBean
import com.belvabex.xindi.ui.activity.group.OChatAboutMeActivity
import com.belvabex.xindi.ui.view.OChatAboutView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils
import com.belvabex.xindi.util.ToastUtils

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OChatAboutPresenter(mOChatInfoActivity: OChatAboutMeActivity, mOChatInfoView: OChatAboutView) : IBasePresenter<OChatAboutView> {

    /**
     * Nullable only so detachView can clear it; attachView itself requires a non-null view and
     * throws NullPointerException through !! otherwise.
     */
    var mOChatInfoView: OChatAboutView?
    var mOChatInfoActivity: OChatAboutMeActivity
        private set

    init {
        this.mOChatInfoActivity = mOChatInfoActivity
        this.mOChatInfoView = mOChatInfoView
        attachView(this@OChatAboutPresenter.mOChatInfoView)
    }

    override fun attachView(view: OChatAboutView?) {
        mOChatInfoView = view!!
    }

    override fun detachView() {
        mOChatInfoView = null
    }

    /**
     * isScrollBottom is not sent; it is handed unchanged to setData with the new page. page and
     * pagesize are read from the activity's mPage and mPageSize, so the caller sets those first.
     */
    fun getData(isScrollBottom: Int) {
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid",0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm","").toString()
        map["page"] = mOChatInfoActivity.mPage.toString()
        map["pagesize"] = mOChatInfoActivity.mPageSize.toString()
        map["Sgin"] = EncryUrl.getEncryptionParams(map)
        MyApplication.httpUtils.getUserOChatInfo(map).enqueue(object : Callback<OChatAboutMeBean?> {
            override fun onFailure(call: Call<OChatAboutMeBean?>?, t: Throwable?) {
                LogUtils.e(mOChatInfoActivity.TAG, "onFailure:" + t?.message)
                // Every path of this callback ends the loading indicator and both the refresh and
                // load-more states.
                mOChatInfoActivity.dismissLoad()
                mOChatInfoActivity.refresh?.refreshComplete()
                mOChatInfoActivity.refresh?.loadMoreComplete()
            }

            override fun onResponse(call: Call<OChatAboutMeBean?>?, response: Response<OChatAboutMeBean?>?) {
                // Data counts as loaded only with an HTTP success, a body whose isSuccess() is
                // true and non-null resultData; anything else goes to the else branch.
                if (response != null && response.isSuccessful && response.body() != null && response.body()?.isSuccess()!! && response.body()?.resultData != null) {
                    mOChatInfoView?.setData(isScrollBottom, response.body()?.resultData!!)
                    mOChatInfoActivity.dismissLoad()
                    mOChatInfoActivity.refresh?.refreshComplete()
                    mOChatInfoActivity.refresh?.loadMoreComplete()
                } else {
                    mOChatInfoActivity.dismissLoad()
                    mOChatInfoActivity.refresh?.refreshComplete()
                    mOChatInfoActivity.refresh?.loadMoreComplete()
                    if (response != null && response.body() != null && response.body()?.msg != null) {
                    }
                }
            }
        })
        // Runs as soon as enqueue returns, before any response arrives, because enqueue does not
        // wait for the call.
        mOChatInfoActivity.dismissDialog()
    }

    fun sendOChatMsg(IContent:String, rTPAddress: String, rTPLong: Double, rTPLat: Double, distance: Int,page:Int,pagesize:Int, isPublish: Boolean, InfoId: String, ReplyId: String, ParentId: String, fuidALL: String, iUrl: String, faudioURL: String, fileTypeId: Int=2) {
        var mReplyId:String
        mReplyId = ReplyId
        val mParentId:String
        // A new post (isPublish true) sends 0 for both ids. For a reply, ParentId is always
        // InfoId. ReplyId keeps the given value only when it is non-empty and equals ParentId;
        // otherwise it also becomes InfoId. Example: InfoId "12", ReplyId "30", ParentId "30"
        // sends 12 and 30, while ParentId "31" sends 12 and 12.
        if (isPublish) {
            mReplyId = "0"
            mParentId = "0"
        } else {
            val InfoIdInt = InfoId
            val ReplyIdInt = ReplyId
            if (ReplyIdInt.length > 0 && ReplyId == ParentId) {
                mParentId = InfoIdInt
                mReplyId = ReplyIdInt
            } else {
                mParentId = InfoIdInt
                mReplyId = InfoIdInt
            }
        }
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid",0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm","").toString()
        map["RTPAddress"] = rTPAddress
        map["RTPLong"] = rTPLong.toString()
        map["RTPLat"] = rTPLat.toString()
        map["distance"] = distance.toString()
        // IsYu carries the Boolean as the text "true" or "false".
        map["IsYu"] = isPublish.toString()
        map["IContent"] = IContent
        map["FaudioURL"] = faudioURL
        map["IURL"] = iUrl
        map["FuidALL"] = fuidALL
        map["ParentId"] = mParentId.toString()
        map["ReplyId"] = mReplyId.toString()
        map["FileTypeId"] = fileTypeId.toString()
        // Signed last so that every field above is already in the map.
        map["Sgin"] = EncryUrl.getEncryptionParams(map)

        MyApplication.httpUtils.sendCircleInfo(map)
                .enqueue(object : Callback<OChatSendBean?> {
                    override fun onFailure(call: Call<OChatSendBean?>?, t: Throwable?) {
                        LogUtils.e("onFailure", "sendCircleInfo fail" + t?.message)
                        ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                    }
                    override fun onResponse(call: Call<OChatSendBean?>?, response: Response<OChatSendBean?>?) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            val success = response.body()?.success
                            if (success == null) {
                                throw NullPointerException()
                            }
                            // Only a body with success true counts as published. It sets
                            // requestCode to 1 before publishSuccess and returns, so no toast
                            // follows. A false flag, an unsuccessful status or a missing body
                            // falls through to the failure toast below.
                            if (success) {
                                mOChatInfoActivity.requestCode = 1
                                mOChatInfoActivity.publishSuccess()
                                return
                            }
                        }

                        // Both branches show the same failure toast, whether or not msg is
                        // present.
                        if (response != null && response.body() != null && response.body()?.msg != null) {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        } else {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        }
                    }
                })
    }

    /**
     * 上传图片或语音文件
     */
    fun sendPficByUri(data: File, rTPAddress: String, rTPLong: Double, rTPLat: Double, distance: Int, isPublish: Boolean,fileTypeId: Int, fuidALL: String,content:String="") {
        // Here the ids are Ints taken from the activity's replyId, parentId and infoId rather than
        // from arguments. A non-numeric replyId counts as 0. infoId is converted with toInt, which
        // throws NumberFormatException on non-numeric text, but only on the reply path.
        var mReplyId = 0
        val mParentId:Int
        val ReplyIdInt = mOChatInfoActivity.replyId.toIntOrNull() ?: 0
        if (isPublish) {
            mReplyId = 0
            mParentId = 0
        } else {
            val InfoIdInt = mOChatInfoActivity.infoId.toInt()
            // The reply keeps its own ReplyId only when replyId parses to a non-zero value and the
            // activity's replyId text equals its parentId text; otherwise both ids become infoId.
            // Example: infoId 12, replyId "30", parentId "30" sends 12 and 30, while replyId "abc"
            // sends 12 and 12.
            if (!(ReplyIdInt == 0 || ReplyIdInt == 0 || mOChatInfoActivity.replyId != mOChatInfoActivity.parentId)) {
                mParentId = InfoIdInt
                mReplyId = ReplyIdInt
            } else {
                mParentId = InfoIdInt
                mReplyId = InfoIdInt
            }
        }

        // fileTypeId 4 uploads the file as audio/mpeg and every other value as image/png. The file
        // travels in the multipart part named aFile under its own file name, apart from the signed
        // field map.
        val requestFile = RequestBody.create(MediaType.parse(if (fileTypeId == 4) "audio/mpeg" else "image/png"), data)
        val body = MultipartBody.Part.createFormData("aFile", data.getName(), requestFile)


        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid",0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm","").toString()
        map["RTPAddress"] = rTPAddress
        map["RTPLong"] = rTPLong.toString()
        map["RTPLat"] = rTPLat.toString()
        map["distance"] = distance.toString()
        map["IsYu"] = isPublish.toString()
        map["IContent"] = content
        map["FileTypeId"] = fileTypeId.toString()
        map["FuidALL"] = "" + fuidALL
        map["ParentId"] = "0"
        map["ReplyId"] = "0"
        // These overwrite the "0" entries just above, so only the computed ids reach the signature
        // and the request.
        map["ParentId"] = "" + mParentId.toString()
        map["ReplyId"] = "" + mReplyId.toString()
        // The signature covers only the text fields in the map, not the file part.
        map["Sgin"] = EncryUrl.getEncryptionParams(map)

        MyApplication.httpUtils.sendCircleFile(map, body)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                        ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                    }

                    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
                        // ResponseBody is not parsed for a success flag, so any successful HTTP
                        // status with a body counts as published; every other outcome shows the
                        // same failure toast.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            mOChatInfoActivity.requestCode = 1
                            mOChatInfoActivity.publishSuccess()
                        } else if (response != null && response.body() != null) {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        } else {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        }
                    }
                })
    }

}
