/*
 * Country statistics returned by ReportStatsAPI. Gson fills the fields from the serialized JSON
 * keys, so the Kotlin names differ from them.
 */
package nl.talririx.services.report_stats

import com.google.gson.annotations.SerializedName

data class ReportStats(
        @SerializedName("trafficjams")
        val trafficJamStats: TrafficJamStats,
        @SerializedName("midalix")
        val speedTrapStats: SpeedTrapStats,
        @SerializedName("trafficIntensity")
        val trafficIntensity: TrafficIntensity,
        @SerializedName("users")
        val users: Int? = null
)
