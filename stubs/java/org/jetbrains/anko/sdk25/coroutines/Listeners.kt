// Stand-in for Anko's coroutine listeners (org.jetbrains.anko.sdk25.coroutines): the handler runs as a
// kotlinx-coroutines coroutine on the main thread, at once when the click comes on that thread. A long click is
// not consumed, as before.
package org.jetbrains.anko.sdk25.coroutines

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private object MainThread : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }
}

fun View.onClick(handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> CoroutineScope(MainThread).launch { handler(v) } }
}

fun View.onLongClick(handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnLongClickListener { v ->
        CoroutineScope(MainThread).launch { handler(v) }
        false
    }
}
