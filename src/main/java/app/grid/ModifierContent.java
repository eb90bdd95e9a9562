/*
 * Re-runs CustomPhotoContent with a stored modifier and stored flags when Compose calls it with a
 * composer, with the lowest flag bit forced on. It ignores the second argument and returns Unit.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ModifierContent(Modifier modifier, int n) {
        this.$modifier = modifier;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        SmileyScreenKt.CustomPhotoContent(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
