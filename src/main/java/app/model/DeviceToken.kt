/*
 * Request body with one device token, serialized by Gson under the key deviceToken.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeviceToken(@SerializedName("deviceToken") val deviceToken: String)
