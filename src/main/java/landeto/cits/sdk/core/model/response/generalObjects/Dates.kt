/*
 * Reads record timestamps as strings: created becomes empty when absent, while modified and
 * deleted stay null unless their keys are present.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class Dates(root: JSONObject) {
    var created: String
    var modified: String? = null
    var deleted: String? = null

    init {
        created = root.optString("created")
        if (root.has("modified")) {
            modified = root.optString("modified")
        }
        if (root.has("deleted")) {
            deleted = root.optString("deleted")
        }
    }
}
