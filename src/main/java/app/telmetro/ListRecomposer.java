/*
 * Replays a BriviNoSpeedItem call from a recompose scope. It uses the modifier, index, list,
 * enabled flag and both flag ints captured when the scope was set up.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for BriviNoSpeedItem. It captures the selected index, item list and enabled
 * flag.
 */
public final class ListRecomposer implements Function2 {
    public final Modifier $modifier;
    /**
     * Passed through as is, with no bounds check against $items here.
     */
    public final int $selectedIndex;
    public final List $items;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ListRecomposer(Modifier modifier, int i, List list, boolean z, int i2, int i3) {
        this.$modifier = modifier;
        this.$selectedIndex = i;
        this.$items = list;
        this.$enabled = z;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // Passes the captured changed flags with bit 0 set, plus the unchanged default mask; the
        // int from the scope is discarded.
        BriviNoSpeedItemKt.BriviNoSpeedItem(this.$modifier, this.$selectedIndex, this.$items, this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
