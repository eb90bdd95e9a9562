package nl.talririx.features.common4411.norsavex.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the toll (Norsavex) flow. The Activate* screens make up the activation
 * (accept terms, phone number, SMS code, address, payment method, license plates, done); the
 * others are reached from the toll home screen once it is active.
 */
@Serializable
sealed class NorsavexNavigationScreens {
    @Serializable
    data object Onboarding : NorsavexNavigationScreens()

    @Serializable
    data object ActivateAcceptTerms : NorsavexNavigationScreens()

    @Serializable
    data object ActivatePhoneNumber : NorsavexNavigationScreens()

    @Serializable
    data object ActivateVerifyCode : NorsavexNavigationScreens()

    @Serializable
    data object ActivateEditNAW : NorsavexNavigationScreens()

    @Serializable
    data object ActivatePaymentMethod : NorsavexNavigationScreens()

    @Serializable
    data object ActivateSelectedPaymentMethod : NorsavexNavigationScreens()

    @Serializable
    data object ActivateSelectLicensePlate : NorsavexNavigationScreens()

    @Serializable
    data object ActivateAddLicensePlate : NorsavexNavigationScreens()

    @Serializable
    data object ActivateComplete : NorsavexNavigationScreens()

    @Serializable
    data object Home : NorsavexNavigationScreens()

    @Serializable
    data object History : NorsavexNavigationScreens()

    @Serializable
    data object SelectLicensePlate : NorsavexNavigationScreens()

    @Serializable
    data object AddLicensePlate : NorsavexNavigationScreens()

    @Serializable
    data object PaymentMethod : NorsavexNavigationScreens()

    @Serializable
    data object SelectedPaymentMethod : NorsavexNavigationScreens()

    @Serializable
    data object NorsavexEditNAW : NorsavexNavigationScreens()
}
