/*
 * Gson request body that nests the photograph string as data.attributes.photograph, the JSON path
 * the upload expects.
 */
package nl.talririx.models.data.solvotix

import com.google.gson.annotations.SerializedName

data class UploadPictureBody(
    @SerializedName("data") val data: UploadPictureData
)

data class UploadPictureData(
    @SerializedName("attributes") val attributes: UploadPictureAttributes
)

data class UploadPictureAttributes(
    @SerializedName("photograph") val photograph: String
)
