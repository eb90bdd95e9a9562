/*
 * Builds the navigation actions from the manual trip dialog to the destination search. Each
 * companion factory returns a private data class as plain NavDirections. That class holds the
 * action id and packs its fields into a new Bundle each time arguments is read. tripType may be
 * null and is still stored under its key.
 */
package app.galvivio

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R

/** The actions that leave the manual trip dialog for the destination search, as the navigation plugin would generate them. */
class ManualTripDialogDirections private constructor() {
    private data class NavigateToSearchPopup(val tripType: FMTrip.Type?) : NavDirections {
        override val actionId: Int = R.id.navigateToSearchPopup

        /**
         * The getter builds a new Bundle on every read, so changing one result leaves the
         * directions unchanged.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("tripType", tripType) }
    }

    private data class NavigateToSearchCurrentLocationPopup(
        val tripType: FMTrip.Type?,
        val isCurrentLocation: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToSearchCurrentLocationPopup

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("tripType", tripType)
                putBoolean("isCurrentLocation", isCurrentLocation)
            }
    }

    companion object {
        /**
         * Because these are data classes, two directions with equal fields compare equal.
         */
        fun navigateToSearchPopup(tripType: FMTrip.Type?): NavDirections = NavigateToSearchPopup(tripType)

        fun navigateToSearchCurrentLocationPopup(tripType: FMTrip.Type?, isCurrentLocation: Boolean): NavDirections =
            NavigateToSearchCurrentLocationPopup(tripType, isCurrentLocation)
    }
}
