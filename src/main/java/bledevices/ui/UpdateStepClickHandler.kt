/*
 * Handles the button of a firmware update bottom sheet. After a failure with at least two failures
 * counted, it opens the support URL. Otherwise it reads the current view state from the view
 * model's flow, not the captured one. From UPDATE_AVAILABLE or FAILED it switches to UPDATING,
 * subscribes callbacks to the device event, DFU and button buses, and launches the update job. Any
 * other step resets to SEARCHING and launches a device search.
 */
package bledevices.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDfuEvents
import rge.tech.usuarios.R

class UpdateStepClickHandler(private val state: DeviceSettingsUpdateViewModel.ViewState.Show,
                             private val viewModel: DeviceSettingsUpdateViewModel) : () -> Unit {
    override fun invoke() {
        // Both conditions must hold. For example, FAILED with failureCount 1 falls through to the
        // else branch and retries the update, while failureCount 2 or more opens support.
        if (state.progressState == UpdateBottomSheetStep.FAILED && state.failureCount >= 2) {
            // Repeated failures: send the user to the support page
            val application = viewModel.application
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(R.string.url_support)))
            // The application context is not an activity, and starting an activity from it
            // requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else {
            val stateFlow = viewModel.state
            val uiState = stateFlow.value
            val viewState = uiState.state as? DeviceSettingsUpdateViewModel.ViewState.Show
                ?: return
            val currentFailureCount = viewState.failureCount
            val progressState = viewState.progressState
            // Only UPDATE_AVAILABLE and FAILED can start an update. Every other step goes back to
            // SEARCHING with chunkCount cleared and failureCount kept, so later failures still
            // count toward the support threshold.
            if (progressState != UpdateBottomSheetStep.UPDATE_AVAILABLE && progressState != UpdateBottomSheetStep.FAILED) {
                // No update can start yet: search for the device again
                val showState = viewState.copy(
                    progressState = UpdateBottomSheetStep.SEARCHING,
                    chunkCount = null,
                    failureCount = currentFailureCount
                )
                val updatedUiState = uiState.withState(showState)
                stateFlow.value = updatedUiState
                viewModel.viewModelScope.launch(block = DeviceSearchJob(viewModel))
            } else {
                // A new Show keeps only the device and failureCount from the old state, so other
                // fields return to their defaults.
                val showState = DeviceSettingsUpdateViewModel.ViewState.Show(
                    viewState.device,
                    UpdateBottomSheetStep.UPDATING,
                    failureCount = currentFailureCount
                )
                val updatedUiState = uiState.withState(showState)
                stateFlow.value = updatedUiState

                // Listen to the device buses while the update runs
                val repository = viewModel.repository
                val onDfuEvent = viewModel::handleDfuEvent
                val onDeviceEvent = DeviceEventCallback(0)
                val onDeviceButton = DeviceButtonCallback(0)
                val disposables = repository.disposables
                val deviceEventsDisposable = busDeviceEvents.subscribe { onDeviceEvent(it) }
                disposables.add(deviceEventsDisposable)
                // The device events subscription is held both in the shared disposables and in its
                // own repository field.
                repository.deviceEventsDisposable = deviceEventsDisposable
                disposables.add(busDfuEvents.subscribe { onDfuEvent(it) })
                disposables.add(busDeviceButton.subscribe { onDeviceButton(it) })

                viewModel.viewModelScope.launch(block = DeviceUpdateJob(viewModel, viewState))
            }
        }
    }
}
