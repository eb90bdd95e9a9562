/*
 * Sends navigation requests to set or cancel a destination on the NAVIGATION module and handles
 * the proxy's replies. Replies are unwrapped as JSON and only logged, at info or error level
 * according to their "success" flag. Nothing is passed to callers, who get no return value or
 * callback.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.LatLng
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.fleet.navigation.NavigationModuleRequests
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import org.json.JSONObject

class NavigationModuleManager(
    private val webSocketManager: CITSWebSocketManager
) {

    companion object {
        const val TAG = "NavigationModuleManager"

        const val SUCCESS = "success"
        const val TYPE = "type"
        const val MESSAGE = "message"
    }

    fun unwrapNavigationModuleMessage(message: String){
        OBUProxyWrapperUtil.unwrapAsJSONObject(message)?.let {
            handleNavigationMessage(it)
        } ?: run {
            CITSLogger.logError(TAG, "Error unwrapping Navigation Module (401) message")
        }
    }

    /**
     * A message without "success" is ignored silently; "type" and "message" are read only inside
     * the branches, and getInt or getString throws JSONException when either is missing.
     */
    private fun handleNavigationMessage(jsonObject: JSONObject) {
        if (jsonObject.has(SUCCESS)) {
            val isSuccessful = jsonObject.getBoolean(SUCCESS)
            if(isSuccessful){
                CITSLogger.logInfo(TAG, "type: ${jsonObject.getInt(TYPE)}, " +
                        "message: ${jsonObject.getString(MESSAGE)}, success: true")
            } else {
                CITSLogger.logError(TAG, "type: ${jsonObject.getInt(TYPE)}, " +
                        "message: ${jsonObject.getString(MESSAGE)}, success: false")
            }
        }
    }

    //region Public

    fun setNavigationDestination(
        currentLatLng: LatLng,
        destinationLatLng: LatLng,
        poiId: String = "") {
        // Both coordinates and poiId go to the request builder, and the proxy's answer shows up
        // only as a log line from handleNavigationMessage.
        val message = NavigationModuleRequests.setNavigationDestination(
            currentLatLng,
            destinationLatLng,
            poiId
            )
        webSocketManager.sendMessage(message, OBUProxyModule.NAVIGATION)
    }

    fun cancelNavigationDestination() {
        // The cancel request needs no arguments and goes on the same NAVIGATION module as the
        // request that set the destination.
        val message = NavigationModuleRequests.cancelNavigationDestination()
        webSocketManager.sendMessage(message, OBUProxyModule.NAVIGATION)
    }

    //endregion
}
