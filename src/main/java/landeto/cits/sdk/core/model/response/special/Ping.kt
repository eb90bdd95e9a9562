package landeto.cits.sdk.core.model.response.special

import org.json.JSONException
import org.json.JSONObject

/**
 * A ping of the back end ("type": "Ping") carrying the time it was sent (timestampCP).
 */
class Ping @Throws(JSONException::class) constructor(root: JSONObject) {
    val timestampCP: String = root.getString("timestampCP")
}
