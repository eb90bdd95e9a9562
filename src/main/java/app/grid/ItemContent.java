/*
 * Re-runs SmileyChoiceCard for one stored ScreenState and selection callback when Compose calls it
 * with a composer. The second argument is ignored and Unit is returned.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import smiley.ScreenState;

public final class ItemContent implements Function2 {
    public final Function1 $onSelect;
    public final ScreenState $item;
    public final int $$changed;

    public ItemContent(Function1 function1, ScreenState screenState, int n) {
        this.$onSelect = function1;
        this.$item = screenState;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The stored flags always get their lowest bit set before updateChangedFlags, whatever
        // value they were captured with.
        SmileyScreenKt.SmileyChoiceCard(this.$onSelect, this.$item, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
