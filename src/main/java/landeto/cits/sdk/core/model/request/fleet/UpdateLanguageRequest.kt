package landeto.cits.sdk.core.model.request.fleet

import org.json.JSONObject

/**
 * Tells the OBU which language the app shows.
 */
object UpdateLanguageRequest {
    fun getJSONObject(languageCode: String): JSONObject = JSONObject().apply {
        put("type", 0)
        put("language", languageCode)
    }
}
