/*
 * Receives a finished voice recording and sends the file through the chat activity as type 4,
 * passing the recorded time as a string.
 */
package com.belvabex.xindi.ui.activity.group

import android.util.Log
import com.ilike.voicerecorder.widget.VoiceRecorderView
import java.io.File

class VoiceRecordCallback(private val listener: VoiceTouchListener) : VoiceRecorderView.EaseVoiceRecorderCallback {
    override fun onVoiceRecordComplete(filePath: String, time: Int) {
        Log.e("voiceFilePath=", "$filePath  time = $time")
        // The third argument is false when the input text contains "@" plus rNickName and true
        // otherwise; all other arguments are the same.
        if (listener.activity.etSendMsg?.text.toString().contains("@"+listener.activity.rNickName)){
            listener.activity.sendPicByUri(File(filePath), listener.activity.distance,
                    false, 4, listener.activity.fuid.toString(), time.toString())
        }else{
            listener.activity.sendPicByUri(File(filePath), listener.activity.distance,
                    true, 4, listener.activity.fuid.toString(), time.toString())
        }
    }
}
