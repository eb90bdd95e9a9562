/*
 * Logs through Android Log and, when one is set, also through a single shared DalleZaLogger that
 * receives each call with its priority. Passing null to setLoggerInstance stops the forwarding.
 */
package nl.talririx.route_guidance.logger

import android.util.Log

interface DalleZaLogger {

    fun log(priority: Int, tag: String, message: String)

    companion object {
        private var loggerInstance: DalleZaLogger? = null

        fun setLoggerInstance(logger: DalleZaLogger?) {
            loggerInstance = logger
        }

        fun logInfo(tag: String, message: String) {
            Log.i(tag, message)
            loggerInstance?.log(Log.INFO, tag, message)
        }

        fun logError(tag: String, message: String) {
            Log.e(tag, message)
            loggerInstance?.log(Log.ERROR, tag, message)
        }

        // Debug messages go only to the shared logger, never to Android Log, so they are lost when
        // no logger is set.
        fun logDebug(tag: String, message: String) {
            loggerInstance?.log(Log.DEBUG, tag, message)
        }

        fun getLoggerInstance(): DalleZaLogger? {
            return this.loggerInstance
        }
    }

}
