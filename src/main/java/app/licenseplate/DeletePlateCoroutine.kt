/*
 * Deletes one plate by building and invoking DeleteLicensePlateAction on the IO dispatcher;
 * NorsavexPlateHandler launches it when the user gets no confirmation dialog.
 */
package app.licenseplate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.parking.domain.model.LicensePlate
import app.feature.payment.DeleteLicensePlateAction
import app.feature.payment.LicensePlateManagementViewModel

/**
 * Deletes the given license plate on the IO dispatcher
 */
suspend fun DeletePlateCoroutine(
    viewModel: LicensePlateManagementViewModel,
    newLicensePlate: LicensePlate,
) {
    // Suspends the caller until the action has finished.
    withContext(context = Dispatchers.IO) {
        DeleteLicensePlateAction(viewModel, newLicensePlate)()
    }
}
