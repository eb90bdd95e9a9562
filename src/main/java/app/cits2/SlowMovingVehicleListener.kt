/*
 * Keeps one process-wide flag that tracks whether a slow-moving vehicle is currently detected; SDK
 * events set it, and callers read it through detected.
 */
package app.cits2

import landeto.cits.sdk.core.interfaces.CITSSlowMovingVehicleEventListener
import landeto.cits.sdk.core.model.response.SlowMovingVehicleDetected
import landeto.cits.sdk.core.model.response.SlowMovingVehicleStopped
import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object SlowMovingVehicleListener :
    CITSSlowMovingVehicleEventListener {

    /**
     * The flag starts false, so nothing counts as detected before the first event.
     */
    private val detectedState =
        MutableStateFlow(false)

    val detected =
        detectedState.asStateFlow()

    override fun onEvent(
        event: SlowMovingVehicleEvent
    ) {
        // Other event subtypes leave the flag unchanged; repeated Detected events keep it true,
        // and because StateFlow drops equal values, collectors are not notified again.
        when (event) {
            is SlowMovingVehicleDetected -> {
                detectedState.value = true
            }

            is SlowMovingVehicleStopped -> {
                detectedState.value = false
            }
        }
    }
}
