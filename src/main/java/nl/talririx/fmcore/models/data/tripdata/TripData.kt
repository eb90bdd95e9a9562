/*
 * Holds trip counters, durations, visited regions and nested warning, rating, report and CITS
 * records as one Gson-mapped object. Each property is read from and written to the JSON key in its
 * SerializedName annotation, so renaming a property keeps the stored format, while changing a key
 * stops earlier data from loading into that property. All properties are vars, so callers can
 * update counts in place.
 */
package nl.talririx.fmcore.models.data.tripdata

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. Keys missing from the JSON then keep these defaults: zero counters and durations,
 * empty sets, fresh nested objects, and 1 for consecutiveDays. Some keys differ from their
 * properties; for example, "app_ratings" fills userRatings and "wrongway_trips" fills
 * wrongWayDriver. The visited countries and provinces are HashSets, so adding the same name twice
 * stores it once. Each duration is a Long, and its key suffix gives the unit as seconds or
 * milliseconds.
 */
data class TripData(
        @SerializedName("app_warnings") var appWarnings: TripWarningData = TripWarningData(),
        @SerializedName("fm_one_warnings") var fmOneWarnings: TripWarningData = TripWarningData(),
        @SerializedName("fm_one_ratings") var fmOneRatings: TripRatingData = TripRatingData(),
        @SerializedName("fm_two_warnings") var fmTwoWarnings: TripWarningData = TripWarningData(),
        @SerializedName("fm_two_ratings") var fmTwoRatings: TripRatingData = TripRatingData(),
        @SerializedName("fm_two_reports") var fmTwoReports: TripUserReportData = TripUserReportData(),
        @SerializedName("fm_dot_warnings") var fmDotWarnings: TripWarningData = TripWarningData(),
        @SerializedName("fm_dot_ratings") var fmDotRatings: TripRatingData = TripRatingData(),
        @SerializedName("fm_dot_reports") var fmDotReports: TripUserReportData = TripUserReportData(),
        @SerializedName("app_ratings") var userRatings: TripRatingData = TripRatingData(),
        @SerializedName("app_reports") var appReports: TripUserReportData = TripUserReportData(),
        @SerializedName("cits") var cits: TripCITSData = TripCITSData(),
        @SerializedName("sessions_started") var sessionStarted: Int = 0,
        @SerializedName("fm_one_autostarted") var fmOneAutoStarted: Int = 0,
        @SerializedName("fm_two_autostarted") var fmTwoAutoStarted: Int = 0,
        @SerializedName("lba_shown") var lbaShown: Int = 0,
        @SerializedName("wrongway_trips") var wrongWayDriver: Int = 0,
        @SerializedName("parking_started") var parkingStarted: Int = 0,
        @SerializedName("parking_sec")  var parkingTimeInSeconds: Long = 0,
        @SerializedName("navigation_started")  var navigationStarted: Int = 0,
        @SerializedName("navigation_finished") var navigationFinished: Int = 0,
        @SerializedName("sec_driven")  var timeDrivenInSeconds: Long = 0,
        @SerializedName("session_sec")  var sessionTimeInSeconds: Long = 0,
        @SerializedName("km_driven")  var kmDriven: Int = 0,
        @SerializedName("ufo_km_driven")  var ufoKmDriven: Int = 0,
        @SerializedName("top_speed")  var topSpeed: Int = 0,
        @SerializedName("top_100_sprint_ms")  var topSprintMilliseconds: Long = 0,
        @SerializedName("countries_visited")  var countriesVisited: HashSet<String> = HashSet(),
        @SerializedName("provinces_visited")  var provincesVisited: HashSet<String> = HashSet(),
        @SerializedName("consecutive_days")  var consecutiveDays: Int = 1,
        @SerializedName("fines_avoided") var finesAvoided: Int = 0
)
