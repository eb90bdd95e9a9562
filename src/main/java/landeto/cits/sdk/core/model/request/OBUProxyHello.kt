/*
 * Builds hello messages for the OBU proxy as JSON objects, each with type 0, the session ID and a
 * UTC timestamp from DateHelper. The V2 form also sends the module groups as a JSON array and a
 * trip-sharing flag.
 */
package landeto.cits.sdk.core.model.request

import landeto.cits.sdk.core.utils.DateHelper

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the OBUProxy hello message
 * important fields: type and sessionID
 */
class OBUProxyHello {
    companion object {
        fun getJSONObject(
            sessionID: String
        ): JSONObject {
            val obuProxyHello = JSONObject()
            obuProxyHello.put("type", 0)
            obuProxyHello.put("sessionID", sessionID)
            obuProxyHello.put("timestamp", DateHelper.getTimestampUTC())

            return obuProxyHello
        }
        /**
         * A null appClientId leaves the clientID key out, rather than writing a null value.
         */
        fun getJSONObjectV2(
            appClientId: String?,
            sessionID: String,
            moduleGroups: List<String>,
            shareTripInformation: Boolean = false
        ): JSONObject {
            val obuProxyHello = JSONObject()
            obuProxyHello.put("type", 0)
            appClientId?.let { obuProxyHello.put("clientID", it) }
            obuProxyHello.put("sessionID", sessionID)
            obuProxyHello.put("timestamp", DateHelper.getTimestampUTC())
            obuProxyHello.put("moduleGroups", JSONArray(moduleGroups))
            obuProxyHello.put("shareTripInformation", shareTripInformation)
            return obuProxyHello
        }
    }
}
