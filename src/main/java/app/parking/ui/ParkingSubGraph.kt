/*
 * Registers each step of the account-linking sheet's navigation graph as a typed composable route.
 * Most routes build a content object from the shared view models, padding and nav controller and
 * invoke it at once with the route's scope and back stack entry. The selected payment method route
 * is composed inline. All steps share the same view model instances, so a value one step sets
 * (code, payment method, plate) is what later steps read.
 */
package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.PaymentMethodInfo
import app.checkout.SelectedPaymentMethodScreen
import app.model.options.PaymentMethod2
import kotlinx.coroutines.flow.combine
import nl.talririx.parking.domain.model.PaymentMethod
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.parking.domain.navigation.ParkingSubDestinations

/**
 * The steps of linking a 4411 account inside the link sheet (LinkAccountBottomSheet): accepting the
 * terms, the phone number, the billing address, the payment method and its confirmation, the
 * licence plates, and the last step, which [onLinkAccountComplete] ends. Each step is padded by
 * [parkingSubGraphPaddings] and moves on through [bottomSheetNavController].
 */
fun NavGraphBuilder.parkingNavGraph(
    parkingSubGraphPaddings: Dp,
    parkingViewModel: ParkingBottomSheetViewModel,
    bottomSheetNavController: NavHostController,
    activationViewModel: ActivationViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    paymentMethodViewModel: PaymentMethodViewModel,
    licensePlateViewModel: LicensePlateViewModel,
    onLinkAccountComplete: () -> Unit,
) {
    val navController = bottomSheetNavController
    // One padding, equal on all four sides, is built once and shared by every step.
    val padding = PaddingValues(parkingSubGraphPaddings)
    // Each content object is created anew whenever the route's lambda runs, and called with
    // changed flags of 0.
    composable<ParkingSubDestinations.ActivateAcceptTerms> { entry ->
        ParkingTermsScreenContent(padding, parkingViewModel, activationViewModel, confirmationDialogViewModel, paymentMethodViewModel, navController, licensePlateViewModel)
            .invoke(this, entry, currentComposer, 0)
    }
    composable<ParkingSubDestinations.ActivatePhoneNumber> { entry ->
        ParkingSubGraphScreen(activationViewModel, padding, navController).invoke(this, entry, currentComposer, 0)
    }
    composable<ParkingSubDestinations.ActivateVerifyCode> { entry ->
        ParkingSubGraphComposable(activationViewModel, padding, paymentMethodViewModel, licensePlateViewModel, navController).invoke(this, entry, currentComposer, 0)
    }
    // The activation and Norsavex address routes show the same address editor backed by the same
    // payment view model.
    composable<ParkingSubDestinations.ActivateEditNAW> { entry ->
        EditNawScreenContent(paymentMethodViewModel, navController).invoke(this, entry, currentComposer, 0)
    }
    composable<ParkingSubDestinations.NorsavexEditNAW> { entry ->
        EditNawScreenContent(paymentMethodViewModel, navController).invoke(this, entry, currentComposer, 0)
    }
    // ActivatePaymentMethod and PaymentMethod take the same arguments but use different content
    // classes.
    composable<ParkingSubDestinations.ActivatePaymentMethod> { entry ->
        ParkingSubGraphContent(paymentMethodViewModel, padding, navController, parkingViewModel).invoke(this, entry, currentComposer, 0)
    }
    composable<ParkingSubDestinations.PaymentMethod> { entry ->
        ParkingScreenContent(paymentMethodViewModel, padding, navController, parkingViewModel).invoke(this, entry, currentComposer, 0)
    }
    composable<ParkingSubDestinations.ActivateSelectedPaymentMethod> {
        // The chosen method as the back end confirms it (on the payment return, the method ParkingIntentJob hands on),
        // with Next on to the plate or the finish; SelectedPaymentMethod (below) is the same screen without Next
        val preferred = ParkingSubDestinations.ActivateSelectedPaymentMethod.preferredPaymentMethod
        // Keyed on the back stack entry, so the preference is applied once per visit rather than
        // on every recomposition. CreditCard maps to CREDIT_CARD, Telco to KPN_PAY and any other
        // non-None value to BANK_TRANSFER. None leaves the current selection untouched.
        LaunchedEffect(it) { if (preferred != PaymentMethod.None) paymentMethodViewModel.setSelectedPaymentMethod(
            if (preferred is PaymentMethod.CreditCard) PaymentMethod2.CREDIT_CARD else if (preferred is PaymentMethod.Telco) PaymentMethod2.KPN_PAY else PaymentMethod2.BANK_TRANSFER) }
        // This call sits directly in composition, so it runs again on every recomposition of this
        // route.
        paymentMethodViewModel.refreshUserPaymentMethodAsLongAsNeeded()
        // The combined flow is remembered without keys, so recompositions of this entry do not
        // rebuild it. Until all four flows have emitted, the screen receives an empty
        // PaymentMethodInfo.
        val info by remember { with(paymentMethodViewModel) { combine(selectedPaymentMethod, paymentMethod, ibanOrCardNumber, expiry) { s, m, i, e -> PaymentMethodInfo(s, m, i, e) } } }
            .collectAsStateWithLifecycle(PaymentMethodInfo())
        // The Next action is rebuilt only when navController changes.
        val onNext = remember(navController) { NavigateToActivateAction(navController, licensePlateViewModel, paymentMethodViewModel) }
        // The screen's user-scrolling flag is passed to the sheet view model's loading setter.
        SelectedPaymentMethodScreen(Modifier.padding(padding), info, true, onNext, onUserIsScrolling = parkingViewModel::setLoading)
    }
    composable<ParkingSubDestinations.SelectedPaymentMethod> { entry ->
        SelectedPaymentMethodScreenContent(paymentMethodViewModel, padding, navController, parkingViewModel).invoke(this, entry, currentComposer, 0)
    }
    // Both plate-adding routes use the same content and are invoked with only the scope and entry.
    composable<ParkingSubDestinations.ActivateAddLicensePlate> { entry ->
        AddLicensePlateScreenContent(licensePlateViewModel, activationViewModel, padding, navController).invoke(this, entry)
    }
    composable<ParkingSubDestinations.AddLicensePlate> { entry ->
        AddLicensePlateScreenContent(licensePlateViewModel, activationViewModel, padding, navController).invoke(this, entry)
    }
    // Plate selection also receives the sheet view model.
    composable<ParkingSubDestinations.SelectLicensePlate> { entry ->
        SelectLicensePlateScreenContent(licensePlateViewModel, padding, parkingViewModel, navController).invoke(this, entry)
    }
    // The final step is the only one given onLinkAccountComplete, so this is where the graph ends
    // the flow.
    composable<ParkingSubDestinations.ActivateComplete> { entry ->
        PaddedParkingContent(padding, onLinkAccountComplete, parkingViewModel).invoke(this, entry, currentComposer, 0)
    }
}
