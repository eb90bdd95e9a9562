/*
 * Disposal handle: when the disposable effect leaves the composition, dispose calls remove on the
 * stored BackNavigationCallback.
 */
package norsavex.ui;

import androidx.compose.runtime.DisposableEffectResult;

/** The onDispose result: removes the owning callback. */
public final class RemoveOnDispose implements DisposableEffectResult {
    public final BackNavigationCallback owner;

    public RemoveOnDispose(BackNavigationCallback backNavigationCallback) {
        this.owner = backNavigationCallback;
    }

    @Override
    public final void dispose() {
        owner.remove();
    }
}
