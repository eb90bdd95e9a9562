/*
 * Renders the add-license-plate screen from state held in two view models and routes user actions
 * back to them. Plate input, validity and the selected country come from LicensePlateViewModel
 * flows, which collectAsState turns into recomposing values. Validation, country choice and the
 * start action go back to that model. Errors from ActivationViewModel open a dialog, and
 * dismissing it clears the error. A remembered showDialog flag is shared with ParkingStartAction
 * and displayed as the loading state.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.AddLicensePlateScreen.AddLicensePlate
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.reports.ui.ReportsListContent
import nl.talririx.parking.domain.model.Parking4411Error
import ui.dialogs.ParkingErrorDialog

class AddLicensePlateScreenContent(
    private val parkingViewModel: LicensePlateViewModel,
    private val accountViewModel: ActivationViewModel,
    private val contentPadding: PaddingValues,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val licensePlateInput by parkingViewModel.licensePlateInput.collectAsState()


        val isValid by parkingViewModel.isValid.collectAsState()
        val country by parkingViewModel.selectedCountry.collectAsState()

        // Observe the Parking4411Error StateFlow
        val parking4411Error by accountViewModel.parking4411Error.collectAsState()

        val showDialog = remember { mutableStateOf(false) }
        // Only these two error kinds open the dialog; any other value, including null, shows
        // nothing here. The dialog stays up until clearError changes the flow.
        if (parking4411Error is Parking4411Error.LicensePlateNumberTooLong || parking4411Error is Parking4411Error.LicensePlateIsBlacklisted) {
            ParkingErrorDialog(
                onDismiss = remember(accountViewModel) { { accountViewModel.clearError() } },
                error = parking4411Error
            )
        }

        // isLoading reads showDialog, the same state object that ParkingStartAction receives, so
        // anything that action writes to it updates the loading display on recomposition.
        AddLicensePlate(
            modifier = Modifier.padding(contentPadding),
            licensePlateInput = licensePlateInput,
            isValid = isValid,
            isLoading = showDialog.value,
            selectedCountry = country,
            onSelectCountry = { parkingViewModel.selectCountry(it) },
            onValueChange = remember(parkingViewModel) {
                { plate: String, c: nl.talririx.fmx.models.data.country.Country -> parkingViewModel.validateLicensePlate(plate, c) }
            },
            showFlott = false,
            onClickFlott = remember(parkingViewModel, navController) {
                // This is remembered with the view model and controller as keys, so the action and
                // its Unit-returning wrapper are built once and rebuilt only when either key
                // changes.
                ParkingStartAction(
                    parkingViewModel,
                    showDialog,
                    navController
                ).let { start -> { start(); Unit } }
            }
        )
    }
}
