/*
 * A VMSBaseEvent that also carries a speed limit read from the JSON root after the base
 * constructor runs.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import org.json.JSONObject

class VMSSpeedLimit : VMSBaseEvent {
    companion object {
        const val TYPE = "VMSSpeedLimit"
    }

    constructor() : super()

    constructor(root: JSONObject) : super(root) {
        // Throws JSONException if what, speedInfo or limitKph is missing or not convertible.
        limitKph = root.getJSONObject("what").getJSONObject("speedInfo").getInt("limitKph")
    }

    /**
     * The 0 initializer runs before the constructor body, so a parsed limit is kept; the
     * no-argument constructor leaves 0.
     */
    var limitKph: Int = 0

    /**
     * Same eventID but limits of 80 and 100 are not equal.
     */
    override fun equals(other: Any?): Boolean = (other as? VMSSpeedLimit)?.info?.eventID == info.eventID && (other as? VMSSpeedLimit)?.limitKph == limitKph

}
