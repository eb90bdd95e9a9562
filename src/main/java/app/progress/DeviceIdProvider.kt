/*
 * Supplies a persistent device id and a helper that turns a flat JSON object into a string map.
 * getDeviceId prefers the stored id, falls back to ANDROID_ID and then to a dash-free random UUID,
 * and saves whichever it picked so later calls return it.
 */
package app.progress

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

object DeviceIdProvider {
    var cachedDeviceId: String? = null

    fun getDeviceId(context: Context): String {
        // The field is overwritten from preferences on each call, so it never short-circuits the
        // lookup.
        cachedDeviceId = PrefKeys.fcdId.getString(context)
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = UUID.randomUUID().toString().replace("-", "")
            }
            PrefKeys.fcdId.putString2(context, cachedDeviceId!!)
        }
        return cachedDeviceId!!
    }

    fun parseJsonMap(input: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Null or empty input gives an empty map; malformed JSON is caught and returns whatever
        // entries were read before the failure.
        if (!TextUtils.isEmpty(input)) {
            try {
                val jsonObject = JSONObject(input!!)
                val i = jsonObject.keys()
                while (i.hasNext()) {
                    val key = i.next().toString()
                    map[key] = jsonObject.getString(key)
                }
            } catch (e: JSONException) {
                e.localizedMessage
            }
        }
        return map
    }
}
