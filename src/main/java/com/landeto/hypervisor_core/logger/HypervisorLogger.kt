/*
 * Routes log calls to one replaceable logger held in loggerInstance. Until that field is assigned,
 * logError, logInfo and logDebug do nothing and return null.
 */
package com.landeto.hypervisor_core.logger

import android.util.Log

interface HypervisorLogger {

    fun log(priority: Int, tag: String, message: String)

    companion object {

        var loggerInstance: HypervisorLogger? = null

        fun logError(tag: String, message: String) =
            loggerInstance?.log(Log.ERROR, tag, message)

        fun logInfo(tag: String, message: String) =
            loggerInstance?.log(Log.INFO, tag, message)

        fun logDebug(tag: String, message: String) =
            loggerInstance?.log(Log.DEBUG, tag, message)

    }
}
