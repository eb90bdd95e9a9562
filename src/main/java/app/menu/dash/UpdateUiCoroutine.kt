/*
 * Recomputes three dash flags from the signed-in account and the stored settings, and writes them
 * into the view model's state.
 */
package app.menu.dash

import app.account2.AccountManager
import app.settings5.PreferenceKeys

suspend fun updateUI(viewModel: DashViewModel) {
    val repository = viewModel.repository
    val application = viewModel.application
    val currentState = viewModel.stateFlow

    val account = AccountManager.getInstance(application).user
    val parkingEnabled = account?.isParkingEnabled == true
    val partialTripHistoryEnabled =
        PreferenceKeys.talveRaActivated.get(application) &&
            !PreferenceKeys.talveRaAutomaticallySaveTrips.get(application)

    // Trip history shows only when the feature is activated, automatic trip saving is off and the
    // dash flag is on. For example, activated with autosave on and the flag on gives false.
    val showTripHistory =
        if (partialTripHistoryEnabled) {
            repository.useTripHistoryOnDash.get()
        } else {
            false
        }

    val isTripHistoryOnDashDevice = repository.useTripHistoryOnDash.get()

    currentState.value =
        currentState.value.copy(
            parkingEnabled,
            showTripHistory,
            isTripHistoryOnDashDevice,
        )
}
