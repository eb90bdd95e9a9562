/*
 * Defines the two serializable license plate management screens, each of which supplies the string
 * resource id for its title.
 */
package nl.talririx.parking.domain.navigation

import kotlinx.serialization.Serializable
import nl.talririx.parking.R

@Serializable
sealed class LicensePlateManagementDestinations {
    @Serializable
    data object Main : LicensePlateManagementDestinations() {
        override fun getTitleResource(): Int = R.string.common_license_plates
    }

    @Serializable
    data object Add : LicensePlateManagementDestinations() {
        override fun getTitleResource(): Int = R.string.common_add_license_plate
    }

    /**
     * A new subclass must override this to supply its title.
     */
    abstract fun getTitleResource(): Int
}
