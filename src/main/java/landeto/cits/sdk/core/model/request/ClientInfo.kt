/*
 * Carries client application identity used when building registration messages.
 */
package landeto.cits.sdk.core.model.request

import org.json.JSONObject

data class ClientInfo(
    val name: String,
    val versionName: String,
    var providerId: Long = 0L,
    var userId: String? = null,
    var versionCode: Int,
    val authorizationKey: String? = null
) {
    
    /**
     * For example, name "Nav" with versionName "2.1" yields "Nav-Android-2.1". providerId is sent
     * as a string, and userId and authorizationKey are not written.
     */
    fun toJSONObject() = JSONObject().apply {
        put("name", "$name-Android-$versionName")
        put("appVersion", versionName)
        put("version", "15.0.4")
        put("providerID", providerId.toString())
        put("buildVersion", versionCode)
    }

}
