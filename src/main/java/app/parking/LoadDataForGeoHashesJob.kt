/*
 * Suspends on the overlay's loadZones for the given geohash cells, so a caller's completion
 * handler runs only after loading ends.
 */
package app.parking

import java.util.ArrayList

internal class LoadDataForGeoHashesJob(private val overlay: ParkingPinOverlay,
                                       private val geoHashes: ArrayList<*>) {

    suspend operator fun invoke() {

        overlay.loadZones(geoHashes)
    }

}
