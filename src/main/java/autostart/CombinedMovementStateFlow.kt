/*
 * Combines four flows into an AutoStartOnMovementUIState, rebuilt from the latest values on each
 * emission once every flow has emitted.
 */
package autostart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedMovementStateFlow (
    private val flows: Array<Flow<*>>) : Flow<AutoStartViewModel.AutoStartOnMovementUIState?> {

    override suspend fun collect(collector: FlowCollector<AutoStartViewModel.AutoStartOnMovementUIState?>) {
        // Index 0 maps to deviceCompatible and index 1 to autoStartOnMovementEnabled, the reverse
        // of the argument order. Fewer than four flows fail at elements[3].
        combine(*flows){ elements ->
            // the last flow's value is only checked, not used
            val currentState = elements[3] as AutoStartViewModel.AutoStartOnMovementUIState
            // The third flow carries the sensitivity.
            AutoStartViewModel.AutoStartOnMovementUIState(
                autoStartOnMovementEnabled = elements[1] as Boolean,
                deviceCompatible = elements[0] as Boolean,
                autoStartSensitivity = elements[2] as Int
            )
        }.collect(collector)
    }

}
