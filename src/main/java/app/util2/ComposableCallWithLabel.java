/*
 * Restart callback that calls LicensePlate again with the modifier and text captured at
 * construction whenever the composer re-runs that scope.
 */
package app.util2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWithLabel implements Function2 {
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final String text;

    public ComposableCallWithLabel(Modifier modifier, String text, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces the re-run, and the defaults mask is passed unchanged, so parameters
        // that took default values in the first call keep them.
        LicensePlateKtKt.LicensePlate(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
