/*
 * Holds a user's driving statistics as read from JSON by Gson. Each @SerializedName string gives
 * the JSON key that fills the property below it.
 */
package nl.talririx.fmcore.models.data.statistics

import com.google.gson.annotations.SerializedName

data class StatisticsData(
        @SerializedName("times_in_traffic")
        val timesInTraffic: Int,
        @SerializedName("km_driven")
        val distanceDrivenInKm: Double,
        @SerializedName("ufo_km_driven")
        val ufoKmDriven: Double,
        @SerializedName("sec_driven")
        val timeDrivenInSeconds: Long,
        @SerializedName("top_100_sprint_ms")
        val topSprintInMilliseconds: Long,
        @SerializedName("total_ratings")
        val numberOfRatings: Int,
        @SerializedName("top_speed")
        val topSpeedInKmH: Int,
        @SerializedName("ambassador")
        val ambassador: Boolean,
        @SerializedName("navigation_finished")
        val navigationsFinished: Int,
        @SerializedName("fines_avoided")
        val finesAvoided: Int,
        @SerializedName("top_consecutive_days")
        val topConsecutiveDays: Int,
        @SerializedName("countries_visited")
        val countriesVisited: Array<String>?,
        @SerializedName("provinces_visited")
        val provincesVisited: Array<String>?,
        @SerializedName("parked_once")
        val userParkedOnce: Boolean
)
