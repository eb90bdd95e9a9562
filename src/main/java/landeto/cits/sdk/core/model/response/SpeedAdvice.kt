/*
 * Reads an advised speed, and whether a traffic light or a traffic sign gives it, from
 * what.speedInfo, on top of the parts BaseEvent reads.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * An advised speed ahead (what.speedInfo), given for a traffic light, a traffic sign or
 * otherwise.
 */
class SpeedAdvice : BaseEvent {

    companion object {
        const val TYPE: String = "SpeedAdvice"
    }

    /**
     * Stays 0 when what, speedInfo or adviceKph is absent, because optInt falls back to 0, so a
     * sent 0 and a missing value look the same.
     */
    var adviceKph: Int = 0
    var isTrafficLight: Boolean = false
    var isTrafficSign: Boolean = false

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject) : super(root) {
        root.optJSONObject("what")?.optJSONObject("speedInfo")?.let { speedInfo ->
            adviceKph = speedInfo.optInt("adviceKph")
            isTrafficLight = speedInfo.optBoolean("isTrafficLight")
            isTrafficSign = speedInfo.optBoolean("isTrafficSign")
        }
    }
}
