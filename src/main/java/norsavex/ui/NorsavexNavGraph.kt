package norsavex.ui

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.norsavex.ui.NorsavexViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import norsavex.navigation.*

class NorsavexNavGraph(
    val context: Context,
    val navController: NavHostController,
    val activate4411ViewModel: ActivationViewModel,
    val licensePlate4411ViewModel: LicensePlateViewModel,
    val paymentMethod4411ViewModel: PaymentMethodViewModel,
    val norsavexViewModel: NorsavexViewModel,
    val onClose: () -> Unit,
    val confirmationDialogViewModel: ConfirmationDialogViewModel): Function1<NavGraphBuilder, Unit> {
    // Matches the NavGraphBuilder.() -> Unit shape, so an instance can be passed directly as a nav
    // host's graph builder. Every destination gets the same view model instances held here, so all
    // screens share one state rather than each having its own. The destinations' contents take
    // (scope, entry, composer, changed) as composable lambdas do.
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<NorsavexNavigationScreens.Onboarding> {
            NorsavexPaymentComposable(activate4411ViewModel, norsavexViewModel, context, navController).invoke(this, it, currentComposer, 0)
        }
        // Accept terms takes the widest set of dependencies and is the only screen given the
        // confirmation dialog view model.
        builder.composable<NorsavexNavigationScreens.ActivateAcceptTerms> {
            NorsavexActivateComposable(norsavexViewModel, activate4411ViewModel, context, confirmationDialogViewModel, paymentMethod4411ViewModel, navController, licensePlate4411ViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.ActivatePhoneNumber> {
            NorsavexDetailScreen(activate4411ViewModel, navController).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.ActivateVerifyCode> {
            PinEntryScreenContent(activate4411ViewModel, paymentMethod4411ViewModel, licensePlate4411ViewModel, navController)(this, it)
        }
        builder.composable<NorsavexNavigationScreens.ActivateEditNAW> {
            NorsavexChecklistComposable(paymentMethod4411ViewModel, context, navController, activate4411ViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.ActivatePaymentMethod> {
            NorsavexComposableScreen(paymentMethod4411ViewModel, context, navController, activate4411ViewModel, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.ActivateSelectLicensePlate> {
            NorsavexSettingsScreen(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.ActivateAddLicensePlate> {
            NorsavexGraphContent(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel)(this, it)
        }
        builder.composable<NorsavexNavigationScreens.ActivateSelectedPaymentMethod> {
            NorsavexStatusScreen(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        // The navigation icon draws nothing on this route, so this screen has no back or close
        // control in the top bar.
        builder.composable<NorsavexNavigationScreens.ActivateComplete> {
            NorsavexRegisterScreen(navController, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        // Home is the only destination handed onClose, which matches the close button the
        // navigation icon shows on this route.
        builder.composable<NorsavexNavigationScreens.Home> {
            NorsavexSummaryScreen(paymentMethod4411ViewModel, licensePlate4411ViewModel, norsavexViewModel, onClose, navController).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.SelectLicensePlate> {
            NorsavexRemoveDialogContent(licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel, navController, context)(this, it)
        }
        builder.composable<NorsavexNavigationScreens.AddLicensePlate> {
            NorsavexScreenContent(licensePlate4411ViewModel, navController)(this, it)
        }
        builder.composable<NorsavexNavigationScreens.PaymentMethod> {
            NorsavexPaymentScreen(paymentMethod4411ViewModel, context, navController, activate4411ViewModel, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.NorsavexEditNAW> {
            NorsavexMainScreen(paymentMethod4411ViewModel, context, navController, activate4411ViewModel).invoke(this, it, currentComposer, 0)
        }
        builder.composable<NorsavexNavigationScreens.SelectedPaymentMethod> {
            NorsavexSelectedPaymentMethodScreen(paymentMethod4411ViewModel, navController, norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
        // History receives only the norsavex view model and no nav controller, so it cannot
        // navigate by itself.
        builder.composable<NorsavexNavigationScreens.History> {
            PagedListScreen(norsavexViewModel).invoke(this, it, currentComposer, 0)
        }
    }
}
