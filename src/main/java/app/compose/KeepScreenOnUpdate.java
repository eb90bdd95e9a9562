/*
 * Restart callback that Compose invokes to run KeepScreenOn again on its own; it re-enters the
 * function with the original change flags, lowest bit set and passed through updateChangedFlags,
 * and it ignores the incoming flags argument.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: Compose+Extensions.kt */
public final class KeepScreenOnUpdate implements Function2 {
    public final int $$changed;

    public KeepScreenOnUpdate(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        KeepScreenOnKt.KeepScreenOn($composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
