/*
 * Refreshes the temporarily stored license plates. It loads the initial customer, checks the
 * current user account for norsavex, fetches that customer's plates and saves only those marked
 * norsavexEnabled.
 */
package app.menu

import nl.talririx.parking.domain.model.LicensePlateNew

class UpdateNorsavexLicensePlates(private val viewModel: MenuViewModel) {

    suspend fun invokeSuspend() {
        val applicationContext = viewModel.application
        val customerOrFailure = viewModel.customerRepository.fetchInitialCustomer()
        val customer = customerOrFailure.getOrNull()
        // With no customer or norsavex disabled, an empty list is saved so earlier plates are
        // cleared.
        if (customer == null) {
            LicensePlateNew.saveLicensePlatesTemp(applicationContext, emptyList())
            return
        }

        // This reads the flow's current value without waiting, so an account that has not loaded
        // yet counts as disabled.
        val userAccount = viewModel.userAccountFlow.value
        if (userAccount == null || !userAccount.isNorsavexEnabled) {
            LicensePlateNew.saveLicensePlatesTemp(applicationContext, emptyList())
            return
        }

        val licensePlatesOrFailure = viewModel.licensePlateRepository.fetchLicensePlates(customer)
        // A failed plate fetch returns without saving, which leaves the earlier stored list in
        // place.
        val licensePlates = licensePlatesOrFailure.getOrNull() ?: return
        var ePay = licensePlates.filter { it.norsavexEnabled }

        LicensePlateNew.saveLicensePlatesTemp(applicationContext, ePay)
    }
}
