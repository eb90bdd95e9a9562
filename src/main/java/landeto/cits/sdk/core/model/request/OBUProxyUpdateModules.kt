package landeto.cits.sdk.core.model.request

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the OBUProxy message that updates the module groups
 * important fields: type and moduleGroups
 */
object OBUProxyUpdateModules {
    fun getJsonObject(
        moduleGroups: List<String>
    ): JSONObject {
        val obuProxyHello = JSONObject()
        // Type 1 tells this apart from the hello message, which uses type 0.
        obuProxyHello.put("type", 1)
        obuProxyHello.put("moduleGroups", JSONArray(moduleGroups))

        return obuProxyHello
    }
}
