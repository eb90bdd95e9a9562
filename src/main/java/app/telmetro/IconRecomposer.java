/*
 * Holds a Modifier and changed flags so that a recompose scope can call BriviNoBanner again with
 * them; invoke ignores its int argument.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for BriviNoBanner; only the modifier is captured.
 */
public final class IconRecomposer implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public IconRecomposer(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so the replayed call is
        // marked as forced.
        BriviNoSpeedItemKt.BriviNoBanner(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
