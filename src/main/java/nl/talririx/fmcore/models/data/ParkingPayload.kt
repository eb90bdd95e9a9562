/*
 * Data class that carries a single Android Location.
 */
package nl.talririx.fmcore.models.data

import android.location.Location

data class ParkingPayload(val location: Location)
