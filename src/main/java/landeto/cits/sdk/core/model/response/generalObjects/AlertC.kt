/*
 * Builds an alert from JSON by wrapping each entry of the required codes array in an AlertCCode
 * and reading an optional supplementary number.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONException
import org.json.JSONObject

class AlertC @Throws(JSONException::class) constructor(root: JSONObject) {
    var codes: ArrayList<AlertCCode>
    var supplementary: Int? = null

    init {
        codes = ArrayList()
        // getJSONArray throws JSONException when codes is missing or not an array, which aborts
        // construction.
        val alertCCodes = root.getJSONArray("codes")
        val list = ArrayList<AlertCCode>()
        for (i in 0 until alertCCodes.length()) {
            val current = alertCCodes.getJSONObject(i)
            list.add(AlertCCode(current))
        }
        codes = list
        if (root.has("supplementary")) {
            supplementary = root.getInt("supplementary")
        }
    }

}
