package nl.talririx.triphistory.data.model.request

import com.google.gson.annotations.SerializedName
import nl.talririx.triphistory.domain.model.FMTrip

/**
 * The editable fields of a trip, under the names the trip itself carries.
 */
data class UpdateTripRequest(
    @SerializedName("type") val tripType: FMTrip.Type?,
    @SerializedName("startTime") val startDate: String,
    @SerializedName("endTime") val endDate: String,
    @SerializedName("distanceKm") val routeDistance: Double,
    @SerializedName("odoMeterStart") val startOdometer: Int,
    @SerializedName("odoMeterStop") val endOdometer: Int,
    @SerializedName("privateDetourDistanceKm") val deviationDistance: Double,
    val note: String,
)
