/*
 * Reads JSON without throwing: a missing, JSON-null or unreadable value, or text that is not a
 * JSON object, gives null.
 */
package nl.talririx.route_guidance.extensions

import org.json.JSONObject

fun JSONObject.getStringOrNull(key: String): String? {
    return try {
        if (this.has(key) && !this.isNull(key))
            this.getString(key)
        else null
    } catch (e: Exception) {
        null
    }
}
fun String.toJSONObject(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }
}
