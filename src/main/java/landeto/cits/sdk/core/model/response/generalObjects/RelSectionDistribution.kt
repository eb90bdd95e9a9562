/*
 * Reads a split criterion and an ordered list of Section entries from JSON, defaulting to an empty
 * string and an empty list.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONException
import org.json.JSONObject

class RelSectionDistribution @Throws(JSONException::class) constructor(root: JSONObject) {
    var splitOn = ""
    var distribution = ArrayList<Section>()

    init {
        splitOn = root.optString("splitOn")
        val sections = root.optJSONArray("distribution")
        distribution =
            if (sections != null) {
                val sectionList = ArrayList<Section>()
                for (i in 0 until sections.length()) {
                    // getJSONObject throws JSONException for an entry that is not an object, and
                    // that exception propagates out of the constructor.
                    val current = sections.getJSONObject(i)
                    sectionList.add(Section(current))
                }
                sectionList
            } else {
                ArrayList()
            }
    }
}
