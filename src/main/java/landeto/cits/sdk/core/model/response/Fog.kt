/*
 * Fog ahead, a BaseEvent subtype with nothing beyond the TYPE constant and the two internal
 * constructors.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

class Fog : BaseEvent {

    companion object {
        const val TYPE: String = "Fog"
    }

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject): super(root)
}
