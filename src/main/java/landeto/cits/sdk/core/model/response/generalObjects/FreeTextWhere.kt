package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * A description of where an event is, in one language.
 */
class FreeTextWhere(root: JSONObject) {
    val text: String? = root.optString("text").takeIf { root.has("text") }
    val language: String? = root.optString("language").takeIf { root.has("language") }
}
