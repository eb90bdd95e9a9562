/*
 * Routes fleet messages that arrive wrapped from the proxy and sends fleet requests back through
 * the shared CITSWebSocketManager. Metadata replies are unwrapped as JSON and passed to a callback
 * that fires once and is then cleared. Dispatch messages are unwrapped as a string and decoded
 * with Gson. Each one is acknowledged on the FLEET_DISPATCH_MESSAGE module before the listener is
 * told. Language updates and user replies go out on the socket, and no result comes back to the
 * caller.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.FleetDispatchMessageListener
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.fleet.UpdateLanguageRequest
import landeto.cits.sdk.core.model.request.fleet.dispatch.FleetDispatchMessageReceived
import landeto.cits.sdk.core.model.request.fleet.dispatch.FleetDispatchMessageReply
import landeto.cits.sdk.core.model.response.fleet.FleetDispatchMessage
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class FleetMessageManager(
    private val webSocketManager: CITSWebSocketManager
) {

    /**
     * Fires once per metadata response, with its success flag or false, and is then set to null,
     * so a caller must assign it again before each response it wants to see.
     */
    var fleetMetadataUpdateCallback: ((Boolean) -> Unit)? = null

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ"
        private const val TAG = "FleetMessageManager"
    }

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sessionId: String

    //region Listeners
    var fleetDispatchMessageListener: FleetDispatchMessageListener? = null
    //endregion

    //region Message Handling
    fun unwrapFleetMetadataMessage(message: String){
        // When unwrapping yields null, only an error is logged, and the callback is neither
        // invoked nor cleared.
        OBUProxyWrapperUtil.unwrapAsJSONObject(message)?.let {
            handleFleetMetadataResponse(it)
        } ?: run {
            CITSLogger.logError(TAG, "Error unwrapping Metadata (300) message")
        }
    }
    fun updateLanguageCode(languageCode: String) {
        CITSLogger.logInfo(
            TAG,
            "Update the language code: $languageCode"
        )
        // This only sends the request; nothing here waits for or reports an answer.
        webSocketManager.sendMessage(
            UpdateLanguageRequest.getJSONObject(languageCode),
            OBUProxyModule.UPDATE_LANGUAGE
        )
    }
    private fun handleFleetMetadataResponse(messageJson: JSONObject) {
        // A missing "success" key counts as failure: {"success":true} gives callback(true), but {}
        // gives callback(false).
        if (messageJson.has("success")) {

            val isMetadataUpdated = messageJson.getBoolean("success")
            CITSLogger.logInfo(
                TAG,
                "Fleet metadata response received, update success status: " + isMetadataUpdated
            )
            fleetMetadataUpdateCallback?.invoke(isMetadataUpdated)
        } else {
            CITSLogger.logError(
                TAG,
                "Error, could not get `success` status from metadata response"
            )
            fleetMetadataUpdateCallback?.invoke(false)
        }
        // The callback is cleared after either branch, so a later response cannot reach a caller
        // that has already been answered.
        fleetMetadataUpdateCallback = null
    }
    //endregion

    //region Fleet Dispatch
    fun unwrapFleetDispatchMessage(message: String){
        // The payload is kept as a string because Gson decodes the whole text into
        // FleetDispatchMessage.
        OBUProxyWrapperUtil.unwrapAsString(message)?.let {
            handleFleetDispatchMessage(it)
        } ?: run {
            CITSLogger.logError(TAG, "Error unwrapping Dispatch (304) message (Two way")
        }
    }
    private fun handleFleetDispatchMessage(message: String) {
        try {
            // Only JsonSyntaxException is caught here; in that case no receipt is sent and the
            // listener is not called.
            val fleetDispatchMessageObject = Gson().fromJson(message, FleetDispatchMessage::class.java)
            CITSLogger.logInfo(
                TAG,
                "Fleet dispatch message received: "
                        + fleetDispatchMessageObject.pushMessage.id
                        + ", ts: " + fleetDispatchMessageObject.pushMessage.timestamp
                        + ", clientId: " + fleetDispatchMessageObject.pushMessage.clientID
            )
            // The receipt goes out before the listener runs, so the message is acknowledged even
            // when no listener is registered.
            sendMessageReceivedResponse(
                FleetDispatchMessageReceived.getJSONObject(fleetDispatchMessageObject.pushMessage.id),
                OBUProxyModule.FLEET_DISPATCH_MESSAGE
            )
            fleetDispatchMessageListener?.let { fleetDispatchMessageObject?.let { it1 -> it.onFleetDispatchMessageReceived(it1) } }
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(
                TAG,
                "Error parsing dispatch message from json " + e.message + "]"
            )
        }
    }
    private fun sendMessageReceivedResponse(message: JSONObject, module: OBUProxyModule) {
        webSocketManager?.sendMessage(message, module)
    }
    /**
     * Unlike the automatic receipt, this carries the chosen reply option for the given message id,
     * on the same FLEET_DISPATCH_MESSAGE module.
     */
    fun sendMessageReply(messageId: String, replyOption: String) {
        CITSLogger.logInfo(
            TAG,
            "Send the reply: " + replyOption + " of message: " + messageId
        )
        webSocketManager.sendMessage(
            FleetDispatchMessageReply.getJSONObject(messageId, replyOption),
            OBUProxyModule.FLEET_DISPATCH_MESSAGE)
    }


    /**
     * Only the metadata callback is cleared; the dispatch listener and sessionId stay as they
     * were.
     */
    fun destroy() {
        fleetMetadataUpdateCallback = null
    }
    //endregion
}
