/*
 * Calls TrafficBarComposablesKt.UserPin with the supplied Composer, reusing the stored modifier,
 * spacing and flags.
 */
package app.lookahead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SpacedContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float spacing;
    public final int flags;

    public SpacedContent(Modifier modifier, float spacing, int flags) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.flags = flags;
    }

    /**
     * Unboxes the second argument, so null throws NullPointerException, but the value itself is
     * never used.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        ((Integer) b).intValue();

        // The flags, with bit 0 set, pass through updateChangedFlags first.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        float spacing = this.spacing;

        TrafficBarComposablesKt.UserPin(modifier, spacing, $composer, $changed);
        return Unit.INSTANCE;
    }
}
