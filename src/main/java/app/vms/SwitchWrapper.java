/*
 * Restart lambda for VmsInactive that replays the modifier and both booleans with the composer
 * passed to invoke.
 */
package app.vms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SwitchWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean first;
    public final boolean second;
    public final int changed;

    public SwitchWrapper(Modifier modifier, boolean first, boolean second, int changed) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The flags in p1 are ignored; the stored changed value with bit 0 set is sent instead, so
        // 0 becomes 1.
        VmsInactiveKt.VmsInactive(this.modifier, this.first, this.second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
