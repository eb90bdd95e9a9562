/*
 * Picks the geohash cells ahead of a stored location by encoding it as a five-character geohash
 * and passing that cell, along with the location's bearing, to neighboursForHeading.
 */
package nl.talririx.fmcore.service.lookahead

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import app.location3.neighboursForHeading
import nl.talririx.fmcore.data.model.geohash.GeoHash

class UpdateGeoHashAreaLambda(
    private val currentLocation: Location
) {
    suspend fun invoke(scope: CoroutineScope): List<GeoHash> {
        val currentLocation = currentLocation
        val heading = currentLocation.bearing
        // The !! throws if withCharacterPrecision returns null.
        val currentGeoHash = GeoHash.withCharacterPrecision(currentLocation.latitude, currentLocation.longitude, 5)!!
        return neighboursForHeading(currentGeoHash, heading)
    }

}
