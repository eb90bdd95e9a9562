/*
 * Passes lifecycle events to the callback currently held in a Compose state, so that the
 * registered observer calls whatever callback the state holds at that moment.
 */
package app.compose.defaults

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards lifecycle events to the current callback.
 */
internal class LifecycleEventForwarder(
    private val callbackState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // The state is read on every event, so a new callback takes effect without registering the
        // observer again.
        callbackState.value(owner, event)
    }
}
