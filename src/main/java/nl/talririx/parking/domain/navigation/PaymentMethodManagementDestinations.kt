/*
 * Declares a closed set of serializable payment-method-management destinations, each a singleton
 * object; the selected-method destination also holds a mutable preferred method shared by every
 * user of that object.
 */
package nl.talririx.parking.domain.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class PaymentMethodManagementDestinations() {

    @Serializable
    data object SelectedPaymentMethod : PaymentMethodManagementDestinations() {
        /**
         * Starts as None; being declared in an object body, it is not part of the serialized
         * destination and lives only in memory.
         */
        var preferredPaymentMethod: nl.talririx.parking.domain.model.PaymentMethod =
            nl.talririx.parking.domain.model.PaymentMethod.None
    }

    @Serializable
    data object ActivateSelectedPaymentMethod : PaymentMethodManagementDestinations()

    @Serializable
    data object PaymentMethod : PaymentMethodManagementDestinations()

    @Serializable
    data object ActivateEditNAW : PaymentMethodManagementDestinations()

    @Serializable
    data object ActivateComplete : PaymentMethodManagementDestinations()
}
