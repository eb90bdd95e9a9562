package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * The privacy policy of the app config ("privacy-policy"): its date and its texts by language.
 */
data class Privacy(
    @SerializedName("date") val date: String = "",
    @SerializedName("text") val text: Map<String, String> = emptyMap(),
)
