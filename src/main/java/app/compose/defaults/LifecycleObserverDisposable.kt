package app.compose.defaults

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

/**
 * Removes the lifecycle observer when the composable leaves composition.
 */
internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventForwarder,
) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition or its key changes. The forwarder then gets no
        // further events.
        lifecycle.removeObserver(observer)
    }
}
