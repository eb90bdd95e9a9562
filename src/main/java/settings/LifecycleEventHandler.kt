/*
 * Adapts a lifecycle observer callback to a one-argument handler, forwarding each event and
 * ignoring the owner.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleEventHandler(
    val onEvent: (Lifecycle.Event) -> Unit
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        this.onEvent(event)
    }
}
