/*
 * Compose content for the SMS code step. It collects the entered code and the cooldown from the
 * activation model and derives whether the confirm button is enabled. It then passes the values
 * with remembered handlers to SmsScreen. The navigation-facing invoke draws this content first and
 * then labels the back-stack entry's destination with the ActivateVerifyCode route name.
 */
package norsavex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.input.internal.PinChangedLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import app.checkout.SMSScreen as SmsScreen

internal class PinEntryScreenContent(
    val viewModel: ActivationViewModel,
    val paymentMethodViewModel: PaymentMethodViewModel,
    val licencePlateViewModel: LicensePlateViewModel,
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        invoke()
        // This screen's own destination is labelled with its route's name
        p2.destination.label = NorsavexNavigationScreens.ActivateVerifyCode.toString()
    }

    @Composable
    public operator fun invoke() {
        val code = viewModel.code.collectAsState()
        val cooldown = viewModel.cooldownFlow.collectAsState()
        val isLoading = remember { mutableStateOf(false) }
        // The button is enabled only at exactly six characters: "12345" gives false, "123456"
        // gives true, and a seventh character disables it again.
        val isButtonEnabled = code.value.length == 6
        // The handler is cast to a String callback so it fits the pin-change argument of
        // SmsScreen, and it is remembered per activation model.
        val onPinChanged = remember(viewModel) { PinChangedLambda(viewModel, 1) as (String) -> Unit }

        // The confirm handler is keyed on all four collaborators. It receives the mutable loading
        // state itself rather than its value, so it works on the same flag the screen displays.
        val onConfirm = remember(viewModel, paymentMethodViewModel, licencePlateViewModel, navController) {
            BeginRegistrationAction(
                isLoading, navController, viewModel,
                licencePlateViewModel, paymentMethodViewModel
            )
        }
        // The enter-code and clear-alert handlers depend only on the activation model, so they are
        // recreated only when that model changes.
        val onEnterCode = remember(viewModel) { EnableAction(viewModel) }
        val onClearAlert = remember(viewModel) { ClearErrorAction(viewModel) }

        // Each handler is wrapped in a new lambda on every recomposition, while the handler
        // objects themselves stay remembered.
        SmsScreen(
            Modifier,
            code.value,
            isButtonEnabled,
            isLoading.value,
            cooldown.value,
            null,
            onPinChanged,
            { onConfirm() },
            { onEnterCode() },
            { onClearAlert() },
        )
    }
}
