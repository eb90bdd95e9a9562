/*
 * Gson-mapped response for a TLC priority request, tagged by TYPE; @SerializedName maps the JSON
 * keys intersectionID and requestID to camel-case properties.
 */
package landeto.cits.sdk.core.model.response

import com.google.gson.annotations.SerializedName

data class TLCPriority(
    @SerializedName("tlc")
    val tlc: String,
    @SerializedName("intersectionID")
    val intersectionId: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("requestID")
    val requestId: Int,
    @SerializedName("version")
    val version: Int
) {
    companion object {
        const val TYPE = "TLC-Priority-Response-Type"
    }
}
