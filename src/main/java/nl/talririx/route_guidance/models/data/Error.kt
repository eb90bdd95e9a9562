/*
 * Error payload with code, title and detail, each mapped by Gson from JSON keys of the same name.
 */
package nl.talririx.route_guidance.models.data

import com.google.gson.annotations.SerializedName

class Error(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
    @SerializedName("detail") val detail: String
)
