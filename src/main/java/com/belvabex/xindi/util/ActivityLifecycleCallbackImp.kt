/*
 * A singleton lifecycle listener that counts the activities currently started: it adds one on
 * start and subtracts one on stop, and every other callback does nothing. It counts only after
 * being registered through Application.registerActivityLifecycleCallbacks.
 */
package com.belvabex.xindi.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleCallbackImp : Application.ActivityLifecycleCallbacks{

    /**
     * Above zero while some activity is between onStart and onStop. For example, A starts (1), B
     * starts (2), A stops (1), and B stops (0).
     */
    var activityCount = 0;

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityStarted(activity: Activity?) {
        activityCount++
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStopped(activity: Activity?) {
        activityCount--
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }


}
