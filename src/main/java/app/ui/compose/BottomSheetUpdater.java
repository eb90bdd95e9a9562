/*
 * Restarts DefaultDragHandle with the modifier, colour and masks captured at the first call. Only
 * the composer is taken from invoke; the second argument is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetUpdater implements Function2 {
    public final Modifier $modifier;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public BottomSheetUpdater(Modifier modifier, long j, int i, int i2) {
        this.$modifier = modifier;
        this.$color = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 0 of the changed mask forces the restarted call to run instead of skipping;
        // the default mask passes through unchanged.
        BottomSheetKt.DefaultDragHandle(this.$modifier, this.$color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
