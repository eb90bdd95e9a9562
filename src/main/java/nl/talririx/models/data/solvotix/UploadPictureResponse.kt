/*
 * Gson reply to a picture upload, where every level may be missing.
 */
package nl.talririx.models.data.solvotix

import com.google.gson.annotations.SerializedName

data class UploadPictureResponse(
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("attributes") val attributes: Attributes? = null
    )

    data class Attributes(
        @SerializedName("url") val url: String? = null
    )

    /**
     * Reads data.attributes.url and gives null as soon as any level along that path is absent.
     */
    val url: String?
        get() = data?.attributes?.url
}
