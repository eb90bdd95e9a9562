/*
 * Restart lambda for rowWithItems: on recomposition, Compose calls invoke with the composer, and
 * the captured items, spacing and change flags are passed again to rowWithItems.
 */
package app.ui.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SpacedItemsComposeLambdaB implements Function2 {
    public final int changedBits;
    public final ArrayList items;
    public final float spacing;

    public SpacedItemsComposeLambdaB(
            final ArrayList arrayList, final float n, final int changedBits
    ) {
        this.items = arrayList;
        this.spacing = n;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // The captured flags get bit 1 set and pass through updateChangedFlags, as Compose's
        // restart pattern expects, before the row is recomposed.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        VerticalGridKt.rowWithItems(this.items, this.spacing, (Composer)o, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
