package app.licenseplate

import app.account2.AccountManager
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.model.LicensePlate
import app.feature.payment.LicensePlateManagementViewModel

/**
 * Handles a license plate chosen for removal: users with norsavex enabled get a
 * confirmation dialog, other users have the plate deleted right away.
 */
class NorsavexPlateHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val stateLicensePlate: MutableState<LicensePlate?>,
    private val viewModel: LicensePlateManagementViewModel,
) : (LicensePlate) -> Unit {
    /**
     * Setting the state only hands the plate to the dialog; no delete happens on this path.
     */
    override fun invoke(newLicensePlate: LicensePlate) {
        val accountManager = AccountManager.getInstance(context)
        // A null user counts as norsavex disabled, so the plate is deleted without confirmation.
        val currentUser = accountManager.user
        // Check if the user has norsavex enabled. If not, remove the plate directly
        if (currentUser != null && currentUser.isNorsavexEnabled) {
            // Set the state to show a confirmation dialog
            stateLicensePlate.value = newLicensePlate
        } else {
            // Delete the license plate without a confirmation dialog
            scope.launch {
                // invoke returns before the delete finishes, and cancelling scope also cancels the
                // delete.
                DeletePlateCoroutine(viewModel, newLicensePlate)
            }
        }
    }
}
