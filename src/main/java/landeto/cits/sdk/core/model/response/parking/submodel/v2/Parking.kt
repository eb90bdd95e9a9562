/*
 * Describes one parking facility with empty defaults, and derives an Android Location from its
 * first WGS84 coordinate.
 */
package landeto.cits.sdk.core.model.response.parking.submodel.v2

import android.location.Location
import landeto.cits.sdk.core.model.data.LocalizedText

class Parking {

    val parkingID: String = ""
    val parkingSourceID: String = ""
    val name: Array<LocalizedText> = emptyArray()
    val description: Array<LocalizedText> = emptyArray()
    val location: LocationInfo = LocationInfo()
    val space: Space = Space()

    /**
     * This is computed once, on first access. It is null when wgs84 is empty; otherwise only the
     * first point is used.
     */
    val parsedLocation: Location? by lazy {
        location.wgs84.firstOrNull()?.let {
            Location("").apply {
                latitude = it.lat
                longitude = it.lng
            }
        }
    }

}
