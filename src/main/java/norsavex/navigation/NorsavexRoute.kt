package norsavex.navigation

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens

/**
 * The toll flow's destinations under the names its mandate steps navigate by: after the bank's
 * mandate page, the chosen payment method waits for its confirmation, in the activation
 * ([InvoiceRoute]) or in the payment settings ([ListRoute]).
 */
object NorsavexRoute {
    @JvmField
    val InvoiceRoute = NorsavexNavigationScreens.ActivateSelectedPaymentMethod

    @JvmField
    val ListRoute = NorsavexNavigationScreens.SelectedPaymentMethod
}
