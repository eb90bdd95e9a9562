package map

import config.Settings
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Waits 20 seconds and then, if [Settings.showFlashingActiveIndicator] is set and no tracking direction toggle is
 * active, updates the camera mode and clears the tracking direction toggle.
 */
internal suspend fun MapFragment.userInteractedWithMap() {
    // The delay runs first, so the condition below reflects the state when the 20 seconds end.
    delay(20.seconds)
    // A toggle activated during the wait keeps the camera mode unchanged.
    if(Settings.showFlashingActiveIndicator && mapViewModel.activeTrackingDirectionToggle.value == null) {
        mapController.updateCameraMode()
        activityViewModel.setActiveTrackingDirectionToggle(null)
    }
}
