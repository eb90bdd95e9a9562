/*
 * Persists one trip-generation attempt, keyed by from, with its endpoints, optional coordinates,
 * speed-trap event requests and result code; the code decides whether retrying is worthwhile.
 */
package nl.talririx.triphistory.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest

@Entity
data class GenerateTripData(
    @PrimaryKey val from: String,
    var to: String,
    var fromLocation: LatLng? = null,
    var toLocation: LatLng? = null,
    var resultCode: Int,
    var speedTrapEventRequests: List<SpeedTrapEventRequest> = emptyList(),
    val lengthInKm: Int? = null,
) {
    fun maySucceedAfterRetry() = !willFailAfterRetry()

    /**
     * Only codes 400 and 204 count as final. Any other code, success codes included, makes
     * maySucceedAfterRetry true.
     */
    fun willFailAfterRetry() = resultCode == 400 || resultCode == 204
}
