/*
 * Presenter for a single chat-circle post screen that loads the post's details, removes a message,
 * publishes a text reply and uploads an image or audio file. Each request starts from the Fuid and
 * Fsbm values read through SpUtils, adds its own fields, appends a Sgin entry computed from that
 * map, and is enqueued asynchronously through MyApplication.httpUtils. Loaded post data goes to
 * the attached OChatInfoView, while refresh controls, RequestCode, publishSuccess and failure
 * toasts are driven directly on OChatInfoActivity. After detachView, getData results are dropped,
 * but the activity calls still run.
 */
package com.belvabex.xindi.ui.presenter

import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.OChatSendBean
import com.belvabex.xindi.model.ochat.GetInfoAllByIdBean2
import com.belvabex.xindi.ui.activity.group.OChatInfoActivity
import com.belvabex.xindi.ui.view.OChatInfoView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils
import com.belvabex.xindi.util.ToastUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity reference is fixed for the presenter's lifetime and is also the Context for SpUtils
 * and toasts; only the view reference can be swapped or cleared.
 */
class OChatInfoPresenter(val mOChatInfoActivity: OChatInfoActivity, var mOChatInfoView: OChatInfoView?) : IBasePresenter<OChatInfoView> {
    override fun attachView(view: OChatInfoView) {
        mOChatInfoView = view
    }

    override fun detachView() {
        mOChatInfoView = null
    }

