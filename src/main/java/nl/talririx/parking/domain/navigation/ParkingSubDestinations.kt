/*
 * Defines the closed set of screens reachable inside the parking flow as serializable singleton
 * objects, so each can serve as a route key. The destinations carry no arguments, except
 * ActivateSelectedPaymentMethod, which holds one mutable value.
 */
package nl.talririx.parking.domain.navigation

import kotlinx.serialization.Serializable

/**
 * Being sealed lets a `when` over destinations be exhaustive, so adding a subtype forces every
 * such `when` to handle it.
 */
@Serializable
sealed class ParkingSubDestinations {
    @Serializable
    data object Onboarding : ParkingSubDestinations()

    @Serializable
    data object Home : ParkingSubDestinations()

    @Serializable
    data object ActivatePhoneNumber : ParkingSubDestinations()

    @Serializable
    data object ActivateVerifyCode : ParkingSubDestinations()

    @Serializable
    data object ActivateEditNAW : ParkingSubDestinations()

    @Serializable
    data object ActivateAcceptTerms : ParkingSubDestinations()

    @Serializable
    data object ActivatePaymentMethod : ParkingSubDestinations()

    /**
     * An object's serialized form has no properties, so preferredPaymentMethod travels outside the
     * route. It lives on this singleton, starts as None, and keeps its last assigned value across
     * visits until reassigned.
     */
    @Serializable
    data object ActivateSelectedPaymentMethod : ParkingSubDestinations() {
        // Fully qualified: the nested PaymentMethod destination would shadow the domain model type
        var preferredPaymentMethod: nl.talririx.parking.domain.model.PaymentMethod =
            nl.talririx.parking.domain.model.PaymentMethod.None
    }

    @Serializable
    data object ActivateAddLicensePlate : ParkingSubDestinations()

    @Serializable
    data object ActivateComplete : ParkingSubDestinations()

    @Serializable
    data object SelectLicensePlate : ParkingSubDestinations()

    @Serializable
    data object NorsavexEditNAW : ParkingSubDestinations()

    @Serializable
    data object AddLicensePlate : ParkingSubDestinations()

    @Serializable
    data object PaymentMethod : ParkingSubDestinations()

    @Serializable
    data object SelectedPaymentMethod : ParkingSubDestinations()
}
