/*
 * Defines the closed, serializable set of parking navigation destinations. Main and Details carry
 * arguments, while the object destinations carry none. Link and PaymentMethodManagement keep a
 * mutable start destination on their single shared instance.
 */
package nl.talririx.parking.domain.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class ParkingDestinations {

    @Serializable
    data class Main(val source: ParkingEntrySource) : ParkingDestinations()

    @Serializable
    data class Details(val id: String) : ParkingDestinations()

    @Serializable
    data object History : ParkingDestinations()

    @Serializable
    data object Onboarding : ParkingDestinations()

    @Serializable
    data object Link : ParkingDestinations() {
        /**
         * Shared singleton state: each assignment affects every later use of Link until it is
         * reassigned.
         */
        var startDestination: ParkingSubDestinations = ParkingSubDestinations.ActivateAcceptTerms
    }

    @Serializable
    data object LicensePlateManagement : ParkingDestinations()

    @Serializable
    data object PaymentMethodManagement : ParkingDestinations() {
        /**
         * Null until set, meaning no start destination has been chosen.
         */
        var startDestination: PaymentMethodManagementDestinations? = null
    }
}
