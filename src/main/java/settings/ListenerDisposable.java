/*
 * Returned from a disposable effect, it calls remove on the stored back-press handler when the
 * effect is disposed, so that handler stops getting back presses.
 */
package settings;

import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerDisposable implements DisposableEffectResult {
    public final BackPressHandler backPressHandler;

    public ListenerDisposable(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public void dispose() {
        backPressHandler.remove();
    }
}
