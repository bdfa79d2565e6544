/*
 * Forwards each touch to the activity's recorder with a new callback and returns the recorder's
 * result.
 */
package com.belvabex.xindi.ui.activity.group

import android.view.MotionEvent
import android.view.View

//语音点击事件
class VoiceTouchListener(val activity: OChatInfoListActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return activity.mVoiceRecorder.onPressToSpeakBtnTouch(v, event, VoiceRecordCallback(this))
    }
}
