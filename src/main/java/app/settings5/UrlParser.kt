/*
 * Small parsing helpers: one splits a string on tilde characters, one reads a flat JSON object
 * into a string map, and a shared mutable field keeps the last URL.
 */
package app.settings5

import android.text.TextUtils
import java.util.StringTokenizer
import org.json.JSONException
import org.json.JSONObject

internal object UrlParser {

        fun splitTokens(s: String?): ArrayList<String> {
            val tokens = ArrayList<String>()
            if (s != null) {
                // StringTokenizer skips empty tokens, so a~~b gives [a, b]; null input gives an
                // empty list.
                val tokenizer = StringTokenizer(s, "~")
                while (tokenizer.hasMoreTokens()) {
                    tokens.add(tokenizer.nextToken())
                }
            }
            return tokens
        }

        fun parseJsonMap(input: String?): HashMap<String, String> {
            val map = HashMap<String, String>()
            if (!TextUtils.isEmpty(input)) {
                // Malformed JSON is swallowed, and any entries read before the failure stay in the
                // returned map.
                try {
                    val json = JSONObject(input)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        map[key] = json.getString(key)

        }

            } catch (ignored: JSONException) {
            }
        }
        return map
    }


    var lastUrl: String? = null

}
