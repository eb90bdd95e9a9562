/*
 * Restart lambda for Scrim. It captures the modifier, color, elevation, content and changed flags
 * from a Scrim call, and each invocation calls Scrim again with those values and the Composer it
 * is given.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposingContent implements Function2 {
    public final Function2 content;
    public final long color;
    public final float elevation;
    public final int changed;
    public final Modifier modifier;

    public RecomposingContent(Modifier modifier, long color, float elevation, Function2 content, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The saved flags, with bit 1 set, go through updateChangedFlags before being handed to
        // Scrim.
        BottomSheetKt.Scrim(this.modifier, this.color, this.elevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