    /**
     * Retrofit sends every HTTP reply through onResponse, including error status codes, so
     * onResponse fires for any server answer. onFailure fires only on transport or conversion
     * errors.
     */
    fun removalMessage(fuid: String, InfoId: String, onResponse: () -> Unit, onFailure: () -> Unit) {
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm", "").toString()
        map["InfoId"] = InfoId
        // getEncryptionParams receives the map as it stands at this point, so Sgin has to be put
        // after the three other fields.
        map["Sgin"] = EncryUrl.getEncryptionParams(map)
        MyApplication.httpUtils.removalMessage(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                onResponse()
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                onFailure()
            }
        })
    }

    /**
     * shouldClean is not read here; it is passed unchanged to the view's setData.
     */
    fun getData(shouldClean: Int, infoId: String) {
        val map = HashMap<String, String>()
        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm", "").toString()
        map["InfoId"] = infoId
        map["Sgin"] = EncryUrl.getEncryptionParams(map)
        MyApplication.httpUtils.getInfoAllById2(map).enqueue(object : Callback<GetInfoAllByIdBean2> {
            override fun onResponse(call: Call<GetInfoAllByIdBean2>?, response: Response<GetInfoAllByIdBean2>?) {
                val body = response?.body()
                // A null body comes from a missing response or a reply whose body could not be
                // read or converted, such as a non-2xx reply. Both the refresh and the load-more
                // indicators are stopped because either kind of request may have started this
                // call.
                if (body == null) {
                    LogUtils.e("OChatInfo P2", "onResponse empty body " + response?.code())
                    mOChatInfoActivity.refresh?.refreshComplete()
                    mOChatInfoActivity.refresh?.loadMoreComplete()
                    return
                }
                // If the view has been detached, the loaded ResultData is discarded at this point.
                mOChatInfoView?.setData(shouldClean, body.ResultData)
            }

            override fun onFailure(call: Call<GetInfoAllByIdBean2>?, t: Throwable?) {
                LogUtils.e("OChatInfo P2", "onFail" + t?.message)
                mOChatInfoActivity.refresh?.refreshComplete()
                mOChatInfoActivity.refresh?.loadMoreComplete()
            }
        })
    }

    /**
     * ParentId and ReplyId are derived from isPublish, InfoId, ReplyId and ParentId before the
     * form is built. Text, location and attachment URLs are sent as plain strings.
     */
    fun sendOChatMsg(IContent: String, rTPAddress: String, rTPLong: Double, rTPLat: Double,
                     distance: Int, page: Int, pagesize: Int, isPublish: Boolean, InfoId: String,
                     ReplyId: String, ParentId: String, fuidALL: String, iUrl: String, faudioURL: String, fileTypeId: Int = 2) {

        val mParentId: String
        val mReplyId: String

        val ReplyIdInt = ReplyId

        // Top-level posts use 0 for both parent and reply ids
        if (isPublish) {
            mParentId = "0"
            mReplyId = "0"
        } else {
            val infoIdInt = InfoId
            // For a reply with InfoId "12": ReplyId "7" and ParentId "7" give ParentId 12 and
            // ReplyId 7. ReplyId "7" with ParentId "3", or an empty ReplyId, gives 12 for both.
            if (ReplyIdInt.length > 0 && ReplyId == ParentId) {
                mParentId = infoIdInt
                mReplyId = ReplyIdInt
            } else {
                mParentId = infoIdInt
                mReplyId = infoIdInt
            }
        }

        val map = HashMap<String, String>()

        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm", "").toString()
        map["RTPAddress"] = rTPAddress
        map["RTPLong"] = rTPLong.toString()
        map["RTPLat"] = rTPLat.toString()
        map["distance"] = distance.toString()
        // IsYu is sent as the literal "true" or "false".
        map["IsYu"] = isPublish.toString()
        map["IContent"] = IContent
        map["FaudioURL"] = faudioURL
        map["IURL"] = iUrl
        map["FuidALL"] = fuidALL
        map["ParentId"] = mParentId.toString()
        map["ReplyId"] = mReplyId.toString()
        map["FileTypeId"] = fileTypeId.toString()
        map["Sgin"] = EncryUrl.getEncryptionParams(map)

        MyApplication.httpUtils.sendCircleInfo(map)
                .enqueue(object : Callback<OChatSendBean> {
                    override fun onResponse(call: Call<OChatSendBean>?, response: Response<OChatSendBean>?) {
                        // A reply counts as published only when it has a 2xx status, a body, and a
                        // true success flag. RequestCode is set to 1 before publishSuccess is
                        // called.
                        if (response != null && response.isSuccessful && response.body() != null && response.body()?.success!!) {
                            mOChatInfoActivity.RequestCode = 1
                            mOChatInfoActivity.publishSuccess()
                        } else if (response != null && response.body() != null && response.body()?.msg != null) {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        } else {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        }
                    }

                    override fun onFailure(call: Call<OChatSendBean>?, t: Throwable?) {
                        LogUtils.e("onFailure", "sendCircleInfo fail" + t?.message)
                        ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                    }
                })
    }

    /**
     * Unlike sendOChatMsg, this method reads infoId, replyId and parentId from the activity rather
     * than taking them as parameters. infoId must be a decimal integer, because toInt throws
     * otherwise, whereas an unparsable replyId falls back to 0.
     */
    fun sendPficByUri(data: File, rTPAddress: String, rTPLong: Double, rTPLat: Double, distance: Int,
                      isPublish: Boolean, fileTypeId: Int, fuidALL: String, content: String = "") {

        val mParentId: Int
        val mReplyId: Int

        val ReplyIdInt = mOChatInfoActivity.replyId.toIntOrNull() ?: 0

        if (isPublish) {
            mParentId = 0
            mReplyId = 0
        } else {
            val infoIdInt = mOChatInfoActivity.infoId.toInt()
            // With infoId "12", replyId "7" and parentId "7", the result is ParentId 12 and
            // ReplyId 7. A replyId of "abc" becomes 0 and yields 12 for both.
            if (ReplyIdInt != 0 && ReplyIdInt != 0 && mOChatInfoActivity.replyId == mOChatInfoActivity.parentId) {
                mParentId = infoIdInt
                mReplyId = ReplyIdInt
            } else {
                mParentId = infoIdInt
                mReplyId = infoIdInt
            }
        }
        // A fileTypeId of 4 is uploaded as audio/mpeg and every other value as image/png. The part
        // is named aFile and carries the file's own name.
        val requestFile = RequestBody.create(MediaType.parse(if (fileTypeId == 4) "audio/mpeg" else "image/png"), data)
        val body = MultipartBody.Part.createFormData("aFile", data.name, requestFile)

        val map = HashMap<String, String>()

        map["Fuid"] = SpUtils.get(mOChatInfoActivity, "Fuid", 0).toString()
        map["Fsbm"] = SpUtils.get(mOChatInfoActivity, "Fsbm", "").toString()
        map["RTPAddress"] = rTPAddress
        map["RTPLong"] = rTPLong.toString()
        map["RTPLat"] = rTPLat.toString()
        map["distance"] = distance.toString()
        map["IsYu"] = isPublish.toString()
        map["IContent"] = content
        map["FileTypeId"] = fileTypeId.toString()
        map["FuidALL"] = fuidALL + ""
        map["ParentId"] = mParentId.toString() + ""
        map["ReplyId"] = mReplyId.toString() + ""
        map["Sgin"] = EncryUrl.getEncryptionParams(map)

        MyApplication.httpUtils.sendCircleFile(map, body)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        // Success here means only a 2xx status with a non-null body; no flag
                        // inside the body is checked.
                        if (response != null && response.isSuccessful && response.body() != null) {
                            mOChatInfoActivity.RequestCode = 1
                            mOChatInfoActivity.publishSuccess()
                        } else if (response != null && response.body() != null) {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        } else {
                            ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        ToastUtils.showShortToast(mOChatInfoActivity, "发布失败")
                    }
                })
    }
}
