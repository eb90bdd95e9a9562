package landeto.cits.sdk.core.model.response.obu

import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ConnectionStatusUpdate(
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String?,
    @SerializedName("module") val module: String,
) {
    companion object {
        private const val TAG = "ConnectionStatusUpdate"
        /**
         * Safely unwraps and parses a module connection status update message.
         *
         * @param message The raw wrapped message
         * @return `ConnectionStatusUpdate` instance if parsed successfully, or `null` if the message
         *         cannot be unwrapped or parsed
         */
        fun fromMessage(message: String): ConnectionStatusUpdate? {
            // Errors from unwrapping or from Gson are caught and logged here, so callers only ever
            // get null and never an exception.
            return try {
                return OBUProxyWrapperUtil.unwrapAsString(message)
                 ?.let { unwrapped -> Gson().fromJson(unwrapped, ConnectionStatusUpdate::class.java) }
                 ?: run {
                     CITSLogger.logInfo(TAG, "Could not unwrap module connection status update message")
                     null
                 }
            } catch (e: Exception) {
                CITSLogger.logError(TAG, "Error parsing module connection status update")
                null
            }
        }
    }
}
