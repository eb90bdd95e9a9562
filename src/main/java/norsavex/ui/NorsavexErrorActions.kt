package norsavex.ui

import android.content.Context
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import nl.talririx.parking.domain.model.Parking4411Error

/**
 * The toll screen's error dialog asked for another payment method (its primary button on a
 * payment-method error): the errors are cleared and the payment method screen opens for editing,
 * as the edit deeplink does.
 */
internal fun ConfirmationDialogViewModel.onParkingErrorConfirmed(
    context: Context,
    error: Parking4411Error?,
    activate4411ViewModel: ActivationViewModel,
    paymentMethod4411ViewModel: PaymentMethodViewModel,
    licensePlate4411ViewModel: LicensePlateViewModel,
    navController: NavHostController,
) {
    activate4411ViewModel.clearError()
    licensePlate4411ViewModel.clearError()
    paymentMethod4411ViewModel.startEditing()
    navController.navigate(NorsavexNavigationScreens.PaymentMethod)
}

/** The top bar's back button: the toll screen's back navigation ([handleBackNavigation]). */
internal class BackNavigationAction(
    private val navController: NavHostController,
    private val onClose: () -> Unit,
    private val current: androidx.compose.runtime.State<androidx.navigation.NavBackStackEntry?>,
) : () -> Unit {
    override fun invoke() {
        handleBackNavigation(navController, onClose, current)
    }
}
