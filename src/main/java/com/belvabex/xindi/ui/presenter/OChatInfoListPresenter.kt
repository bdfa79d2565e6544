/*
 * Builds signed request maps and sends asynchronous Retrofit calls for a location-based chat feed
 * shown by OChatInfoListActivity, then passes results to OChatInfoListView or to the activity's
 * refresh control. Each map starts with Fuid and Fsbm read through SpUtils and then gets its
 * request fields. Sgin is added last, from EncryUrl over the map as it stands, so any entry put
 * after it would not be covered by the signature. Publishing a picture by path is a two-step
 * chain: uploadImg sends the Base64-encoded bitmap, and on success its returned URL goes into
 * sendOChatMsg. sendPficByUri instead sends the file itself as a multipart part, and most failure
 * paths end in a short toast or a log line.
 */
package com.belvabex.xindi.ui.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Build
import android.util.Base64
import android.widget.Toast

import com.google.gson.Gson
import com.hyphenate.util.PathUtil
import com.belvabex.xindi.MyApplication
import com.belvabex.xindi.R
import com.belvabex.xindi.base.IBasePresenter
import com.belvabex.xindi.model.ClaerRTPBean
import com.belvabex.xindi.model.OChatInfoListBean
import com.belvabex.xindi.model.OChatSendBean
import com.belvabex.xindi.model.UploadImg
import com.belvabex.xindi.model.getLabelSettingBean
import com.belvabex.xindi.ui.activity.group.OChatInfoLabel
import com.belvabex.xindi.ui.activity.group.OChatInfoListActivity
import com.belvabex.xindi.ui.view.OChatInfoListView
import com.belvabex.xindi.util.EncryUrl
import com.belvabex.xindi.util.LogUtils
import com.belvabex.xindi.util.SpUtils
import com.belvabex.xindi.util.ToastUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * Presenter that holds both the activity, used as Context and for its refresh control and shared
 * fields, and the view interface, which receives the results.
 */
class OChatInfoListPresenter(var mOChatInfoListActivity: OChatInfoListActivity, var mOChatInfoListView: OChatInfoListView?) : IBasePresenter<OChatInfoListView> {

    val TAG: String = "OChatInfoListPresenter"

    /**
     * attachView throws on a null view, so building the presenter without a view fails at once.
     */
    init {
        attachView(mOChatInfoListView)
    }

    override fun attachView(view: OChatInfoListView?) {
        if(view == null){
            throw NullPointerException()
        }
        mOChatInfoListView = view
    }

    /**
     * After this, pending callbacks skip every mOChatInfoListView?. call, but their calls on
     * mOChatInfoListActivity still run.
     */
    override fun detachView() {
        mOChatInfoListView = null
    }

    /**
     * Only one outcome has an effect: a reply with Success false and ErrNum 404 opens
     * OChatInfoLabel, passing the activity's lon, lat and address. Success or any other error code
     * does nothing visible, and a network failure is only logged.
     */
    fun getLabelSetting(){
        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        // The signature covers just the two identity fields put above.
        map.put("Sgin", EncryUrl.getEncryptionParams(map))

        MyApplication.httpUtils.getLabelSetting(map).enqueue(object : retrofit2.Callback<getLabelSettingBean>{
            override fun onResponse(call: Call<getLabelSettingBean>?, response: Response<getLabelSettingBean>?) {
                if (response?.body() != null){
                    val mSettingBean: getLabelSettingBean = response.body()!!
                    if (!mSettingBean.Success){
                        val err = mSettingBean.ErrNum
                        if (err == 404){
                            mOChatInfoListActivity.startActivity(Intent(mOChatInfoListActivity, OChatInfoLabel::class.java)
                                    .putExtra("lon", mOChatInfoListActivity.lon)
                                    .putExtra("lat", mOChatInfoListActivity.lat)
                                    .putExtra("address", mOChatInfoListActivity.address))
                        }
                    }
                }else{
                    if (response != null && response.body() != null && response.body().Msg != null){
                    }
                }
            }

            override fun onFailure(call: Call<getLabelSettingBean>?, t: Throwable?) {
                LogUtils.e(TAG, "getOChatInfoList2 fail:" + t?.message)
            }

        })
    }

