/*
 * Bundles a flow with start and stop events and a collect block, and registers itself with the
 * lifecycle at construction, so collection follows those events.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class FlowObserver<T>(
    lifecycle: Lifecycle,
    val flow: Flow<T>,
    val startEvent: Lifecycle.Event,
    val stopEvent: Lifecycle.Event,
    val collectBlock: suspend (T) -> Unit) {

    var job: Job? = null

    init {
        lifecycle.addObserver(FlowLifecycleObserver(this))
    }
}
