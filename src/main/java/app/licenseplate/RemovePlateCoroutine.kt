package app.licenseplate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.parking.domain.model.LicensePlate
import app.feature.payment.LicensePlateManagementViewModel
import app.feature.payment.UpdateLicensePlateAction

/**
 * Runs the update action for the given license plate on the IO dispatcher
 */
suspend fun RemovePlateCoroutine(
    viewModel: LicensePlateManagementViewModel,
    newLicensePlate: LicensePlate,
) {
    // Keeps the blocking work off the main thread; the caller resumes only after the update action
    // returns.
    withContext(context = Dispatchers.IO) {
        UpdateLicensePlateAction(viewModel, newLicensePlate)()
    }
}
