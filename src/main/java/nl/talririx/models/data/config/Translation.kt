package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * Texts of the app config ("translations") for one language; ConfigLaunchTask stores the entry
 * whose locale is the user's language code.
 */
data class Translation(
    @SerializedName("locale") val locale: String = "",
    @SerializedName("footer_text") val footerText: String? = null,
    @SerializedName("close_text") val closeText: String? = null,
    @SerializedName("close_text_be") val closeTextBe: String? = null,
    @SerializedName("parking_disabled") val parkingDisabled: String? = null,
)
