package landeto.cits.sdk.core.extensions

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns a [Map] from a valid String.
 */
fun fromJsonString(s: String?): Map<String, String> {
    val map = HashMap<String, String>()
    if (!TextUtils.isEmpty(s)) {
        // Null, empty or malformed input all give an empty map, because the JSONException is
        // swallowed.
        try {
            val obj = JSONObject(s)
            val keysItr = obj.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next().toString()
                // getString turns numbers, booleans and nested objects into their text, so every
                // value fits the String map.
                val value = obj.getString(key)
                map[key] = value
            }
        } catch (ignored: JSONException) {
        }
    }
    return map
}

/**
 * Returns a JSON String representation of the object.
 * If it is empty, then an empty String is returned.
 */
fun Map<String, String>.toJsonString(): String {
    // An empty map gives "" rather than "{}", and fromJsonString reads "" back as an empty map.
    return if (isNotEmpty()) JSONObject(this).toString()
    else ""
}

/**
 * Just an extension of the existing removeAll, for HashMap.
 * Deletes the hashMap entries that match the predicate.
 */
inline fun <K, V> HashMap<K, V>.removeAll(predicate: (K, V) -> Boolean) {
    // Matches are copied into a new map first, so entries are not removed while the map is being
    // iterated.
    filter { predicate(it.key, it.value) }
        .forEach { (key, _) -> this.remove(key) }
}
