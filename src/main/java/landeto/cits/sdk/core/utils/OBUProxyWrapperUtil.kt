/*
 * Wraps outgoing messages in a JSON envelope with the module type and the Base64-encoded message.
 * It unwraps incoming envelopes by decoding that Base64 field.
 */
package landeto.cits.sdk.core.utils

import landeto.cits.sdk.core.extensions.fromBase64
import landeto.cits.sdk.core.extensions.toBase64
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule

import com.google.gson.JsonParser

import org.json.JSONException
import org.json.JSONObject

object OBUProxyWrapperUtil {

    @Throws(JSONException::class)
    fun unwrapAsJSONObject(message: String): JSONObject? {
        // A null decode result gives null, and decoded text that is not valid JSON throws
        // JSONException.
        val unwrappedMessage = unwrapAsString(message) ?: return null
        return JSONObject(unwrappedMessage)
    }

    fun unwrapAsString(message: String): String? {
        return JsonParser().parse(message).asJsonObject.get("").asString.fromBase64()
    }

    fun wrapMessage(message: String, obuProxyModule: OBUProxyModule): String {
        // The NONE module sends the message unchanged, without an envelope.
        if (obuProxyModule == OBUProxyModule.NONE) return message

        return JSONObject().apply {
            put("type", obuProxyModule.type)
            put("", message.toBase64())
        }.toString()
    }
}
