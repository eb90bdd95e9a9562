package landeto.cits.sdk.core.model.response.special

import org.json.JSONException
import org.json.JSONObject

/**
 * The back end asks for positions at another rate for a while: rate and timeout in nanoseconds.
 */
class PositionRate @Throws(JSONException::class) constructor(root: JSONObject) {
    val rate: Long = root.getLong("rate")
    val timeout: Long = root.optLong("timeout")
}
