/*
 * Composes the license plate selection screen together with a confirmation dialog for removing a
 * plate. A remembered deleteLicensePlate state links the two: the remove-request handler receives
 * it, and whenever it holds a plate the dialog is shown. The dialog's dismiss, close and confirm
 * actions receive the same state. Callbacks are wrapped in remember and keyed on the objects they
 * capture, so they are rebuilt only when those objects change.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.SelectLicensePlate4411Screen
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.LicensePlateViewModel.LicensePlateItem
import language.stringResourceLocale
import ui.dialogs.FMDialog
import rge.tech.usuarios.R

internal class SelectLicensePlateScreenContent(
    private val viewModel: LicensePlateViewModel,
    private val contentPadding: PaddingValues,
    private val sheetModel: ParkingBottomSheetViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        val singular = LocalContext.current
        // Null means no removal is pending, and a non-null plate makes the dialog below appear.
        val deleteLicensePlate = remember { mutableStateOf<LicensePlateItem?>(null) }
        val value = deleteLicensePlate.value
        if (value != null) {
            FMDialog(
                title = stringResourceLocale(R.string.title_remove_license_plate),
                description = stringResourceLocale(R.string.description_remove_licenseplate_parking),
                primaryButtonText = stringResourceLocale(R.string.yes_remove),
                secondaryButtonText = stringResourceLocale(R.string.action_close),
                iconRes = R.drawable.icon_request_failed_warning,
                onDismiss = remember { RemoveDialogDismissAction(deleteLicensePlate) },
                onPrimaryAction = remember(viewModel) { RemoveLicensePlateConfirmAction(deleteLicensePlate, viewModel) },
                onSecondaryAction = remember { RemoveDialogCloseAction(deleteLicensePlate) },
                showSecondaryButton = true
            )
        }
        // The positional arguments are the padded modifier, a false flag, a callback that forwards
        // its Boolean to sheetModel.setLoading, the UI state, and a NavControllerAction built with
        // 0.
        SelectLicensePlate4411Screen(
            Modifier.padding(contentPadding),
            false,
            remember(sheetModel) { { scrolled: Boolean -> sheetModel.setLoading(scrolled) } },
            viewModel.uiState,
            remember(navController) { NavControllerAction(navController, 0) },
            onToggleLicensePlate = remember(viewModel) { { plate: LicensePlateItem -> viewModel.toggleLicensePlate(plate) } },
            onDeleteLicensePlate = remember(singular, viewModel) {
                // Rebuilt when the context or view model changes; deleteLicensePlate is the same
                // remembered state across compositions, so it is not a key.
                LicensePlateRemoveRequestHandler(singular, viewModel, deleteLicensePlate)
            }
        )
    }
}
