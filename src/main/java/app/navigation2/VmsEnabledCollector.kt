/*
 * Each call to collect emits exactly one value, true, and then returns.
 */
package app.navigation2

import kotlinx.coroutines.flow.FlowCollector

class VmsEnabledCollector(private val viewModel: ActivityEvents) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emit(true)
    }
}
