/*
 * Shows the license-plate selection list together with a dialog that confirms removing a plate. A
 * remembered nullable plate state links the two: the delete callback gets this state, and whenever
 * it holds a plate the dialog is composed over the list. Confirming removes that plate through the
 * license-plate view model and clears the state, while dismissing or closing only clears it.
 * Plates can be deleted only while a payment method is present.
 */
package norsavex.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.SelectLicensePlate4411Screen
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.norsavex.ui.NorsavexViewModel
import app.core.coroutines.navigateSafelyToRoute
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import rge.tech.usuarios.R
import ui.dialogs.FMDialog

class NorsavexRemoveDialogContent(
    @JvmField val norsavexState: LicensePlateViewModel,
    @JvmField val viewModel: PaymentMethodViewModel,
    @JvmField val norsavexViewModel: NorsavexViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val context: Context
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Selected license plate for removal dialog
        val selectedPlateState = remember { mutableStateOf(null as LicensePlateViewModel.LicensePlateItem?) }
        // selectedPlate delegates to selectedPlateState, so the dialog callbacks write to the same
        // state object that the remove action holds.
        var selectedPlate by selectedPlateState

        // Copying the delegated value into a local allows the null check to smart-cast, which a
        // delegated variable does not allow.
        val plate: LicensePlateViewModel.LicensePlateItem? = selectedPlate
        if (plate != null) {
            val removePlateDescription = stringResource(R.string.description_remove_licenseplate_norsavex)
            // The primary action reads selectedPlate again instead of using plate, so it removes
            // whatever is selected at click time. It then clears the selection, and the next
            // composition drops the dialog.
            FMDialog(
                onDismiss = { selectedPlate = null },
                title = stringResource(R.string.title_remove_license_plate),
                description = removePlateDescription,
                iconRes = R.drawable.icon_request_failed_warning,
                onPrimaryAction = {
                    selectedPlate?.let { norsavexState.removeLicensePlate(licensePlateItem = it) }
                    selectedPlate = null
                },
                primaryButtonText = stringResource(R.string.yes_remove),
                onSecondaryAction = { selectedPlate = null },
                showSecondaryButton = true,
                secondaryButtonText = stringResource(R.string.action_close)
            )
        }
        // isDeletable reads paymentMethod.value during composition, so it reflects the payment
        // method as it stood at the last recomposition.
        SelectLicensePlate4411Screen(
            modifier = Modifier, onUserIsScrolling = {},
            isOnboarding = false,
            onAddLicensePlate = remember(navController) { { navController.navigateSafelyToRoute(NorsavexNavigationScreens.AddLicensePlate) } },
            uiState = norsavexState.uiState,
            onNext = remember(navController) { NavControllerActions(navController, 0) },
            isDeletable = viewModel.paymentMethod.value != null,
            onToggleLicensePlate = remember(norsavexState) { LicensePlateItemActions(norsavexState, 0) },
            onDeleteLicensePlate = remember(context, norsavexState) {
                // The remove action gets the MutableState itself, so setting a plate there opens
                // the dialog above on the next composition.
                LicensePlateRemoveAction(context, norsavexState, selectedPlateState)
            }
        )
    }
}
