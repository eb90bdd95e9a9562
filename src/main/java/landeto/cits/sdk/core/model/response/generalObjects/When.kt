/*
 * Reads a schedule from JSON: optional recurrences, plus start, end and visible start/end strings.
 * Each field stays null when its key is absent.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class When {

    var recurrences: Recurrences? = null
    var start: String? = null
    var end: String? = null
    var visibleStart: String? = null
    var visibleEnd: String? = null

    constructor(root: JSONObject) {
        if (root.has("recurrences")) {
            val recurrences = root.getJSONObject("recurrences")

            this.recurrences = Recurrences(recurrences)
        }

        // The has() check keeps a missing key null. Without it, optString would return its default
        // string instead.
        if (root.has("start")) {
            start = root.optString("start")
        }

        if (root.has("end")) {
            end = root.optString("end")
        }

        if (root.has("visibleStart")) {
            visibleStart = root.optString("visibleStart")
        }

        if (root.has("visibleEnd")) {
            visibleEnd = root.optString("visibleEnd")
        }
    }

}
