/*
 * Declares a Retrofit call that posts form fields to the image upload endpoint and emits the
 * parsed UploadImg result.
 */
package com.belvabex.xindi.net

import com.belvabex.xindi.model.UploadImg

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HttpUtils2 {

    //上传图片
    @FormUrlEncoded
    @POST("/API/User/UploadImg")
    fun uploadOChatImg(
            @FieldMap map:Map<String,String>
    ): Observable<UploadImg>

}
