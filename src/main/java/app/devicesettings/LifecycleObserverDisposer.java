/*
 * Cleanup result for a Compose DisposableEffect. It detaches the captured
 * PermissionLifecycleObserver from the owner's lifecycle when the effect leaves composition or
 * restarts.
 */
package app.devicesettings;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner $lifecycleOwner;
    public final PermissionLifecycleObserver $observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, PermissionLifecycleObserver permissionLifecycleObserver) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = permissionLifecycleObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Without this removal, the observer would stay registered and keep getting lifecycle
        // events after the effect is gone.
        this.$lifecycleOwner.getLifecycle().removeObserver(this.$observer);
    }
}
