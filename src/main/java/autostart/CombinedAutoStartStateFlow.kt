/*
 * Flow that merges an array of flows into one AutoStartState. The combine call waits until every
 * flow has emitted once, then rebuilds the state from the latest values on each later emission,
 * casting each value by its position.
 */
package autostart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

class CombinedAutoStartStateFlow(
    private val flows: Array<Flow<*>>
) : Flow<AutoStartViewModel.AutoStartState?> {
    override suspend fun collect(collector: FlowCollector<AutoStartViewModel.AutoStartState?>) {

        // The array must hold at least 14 flows, because elements[13] is read on every emission. A
        // value of the wrong type at a cast position throws ClassCastException while combining.
        kotlinx.coroutines.flow.combine(
            *flows
        ){ elements ->
            // the last flow's value is only checked, not used
            val currentState = elements[13] as AutoStartViewModel.AutoStartState

            // Positions are not passed in order: elements[8] fills the seventh argument and
            // elements[6] and [7] fill the eighth and ninth.
            AutoStartViewModel.AutoStartState(
                elements[0] as Boolean,
                elements[1] as Boolean,
                elements[2] as Boolean,
                elements[3] as Boolean,
                elements[4] as HashMap<String, String>,
                elements[5] as Boolean,
                elements[8] as Boolean,
                elements[6] as Boolean,
                elements[7] as Boolean,
                elements[9] as Boolean,
                elements[10] as Boolean,
                elements[11] as AutoStartViewModel.AutoStartDeviceState,
                elements[12] as List<BleDeviceInformation>,
                )}.collect(collector)
    }
}
