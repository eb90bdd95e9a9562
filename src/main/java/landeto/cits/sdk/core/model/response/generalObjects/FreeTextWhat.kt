/*
 * Reads a text and its language from JSON; getString throws JSONException if either key is absent.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONException
import org.json.JSONObject

class FreeTextWhat @Throws(JSONException::class) constructor(root: JSONObject) {
    val text: String?
    val language: String?

    init {
        text = root.getString("text") ?: null
        language = root.getString("language") ?: null
    }
}
