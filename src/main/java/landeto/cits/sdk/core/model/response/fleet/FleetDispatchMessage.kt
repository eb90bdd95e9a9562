/*
 * Models a fleet dispatch push: an envelope with type, success flag and message wraps one
 * PushMessage, which ties the content to its sending FluxCompany and timestamp.
 */
package landeto.cits.sdk.core.model.response.fleet

import java.util.Date

internal data class FleetDispatchMessage(
    val type: Int,
    val success: Boolean,
    val message: String,
    val pushMessage: PushMessage
){
    data class PushMessage(
        val id: String,
        val clientID: String,
        val content: DispatchMessageContent,
        val fluxCompany: FluxCompany,
        val timestamp: Date
    )

    data class FluxCompany(
        val companyID: String,
        val companyName: String
    )

    data class DispatchMessageContent(
        val languageCode: String,
        val text: String,
        val replyOptions: List<DispatchReplyOption>?
    )

    data class DispatchReplyOption(
        val id: String,
        val languageCode: String,
        val text: String
    )
}