    /**
     * requestCode is not read here, only handed unchanged to setData. page and pagesize are sent
     * as decimal strings.
     */
    fun getData(requestCode: Int, rTPAddress:String, rTPLong: Double, rTPLat:Double, distance: Int, page: Int, pagesize: Int){
        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        map.put("RTPAddress", rTPAddress)
        map.put("RTPLong", rTPLong.toString())
        map.put("RTPLat", rTPLat.toString())
        map.put("distance", distance.toString())
        map.put("page", page.toString())
        // FuidALL is sent as a single space in this request.
        map.put("FuidALL", " ")
        map.put("pagesize", pagesize.toString())
        map.put("Sgin", EncryUrl.getEncryptionParams(map))
        MyApplication.httpUtils.getOChatInfoList2(map).enqueue(object : retrofit2.Callback<OChatInfoListBean>{
            override fun onResponse(call: Call<OChatInfoListBean>?, response: Response<OChatInfoListBean>?) {
                LogUtils.e(TAG, "size:" + Gson().toJson(response?.body()))
                // The list reaches the view only when the HTTP status is 2xx and the body's
                // Success is true. The refresh indicators are stopped here only on the other
                // paths.
                if (response != null && response.isSuccessful && response.body() != null && response.body().Success && response.body() !=null){
                    val list = response.body()?.ResultData
                    mOChatInfoListView?.setData(requestCode, list)
                }else{
                    // Both completion calls are made, because this code does not track whether a
                    // refresh or a load-more was running.
                    mOChatInfoListActivity.refresh?.refreshComplete()
                    mOChatInfoListActivity.refresh?.loadMoreComplete()
                    if (response != null && response.body() != null && response.body().Msg != null){
                    }
                }
            }

            override fun onFailure(call: Call<OChatInfoListBean>?, t: Throwable?) {
                mOChatInfoListActivity.refresh?.refreshComplete()
                mOChatInfoListActivity.refresh?.loadMoreComplete()
                LogUtils.e(TAG, "getOChatInfoList2 fail:" + t?.message)
            }

        })
    }

    /**
     * Works out ParentId and ReplyId before building the map. page and pagesize are accepted but
     * never put in the map. ReplyId.toInt() runs first, so a non-numeric ReplyId throws even when
     * publishing.
     */
    fun sendOChatMsg(IContent:String, rTPAddress:String, rTPLong: Double, rTPLat:Double, distance: Int, page: Int, pagesize: Int, isPublish: Boolean, InfoId:String, ReplyId: String, ParentId: String, fuidALL: String, iUrl: String, faudioURL: String, fileTypeId: Int = 2){
        val replyId_int = ReplyId.toInt()
        val parentId: Int
        val replyId: Int
        // A new post has no parent: both ids are 0.
        if (isPublish){
            parentId = 0
            replyId = 0
        }else{
            val infoId = InfoId.toInt()
            // A reply to a post: with InfoId "15", ReplyId "7" and ParentId "7", the result is
            // parent 15 and reply 7. With ParentId "9" or ReplyId "0", both become 15.
            if (replyId_int == 0 || replyId_int == 0 || ReplyId != ParentId){
                parentId = infoId
                replyId = infoId
            }else{
                parentId = infoId
                replyId = replyId_int
            }

        }

        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        map.put("RTPAddress", rTPAddress)
        map.put("RTPLong", rTPLong.toString())
        map.put("RTPLat", rTPLat.toString())
        map.put("distance", distance.toString())
        // IsYu carries the Boolean as the string "true" or "false".
        map.put("IsYu", isPublish.toString())
        map.put("IContent", IContent)
        map.put("FaudioURL", faudioURL)
        map.put("IURL", iUrl)
        map.put("FuidALL", fuidALL)
        map.put("ParentId", parentId.toString())
        map.put("ReplyId", replyId.toString())
        map.put("FileTypeId", fileTypeId.toString())
        map.put("Sgin", EncryUrl.getEncryptionParams(map))
        MyApplication.httpUtils.sendCircleInfo(map).enqueue(object : retrofit2.Callback<OChatSendBean>{
            override fun onResponse(call: Call<OChatSendBean>?, response: Response<OChatSendBean>?) {
                if (response != null && response.isSuccessful){
                    if (response.body() != null){
                        // A body without a success flag throws inside the callback instead of
                        // reaching the failure toast below.
                        val success: Boolean? = response.body().success
                        if (success == null)
                            throw NullPointerException()
                        if (success == true){
                            // The activity's requestCode is set to 1 before the view is told about
                            // the publish.
                            mOChatInfoListActivity.requestCode = 1
                            mOChatInfoListView?.publishSuccess()
                            return
                        }
                    }
                }
                // Both branches show the same failure toast, so a false flag, a non-2xx status and
                // a missing body all look the same to the user.
                if (response != null && response.body() != null && response.body().msg != null){
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }else{
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }
            }

            override fun onFailure(call: Call<OChatSendBean>?, t: Throwable?) {
                LogUtils.e("onFailure", "sendCircleInfo fail" + t?.message)
                ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
            }

        })
    }

