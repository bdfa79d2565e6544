/*
 * Reply to a chat send; private setters leave every field read-only outside the class, filled only
 * by Gson from JSON.
 */
package com.belvabex.xindi.model

import com.google.gson.annotations.SerializedName

class OChatSendBean {

    var ApiName: String? = null
        private set
    var ErrNum: Int? = null
        private set
    @SerializedName("Msg") var msg: String? = null
        private set
    var RowCount: Int? = null
        private set
    @SerializedName("Success") var success: Boolean? = null
        private set
    var resultData: ResultData? = null
        private set

    /**
     * Declares no members, so Gson keeps no fields from this object.
     */
    inner class ResultData
}
