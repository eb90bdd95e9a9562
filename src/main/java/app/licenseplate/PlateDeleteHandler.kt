/*
 * Serves as a (LicensePlate) -> Unit callback that starts a coroutine in the given scope, where
 * RemovePlateCoroutine invokes UpdateLicensePlateAction for the plate on the IO dispatcher.
 */
package app.licenseplate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.model.LicensePlate
import app.feature.payment.LicensePlateManagementViewModel

/**
 * Launches [RemovePlateCoroutine] for the given license plate in [scope].
 */
class PlateDeleteHandler(
    private val scope: CoroutineScope,
    private val viewModel: LicensePlateManagementViewModel,
) : (LicensePlate) -> Unit {
    override fun invoke(newLicensePlate: LicensePlate) {
        // The launch is not awaited, so invoke returns before the update runs.
        scope.launch {
            RemovePlateCoroutine(viewModel, newLicensePlate)
        }
    }
}
