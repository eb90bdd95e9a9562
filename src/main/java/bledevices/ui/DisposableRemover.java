/*
 * Disposal hook for a back-pressed callback. When the surrounding disposable effect ends, dispose
 * removes the callback from its dispatcher, so back presses no longer reach it.
 */
package bledevices.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableRemover implements DisposableEffectResult {
    public final BackPressedCallback $callback;

    public DisposableRemover(BackPressedCallback backPressedCallback) {
        this.$callback = backPressedCallback;
    }

    @Override
    public final void dispose() {
        this.$callback.remove();
    }
}
