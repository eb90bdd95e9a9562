/*
 * Reads the fixed limit from what.speedInfo.limitKph, on top of the parts BaseEvent reads.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * The fixed speed limit of the road ahead (what.speedInfo.limitKph).
 */
class StaticSpeedLimit : BaseEvent {

    companion object {
        const val TYPE: String = "StaticSpeedLimit"
    }

    var limitKph: Int = 0

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject) : super(root) {
        // If any level of the path is absent, the chain ends in null and the elvis turns that into
        // 0.
        limitKph = root.optJSONObject("what")?.optJSONObject("speedInfo")?.optInt("limitKph") ?: 0
    }
}
