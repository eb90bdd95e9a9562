/*
 * Lets a composable react to the current LifecycleOwner's events. An effect adds a forwarding
 * observer and removes it on disposal.
 */
package app.compose.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Held in state so the observer always calls the newest onEvent.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // When the owner changes, the old observer is disposed before a new one is added.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventForwarder(eventHandler)
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
