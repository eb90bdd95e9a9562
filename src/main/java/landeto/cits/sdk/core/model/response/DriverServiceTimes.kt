/*
 * Parses a driver service-times message from JSON with Gson, returning null and logging the error
 * when parsing fails.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.interfaces.CITSLogger
import com.google.gson.Gson

data class DriverServiceTimes(val type: Int = 1, val success: Boolean, val serviceTimes: ServicesTimes) {

    companion object {
        private const val TAG = "[DriverServiceTimesResponse]"

        fun fromMessage(message: String): DriverServiceTimes? {
            return try {
                val value = Gson().fromJson(message, DriverServiceTimes::class.java)
                value
            } catch (e: Exception) {
                CITSLogger.logError(TAG, "Error trying to parse DriverServiceTimesResponse response: ${e.localizedMessage}")
                null
            }
        }
    }
}
