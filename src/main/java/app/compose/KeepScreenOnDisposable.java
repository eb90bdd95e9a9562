/*
 * Effect cleanup that clears the keep-screen-on flag on the view it was given, ending what
 * KeepScreenOn switched on when that composable leaves composition.
 */
package app.compose;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

/* compiled from: Compose+Extensions.kt */
public final class KeepScreenOnDisposable implements DisposableEffectResult {
    public final View $view;

    public KeepScreenOnDisposable(View view) {
        this.$view = view;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.$view.setKeepScreenOn(false);
    }
}
