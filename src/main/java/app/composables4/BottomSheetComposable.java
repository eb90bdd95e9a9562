/*
 * Restart callback that calls DemoRouteSpeedView.Content again with the callback and value
 * captured at construction whenever the composer re-runs that scope.
 */
package app.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposable implements Function2 {
    public final int changed;
    public final int value;
    public final Function1 callback;

    public BottomSheetComposable(int value, int changed, Function1 callback) {
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the changed mask is set so the re-run is forced rather than skipped as
        // unchanged, and updateChangedFlags adjusts the stored mask for the new call.
        DemoRouteSpeedView.Content(this.callback, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
