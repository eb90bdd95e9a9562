/*
 * Ties flow collection to lifecycle events: on the observer's start event it launches a coroutine
 * in the owner's lifecycle scope that collects the flow into the collect block, and on the stop
 * event it cancels and clears that job.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FlowLifecycleObserver<T>(
    private val observer: FlowObserver<T>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            observer.startEvent -> {
                observer.job = source.lifecycleScope.launch {
                    observer.flow.collect { observer.collectBlock.invoke(it) }
                }
            }
            observer.stopEvent -> {
                observer.job?.cancel()
                observer.job = null
            }
            else -> {}
        }
    }
}
