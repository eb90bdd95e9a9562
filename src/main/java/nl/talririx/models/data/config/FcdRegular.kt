package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

/**
 * The regular GPS collection of the app config ("fcd-regular"): the measure and send intervals.
 */
data class FcdRegular(
    @SerializedName("measure") val measure: Int = 10,
    @SerializedName("send") val send: Int = 60,
)
