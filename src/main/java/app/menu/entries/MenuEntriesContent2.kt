/*
 * Shows a navigation destination as a composable. It gets five Hilt view models and reads two
 * state flows from the main one. NorsavexScreen fills the screen, and a panel at the bottom
 * animates in while the payment flow state is non-null. The constructor's backStack is used only
 * to build the back callback, and an SMS observer is hooked to the activation view model.
 */
package app.menu.entries

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.r5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import app.composables.observeSms
import app.car.screens.EarlyWarningHandler
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.navigation.routes.Norsavex2
import app.settings.alerts.SettingsTransitions
import app.norsavex.ui.NorsavexViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import theme3.AppTheme
import norsavex.ui.NorsavexScreen
import theme3.FMXTheme

// Content of the norsavex menu entry, with the payment flow overlay at the bottom.
class MenuEntriesContent2(
    private val backStack: NavBackStack
) {
    /**
     * The operator lets a MenuEntriesContent2 instance be called like a function inside
     * composition.
     */
    @Composable
    operator fun invoke(
        key: Norsavex2,
    ) {
        // hiltViewModel scopes each instance to the current ViewModelStoreOwner, so recompositions
        // get the same objects back instead of new ones.
        val viewModel: NorsavexViewModel = hiltViewModel()
        val activationVm: ActivationViewModel = hiltViewModel()
        val paymentMethodViewModel: PaymentMethodViewModel = hiltViewModel()
        val licensePlateViewModel: LicensePlateViewModel = hiltViewModel()
        val dialogViewModel: ConfirmationDialogViewModel = hiltViewModel()
        // Reading these State values during composition subscribes this function to them, so each
        // flow emission recomposes the screen and the overlay.
        val isNorsavexEnabledState = viewModel.isNorsavexEnabled.collectAsState()
        val paymentFlowState = viewModel.paymentFlow.collectAsState()
        val activity = LocalActivity.current
        // A missing activity or intent gives null, and comparing with true turns that into false.
        // Only the presence of the extra is checked, not its value.
        val hasDeepLinkPayment = activity?.intent?.hasExtra("extraDeeplinkPayment") == true
        val bgColor = FMXTheme.colors.permissions.abstracts.low
        Box(
            modifier = Modifier.background(bgColor).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The back callback is remembered with backStack as its key, so the same lambda
            // instance is kept across recompositions.
            NorsavexScreen(
                navController = null,
                viewModel = viewModel,
                activationViewModel = activationVm,
                paymentMethodViewModel = paymentMethodViewModel,
                licensePlateViewModel = licensePlateViewModel,
                dialogViewModel = dialogViewModel,
                isNorsavexEnabled = isNorsavexEnabledState.value,
                hasDeepLinkPayment = hasDeepLinkPayment,
                onBack = remember(backStack) { r5_2(backStack, 3) },
            )
            // Declared after NorsavexScreen, so it draws above it, pinned to the bottom edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = FMXTheme.dimensions.radius.medium,
                        top = 0f.dp,
                        end = FMXTheme.dimensions.radius.medium,
                        bottom = AppTheme.dimensions.spacing().bottomPadding()
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // When paymentFlow becomes null, the exit transition plays before the content is
                // removed. The State object is passed rather than its value, so the content can
                // read later updates itself.
                AnimatedVisibility(
                    visible = paymentFlowState.value != null,
                    enter = SettingsTransitions.enterTransition(),
                    exit = SettingsTransitions.exitTransition(),
                    content = { MenuAnimatedContent(paymentFlowState)(this) },
                )
            }
        }
        // observeSms runs on every composition. Its handler is rebuilt only when activationVm
        // changes.
        val context = LocalContext.current
        observeSms(
            context = context,
            receiverFlags = 0,
            onSmsReceived = remember(activationVm) { EarlyWarningHandler(activationVm, 1) },
        )
    }
}
