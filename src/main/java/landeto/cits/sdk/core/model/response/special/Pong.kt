package landeto.cits.sdk.core.model.response.special

import org.json.JSONObject

/**
 * The answer to a Ping: the ping's time (timestampCP) and the time of the answer.
 */
class Pong(private val timestampCP: String, private val timestamp: String) {

    fun toJSON(): JSONObject = JSONObject().apply {
        put("type", TYPE)
        put("timestampCP", timestampCP)
        put("timestamp", timestamp)
    }

    companion object {
        const val TYPE = "Pong"
    }
}
