/*
 * Builds the JSON reply to a dispatch question, naming the answered message and the chosen option.
 */
package landeto.cits.sdk.core.model.request.fleet.dispatch

import landeto.cits.sdk.core.model.enums.DispatchMessageType

import org.json.JSONObject

object FleetDispatchMessageReply {

    fun getJSONObject(messageId: String, replyOptionId: String): JSONObject {
        return JSONObject().apply {
            put("type", DispatchMessageType.REPLY_QUESTION_MESSAGE.type)
            // These keys are spelled with "ID", unlike the plain "id" key in
            // FleetDispatchMessageReceived.
            put("repliesToMessageID", messageId)
            put("replyOptionID", replyOptionId)
        }
    }
}
