/*
 * Stores each status value on the view model. For status 7 it then waits eight seconds and clears
 * the navigation direction.
 */
package app.navigation2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class StatusFlowCollector(
    private val viewModel: ActivityEvents
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel.status = value
        if (value == 7) {
            // Since emit suspends here, the next status is not stored until the wait ends.
            delay(8.seconds)
            viewModel.navigationDirection.update { null }
        }
    }
}
