/*
 * Adapts a single-event callback to a two-argument function type, dropping the LifecycleOwner and
 * forwarding only the event.
 */
package composables.settings.sound

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventHandler(private val onEvent: (Lifecycle.Event) -> Unit) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(event)
    }
}
