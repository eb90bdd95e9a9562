/*
 * Reads an optional start and stop from JSON, each left null unless its key is present.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class Recurrences(root: JSONObject) {
    var start: String? = null

    var stop: String? = null

    var weekday: String? = null

    init {
        if (root.has("start")) {
            start = root.optString("start")
        }
        if (root.has("stop")) {
            stop = root.optString("stop")
        }
        if (root.has("")) {
            weekday = root.optString("")
        }
    }
}
