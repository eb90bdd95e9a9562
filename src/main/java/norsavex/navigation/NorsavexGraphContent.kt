/*
 * Composes the add-license-plate screen for a navigation destination. Plate text, selected country
 * and the validity flag are collected from the license-plate view model as Compose state, so any
 * change recomposes the screen. Callbacks go to that view model, the payment-method view model and
 * the nav controller. A remembered boolean is shared with the back action and read by the screen
 * as its loading flag.
 */
package norsavex.navigation

import androidx.compose.animation.AnimatedContentScope
import nl.talririx.fmx.models.data.country.Country
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.AddLicensePlateScreen.AddLicensePlate
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens


class NorsavexGraphContent(
    @JvmField val navController: NavHostController,
    @JvmField val norsavexState: LicensePlateViewModel,
    @JvmField val viewModel: PaymentMethodViewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        val licensePlateText = norsavexState.licensePlateInput.collectAsState().value
        val selectedCountry = norsavexState.selectedCountry.collectAsState().value
        // Although it is named isLoading, this holds the isValid flow's value and is passed as
        // enabled, not as loading.
        val isLoading = norsavexState.isValid.collectAsState().value

        // Leave activation flow dialog state
        val showLeaveFlowDialog = remember { mutableStateOf(false) }

        AddLicensePlate(
            modifier = Modifier,
            licensePlate = licensePlateText,
            enabled = isLoading,
            loading = showLeaveFlowDialog.value,
            country = selectedCountry,
            onCountryChanged = remember(norsavexState) { { c: Country -> norsavexState.setCountry(c) } },
            onLicensePlateChanged = remember(norsavexState) { LicensePlateChangeHandler(norsavexState) },
            onAddLicensePlate = remember(norsavexState, viewModel, navController) {
                // The action receives the MutableState itself, not its current value, so it can
                // write the flag that this screen reads as loading.
                AddLicensePlateBackAction(norsavexState, viewModel, showLeaveFlowDialog, navController)
            },
            norsavexOnboarding = true
        )
        // This runs on every recomposition and labels this screen's own back-stack entry, the one
        // passed in, even while another entry is current.
        it.destination.label = NorsavexNavigationScreens.ActivateAddLicensePlate.toString()
    }
}
