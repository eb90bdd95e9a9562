/*
 * Compose content for the license-plate step. It collects the plate input, validity and country
 * flows from the view model, keeps a local loading flag, and passes the current values with three
 * remembered handlers to AddLicensePlate. The two-argument invoke matches the navigation content
 * signature, ignores its arguments and delegates to the no-argument one.
 */
package norsavex.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feature.payment.LicensePlateViewModel
import app.checkout.AddLicensePlateScreen
import app.talvera.onboarding.OnboardingInvokeHandler
import androidx.compose.runtime.collectAsState

internal class NorsavexScreenContent(
    val viewModel: LicensePlateViewModel,
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        invoke()
    }

    @Composable
    public operator fun invoke() {
        val licensePlateState = viewModel.licensePlateInput.collectAsState()
        val isValidState = viewModel.isValid.collectAsState()
        val countryState = viewModel.country.collectAsState()
        // The flag survives recomposition through remember. StartNorsavexAction receives the State
        // object itself, while the screen only gets its current value on each recomposition.
        val isLoading = remember { mutableStateOf(false) }
        // Each handler is remembered against its inputs, so it is rebuilt only when the view
        // model, or for the start action also the nav controller, changes.
        val onSelectCountry = remember(viewModel) { OnboardingInvokeHandler(viewModel, 2) }
        val onLicensePlateChanged = remember(viewModel) { LicensePlateChangeHandler(viewModel) }
        val onStartNorsavex = remember(viewModel, navController) {
            StartNorsavexAction(viewModel, isLoading, navController)
        }
        AddLicensePlateScreen.AddLicensePlate(
            Modifier,
            licensePlateState.value,
            isValidState.value,
            isLoading.value,
            countryState.value,
            onSelectCountry,
            onLicensePlateChanged,
            { onStartNorsavex() },
            false
        )
    }
}
