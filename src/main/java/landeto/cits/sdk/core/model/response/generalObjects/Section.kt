/*
 * Reads a value and an offset; optLong truncates a fractional offset, so 12.9 becomes 12.0.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class Section(root: JSONObject) {
    var value = ""
    var startingOffset = 0F

    init {
        value = root.optString("value")
        startingOffset = root.optLong("startingOffset", 0L).toFloat()
    }
}
