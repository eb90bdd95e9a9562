package landeto.cits.sdk.core.extensions

import org.json.JSONObject

/**
 * Retrieves a string from a [JSONObject] if it is present. If not, null is returned.
 */
fun JSONObject.getStringOrNull(key: String): String? = try {
    // Checking isNull first stops a JSON null from coming back as the text "null".
    if (has(key) && !isNull(key)) getString(key) else null
} catch (ignored: Exception) {
    null
}

/**
 * Returns a [JSONObject] from a String. If it cannot create the instance, then null is returned.
 */
fun String?.toJSONObject(): JSONObject? = try {
    // A null receiver and malformed JSON both give null.
    this?.let { JSONObject(it) }
} catch (e: Exception) {
    null
}
