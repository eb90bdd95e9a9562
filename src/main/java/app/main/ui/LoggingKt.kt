@file:JvmName("LoggingKt")
package app.main.ui

import android.util.Log
import app.log2.CallerFinder.findCaller

const val LOG_LEVEL = 0

const val MIN_LOG_LEVEL = 0

fun Any.logDebug(msg: String) {
    // Only resolves the caller; nothing is written to the log.
    findCaller()
}

fun Any.logError(msg: String) {
    val caller = findCaller()
    Log.e(caller.className, "${caller.lineNumber}${caller.methodName}$msg")
}
