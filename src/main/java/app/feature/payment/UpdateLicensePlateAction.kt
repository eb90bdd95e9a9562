/*
 * Passes the given plate to the repository's update; unlike deletion, no customer is looked up.
 */
package app.feature.payment

import nl.talririx.parking.domain.model.LicensePlate

class UpdateLicensePlateAction(
    private val viewModel: LicensePlateManagementViewModel,
    private val plate: LicensePlate,
) {
    suspend operator fun invoke() {
        viewModel.licensePlateRepository.update(plate)
    }
}
