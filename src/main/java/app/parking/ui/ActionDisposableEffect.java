/*
 * Acts as the result of a Compose DisposableEffect: when the effect is disposed, it runs the
 * captured map controller reset action.
 */
package app.parking.ui;

import androidx.compose.runtime.DisposableEffectResult;

import map.MapControllerResetAction;

public final class ActionDisposableEffect implements DisposableEffectResult {
    public final MapControllerResetAction resetAction;

    public ActionDisposableEffect(MapControllerResetAction mapControllerResetAction) {
        this.resetAction = mapControllerResetAction;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.resetAction.invoke();
    }
}
