package norsavex.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.LicensePlateViewModel.LicensePlateItem
import nl.talririx.fmx.models.data.country.Country

// The callbacks of the toll's licence-plate screens (NorsavexRemoveDialogContent's plate list,
// NorsavexScreenContent's add-plate step).

/** Kind 0: back to the previous toll screen. */
internal class NavControllerActions(
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigateUp()
        }
    }
}

/** Kind 0 (a plate row's switch): turns the toll on or off for that plate. */
internal class LicensePlateItemActions(
    private val viewModel: LicensePlateViewModel,
    private val kind: Int,
) : (LicensePlateItem) -> Unit {
    override fun invoke(plate: LicensePlateItem) {
        when (kind) {
            0 -> viewModel.toggleLicensePlate(plate)
        }
    }
}

/** A delete request (a row swiped away) asks for confirmation: the dialog opens for that plate. */
internal class LicensePlateRemoveAction(
    private val context: Context,
    private val viewModel: LicensePlateViewModel,
    private val plateToRemove: MutableState<LicensePlateItem?>,
) : (LicensePlateItem) -> Unit {
    override fun invoke(plate: LicensePlateItem) {
        plateToRemove.value = plate
    }
}

/** The typed plate or its country changed: the plate is validated for that country. */
internal class LicensePlateChangeHandler(
    private val viewModel: LicensePlateViewModel,
) : (String, Country) -> Unit {
    override fun invoke(licensePlate: String, country: Country) {
        viewModel.validateLicensePlate(licensePlate, country)
    }
}

/**
 * The toll onboarding's add-plate button: adds the typed plate (with the toll switched on for it
 * when a payment method is set, which the toll needs), then opens the activation's completion, as the parking
 * activation's add-plate step does (CompleteActivationAction). [loading] shows on the button while the plate is added.
 */
internal class AddLicensePlateBackAction(
    private val viewModel: LicensePlateViewModel,
    private val paymentMethodViewModel: app.feature.payment.PaymentMethodViewModel,
    private val loading: MutableState<Boolean>,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        viewModel.addLicensePlate(paymentMethodViewModel.paymentMethod.value != null) {
            loading.value = false
            navController.navigateSafelyToRoute(nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateComplete)
        }
    }
}
