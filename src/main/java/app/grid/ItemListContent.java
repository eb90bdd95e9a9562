/*
 * Re-runs SmileyCardContent with a stored modifier, action and ScreenState when Compose calls it
 * with a composer. The second argument is unused and Unit is returned.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import smiley.ScreenState;

public final class ItemListContent implements Function2 {
    public final Function0 $action;
    public final ScreenState $item;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The constructor takes the modifier first, the same order SmileyCardContent receives its
     * arguments in invoke. Changing one order means changing the other.
     */
    public ItemListContent(Modifier modifier, Function0 function0, ScreenState screenState, int n) {
        this.$modifier = modifier;
        this.$action = function0;
        this.$item = screenState;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        SmileyScreenKt.SmileyCardContent(this.$modifier, this.$action, this.$item, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
