/*
 * An accident involving a lorry. Both constructors hand straight to BaseEvent, and the JSON one
 * may throw JSONException on a malformed root.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

class AccidentWithLorry : BaseEvent {

    companion object {
        const val TYPE: String = "AccidentWithLorry"
    }

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject): super(root)
}
