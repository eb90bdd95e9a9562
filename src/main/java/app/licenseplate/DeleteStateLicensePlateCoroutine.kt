package app.licenseplate

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.parking.domain.model.LicensePlate
import app.feature.payment.DeleteLicensePlateAction
import app.feature.payment.LicensePlateManagementViewModel

/**
 * The user has made the confirmation to delete the current license plate
 */
internal suspend fun DeleteStateLicensePlateCoroutine(
    stateLicensePlate: MutableState<LicensePlate?>,
    viewModel: LicensePlateManagementViewModel,
) {
    AppLog.debugTagged("deleteLicensePlate", "Deleting license plate: " + stateLicensePlate.value)
    // Read once so the null check and the delete use the same plate.
    val plate: LicensePlate? = stateLicensePlate.value
    if (plate != null) {
        withContext(context = Dispatchers.IO) {
            DeleteLicensePlateAction(viewModel, plate)()
        }
    }
    // Only reached after the action returns; if it throws, the state stays set and the dialog
    // stays open.
    stateLicensePlate.value = null   // This will dismiss the state confirmation dialog
}
