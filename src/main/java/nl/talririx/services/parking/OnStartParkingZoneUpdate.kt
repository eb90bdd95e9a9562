/*
 * Passes a fresh location straight to the parking-zone membership update.
 */
package nl.talririx.services.parking

import android.location.Location

fun Parking4411Service.onStartParkingZoneUpdate(location: Location) {
    updateIsUserInParkingZone(location)
}
