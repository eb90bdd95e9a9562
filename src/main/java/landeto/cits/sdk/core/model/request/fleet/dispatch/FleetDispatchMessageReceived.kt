/*
 * Builds the acknowledgement JSON for a dispatch message, with its type and the message id under
 * "id".
 */
package landeto.cits.sdk.core.model.request.fleet.dispatch

import landeto.cits.sdk.core.model.enums.DispatchMessageType

import org.json.JSONObject

object FleetDispatchMessageReceived {

    fun getJSONObject(messageId: String) = JSONObject().apply {
        put("type", DispatchMessageType.INFO_MESSAGE_RECEIVED.type)
        put("id", messageId)
    }
}
