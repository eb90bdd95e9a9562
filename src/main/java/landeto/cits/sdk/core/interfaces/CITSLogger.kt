/*
 * Lets the host plug in a logger: the companion helpers forward debug, error and info messages to
 * loggerInstance and drop them while it is null.
 */
package landeto.cits.sdk.core.interfaces

import android.util.Log

interface CITSLogger {

    companion object {
        var loggerInstance: CITSLogger? = null

        fun logDebug(tag: String, message: String) =
            loggerInstance?.log(Log.DEBUG, tag, message)

        fun logError(tag: String, message: String) =
            loggerInstance?.log(Log.ERROR, tag, message)

        fun logInfo(tag: String, message: String) =
            loggerInstance?.log(Log.INFO, tag, message)
    }

    fun log(level: Int, tag: String, message: String)
}
