/*
 * Event model for a mobile speed trap, built either empty or from a JSON object through the
 * BaseEvent constructors.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

class MobileSpeedTrap : BaseEvent {

    companion object {
        const val TYPE: String = "MobileSpeedTrap"
    }

    internal constructor() : super()

    /**
     * Java callers must handle JSONException when building from a root object.
     */
    @Throws(JSONException::class)
    internal constructor(root: JSONObject): super(root)
}
