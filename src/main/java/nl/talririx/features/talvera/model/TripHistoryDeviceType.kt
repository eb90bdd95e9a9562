/*
 * Defines the two device kinds a trip history entry can have, each carrying the string resource
 * used to show its name.
 */
package nl.talririx.features.talvera.model

import rge.tech.usuarios.R

sealed class TripHistoryDeviceType {

    abstract val nameRes: Int

    data object Phone : TripHistoryDeviceType() {
        override val nameRes = R.string.trip_history_device_type_phone
    }

    data object Dash : TripHistoryDeviceType() {
        override val nameRes = R.string.trip_history_device_type_dash
    }
}
