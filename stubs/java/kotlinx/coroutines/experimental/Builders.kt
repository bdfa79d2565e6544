// Stand-in for kotlinx.coroutines.experimental (the pre-1.0 coroutines) as the project calls it: async and delay,
// handed on to kotlinx-coroutines 1.x. async runs on the shared background pool, its old default.
package kotlinx.coroutines.experimental

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async as asyncIn

fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> = CoroutineScope(Dispatchers.Default).asyncIn(block = block)

suspend fun delay(time: Long) = kotlinx.coroutines.delay(time)
