// Stand-in for the Anko helpers (org.jetbrains.anko) that the project calls: find, textColor and attempt.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import android.widget.TextView

fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

inline fun <T> attempt(f: () -> T): T? = try {
    f()
} catch (e: Throwable) {
    null
}
