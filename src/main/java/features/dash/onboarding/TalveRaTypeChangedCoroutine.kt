/*
 * Saves the chosen trip history device type through TripHistoryDeviceActions, using a localized
 * context and the account repository, then reloads the account only if the save succeeded.
 */
package features.dash.onboarding

import app.core.coroutines.getLocalizedContext
import app.triphistory2.TripHistoryDeviceActions
import nl.talririx.features.talvera.model.TripHistoryDeviceType

suspend fun talveRaTypeChangedCoroutine(viewModel: DashOnboardingViewModel, type: TripHistoryDeviceType) {
    val access = viewModel.accountRepository

    val result = TripHistoryDeviceActions.saveTripHistoryDevice(
        viewModel.application.getLocalizedContext(),
        access,
        type,
    )

    // A failed result is neither thrown nor reported here; the account just stays as it was last
    // loaded.
    if (result.isSuccess) {
        viewModel.loadAccount()
    }
}
