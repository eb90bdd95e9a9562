/*
 * Turns DFU events into changes on the view model's progress value and on the SearchingStep inside
 * its state holder. Errors and aborts mark the step FAILED, count the failure and clear the
 * controller cache. Download and update percentages map onto the ranges 0–0.5 and 0.5–1. The first
 * progress event seen while SEARCHING switches the step to UPDATING. A finished event sets
 * progress to 1 and hands the current step to completeUpdate. Every state change needs the current
 * state to be a SearchingStep and is written as a new SearchingStep through withState.
 */
package bledevices.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDfuAbortedEvent
import nl.talririx.features.bledevices.models.data.BleDfuDownloadEvent
import nl.talririx.features.bledevices.models.data.BleDfuErrorEvent
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.BleDfuFinishedEvent
import nl.talririx.features.bledevices.models.data.BleDfuUpdateEvent
import nl.talririx.features.bledevices.models.enums.IsUpdateStartedFailureReason
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep

/**
 * Handles DFU events for [DeviceSettingsUpdateBottomSheetViewModel]: updates the progress value
 * and moves the bottom sheet from searching to updating, failed or finished.
 */
class DfuEventHandler(
  private val viewModel: DeviceSettingsUpdateBottomSheetViewModel,
) : (BleDfuEvent) -> Unit {
  override fun invoke(event: BleDfuEvent) {
    val progressState = viewModel.progress
    val identifier = viewModel.state
    when (event) {
      is BleDfuAbortedEvent,
      is BleDfuErrorEvent,
      -> {
        val current = identifier.value.state
        // Failures outside a SearchingStep are ignored. Each error or abort event adds one to
        // failureCount, so two failure events in a row count twice. The device carries over to the
        // new step.
        if (current is SearchingStep) {
          identifier.value = identifier.value.withState(
            SearchingStep(
              failureCount = current.failureCount + 1,
              progressState = UpdateBottomSheetStep.FAILED,
              failureReason = IsUpdateStartedFailureReason.UNKNOWN,
              device = current.device,
            ),
          )
          // The cache is cleared only when the failure was recorded, that is, only inside a
          // SearchingStep.
          viewModel.repository.controller.clearCache()
        }
      }

      // Downloading fills the first half of the progress bar.
      is BleDfuDownloadEvent -> {
        // Example: percent 40 gives 0.4 × 0.5 = 0.2. The value is not clamped, so a percent above
        // 100 spills past the halfway mark.
        progressState.value = (event.percent / 100f) * 0.5f
        val current = identifier.value.state
        // Only SEARCHING becomes UPDATING. A FAILED or already UPDATING step keeps its state, but
        // the progress value above still changes.
        if (current is SearchingStep && current.progressState == UpdateBottomSheetStep.SEARCHING) {
          identifier.value =
            identifier.value.withState(
              SearchingStep(
                failureCount = current.failureCount,
                progressState = UpdateBottomSheetStep.UPDATING,
                device = current.device,
              ),
            )
        }
      }

      // Updating fills the second half of the progress bar.
      is BleDfuUpdateEvent -> {
        // Example: percent 40 gives 0.5 + 0.2 = 0.7, and percent 100 gives exactly 1.
        progressState.value = 0.5f + (event.percent / 100f) * 0.5f
        val current = identifier.value.state
        // This is the same transition as for download, so whichever progress event arrives first
        // switches the sheet to UPDATING.
        if (current is SearchingStep && current.progressState == UpdateBottomSheetStep.SEARCHING) {
          identifier.value =
            identifier.value.withState(
              SearchingStep(
                failureCount = current.failureCount,
                progressState = UpdateBottomSheetStep.UPDATING,
                device = current.device,
              ),
            )
        }
      }

      is BleDfuFinishedEvent -> {
        val current = identifier.value.state
        // A finish outside a SearchingStep leaves both progress and state untouched.
        if (current is SearchingStep) {
          progressState.value = 1f
          // Viewmodel scope, so closing the bottom sheet doesn't cancel the work below.
          viewModel.viewModelScope.launch {
            // Receives the step captured before the launch, not a fresh read of the state.
            viewModel.completeUpdate(current)
          }
        }
      }

      else -> {}
    }
  }
}
