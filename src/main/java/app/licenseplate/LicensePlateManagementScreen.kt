/*
 * Renders the add-license-plate destination. It reports its Add route to the caller and reads
 * plate input, isValid and country from a LicensePlateViewModel, plus errors from an
 * ActivationViewModel. These values go to AddLicensePlateScreen, and its country and validation
 * callbacks go back to LicensePlateViewModel. The sheet dismiss action receives that view model,
 * the sheet flag and onFinish.
 */
package app.licenseplate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.checkout.AddLicensePlateScreen
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.ActivationViewModel
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations
import ui.dialogs.ParkingErrorDialog

@Composable
fun LicensePlateManagementScreen(
	onNavigate: (LicensePlateManagementDestinations) -> Unit,
	onFinish: () -> Unit,
	entry: NavBackStackEntry
) {
	// SideEffect runs after every successful recomposition, so onNavigate receives the Add route
	// again each time this screen recomposes, not just once.
	SideEffect {
		onNavigate(entry.toRoute<LicensePlateManagementDestinations.Add>())
	}

	// hiltViewModel resolves against the current ViewModelStoreOwner, which inside a NavHost is
	// this back stack entry, so both view models live as long as the Add entry.
	val licensePlateViewModel = hiltViewModel<LicensePlateViewModel>()
	val activationViewModel = hiltViewModel<ActivationViewModel>()

	val licensePlate = licensePlateViewModel.licensePlateInput.collectAsState()
	val isLoading = licensePlateViewModel.isValid.collectAsState()
	val inputState = licensePlateViewModel.country.collectAsState()
	val parkingError = activationViewModel.errorFlow.collectAsState()
	val showSheet = remember { mutableStateOf(false) }

	// Alleen fouten over het kenteken worden hier als dialoog getoond
	val error = parkingError.value
	// Errors of any other type stay in errorFlow and are not shown here; onDismiss asks
	// activationViewModel to clear the error.
	if (error != null && (error is Parking4411Error.LicensePlateNumberTooLong || error is Parking4411Error.LicensePlateIsBlacklisted)) {
		ParkingErrorDialog(
			onDismiss = { activationViewModel.clearError() },
			error = error
		)
	}

	// Arguments are positional: isValid fills the loading slot, country fills the input state
	// slot, and showSheet starts out false.
	AddLicensePlateScreen(
		Modifier,
		licensePlate.value,
		isLoading.value,
		showSheet.value,
		inputState.value,
		{ value -> licensePlateViewModel.setCountry(value) },
		{ first, second -> licensePlateViewModel.validateLicensePlate(first, second) },
		app.composables2.SheetDismissAction(licensePlateViewModel, showSheet, onFinish) as () -> Unit,
		false
	)
}