    /**
     * Asks the server to clear this user's entries. Only a 2xx reply with Success true reaches
     * cleanInfoSucc; Success false shows nothing and a network failure is only logged.
     */
    fun cleanInfo(){
        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        map.put("Sgin", EncryUrl.getEncryptionParams(map))

        MyApplication.httpUtils.claerRTP(map).enqueue(object : retrofit2.Callback<ClaerRTPBean>{
            override fun onFailure(call: Call<ClaerRTPBean>?, t: Throwable?) {
                LogUtils.e("OChatInfoListPresenter", "onfailure:" + t?.message)
            }

            override fun onResponse(call: Call<ClaerRTPBean>?, response: Response<ClaerRTPBean>?) {
                if (response != null && response.isSuccessful){
                    if (response.body() != null){
                        // The same null-flag rule as in sendOChatMsg applies: a missing Success
                        // throws.
                        val bean: ClaerRTPBean? = response.body()
                        val success = bean?.Success

                        if (success == null)
                            throw NullPointerException()
                        if (success == true){
                            mOChatInfoListView?.cleanInfoSucc()
                            return
                        }
                    }
                }
                if (response != null && response.body() != null && response.body().Msg != null){
                }
            }

        })
    }

    /**
     * Retrofit calls onResponse for any HTTP reply, including error statuses, so the caller's
     * onResponse also runs when removal was refused. The body is never read, and onFailure runs
     * only when no response arrives.
     */
    fun removalMessage(fuid: String, InfoId: String, onResponse: () -> Unit, onFailure: () -> Unit){
        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        map.put("InfoId", InfoId)
        map.put("Sgin", EncryUrl.getEncryptionParams(map))

        MyApplication.httpUtils.removalMessage(map).enqueue(object : retrofit2.Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                onResponse.invoke()
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                onFailure.invoke()
            }

        })

    }

    /**
     * Unlike sendOChatMsg, the reply ids come from the activity's replyId, parentId and infoId
     * fields. A non-numeric replyId turns into 0 here instead of throwing, which gives parent and
     * reply both equal to infoId. infoId is still parsed strictly when replying.
     */
    fun sendPficByUri(data: File, rTPAddress:String, rTPLong: Double, rTPLat:Double, distance: Int, isPublish: Boolean, fileTypeId: Int, fuidALL: String, content: String =""){
        val ReplyId_int = mOChatInfoListActivity.replyId.toIntOrNull() ?: 0
        val parentId: Int
        val replyId: Int
        if (isPublish){
            parentId = 0
            replyId = 0
        }else{
            val infoId = mOChatInfoListActivity.infoId.toInt()
            if (ReplyId_int == 0 || ReplyId_int == 0 || mOChatInfoListActivity.replyId != mOChatInfoListActivity.parentId){
                parentId = infoId
                replyId = infoId
            }else{
                parentId = infoId
                replyId = ReplyId_int
            }
        }
        // fileTypeId 4 sends the file as audio/mpeg, and every other value as image/png. It goes
        // in the form field aFile under the file's own name.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse(if (fileTypeId == 4) "audio/mpeg" else "image/png"), data)
        val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("aFile", data.name, requestFile)

        val map = HashMap<String, String?>()
        map.put("Fuid", SpUtils.get(mOChatInfoListActivity, "Fuid", 0).toString())
        map.put("Fsbm", SpUtils.get(mOChatInfoListActivity, "Fsbm", "").toString())
        map.put("RTPAddress", rTPAddress)
        map.put("RTPLong", rTPLong.toString())
        map.put("RTPLat", rTPLat.toString())
        map.put("distance", distance.toString())
        map.put("IsYu", isPublish.toString())
        map.put("IContent", content)
        map.put("FileTypeId", fileTypeId.toString())
        // The string concatenations only turn each value into a String; they do not change the
        // content.
        map.put("FuidALL", "" + fuidALL)
        map.put("ParentId", "" + parentId.toString())
        map.put("ReplyId", "" + replyId.toString())
        map.put("Sgin", EncryUrl.getEncryptionParams(map))

        MyApplication.httpUtils.sendCircleFile(map, body).enqueue(object : retrofit2.Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                LogUtils.e(TAG, "ochat uploadImg onfail:" + t?.message)
                ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Success is judged on the HTTP status and a non-null body alone, and the body's
                // contents are never read. requestCode is set after publishSuccess here, the
                // reverse of the order in sendOChatMsg.
                if (response != null && response.isSuccessful && response.body() != null){
                    mOChatInfoListView?.publishSuccess()
                    mOChatInfoListActivity.requestCode = 1
                }else if (response != null && response.body() != null){
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }else{
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }
            }

        })
    }

    /**
     * Uploads an image by local path; the upload map holds only HeadUrl and Sgin, without the
     * Fuid/Fsbm pair. BitmapFactory.decodeFile returns null for an unreadable file, and passing
     * that to the non-null Bitmap2StrByBase64 parameter throws before any request is sent.
     */
    fun uploadImg(picturePath: String?, rTPAddress:String, rTPLong: Double, rTPLat:Double, distance: Int, page: Int, pagesize: Int, isPublish: Boolean, InfoId:String, ReplyId: String, ParentId: String, fuidALL: String){
        val map = HashMap<String, String?>()
        val bitmap = BitmapFactory.decodeFile(picturePath)
        val base64String = Bitmap2StrByBase64(bitmap)
        map.put("HeadUrl", base64String)
        map.put("Sgin", EncryUrl.getEncryptionParams(map))

        MyApplication.httpUtils.uploadImg(map).enqueue(object : retrofit2.Callback<UploadImg>{
            override fun onFailure(call: Call<UploadImg>?, t: Throwable?) {
                LogUtils.e(TAG, "ochat uploadImg onfail:" + t?.message)
                ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
            }

            override fun onResponse(call: Call<UploadImg>?, response: Response<UploadImg>?) {
                if (response != null && response.isSuccessful && response.body() != null){
                    val bean = response.body()
                    if (bean.isSuccess){
                        if (bean.resultData != null){
                            val result = bean.resultData
                            // Second step of the chain: the returned URL becomes iUrl, with empty
                            // text and audio URL and the default fileTypeId 2.
                            sendOChatMsg("", rTPAddress, rTPLong, rTPLat, distance, page, pagesize, isPublish, InfoId, ReplyId, ParentId, fuidALL, result!!, "")
                            return
                        }
                    }
                }
                if (response != null && response.body() != null && response.body().msg != null){
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }else{
                    ToastUtils.showShortToast(mOChatInfoListActivity, "发布失败")
                }
            }

        })
    }

    /**
     * Reads the duration ("dur") and video path ("path") from the Intent. It writes a JPEG
     * thumbnail at quality 100 into a millisecond-stamped file under Hyphenate's PathUtil image
     * directory, then hands the video path, thumbnail path and duration to uploadVideo.
     */
    fun sendVideoByUri(data : Intent) {
        val duration = data.getIntExtra("dur", 0)
        val videoPath = data.getStringExtra("path")
        val imagePath = PathUtil.getInstance().imagePath

        val fileName = "thvideo" + System.currentTimeMillis()
        val file = File(imagePath, fileName)
        try {
            // use closes the stream before the path is passed on, and also on an exception. A null
            // thumbnail or a write error lands in the catch below, so uploadVideo is then skipped.
            FileOutputStream(file).use { fos ->
                val ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3)
                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            val absolutePath = file.absolutePath
            uploadVideo(videoPath, absolutePath, duration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadVideo(videoPath: String,filePath: String,duration: Int){
    }

    /**
     * Latitude and longitude default to 0.0 when the extras are missing.
     */
    fun sendMap(data: Intent) {
        val latitude = data.getDoubleExtra("latitude", 0.0)
        val longitude = data.getDoubleExtra("longitude", 0.0)
        val locationAddress = data.getStringExtra("address")
        // A missing address extra and an empty one both show the unable-to-get-location toast.
        if (locationAddress == null || locationAddress == "") {
            Toast.makeText(mOChatInfoListActivity, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Picks the JPEG quality from the bitmap's memory size in bytes: up to 2 MiB gives 100, up to
     * 8 MiB gives 70, up to 15 MiB gives 40, and anything larger gives 10. For example, a
     * 1080x1920 ARGB_8888 bitmap is 8,294,400 bytes, so it is compressed at 70. Base64.DEFAULT
     * inserts line breaks into the output.
     */
    fun Bitmap2StrByBase64(bit: Bitmap): String {
        val result : String
        var bos: ByteArrayOutputStream? = null
        var out: ByteArray? = null
        try {
            bos = ByteArrayOutputStream()
            // 图片越大，JPEG 压缩质量越低
            if (getBitmapSize(bit) <= 2097152) {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            } else if (getBitmapSize(bit) <= 8388608) {
                bit.compress(Bitmap.CompressFormat.JPEG, 70, bos)
            } else if (getBitmapSize(bit) <= 15728640) {
                bit.compress(Bitmap.CompressFormat.JPEG, 40, bos)
            } else {
                bit.compress(Bitmap.CompressFormat.JPEG, 10, bos)
            }
            // The stream is closed only on this path; an IOException leaves it open.
            out = bos.toByteArray()

            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        result = Base64.encodeToString(out, Base64.DEFAULT)
        return result
    }

    /**
     * Memory footprint of the bitmap in bytes, not its encoded file size. On API 19 and up,
     * getAllocationByteCount can exceed the pixel count for a reused bitmap. API 12 to 18 uses
     * getByteCount, and older releases use rowBytes times height, e.g. 4000 x 1000 = 4,000,000 for
     * a 1000x1000 ARGB_8888 bitmap.
     */
    internal fun getBitmapSize(bitmap:Bitmap):Int{
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return  bitmap.getAllocationByteCount();
       }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();

    }
}
