/*
 * Restart lambda for verticalGrid: when Compose recomposes this scope, it calls invoke with the
 * composer, which re-runs verticalGrid using the captured items, spacing and change flags.
 */
package app.ui.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SpacedItemsComposeLambdaA implements Function2 {
    public final int changedBits;
    public final ArrayList items;
    public final float spacing;

    public SpacedItemsComposeLambdaA(
            final ArrayList arrayList, final float n, final int changedBits
    ) {
        this.items = arrayList;
        this.spacing = n;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // Bit 1 is set on the captured flags, and updateChangedFlags adjusts them before the call.
        VerticalGridKt.verticalGrid(this.items, this.spacing, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
        return Unit.INSTANCE;
    }
}
