package app.parking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.LicensePlateViewModel.LicensePlateItem
import nl.talririx.parking.domain.navigation.ParkingSubDestinations

// The callbacks of the link flow's plate list (SelectLicensePlateScreenContent). The list and its removal
// dialog share one state: the plate awaiting confirmation, null while no dialog shows.

/** Dismissing the removal dialog (back, tap outside) keeps the plate and hides the dialog. */
internal class RemoveDialogDismissAction(
    private val plateToRemove: MutableState<LicensePlateItem?>,
) : () -> Unit {
    override fun invoke() {
        plateToRemove.value = null
    }
}

/** The dialog's close button: hides the dialog, the plate stays. */
internal class RemoveDialogCloseAction(
    private val plateToRemove: MutableState<LicensePlateItem?>,
) : () -> Unit {
    override fun invoke() {
        plateToRemove.value = null
    }
}

/** The dialog's confirmation: removes the plate awaiting confirmation and hides the dialog. */
internal class RemoveLicensePlateConfirmAction(
    private val plateToRemove: MutableState<LicensePlateItem?>,
    private val viewModel: LicensePlateViewModel,
) : () -> Unit {
    override fun invoke() {
        plateToRemove.value?.let { viewModel.deleteLicensePlate(it) }
        plateToRemove.value = null
    }
}

/** Kind 0 (the list's add entry): on to the add-plate step of the link sheet. */
internal class NavControllerAction(
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigateSafelyToRoute(ParkingSubDestinations.AddLicensePlate)
        }
    }
}

/** A delete request (a row swiped away) asks for confirmation: the dialog opens for that plate. */
internal class LicensePlateRemoveRequestHandler(
    private val context: Context,
    private val viewModel: LicensePlateViewModel,
    private val plateToRemove: MutableState<LicensePlateItem?>,
) : (LicensePlateItem) -> Unit {
    override fun invoke(plate: LicensePlateItem) {
        plateToRemove.value = plate
    }
}
