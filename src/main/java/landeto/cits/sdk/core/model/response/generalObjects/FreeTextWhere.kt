package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * A description of where an event is, in one language.
 */
class FreeTextWhere(root: JSONObject) {
    val text: String? = root.optString("text").takeIf { root.has("text") }
    val language: String? = root.optString("language").takeIf { root.has("language") }
    val roadName: String? = root.optString("roadName").takeIf { root.has("roadName") }
    val roadFrom: String? = root.optString("roadFrom").takeIf { root.has("roadFrom") }
    val roadTo: String? = root.optString("roadTo").takeIf { root.has("roadTo") }

    /** The description itself. */
    val freeText: String? get() = text
}
