/*
 * Event model for an average speed check, built either empty or from a JSON object through the
 * BaseEvent constructors.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

class AverageSpeedCheck : BaseEvent {

    companion object {
        const val TYPE: String = "AverageSpeedCheck"
    }

    internal constructor() : super()

    /**
     * Java callers must handle JSONException when building from a root object.
     */
    @Throws(JSONException::class)
    internal constructor(root: JSONObject): super(root)

}
