package nl.talririx.fmcore.models.data.report

import com.google.gson.annotations.SerializedName

/** What was reported: the report type's id (ReportType.typeId), where, in which direction, and from which screen. */
data class ReportData(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("type_id") val reportType: Int,
    @SerializedName("longitude") val longitude: Float,
    @SerializedName("latitude") val latitude: Float,
    @SerializedName("location_hash") val locationHash: String?,
    @SerializedName("heading") val heading: Int,
    /** A speed limit, or "-" for none. */
    @SerializedName("speed") val speed: Any?,
    @SerializedName("distance_traveled") val distanceTraveled: Float?,
    @SerializedName("reactivate_report") val reactivateReport: Boolean?,
    @SerializedName("source") val source: String?,
)
