/*
 * Four singleton entry sources, each fixing a zoom level; being both Parcelable and Serializable
 * lets any of them be kept in a Bundle or written as a string.
 */
package nl.talririx.parking.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable()
sealed class ParkingEntrySource : Parcelable {
    /**
     * Zoom level that belongs to this entry source.
     */
    abstract val zoomLevel: Double

    @Parcelize
    @Serializable
    object InsideZone : ParkingEntrySource() {
        override val zoomLevel: Double
            get() = 15.0
    }

    @Parcelize
    @Serializable
    object OutsideZone : ParkingEntrySource() {
        /**
         * Matches Default at 14.5, half a step below the 15.0 of InsideZone and FromHint.
         */
        override val zoomLevel: Double
            get() = 14.5
    }

    @Parcelize
    @Serializable
    object FromHint : ParkingEntrySource() {
        override val zoomLevel: Double
            get() = 15.0
    }

    @Parcelize
    @Serializable
    object Default : ParkingEntrySource() {
        override val zoomLevel: Double
            get() = 14.5
    }
}
