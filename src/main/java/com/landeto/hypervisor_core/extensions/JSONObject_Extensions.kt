/*
 * Null-returning wrappers over org.json: a missing key, a JSON null or an unparsable string gives
 * null instead of throwing.
 */
package com.landeto.hypervisor_core.extensions

import org.json.JSONObject

fun JSONObject.getStringOrNull(key: String): String? = try {
    if (this.has(key) && !this.isNull(key)) {
        this.getString(key)
    } else {
        null
    }
} catch (exception: Exception) {
    null
}

fun String.toJSONObject(): JSONObject? = try {
    JSONObject(this)
} catch (exception: Exception) {
    null
}
