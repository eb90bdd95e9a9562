/*
 * Stores one speed-trap event as a Room row keyed by its timestamp string, together with its
 * position, road details and speeds. The country for the coordinates is looked up on the default
 * dispatcher and cached in an instance field that Room does not store. Whether the event is an
 * average-speed check is decided by comparing the type string with a constant.
 */
package nl.talririx.triphistory.domain.model

import app.core.coroutines.ReportUtils
import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.settings4.CountryDetector
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Entity
data class SpeedTrapEvent(
    val speedTrapType: String, // [FMTrip.SpeedTrapType.type]
    @PrimaryKey
    val timestamp: String,
    val location: String?,
    val latitude: Double,
    val longitude: Double,
    val roadName: String?,
    val hectometerPole: Double?,
    val direction: String?,
    val speed: Double?,
    val maxSpeed: Double,
    val stationary: Boolean,
    val trajectory: String?,
    val sourceID: String?,
) {
    @Ignore
    private var country: Int? = null

    // Determine the country of the coordinates, cached after the first lookup
    suspend fun getCountry(context: Context): Int {
        return withContext(Dispatchers.Default) {
            // A lookup already done for this instance is reused instead of asking CountryDetector
            // again.
            if(country != null) return@withContext country as Int

            country = CountryDetector.getInstance(context)
                .findCountry(GeoUtils.createLocation(latitude, longitude))
            return@withContext country as Int
        }
    }

    fun isAverageSpeedCheck(): Boolean {
        return speedTrapType == FMTrip.SpeedTrapType.AVG_SPEED_CHECK.type
    }

    /**
     * True only for an average-speed check whose sourceID is listed in ReportUtils.alertCodes.
     */
    val isAverageSpeedCheckWithParallelTrack: Boolean
        get() = isAverageSpeedCheck() && sourceID in ReportUtils.alertCodes
}
