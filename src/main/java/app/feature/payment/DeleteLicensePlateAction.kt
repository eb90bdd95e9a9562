/*
 * Deletes the given plate for the first customer emitted by the view model's customer flow; a null
 * customer means nothing is deleted.
 */
package app.feature.payment

import kotlinx.coroutines.flow.first
import nl.talririx.parking.domain.model.LicensePlate

class DeleteLicensePlateAction(
    private val viewModel: LicensePlateManagementViewModel,
    private val plate: LicensePlate,
) {
    suspend operator fun invoke() {
        val customer = viewModel.customerFlow.first() ?: return
        viewModel.licensePlateRepository.deleteLicensePlate(customer, plate.licensePlate)
    }
}
